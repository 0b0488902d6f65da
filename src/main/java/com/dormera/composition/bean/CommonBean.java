package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * 封装了网络请求数据值的bean
 *
 */
public class CommonBean implements Serializable {
    /**
     * 请求网络时返回的错误码———————第一个：判断是否请求成功
     */
    public String EC;
    /**
     * 请求网络之后返回的错误信息
     */
    public String EM;
    /**
     * 请求网络之后返回的数据———第二个：请求成功后返回数据
     */
    public String BM;
}
