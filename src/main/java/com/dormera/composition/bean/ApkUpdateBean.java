/*
 * Public-field holder describing an app update; isForceUpdate starts false and stays false unless
 * the source data sets it.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class ApkUpdateBean implements Serializable {

    public boolean isForceUpdate = false;
    public String downloadPath;
    public String fileName;
    public String updateContent;
    public String createTime;
    public String fileSize;
    public String serverUrl;
    public int versionCode;
    public String versionName;
    public String md5;
}
