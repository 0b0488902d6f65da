/*
 * Callbacks for password check and phone update outcomes, plus hiding a dialog.
 */
package app.view;

public interface SecurityVerifyView {

    void hiddenDialog();

    void checkPswSuccess(String phone);

    void checkPswFail(String msg);

    void updatePhoneSuccess();

    void updatePhoneFail(String msg);

}
