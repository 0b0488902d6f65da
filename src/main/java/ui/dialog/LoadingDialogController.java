/*
 * Holds the package-visible context, cancelable flag and dialog instance shared by the show and
 * dismiss tasks.
 */
package ui.dialog;

import android.content.Context;

import com.dormera.composition.view.UserLoadDialog;

/**
 * 加载框的状态，由 ShowDialogTask / DismissDialogTask 使用
 */
public class LoadingDialogController {

    Context context;
    boolean cancelable;
    LoadingDialog dialog;

    class LoadingDialog extends UserLoadDialog {

        LoadingDialog(Context context) {
            super(context);
        }
    }
}
