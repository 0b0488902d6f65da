/*
 * Callbacks to hide a dialog, show a toast and report alteration results.
 */
package app.view;

public interface AlterDialogView {

    void hiddenDialog();

    void showToast(String content);

    void alterSuccess();

    void alterFail();
}
