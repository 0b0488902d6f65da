package com.dormera.composition.bean;

import java.io.Serializable;

/***
 *          字段	含义
 id	拾点卡id
 name	拾点卡名称
 time	有效期
 old_price	拾点卡原价
 new_price	拾点卡现价
 count	拾点卡数量
 */
public class PingDianCard implements Serializable {

    /**
     * All prices and counts are text, as in the table above.
     */
    public String name;
    public String id;
    public String new_price;
    public String old_price;
    public String time;
    public String count;
}
