/*
 * Callbacks for login: loading and error display, toasts, third-party user info steps, the
 * bind-or-register branch, and quick-login success or not-registered outcomes.
 */
package app.view;

import com.dormera.composition.bean.UserWeChatInfo;
import com.dormera.composition.bean.WeChatOpenInfo;

public interface LoginView {

    void showLoading(String msg);

    void hideLoading();

    void showToast(String msg);

    void fetchWeChatUserInfo(String token, String openId);

    void loginSuccess();

    void goBindOrRegisterCount(WeChatOpenInfo pdUserInfo);

    void thirdLogin(UserWeChatInfo userWeChatInfo);

    void getQQUserInfo();

    void showErrorView(String msg);

    void ydQuickLoginSuccess();
    void ydQuickLoginNotRegist();
}
