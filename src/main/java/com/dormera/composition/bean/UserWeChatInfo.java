/*
 * Serializable holder of six token-related strings: access and refresh tokens, expiry, openid,
 * scope and unionid. It has no logic.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class UserWeChatInfo implements Serializable {

    public String access_token;
    public String expires_in;
    public String openid;
    public String scope;
    public String unionid;
    public String refresh_token;
}
