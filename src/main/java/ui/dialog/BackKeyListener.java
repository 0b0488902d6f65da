/*
 * Returning true consumes the back key, so a dialog using this listener cannot be closed with
 * back; all other keys pass through.
 */
package ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截返回键
 */
final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
