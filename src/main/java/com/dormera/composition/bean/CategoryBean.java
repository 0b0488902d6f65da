/*
 * Public-field holder for one code entry: its code, name, type and type name.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {

    public String CODE;
    public String CODE_TYPE_NAME;
    public String CODE_TYPE;
    public String CODE_NAME;
}
