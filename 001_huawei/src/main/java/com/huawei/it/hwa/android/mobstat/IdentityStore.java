/*
 * Keeps three identifier strings (device id, user id, cuid) in PreferenceStore's preference file
 * under fixed keys; each getter returns null until the matching setter has stored a value.
 */
package com.huawei.it.hwa.android.mobstat;

import android.content.Context;

public class IdentityStore extends PreferenceStore {

	static IdentityStore instance = new IdentityStore();
	public static IdentityStore getInstance() {
		return instance;
	}

	public String getDeviceId(Context context) {
		return getString(context, "device_id", null);
	}
	
	/**
	 * Storing null removes the key, so the getter returns null again.
	 */
	public void setDeviceId(Context context, String deviceId) {
		putString(context, "device_id", deviceId);
	}
	
	public String getUserId(Context context) {
		return getString(context, "hwa_mj_user_id", null);
	}
	
	public void setUserId(Context context, String userId) {
		putString(context, "hwa_mj_user_id", userId);
	}
	
	public String getCuid(Context context) {
		return getString(context, "cuid", null);
	}
	
	public void setCuid(Context context, String cuid) {
		putString(context, "cuid", cuid);
	}
}
