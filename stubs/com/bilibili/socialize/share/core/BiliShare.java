// Stands in for bilibili socialize share's BiliShare (com.bilibili.socialize.share): hands a share to
// the target app. None of the target apps (WeChat, QQ, ...) is on this device, so every share to an
// app ends at once in the listener's onError with CODE_APP_NOT_INSTALLED. COPY needs no app: it puts
// the shared link on the clipboard and ends in onSuccess.
package com.bilibili.socialize.share.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bilibili.socialize.share.core.shareparam.BaseShareParam;

public class BiliShare {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_APP_NOT_INSTALLED = -1;

    private static final BiliShare GLOBAL = new BiliShare();

    public interface ShareListener {
        void onSuccess(SocializeMedia type, int code);

        void onError(SocializeMedia type, int code, Throwable error);
    }

    public static BiliShare global() {
        return GLOBAL;
    }

    public void share(Activity activity, SocializeMedia type, BaseShareParam param, ShareListener listener) {
        if (type == SocializeMedia.COPY) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(param.getTitle(), param.getTargetUrl()));
            listener.onSuccess(type, CODE_SUCCESS);
            return;
        }
        listener.onError(type, CODE_APP_NOT_INSTALLED, new IllegalStateException(type + " app is not installed"));
    }
}
