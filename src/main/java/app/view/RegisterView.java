/*
 * Callbacks for registration: loading, error messages, and success carrying the registered
 * PingDianUser.
 */
package app.view;

import com.dormera.composition.bean.PingDianUser;

public interface RegisterView {

    void showLoading(String msg);

    void hideLoading();

    void showErrorView(String msg);

    void registerSuccess(PingDianUser pingDianUser);
}
