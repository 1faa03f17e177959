/*
 * Behaves like HighVersionJSImpl: it forwards each JSInterface call to the wrapped object and
 * returns 0, false or null when that object is null. Its methods carry no @JavascriptInterface
 * annotation, which WebView requires on API 17 and later before page script may call a method.
 */
package com.huawei.shop.jsinterface;

public class LowVersionJSImpl implements JSInterface {
	/**
	 * Wrapped target, assigned once in the constructor; a null value turns every call into a no-op
	 * or a default.
	 */
	private JSInterface callback;

	public LowVersionJSImpl(JSInterface jsInterface) {
		this.callback = jsInterface;
	}

	@Override
	public int getAppVersionCode() {
		return callback != null ? callback.getAppVersionCode() : 0;
	}

	@Override
	public String getAppVersionName() {
		return callback != null ? callback.getAppVersionName() : null;
	}

	@Override
	public int getPlatform() {
		return callback != null ? callback.getPlatform() : 0;
	}

	@Override
	public void toast(String content) {
		if (callback != null) {
			callback.toast(content);
		}
	}

	@Override
	public void log(String tag) {
		if (callback != null) {
			callback.log(tag);
		}
	}

	@Override
	public void close() {
		if (callback != null) {
			callback.close();
		}
	}

	@Override
	public boolean isNetConnect() {
		return callback != null ? callback.isNetConnect() : false;
	}

	@Override
	public void showProgress() {
		if (callback != null) {
			callback.showProgress();
		}
	}

	@Override
	public void hideProgress() {
		if (callback != null) {
			callback.hideProgress();
		}
	}

	@Override
	public void initComplete() {
		if (callback != null) {
			callback.initComplete();
		}
	}

	@Override
	public void startActivity(String url,int typeOpen,String otherTitleOrCookies,String showtitle) {
		if (callback != null) {
			callback.startActivity(url,typeOpen,otherTitleOrCookies,showtitle);
		}
	}

	@Override
	public boolean hasUpdate() {
		return callback != null ? callback.hasUpdate() : false;
	}

	@Override
	public String getUserRoles() {
		return callback != null ? callback.getUserRoles() : null;
	}

	@Override
	public void getData(String url,String UUID, String methodType, String methodName, String callback) {
		// The parameter named callback, the script callback string, hides this field, so
		// this.callback is needed to reach the wrapped interface. Dropping this. would call
		// getData on a String and fail to compile.
		if (this.callback != null) {
			this.callback.getData(url, UUID,methodType, methodName, callback);
		}
	}

	@Override
	public void getData(String url, String methodType, String methodName, String callback) {
		if (this.callback != null) {
			this.callback.getData(url, methodType, methodName, callback);
		}
	}

	@Override
	public void getData(String url, String complexData, String callback) {
		if (this.callback != null) {
			this.callback.getData(url, complexData, callback);
		}
	}
}
