/*
 * Serializable record of eleven public string fields, among them teacher fields turl, tname and
 * tid; all start null and no logic acts on them.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class UnPayOrderBean implements Serializable {
    public String time;
    public String cid;
    public String title;
    public String draft;
    public String hasTeacher;
    public String comType;
    public String price;
    public String teacher_state;
    public String turl;
    public String tname;
    public String tid;
}
