/*
 * Public-field user profile and session data in one object: token, jToken, refreshToken and
 * expires sit beside profile fields. Every field is a string, flags such as hasCard, completeInfo
 * and hasPassWord included, so checks must compare text values.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class PingDianUser implements Serializable {
    /*
    phone	登陆手机号
nickname	呢称
city	所在城市
school	所在学校
msg_name	默认信息通知名称
qq_name	绑定qq账号
grade	年级
 */
    public String qq_name;
    public String phone;
    public String jToken;
    public String nickname;
    public String school;
    public String msg_name;
    public String city;

    public String token;
    public String c_time;
    public String grade;
    public String c_count;

    public String udid;

    public String expires;
    public String refreshToken;
    public String hasCard;
    public String head;
    public String intr;
    public String sex;
    public String name;
    public String completeInfo;
    public String hasPassWord;
}
