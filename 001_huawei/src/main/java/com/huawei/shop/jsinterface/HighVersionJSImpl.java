/*
 * Wraps another JSInterface and exposes every method to WebView page script through
 * @JavascriptInterface, forwarding each call with unchanged arguments to the wrapped object. On
 * API 17 and later, WebView lets a page call only methods that carry that annotation. When the
 * wrapped object is null, void methods do nothing and value methods return fixed defaults: 0 for
 * ints, false for booleans and null for strings. The page therefore gets a plain value instead of
 * an exception.
 */
package com.huawei.shop.jsinterface;

import android.webkit.JavascriptInterface;

public class HighVersionJSImpl implements JSInterface {
	/**
	 * Delegation target, set only by the constructor and possibly null, which every method checks
	 * before forwarding.
	 */
	private JSInterface callback;

	public HighVersionJSImpl(JSInterface jsInterface) {
		this.callback = jsInterface;
	}

	@Override
	@JavascriptInterface
	public int getAppVersionCode() {
		// A null callback yields 0, so a page cannot tell a missing callback from a real version
		// code of 0.
		return callback != null ? callback.getAppVersionCode() : 0;
	}

	@Override
	@JavascriptInterface
	public String getAppVersionName() {
		return callback != null ? callback.getAppVersionName() : null;
	}

	@Override
	@JavascriptInterface
	public int getPlatform() {
		return callback != null ? callback.getPlatform() : 0;
	}

	@JavascriptInterface
	@Override
	public void toast(String content) {
		if (callback != null) {
			callback.toast(content);
		}
	}

	@Override
	@JavascriptInterface
	public void log(String tag) {
		if (callback != null) {
			callback.log(tag);
		}
	}

	@Override
	@JavascriptInterface
	public void close() {
		if (callback != null) {
			callback.close();
		}
	}

	@Override
	@JavascriptInterface
	public boolean isNetConnect() {
		return callback != null ? callback.isNetConnect() : false;
	}

	@Override
	@JavascriptInterface
	public void showProgress() {
		if (callback != null) {
			callback.showProgress();
		}
	}

	@Override
	@JavascriptInterface
	public void hideProgress() {
		if (callback != null) {
			callback.hideProgress();
		}
	}

	@Override
	@JavascriptInterface
	public void initComplete() {
		if (callback != null) {
			callback.initComplete();
		}
	}

	@Override
	@JavascriptInterface
	public void startActivity(String url, int typeOpen, String otherTitleOrCookies, String showtitle) {
		if (callback != null) {
			callback.startActivity(url, typeOpen, otherTitleOrCookies, showtitle);
		}
	}

	@Override
	@JavascriptInterface
	public boolean hasUpdate() {
		return callback != null ? callback.hasUpdate() : false;
	}

	@Override
	@JavascriptInterface

	public String getUserRoles() {
		return callback != null ? callback.getUserRoles() : null;
	}

	@Override
	@JavascriptInterface

	public void getData(String url, String UUID,String methodType, String methodName, String callbackFun) {
		if (callback != null) {
			callback.getData(url, UUID,methodType, methodName, callbackFun);
		}
	}

	@Override
	@JavascriptInterface

	public void getData(String url, String methodType, String methodName, String callbackFun) {
		if (callback != null) {
			callback.getData(url, methodType, methodName, callbackFun);
		}
	}

	@Override
	@JavascriptInterface

	public void getData(String url, String complexData, String callbackFun) {
		if (callback != null) {
			callback.getData(url, complexData, callbackFun);
		}
	}

}
