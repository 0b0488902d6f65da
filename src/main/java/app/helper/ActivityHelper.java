/*
 * Static shortcuts that start the guide, main or update screen from any context. The main and
 * update screens build their intents through the target activity's getCallingIntent.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dormera.composition.activity.GuideActivity;
import com.dormera.composition.activity.MainActivity;
import com.dormera.composition.activity.UpdateAPKActivity;
import com.dormera.composition.bean.ApkUpdateBean;

import java.io.Serializable;

/**
 * 页面跳转
 */
public class ActivityHelper {

    public ActivityHelper() {
    }

    public ActivityHelper(Activity activity) {
    }

    public static void navigateToGuideActivity(Context context, Serializable params) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    public static void navigateToMainActivity(Context context, Serializable params) {
        // params travels only through MainActivity.getCallingIntent, which decides how it reaches
        // the screen.
        context.startActivity(MainActivity.getCallingIntent(context, params));
    }

    public static void navigateToUpdateActivity(Context context, ApkUpdateBean bean) {
        // The update bean goes to UpdateAPKActivity through its getCallingIntent.
        context.startActivity(UpdateAPKActivity.getCallingIntent(context, bean));
    }
}
