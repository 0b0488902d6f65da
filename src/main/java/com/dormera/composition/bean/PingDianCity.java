/*
 * Public-field city entry: numeric id, display name, and nameSort, a separate name used for
 * sorting.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class PingDianCity implements Serializable{
    public int cityId;
    public String cityName;
    /***
     * 用于排序的城市名
     */
    public String nameSort;
}
