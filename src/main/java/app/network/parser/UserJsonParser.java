/*
 * Parses login, registration and account-link replies into user beans. parseLoginData falls back
 * to a fresh PingDianUser, and parseRegister always builds its own. The other whole-reply methods
 * return the library result directly, which can be null.
 */
package app.network.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.UserWeChatInfo;
import com.dormera.composition.bean.WeChatOpenInfo;

public class UserJsonParser extends BaseJsonParser {
    public PingDianUser parseLoginData(String result) {
        PingDianUser pdu = new PingDianUser();
        PingDianUser d = JSON.parseObject(result, PingDianUser.class);
        if (d != null) {
            pdu = d;
        }
        return pdu;
    }

    public UserWeChatInfo parseWeChatAuthInfo(String result) {
        return JSON.parseObject(result, UserWeChatInfo.class);
    }


    public WeChatOpenInfo parseWeChatOpenInfo(String result) {
        return JSON.parseObject(result, WeChatOpenInfo.class);
    }

    /**
     * 注册
     */
    public PingDianUser parseRegister(String result) {
        PingDianUser user = new PingDianUser();
        JSONObject jsonObject = JSON.parseObject(result);
        // isRegister must be present, because the Boolean is unboxed; when it is false, the user
        // comes back without token or udid.
        if (jsonObject.getBoolean("isRegister")) {
            user.token = jsonObject.getString("token");
            user.udid = jsonObject.getString("udid");
        }

        return user;
    }

    /**
     * 得到用户信息
     */
    public PingDianUser parseUserInfo(String result) {
        return JSON.parseObject(result, PingDianUser.class);
    }

    /**
     * Reuses WeChatOpenInfo, so this reply is mapped by the same field names as in
     * parseWeChatOpenInfo.
     */
    public WeChatOpenInfo parseQQUnionIdInfo(String result) {
        return JSON.parseObject(result, WeChatOpenInfo.class);
    }
}
