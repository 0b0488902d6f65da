/*
 * Home page data: a composition item list and a banner list, each starting empty rather than null.
 */
package com.dormera.composition.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页的数据bean
 *
 */
public class FirstPageBean implements Serializable{

    public List<FirstPageCompBean> compList= new ArrayList<>();
    public List<FindCompBannerBean> bannerList= new ArrayList<>();
}
