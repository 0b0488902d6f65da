/*
 * Public-field holder for an authorization response; ret, expires_in and the cost fields are ints,
 * while tokens and ids are strings.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * QQ授权成功后返回信息
 */

public class QQAuthInfo implements Serializable {

    public String msg;
    public String pay_token;
    public String pf;
    public int login_cost;
    public int query_authority_cost;
    public int authority_cost;
    public String openid;
    public int expires_in;
    public String pfkey;
    public int ret;
    public String access_token;
}
