package com.dormera.composition.util;

import app.support.Logger;

public class LogUtils {

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }
}
