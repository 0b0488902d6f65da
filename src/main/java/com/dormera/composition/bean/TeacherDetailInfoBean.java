/*
 * Serializable record of teacher strings; BriefIntroductionFragment renders price, edutime, exper,
 * ave, acv, honor and features, and forwards comType to its callback.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class TeacherDetailInfoBean implements Serializable {
    public String tid;
    public String name;
    public String url;
    public String state;
    public String comType;
    public String edutime;
    public String exper;
    public String grade;
    public String acv;
    public String ave;
    public String price;
    public String honor;
    public String features;
}
