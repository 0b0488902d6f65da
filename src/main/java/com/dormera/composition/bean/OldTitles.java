/*
 * Public-field holder pairing a returned title with its ask text.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * 请求文章title之后对应的title，和ask
 */

public class OldTitles implements Serializable {

    public String oldTitle;
    public String ask;
}
