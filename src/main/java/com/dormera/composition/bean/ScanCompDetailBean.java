/*
 * Serializable record of seven public string fields with no logic of its own; callers set and read
 * them directly.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class ScanCompDetailBean implements Serializable {
    public String title;
    public String content;
    public String grade;
    public String author;
    public String type;
    public String collect;
    public String readNo;
}
