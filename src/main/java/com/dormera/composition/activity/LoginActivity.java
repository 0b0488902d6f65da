/*
 * Entry login screen that shows no form of its own. onCreate builds the presenter and the
 * quick-login helper. It then either starts one-tap number prefetch or forwards to
 * LoginActivityCommon, and it finishes itself in every branch. The LoginView callbacks let the
 * presenter drive loading dialogs, error toasts, a success result and the registration page.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.UserWeChatInfo;
import com.dormera.composition.bean.WeChatOpenInfo;

import app.presenter.LoginPresenter;

import app.view.LoginView;

import app.support.NetworkUtils;
import app.support.ToastUtils;

import app.login.QuickLoginHelper;
import app.login.QuickLoginToast;

public class LoginActivity extends BaseActivity implements LoginView {

    private LoginPresenter loginPresenter;
    private QuickLoginHelper quickLoginHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        loginPresenter = new LoginPresenter(this);
        // The helper is given both this activity and the presenter, so quick-login outcomes come
        // back through this class's LoginView callbacks.
        quickLoginHelper = new QuickLoginHelper(this, loginPresenter);

        autoLoginOrNavigate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void autoLoginOrNavigate() {
        // quickLoginAvailable is a flag on the application instance, so it lasts for the whole
        // process. It is cleared before the prefetch starts, so a second creation of this activity
        // in the same process goes straight to LoginActivityCommon.
        if (AppApplication.getInstance().quickLoginAvailable) {
            //1.检测是否可预取号
            if (NetworkUtils.isNetWorkAvailable(this)
                    && NetworkUtils.isMobileNetConnected(this)) {
                //2.预取号
                AppApplication.getInstance().quickLoginAvailable = false;
                // finish follows immediately; the activity does not wait for the prefetch result
                // before closing.
                quickLoginHelper.prefetchNumber(true);
                finish();
            } else {
                // Reached when either check fails, for example on a Wi-Fi-only connection where
                // isMobileNetConnected is false.
                startActivity(new Intent(this, LoginActivityCommon.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, LoginActivityCommon.class));
            finish();
        }
    }

    private void openRegisterPage() {
        // Request code 105 tags the registration result for this activity.
        startActivityForResult(new Intent(this,RegisterActivity.class),105);
    }

    @Override
    public void showLoading(String title) {
        showLoadingDialog(title);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorView(String title) {
        showErrorImageToast(title);
    }

    @Override
    public void loginSuccess() {
        // Result code 102 reports a successful login to the activity that started this one for a
        // result.
        setResult(102);
        finish();
    }

    @Override
    public void showToast(String title) {
        ToastUtils.showToast(this,title,0);
    }

    @Override
    public void thirdLogin(UserWeChatInfo userLoginData) {
    }

    @Override
    public void fetchWeChatUserInfo(String code, String token) {
    }

    @Override
    public void goBindOrRegisterCount(WeChatOpenInfo response) {
    }

    @Override
    public void ydQuickLoginNotRegist() {
        // An unregistered number sends the user to registration instead of logging them in.
        QuickLoginToast.showToast(this,"您的手机号还未注册账号，请先注册");
        openRegisterPage();
    }

    @Override
    public void ydQuickLoginSuccess() {
        QuickLoginToast.showToast(this,"一键登录成功");
        // Clearing the flag again keeps later creations from retrying quick login in this process.
        AppApplication.getInstance().quickLoginAvailable = false;
    }

    @Override
    public void getQQUserInfo() {
    }
}
