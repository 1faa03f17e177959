/*
 * Thin wrapper over one private SharedPreferences file that subclasses such as IdentityStore use
 * for string values.
 */
package com.huawei.it.hwa.android.mobstat;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

	private final String prefName = "__Huawei_Stat_SDK_SendRem";
	private SharedPreferences preferences;

	private SharedPreferences getPreferences(Context context) {
		// Opened on first use and cached; contexts passed on later calls are ignored.
		if (preferences == null)
			preferences = context.getSharedPreferences(prefName,
					Context.MODE_PRIVATE);
		return preferences;
	}

	public String getString(Context context, String name, String defValue) {
		String result = getPreferences(context).getString(name, defValue);
		return result;
	}

	public void putString(Context context, String name, String value) {
		// commit writes to disk before returning.
		getPreferences(context).edit().putString(name, value).commit();
	}
}
