/*
 * Serializable holder of screen measurements and one flag; BriefIntroductionFragment reads
 * screenWidth from it to size its root layout.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class ScreenSizeBean implements Serializable {

    public int screenWidth;
    public int TitleBarHeight;
    public boolean isShortcut;
    public int screenDensityDpi;
    public int screenHeight;
    public int ContentHeight;

}
