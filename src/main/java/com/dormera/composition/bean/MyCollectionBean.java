package com.dormera.composition.bean;

import java.io.Serializable;

/**
 *         number	答案关键词
 dist	文章种类
 content	文章内容
 selected	本地动态数据，控制选中状态
 title	文章标题
 sign	相似标志
 */

public class MyCollectionBean implements Serializable {
    /**
     * This is local selection state for edit mode and starts unselected.
     */
    public boolean selected=false;
    public String title;
    public String sign;
    public String number;
    public String dist;
    public String content;
}
