package com.dormera.composition.bean;

import java.io.Serializable;

/***
 *         字段	含义
 type	开支类型
 title	开支名称
 price	开支金额
 time	开支时间
 */
public class BillsBean implements Serializable {

    /**
     * The price is held as text, so any arithmetic on it needs parsing first.
     */
    public String id;
    public String type;
    public String title;
    public String price;
    public String time;
    public String ctime;
    public String may;
}
