/*
 * Maps a whole reply onto UserInfo, returning a fresh UserInfo instead of null when result parses
 * to nothing.
 */
package app.network.parser;

import com.alibaba.fastjson.JSON;
import com.dormera.composition.bean.UserInfo;

public class UserInfoJsonParser extends BaseJsonParser {
    public UserInfo parseUserInfo(String result) {
        UserInfo b = new UserInfo();
        UserInfo d = JSON.parseObject(result, UserInfo.class);
        if (d != null) {
            b = d;
        }
        return b;
    }
}
