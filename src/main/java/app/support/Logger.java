/*
 * Static wrappers over android.util.Log that write nothing unless debugEnabled has been switched
 * on through setiSDebug, and skip any call with a null tag or message; print writes nothing at
 * all.
 */
package app.support;

import android.util.Log;

public class Logger {

    /**
     * Starts false, so nothing is logged until setiSDebug(true) is called.
     */
    public static boolean debugEnabled;

    public static void setiSDebug(boolean isDebug) {
        debugEnabled = isDebug;
    }

    public static void v(String tag, String msg) {
        if ((debugEnabled) && (msg != null) && (tag != null))
            Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if ((debugEnabled) && (msg != null) && (tag != null))
            Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if ((debugEnabled) && (msg != null) && (tag != null))
            Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if ((debugEnabled) && (msg != null) && (tag != null))
            Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if ((debugEnabled) && (msg != null) && (tag != null))
            Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if ((debugEnabled) && (msg != null) && (tag != null))
            Log.e(tag, msg, tr);
    }

    public static void print(String tag, String string){
    }
}
