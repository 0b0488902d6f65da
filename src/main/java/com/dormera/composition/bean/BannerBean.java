/*
 * Public-field holder for one banner: its type, link, position and image.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

    public String type;
    public String url;
    public int position;
    public String image;
}
