/*
 * Forwards to ContextCompat.checkSelfPermission, which returns PERMISSION_GRANTED or
 * PERMISSION_DENIED for the given activity.
 */
package app.compat;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

public class ActivityLauncher {

    public static int checkSelfPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission);
    }
}
