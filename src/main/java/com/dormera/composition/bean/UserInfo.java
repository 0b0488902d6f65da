/*
 * Serializable profile record of public fields with no logic; callers set and read them directly.
 * Every field is a string except the int imgId. None has a default, so each string starts null and
 * imgId starts 0.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String userId;//用户Id
    public String userPhone;//手机号
    public String userType;//用户分类
    public String userTypeCode;
    public String userEmail;//邮箱
    public String userBirth;//出生日期
    public String externInfo;
    public String realName;//真实姓名
    public String accAlias;
    public String sex;
    public String srcAcc;
    public String userAcc;
    public String accStatus;
    public String showName;
    public String showId;
    public String telePhone;
    public String registType;
    public String registTypeName;
    public String grade;
    public String gradeScale;
    public String gradeName;
    public String remark;
    public String regDate;
    public String province;
    public String city;
    public String region;
    public String school;
    public String ageDetail;
    public String childAccounts;
    public String childNames;
    public String imgPath;
    public int imgId;
    public String childAcc;
}
