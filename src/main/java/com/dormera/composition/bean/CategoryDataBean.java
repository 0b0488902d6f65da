/*
 * Public-field holder for one article search result; every field is a string.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * 搜索文章结果
 */
public class CategoryDataBean implements Serializable {

    public String number;
    public String title;
    public String cid;
    public String dist;
    public String content;
}
