/*
 * Holds a page title, url, local file path, and an isLocal flag that starts false.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class H5Bean implements Serializable{
    public String title;
    public String url;
    public boolean isLocal = false;
    public String filePath;

}
