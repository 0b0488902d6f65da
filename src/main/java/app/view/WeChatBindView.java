/*
 * Callbacks for WeChat binding: fetching user info from a token and open id, the bind-or-register
 * branch, bind and unbind results, loading, toasts, and completion of account deregistration.
 */
package app.view;

import com.dormera.composition.bean.WeChatOpenInfo;

public interface WeChatBindView {

    void fetchWeChatUserInfo(String token, String openId);

    void goBindOrRegisterCount(WeChatOpenInfo userInfo);

    void bindSuccess(String content);

    void bindFail(String msg);

    void unBindSuccess(String content);

    void unBindFail(String msg);

    void showLoading(String msg);

    void hideLoading();

    void showToast(String msg);

    void unRegistAccountComplete(String content);
}
