/*
 * Serializable holder of nine public string fields for a user's open profile, including openid,
 * unionid, nickname, sex and location, with no logic.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class WeChatOpenInfo implements Serializable {

    public String openid;
    public String nickname;
    public String sex;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
    public String privilege;
    public String unionid;
}
