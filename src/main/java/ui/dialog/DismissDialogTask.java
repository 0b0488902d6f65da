/*
 * Closes the controller's loading dialog, if one has been created.
 */
package ui.dialog;

final class DismissDialogTask implements Runnable {

    final LoadingDialogController controller;

    DismissDialogTask(LoadingDialogController controller) {
        this.controller = controller;
    }

    public final void run() {
        if (this.controller.dialog != null) {
            // The dialog reference is kept after dismissing, so a later ShowDialogTask reuses the
            // same dialog. Exceptions are ignored.
            try {
                this.controller.dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }
}
