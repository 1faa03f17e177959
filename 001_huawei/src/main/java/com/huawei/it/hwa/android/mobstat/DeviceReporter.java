/*
 * Keeps a device id in IdentityStore and builds the device and user records handed to
 * EventRecorder. The device report makes sure an id exists first, then records screen, system,
 * locale and network data. getNetworkType is shared with the sender, which uses it for the
 * Wi-Fi-only rule.
 */
package com.huawei.it.hwa.android.mobstat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.huawei.it.hwa.android.model.NetworkType;

import java.util.Locale;
import java.util.UUID;

/**
 * Device id, device report and user id report.
 */
public class DeviceReporter {

	private static DeviceReporter instance = new DeviceReporter();
	public static DeviceReporter getInstance() {
		return instance;
	}

	/** Keeps a device id: ANDROID_ID, or a random one where there is none. */
	public void initialize(Context context) {
		IdentityStore ids = IdentityStore.getInstance();
		// The id is created only once; later calls keep the stored one.
		if (ids.getDeviceId(context) == null) {
			String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			ids.setDeviceId(context, id != null ? id : UUID.randomUUID().toString());
		}
	}

	public void reportDeviceInfo(Context context) {
		// Guarantees a device id before it is read into the record.
		initialize(context);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		String appVersion = null;
		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			// Left out.
		}
		// Recorded with force, so it is sent at once when the sender has started. A null
		// appVersion is left out by envelope.
		EventRecorder.getInstance().record(context, EventRecorder.envelope("device", System.currentTimeMillis(),
				"app_key", SenderConfig.getInstance().getAppKey(), "app_version", appVersion,
				"device_id", IdentityStore.getInstance().getDeviceId(context), "model", Build.MODEL,
				"os_version", Build.VERSION.RELEASE, "resolution", metrics.widthPixels + "*" + metrics.heightPixels,
				"density", String.valueOf(metrics.densityDpi), "language", Locale.getDefault().getLanguage(),
				"country", Locale.getDefault().getCountry(), "net_type", getNetworkType(context).name()), true);
	}

	/** A null id (from StatService.setOn) reports again the user last given. */
	public void sendUserId(Context context, String userId) {
		IdentityStore ids = IdentityStore.getInstance();
		// A null userId falls back to the stored one; a given one replaces it.
		if (userId == null)
			userId = ids.getUserId(context);
		else
			ids.setUserId(context, userId);
		// When no user id was ever given, nothing is recorded.
		if (userId != null)
			EventRecorder.getInstance().record(context, EventRecorder.envelope("user", System.currentTimeMillis(),
					"user_id", userId, "device_id", ids.getDeviceId(context)), false);
	}

	static NetworkType getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// No active network, or one not connected, counts as unreachable.
		if (info == null || !info.isConnected())
			return NetworkType.NotReachable;
		if (info.getType() == ConnectivityManager.TYPE_WIFI)
			return NetworkType.Wifi;
		// Only the five listed mobile subtypes count as 2G; every other subtype, unknown ones
		// included, counts as 3G.
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return NetworkType.TwoG;
		default:
			return NetworkType.ThreeG;
		}
	}
}
