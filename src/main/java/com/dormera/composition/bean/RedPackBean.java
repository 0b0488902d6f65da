package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * stime	活动开始时间
 etime	活动结束时间
 rid	红包id
 name	红包名
 image	红包封面
 */
public class RedPackBean implements Serializable {

    /**
     * The times and price are kept as text, exactly as received.
     */
    public String stime;
    public String etime;
    public String image;
    public String name;
    public String price;
    public String rid;
}
