package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * 	订单相关字段
 cid	作文id
 draft	草稿
 payway	支付渠道
 out_trade_num	商家订单号
 update_time	订单更新时间
 tid	老师id
 state	订单状态
 money	订单支付金额
 time	提交时间
 back_time	退单时间
 title	作文题目
 have_comment	是否已点评

 */
public class SaleAfterBean implements Serializable {

    /**
     * Here have_comment is a string, unlike the boolean in OrderListBean.
     */
    public String cid;
    public String draft;
    public String payway;
    public String out_trade_num;
    public String update_time;
    public String tid;
    public String state;
    public String money;
    public String time;
    public String back_time;
    public String title;
    public String have_comment;
    public String orderId;
    public String name;
    public String url;

}
