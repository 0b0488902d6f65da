/*
 * Serializable record pairing two strings with a list of StateCityBean entries; the list starts
 * empty rather than null.
 */
package com.dormera.composition.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StateBean implements Serializable {
    public String State;
    public String Cities;
    public List<StateCityBean> mList = new ArrayList<>();
}
