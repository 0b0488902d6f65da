/*
 * Answers connectivity questions from the system's active network only. Each check fetches it
 * afresh through getActiveNetworkInfo.
 */
package app.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetWorkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileNetConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isConnected(Context context, int type) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // The type is compared against the active network alone. So if Wi-Fi is active,
        // isMobileNetConnected returns false even when mobile data is also up.
        return info != null && info.isConnected() && info.getType() == type;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // The service is looked up through the application context of whatever context is passed
        // in.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
