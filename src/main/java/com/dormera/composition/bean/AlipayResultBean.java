/*
 * Public-field holder for the returned order payment data; every field is a string, amounts and
 * timestamps included.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * 返回订单支付信息的数据
 */

public class AlipayResultBean implements Serializable {

    public String app_id;
    public String msg;
    public String auth_app_id;
    public String code;
    public String out_trade_no;
    public String tid;
    public String charset;
    public String timestamp;
    public String total_amount;
    public String trade_no;
    public String seller_id;

}
