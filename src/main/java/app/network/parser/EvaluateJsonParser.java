/*
 * Builds evaluation data from JSON loaded through AssetJsonReader, not from a reply string; each
 * argument is only a key into that JSON. parseStandardList also groups standards into grade
 * buckets numbered from 1.
 */
package app.network.parser;

import assets.AssetJsonReader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppApplication;
import com.dormera.composition.bean.CategoryBean;
import com.dormera.composition.bean.EvaluateBean;
import com.dormera.composition.bean.EvaluateSortBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateJsonParser extends BaseJsonParser {
    public List<CategoryBean> parseCategoryList(String ecs) {
        String json = AssetJsonReader.readTestJson(AppApplication.getInstance(), "fenlei.json");
        JSONObject jsonObject = JSON.parseObject(json);
        // A key absent from the file makes data null, and the method then returns null rather than
        // an empty list.
        String data = jsonObject.getString(ecs);
        List<CategoryBean> cbs = JSON.parseArray(data, CategoryBean.class);
        return cbs;

    }

    /**
     * 按等级（grade 从 1 开始）分组评价标准
     */
    public List<EvaluateSortBean> parseStandardList(String categoryId) {
        String json = AssetJsonReader.readTestJson(AppApplication.getInstance(), "evaluate.json");
        JSONObject jsonObject = JSON.parseObject(json);
        List<EvaluateSortBean> esbs = new ArrayList<>();
        List<EvaluateBean> ebs = JSON.parseArray(jsonObject.getString(categoryId), EvaluateBean.class);
        int i = 0;
        // gz gets four buckets and any other id gets five, so valid grades run from 1 to size.
        int size = "gz".equals(categoryId) ? 4 : 5;
        while (i < size) {
            i++;
            esbs.add(new EvaluateSortBean(i));
        }

        for (i = 0; i < ebs.size(); i++) {
            // Grade is 1-based: a standard with grade 3 lands in esbs.get(2), the third bucket,
            // keeping file order within each bucket.
            esbs.get(ebs.get(i).grade - 1).mListData.add(ebs.get(i));
        }
        return esbs;

    }


}
