/*
 * Callbacks a screen implements for loading, toast messages and account bind or unbind results.
 */
package app.view;

public interface AccountBindView {

    void showLoading(String msg);

    void hideLoading();

    void showToast(String msg);

    void unBindSuccess(String content);

    void bindSuccess(String content);

    void goFullFillInfoAndRegister();

}
