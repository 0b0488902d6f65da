/*
 * Serializable record of twelve public string fields, including three numbered image slots and
 * student head and nick fields; it holds data only and has no logic.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class UnCommentCompDetailBean implements Serializable {
    public String content;
    public String draft;
    public String grade;
    public String ask;
    public String image1;
    public String image2;
    public String image3;
    public String stu_head;
    public String stu_nick;
    public String stime;
    public String state;
    public String title;
}
