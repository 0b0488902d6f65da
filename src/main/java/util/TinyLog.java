/*
 * Logs errors under the tag "tiny", but only while DebugConfig reports debug mode.
 */
package util;

import android.util.Log;

import compress.DebugConfig;

public final class TinyLog {
	
	private static final String TAG = "tiny";
	
	public static void e(String message) {
		if (DebugConfig.getInstance().isDebug()) {
			Log.e(TAG, message);
		}
	}
}
