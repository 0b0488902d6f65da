/*
 * Two shortcuts: one hides the soft keyboard using an EditText's own window token and context, the
 * other asks NetworkUtils whether a Wi-Fi connection is up.
 */
package com.dormera.composition.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import app.support.NetworkUtils;

public class AndroidUtils {

    public static void hideKeyboard(EditText editText) {
        ApkFileUtils.hideSoftInput(editText.getWindowToken(), editText.getContext());
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.isConnected(context, ConnectivityManager.TYPE_WIFI);
    }
}
