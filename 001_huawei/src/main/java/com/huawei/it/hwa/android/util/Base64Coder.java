package com.huawei.it.hwa.android.util;

import android.util.Base64;

/**
 * Base64 (standard alphabet, padded, no line breaks) of the data the SDK sends.
 */
public class Base64Coder {

	public String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
