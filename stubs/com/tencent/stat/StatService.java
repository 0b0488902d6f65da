// Stands in for Tencent MTA's StatService (com.tencent.stat): page statistics are not reported
// from here; the calls are accepted and nothing is kept.
package com.tencent.stat;

import android.content.Context;

public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
