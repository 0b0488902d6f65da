/*
 * Callbacks delivering a version check result, a plain message and a verification message.
 */
package app.view;

import com.dormera.composition.bean.ApkUpdateBean;

public interface ApkUpdateView {
    void onCheckVersionResult(ApkUpdateBean result);

    void showMessage(String msg);

    void onVerifyAppFull(String msg);
}
