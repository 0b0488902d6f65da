/*
 * Parses a composition list reply and copies the top-level codeType and ikanalyzer values onto
 * every item, so each bean carries them itself.
 */
package app.network.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.bean.FirstPageCompBean;

import java.util.ArrayList;
import java.util.List;

public class FirstPageJsonParser extends BaseJsonParser {
    public List<FirstPageCompBean> parseCategoryList(String result) {
        List<FirstPageCompBean> fpcbs = new ArrayList<>();
        // Null or empty input skips parsing and returns an empty list.
        if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObject = JSON.parseObject(result);
            List<FirstPageCompBean> tempList = JSON.parseArray(jsonObject.getString("compList"), FirstPageCompBean.class);
            String codeType = jsonObject.getString("codeType");
            String ikanalyzer = jsonObject.getString("ikanalyzer");
            if (tempList != null) {
                fpcbs = tempList;
                // Items are changed in place in the list that parseArray returned, and that list
                // becomes the result.
                for (int i = 0; i < fpcbs.size(); i++) {
                    fpcbs.get(i).codeType = codeType;
                    fpcbs.get(i).ikanalyzer = ikanalyzer;
                }
            }
        }
        return fpcbs;
    }
}
