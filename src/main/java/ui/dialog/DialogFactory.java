/*
 * Builds and shows an AlertDialog that only its buttons can close. Touching outside the dialog and
 * pressing back are both blocked.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

public final class DialogFactory {

    /**
     * Evaluated once, when the class loads.
     */
    private static boolean isHoneycombOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public static Dialog createAlertDialog(Context context, String str,
                                           String str2, String str3, DialogInterface.OnClickListener onClickListener,
                                           String str4, DialogInterface.OnClickListener onClickListener2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // str3 always goes with onClickListener and str4 with onClickListener2. The API level only
        // decides which of the two becomes the positive button and which the negative one.
        if (isHoneycombOrLater) {
            // A null or empty label leaves out that button.
            if (!TextUtils.isEmpty(str4)) {
                builder.setPositiveButton(str4, onClickListener2);
            }
            if (!TextUtils.isEmpty(str3)) {
                builder.setNegativeButton(str3, onClickListener);
            }
        } else {
            if (!TextUtils.isEmpty(str3)) {
                builder.setPositiveButton(str3, onClickListener);
            }
            if (!TextUtils.isEmpty(str4)) {
                builder.setNegativeButton(str4, onClickListener2);
            }
        }
        builder.setTitle(str);
        builder.setMessage(str2);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener());
        // Failures from show are swallowed, so the returned dialog may not be on screen.
        try {
            dialog.show();
        } catch (Throwable th) {
        }
        return dialog;
    }
}
