/*
 * Public-field holder for one home page composition item; every field is a string, score and
 * number included, so any numeric use needs parsing first.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * 第一页的item
 */
public class FirstPageCompBean implements Serializable {

    public String content;
    public String grade;
    public String number;
    public String dist;
    public String title;
    public String codeType;
    public String time;
    public String image3;
    public String codename;
    public String author;
    public String sourceCompId;
    public String cid;
    public String ikanalyzer;
    public String score;
    public String image1;
    public String image2;
}
