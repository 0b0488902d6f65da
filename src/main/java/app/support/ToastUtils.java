/*
 * Shows Android toasts, built from either text or a string resource.
 */
package app.support;

import android.content.Context;
import android.widget.Toast;

import com.dormera.composition.AppApplication;

public class ToastUtils {

    public static void showToast(Context context, String message, int duration) {
        // The toast is always built on the application context, whatever context the caller
        // passes.
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }

    public static void showToast(Context context, int messageRes, int duration) {
        Toast.makeText(context.getApplicationContext(), messageRes, duration).show();
    }

    /**
     * For callers that have no context: AppApplication's instance is used instead.
     */
    public static void showToast(String message, int duration) {
        showToast(AppApplication.getInstance(), message, duration);
    }
}
