/*
 * Loads the saved user record from a file through FileSaveObjectUtils, converts it into a
 * UserInfoBean and copies eight of its fields into a Bundle, using the field names as keys.
 */
package com.huawei.shop.utils;

import android.content.Context;
import android.os.Bundle;

import com.huawei.shop.fragment.oneselfInfo.bean.UserInfoBean;

/***
 * 从文件中读取到 UserInfoBean对象，并且放入bundle
 * */
public class ShopUserBundle {

	public static Bundle getUserBundle(Context context) {
		Bundle userBundle = new Bundle();
		FileSaveObjectUtils objectUtils = new FileSaveObjectUtils(
				context);
		try {// 从文件读取
			String str = objectUtils
					.readObjectToFile(FileSaveObjectUtils.SAVA_OBJECT_FILE_NAME);
			UserInfoBean userInfo = objectUtils.getObject(str,
					UserInfoBean.class);
			// Any failure in the steps above throws before the copies run, for example a read
			// error, a failed conversion, or a null userInfo causing a NullPointerException.
			userBundle.putString("address", userInfo.address);
			userBundle.putString("uniportalAccount", userInfo.uniportalAccount);
			userBundle.putString("fullName", userInfo.fullName);
			userBundle.putString("position", userInfo.position);
			userBundle.putString("mobilephone", userInfo.mobilephone);
			userBundle.putString("internalemailAddress",
					userInfo.internalemailAddress);
			userBundle.putString("partnerName", userInfo.partnerName);
			userBundle.putString("sex", userInfo.sex);
		} catch (Exception e) {
			// The exception is only printed, so callers always get a non-null Bundle, which may be
			// empty or only partly filled.
			e.printStackTrace();
		}
		return userBundle;
	}
}
