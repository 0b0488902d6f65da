/*
 * Shows one-tap login messages as short toasts through ToastUtils.
 */
package app.login;

import android.content.Context;
import android.widget.Toast;

import app.support.ToastUtils;

/**
 * 一键登录过程中的提示
 */
public class QuickLoginToast {

    public static void showToast(Context context, String message) {
        ToastUtils.showToast(context, message, Toast.LENGTH_SHORT);
    }
}
