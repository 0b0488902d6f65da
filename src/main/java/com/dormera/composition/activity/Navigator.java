package com.dormera.composition.activity;

import app.helper.ActivityHelper;

/**
 * 页面跳转，同 ActivityHelper
 */
public class Navigator extends ActivityHelper {
}
