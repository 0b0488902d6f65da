package com.dormera.composition.bean;

import java.io.Serializable;

/**
 cid	作文id
 tid	老师id
 draft	草稿
 comType	作文type
 pid	订单号
 name	老师姓名
 state	订单状态
 price	现价
 title	作文题目
 time	提交时间
 url	作文图片地址
 */
public class OrderListBean implements Serializable {

    /**
     * Names follow the order response keys; have_comment is a boolean here, though SaleAfterBean
     * keeps it as text.
     */
    public String back_time;
    public String cid;
    public String draft;
    public String teacher_state;

    public String tid;
    public String time;
    public String orderId;
    public String pid;
    public String price;
    public String state;
    public String title;
    public String update_time;
    public String url;
    public String out_trade_num;
    public String name;
    public boolean have_comment;
    public String pay_time;
    public String comType;
}
