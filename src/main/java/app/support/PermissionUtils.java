/*
 * Returns true below API 23, where permissions are granted at install, or when every listed
 * permission is already granted; otherwise it requests the whole array and returns false.
 */
package app.support;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import app.compat.ActivityLauncher;

/**
 * 6.0动态权限申请工具
 */

public class PermissionUtils {

    /**
     * activity中使用的权限申请
     *
     * @param mActivity
     * @param permissions
     * @return
     */
    public static boolean activityPermission(Activity mActivity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ActivityLauncher.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
                    // false means only that the request went out; the answer comes later in the
                    // Activity's onRequestPermissionsResult with requestCode.
                    return false;
                }
            }
        }
        return true;
    }



}
