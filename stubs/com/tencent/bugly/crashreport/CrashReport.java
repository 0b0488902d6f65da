// Stands in for Bugly's CrashReport (com.tencent.bugly.crashreport): crashes are not reported
// from here; the call is accepted and nothing is kept.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
