/*
 * Debug and error logging that does nothing unless StatConfig.enabled is true, which
 * StatService.setDebugOn sets; a null message is logged as "null".
 */
package com.huawei.it.hwa.android.util2;

import android.util.Log;

import com.huawei.it.hwa.android.util.StatConfig;

public class LogUtil {

	public static void logDebug(String message) {
		if (!StatConfig.enabled)
			return;
		if (message == null)
			message = "null";
		Log.d(StatConfig.statFileName, message);
	}
	
	public static void logError(String message) {
		if (!StatConfig.enabled)
			return;
		if (message == null)
			message = "null";
		Log.e(StatConfig.statFileName, message);
	}
}
