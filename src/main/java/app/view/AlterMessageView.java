/*
 * Callbacks that report whether an alteration succeeded or failed, plus a toast message.
 */
package app.view;

public interface AlterMessageView {

    void alterSuccess();

    void alterFail();

    void showToast(String content);
}
