/*
 * Drives one-tap login through OnePassClient: a prefetch may chain into login, and a login token
 * is sent with its accessId to LoginPresenter for checking. Failures are only logged on prefetch,
 * but are shown as a toast on login.
 */
package app.login;

import android.app.Activity;

import app.presenter.LoginPresenter;
import app.support.Logger;

import onepass.OnePassClient;

/**
 * 运营商一键登录：预取号，取到 token 后交给 LoginPresenter 校验。
 */
public class QuickLoginHelper {

    private static final String TAG = "QuickLoginHelper";

    private final Activity activity;
    private final LoginPresenter presenter;
    private final OnePassClient onePassClient;

    public QuickLoginHelper(Activity activity, LoginPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        // Built on the application context so that the client does not hold the activity.
        this.onePassClient = new OnePassClient(activity.getApplicationContext());
    }

    /**
     * 预取号；autoLogin 为 true 时取号成功后直接一键登录
     */
    public void prefetchNumber(final boolean autoLogin) {
        onePassClient.prefetchNumber(new OnePassClient.Callback() {
            @Override
            public void onSuccess(String accessId, String token) {
                if (autoLogin) {
                    doOnePass();
                }
            }

            @Override
            public void onFailure(String message) {
                Logger.w(TAG, "prefetchNumber(), " + message);
            }
        });
    }

    public void doOnePass() {
        onePassClient.login(new OnePassClient.Callback() {
            @Override
            public void onSuccess(String accessId, String token) {
                // Passes the token first and the accessId second, the reverse of the callback's
                // order; the helper itself is passed as the third argument.
                presenter.ydTokenValidate(token, accessId, QuickLoginHelper.this);
            }

            @Override
            public void onFailure(String message) {
                // The failure text is shown to the user as a short toast.
                QuickLoginToast.showToast(activity, message);
            }
        });
    }

    /**
     * 关闭运营商的授权页
     */
    public void closeActivity() {
        onePassClient.closeAuthPage();
    }
}
