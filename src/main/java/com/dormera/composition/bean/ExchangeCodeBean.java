/*
 * Result of redeeming an exchange code: a numeric code, a message, a name and a numeric type, each
 * behind a getter and setter. Unlike most of the beans around it, code and type are ints, so they
 * read 0 until set.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class ExchangeCodeBean implements Serializable{

    private int code;
    private String msg;
    private String name;
    private int type;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
