// Stands in for Tencent MTA's StatCrashReporter (com.tencent.stat): crashes are not reported from
// here; the settings are accepted and nothing is kept.
package com.tencent.stat;

import android.content.Context;

public class StatCrashReporter {

    private static final StatCrashReporter INSTANCE = new StatCrashReporter();

    public static StatCrashReporter getStatCrashReporter(Context context) {
        return INSTANCE;
    }

    public void setJavaCrashHandlerStatus(boolean enabled) {
    }

    public void setJniNativeCrashStatus(boolean enabled) {
    }

    public void setEnableInstantReporting(boolean enabled) {
    }
}
