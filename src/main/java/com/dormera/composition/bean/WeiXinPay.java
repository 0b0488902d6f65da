/*
 * Serializable payment-request record of seven strings; every field except appid and partnerid
 * defaults to an empty string instead of null.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class WeiXinPay implements Serializable {
    public String appid;
    public String noncestr = "";
    public String partnerid;
    public String package_value = "";
    public String prepayid = "";
    public String timestamp = "";
    public String sign = "";
}
