/*
 * Holds one composition title, set through the constructor or the public field.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class CompTitleBean implements Serializable {
    /**
     * 作文标题
     */
    public String oldTitle;

    public CompTitleBean(String oldTitle) {
        this.oldTitle = oldTitle;
    }
}
