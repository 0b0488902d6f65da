/*
 * Collection page data: the item list starts empty and myCollection starts as "0".
 */
package com.dormera.composition.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCollectionPageBean implements Serializable {
    public List<MyCollectionBean> mList = new ArrayList<>();
    public String myCollection = "0";
}
