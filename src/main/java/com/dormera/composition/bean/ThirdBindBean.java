/*
 * Serializable record whose platform defaults to "qq" and whose headurl, openid and nickname
 * default to empty strings, while phone and unionid start null.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class ThirdBindBean implements Serializable {
    public String platform = "qq";
    public String headurl = "";
    public String phone;
    public String unionid;
    public String openid = "";
    public String nickname = "";
}
