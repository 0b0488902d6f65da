/*
 * Shows the controller's loading dialog, creating it the first time this task runs.
 */
package ui.dialog;

final class ShowDialogTask implements Runnable {

    final LoadingDialogController controller;

    ShowDialogTask(LoadingDialogController controller) {
        this.controller = controller;
    }

    public final void run() {
        if (this.controller.dialog == null) {
            this.controller.dialog = this.controller.new LoadingDialog(this.controller.context);
            // The cancelable flag is applied only when the dialog is created; later changes to
            // controller.cancelable have no effect on it.
            this.controller.dialog.setCancelable(this.controller.cancelable);
        }
        try {
            // The isShowing check avoids showing the dialog twice. Failures from show are
            // swallowed.
            if (!this.controller.dialog.isShowing()) {
                this.controller.dialog.show();
            }
        } catch (Exception e) {
        }
    }
}
