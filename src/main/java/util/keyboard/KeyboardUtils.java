/*
 * Helpers that raise the soft keyboard through InputMethodManager: for a view, for a whole context
 * as a toggle, or after a delay posted on the view.
 */
package util.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 弹出键盘
     *
     * @param view
     */
    public static void showInputMethod(View view) {
        final InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the system service is unavailable, the call does nothing.
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 触发键盘显示
     *
     * @param context
     */
    public static void showInputMethod(Context context) {
        InputMethodManager mgr = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling shows the keyboard when it is hidden and hides it when it is shown, so calling
        // this twice can undo the first call.
        mgr.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 延时弹出键盘
     *
     * @param view :
     * @param delayMillis :
     */
    public static void showInputMethod(final View view, long delayMillis) {

        // A null view is skipped here, because postDelayed needs a view.
        if (view == null) {
            return;
        }

        // The task runs on the view's UI thread after the delay, which gives the view time to
        // attach and take focus before the keyboard is requested.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {

                showInputMethod(view);
            }
        }, delayMillis);
    }
}
