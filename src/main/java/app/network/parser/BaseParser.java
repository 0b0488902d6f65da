/*
 * Parses bill detail JSON with fastjson into a BillsDetailBean.
 */
package app.network.parser;

import com.alibaba.fastjson.JSON;
import com.dormera.composition.bean.BillsDetailBean;

public class BaseParser extends BaseJsonParser {

    /**
     * 账单详情
     */
    public BillsDetailBean parseBillsDetail(String result) {
        BillsDetailBean bean = new BillsDetailBean();
        BillsDetailBean d = JSON.parseObject(result, BillsDetailBean.class);
        // A null parse result is replaced by an empty bean, so callers never get null.
        if (d != null) {
            bean = d;
        }
        return bean;
    }
}
