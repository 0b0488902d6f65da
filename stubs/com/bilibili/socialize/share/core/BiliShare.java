// Stands in for bilibili socialize share's BiliShare (com.bilibili.socialize.share): hands a share to
// the target app. None of the target apps (WeChat, QQ, ...) is on this device, so every share ends
// at once in the listener's onError with CODE_APP_NOT_INSTALLED.
package com.bilibili.socialize.share.core;

import android.app.Activity;

import com.bilibili.socialize.share.core.shareparam.BaseShareParam;

public class BiliShare {

    public static final int CODE_APP_NOT_INSTALLED = -1;

    private static final BiliShare GLOBAL = new BiliShare();

    public interface ShareListener {
        void onError(SocializeMedia type, int code, Throwable error);
    }

    public static BiliShare global() {
        return GLOBAL;
    }

    public void share(Activity activity, SocializeMedia type, BaseShareParam param, ShareListener listener) {
        listener.onError(type, CODE_APP_NOT_INSTALLED, new IllegalStateException(type + " app is not installed"));
    }
}
