/*
 * Reads boolean switches from the app's manifest meta-data through a shared instance.
 */
package com.huawei.it.hwa.android.mobstat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * SDK switches the app sets as meta-data in its manifest, e.g.
 * {@code <meta-data android:name="HuaweiMobMI_USE" android:value="true"/>}.
 */
public class ConfigStore {

	private static ConfigStore instance = new ConfigStore();
	public static ConfigStore getInstance() {
		return instance;
	}

	public boolean getBoolean(Context context, String name, boolean defValue) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// Returns defValue when the manifest has no meta-data at all or lacks the name.
			return info.metaData != null ? info.metaData.getBoolean(name, defValue) : defValue;
		} catch (PackageManager.NameNotFoundException e) {
			// A package that cannot be found also yields the default rather than an exception.
			return defValue;
		}
	}
}
