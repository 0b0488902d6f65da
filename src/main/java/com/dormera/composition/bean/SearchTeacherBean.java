/*
 * Serializable record of string fields for one teacher entry, plus a selected flag that starts
 * false; it has no logic.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class SearchTeacherBean implements Serializable {
    public boolean selected = false;
    public String tid;
    public String name;
    public String price;
    public String url;
    public String grade;
    public String edutime;
    public String delayNo;
    public String comNo;
    public String state;
}
