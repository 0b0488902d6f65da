package com.dormera.composition.bean;

import java.io.Serializable;

/***
 *      查看账单详情
 *         字段	含义
 type	开支类型
 time	开支日期
 state	审核状态
 price	金额
 tname	老师名称
 ptime	打款时间
 description	描述
 payment	充值卡密钥
 handurl	扫二维码地址
 */
public class BillsDetailBean implements Serializable {

    /**
     * Every field is a string, including the amount and the status, so the server's formatting is
     * kept unchanged.
     */
    public String handurl;
    public String tname;
    public String state;
    public String price;
    public String time;
    public String ptime;
    public String description;
    public String payment;
    public String type;
}
