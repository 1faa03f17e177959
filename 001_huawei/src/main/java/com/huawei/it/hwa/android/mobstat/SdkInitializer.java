package com.huawei.it.hwa.android.mobstat;

import android.content.Context;

/**
 * Starts the SDK: from here on the kept records are sent as SenderConfig says.
 */
public class SdkInitializer {

	private static SdkInitializer instance = new SdkInitializer();
	public static SdkInitializer getInstance() {
		return instance;
	}

	public void init(Context context) {
		SenderConfig.getInstance().start(context);
	}
}
