/*
 * Shared base of the parsers here. It maps the common reply envelope into a CommonBean, with a
 * one-time logout on code 20000, and it reads the raw EC code.
 */
package app.network.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppApplication;
import com.dormera.composition.bean.CommonBean;

import event.LoginInvalidMsg;

import org.greenrobot.eventbus.EventBus;

import app.support.HtmlTextUtil;

public class BaseJsonParser {

    public CommonBean parseCommonResult(String result) {
        CommonBean bean = new CommonBean();
        CommonBean d = JSON.parseObject(result, CommonBean.class);
        if (d != null) {
            bean = d;
            // EC 为 20000 时只通知一次并退出登录
            if ("20000".equals(bean.EC) && !"20000".equals(HtmlTextUtil.defaultTag)) {
                // defaultTag is static shared state. Once it holds 20000, later 20000 replies skip
                // the post and the logout, and nothing in this class clears it.
                HtmlTextUtil.defaultTag = bean.EC;
                EventBus.getDefault().post(new LoginInvalidMsg());
                AppApplication.getInstance().userLogOut();
            }
        }
        return bean;
    }

    public String parsePingDianCode(String result) {
        // The result stays "fail" only when result does not parse to an object; a parsed reply
        // that has no EC yields null.
        String code = "fail";
        JSONObject jsonObject = JSON.parseObject(result);
        if (jsonObject != null) {
            code = jsonObject.getString("EC");
        }
        return code;
    }

}
