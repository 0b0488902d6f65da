/*
 * Data passed to the payment page; teacherBean starts as an empty instance rather than null, and
 * hasTeacher starts false.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * 支付页传递数据实体类
 */
public class PayTransfer implements Serializable {

    /**
     * 用来表示是否已经存在teacherBean信息
     */
    public boolean hasTeacher=false;
    /**
     * 作文题目
     */
    public String compTitle = "";
    public String buyType;

    public String compId;
    public SearchTeacherBean teacherBean = new SearchTeacherBean();

    public String usage_count;
    public String cardType;
}
