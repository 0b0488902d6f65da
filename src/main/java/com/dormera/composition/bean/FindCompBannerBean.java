/*
 * Public-field banner holder with a numeric id and position; type holds the banner kind.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class FindCompBannerBean implements Serializable {

    public int position;
    public String url;
    public String title;
    public int id;
    public String image;
    public String content;

    /***
     *  banner类型
     */
    public String type;
}
