/*
 * Serializable holder of a single city string, the element type of StateBean.mList.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class StateCityBean implements Serializable {
    public String city;
}
