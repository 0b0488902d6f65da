/*
 * Copies five fields of a version-check JSON reply into a new ApkUpdateBean, mapping server keys
 * to differently named fields, such as currentVersion to versionName and tips to updateContent.
 */
package app.network.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.bean.ApkUpdateBean;

public class ApkUpdateJsonParser extends BaseJsonParser {
    public ApkUpdateBean parseVersionCheck(String result) {
        ApkUpdateBean apkUpdateBean = new ApkUpdateBean();
        JSONObject jsonObject = JSON.parseObject(result);
        apkUpdateBean.versionName = jsonObject.getString("currentVersion");
        apkUpdateBean.serverUrl = jsonObject.getString("fileUrl");
        apkUpdateBean.updateContent = jsonObject.getString("tips");
        // getIntValue gives 0 for a missing versionCode, while a missing string key sets its field
        // to null.
        apkUpdateBean.versionCode = jsonObject.getIntValue("versionCode");
        apkUpdateBean.md5 = jsonObject.getString("md5");
        return apkUpdateBean;
    }
}
