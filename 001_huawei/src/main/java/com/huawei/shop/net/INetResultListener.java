package com.huawei.shop.net;

/**
 * NetRequestManager calls exactly one of these for each response it handles.
 */
public interface INetResultListener<T> {
	/**
	 *http请求成功的结果回调
	 *@param url，网络请求的url地址
	 *@param object，请求返回的结果
	 */
	void onSuccess(String url, T object);
	/**
	 *http请求失败的结果回调
	 *@param url，网络请求的url地址
	 *@param statusMsg，网络请求返回的错误信息
	 */
	void onFailed(String url, String statusMsg);
}
