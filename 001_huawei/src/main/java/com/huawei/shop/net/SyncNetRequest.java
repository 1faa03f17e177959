/*
 * Performs blocking GET or POST calls through NetworkBundle and returns the response body as a
 * string, or null on failure. Both public methods share request, which logs the URL, POST body,
 * elapsed time and response through LogHttp and LogUtils, then turns the returned "result" stream
 * into text with NetUtils.
 */
package com.huawei.shop.net;

import android.content.Context;

import com.huawei.hae.mcloud.bundle.midl.NetworkBundle;
import com.huawei.shop.utils.log.LogHttp;
import com.huawei.shop.utils.log.LogUtils;

import java.io.InputStream;
import java.util.HashMap;

public class SyncNetRequest {

	public static final String LOG_TAG = "LEPUS_HTTP_SyncNet";

	/**
	 * @param context
	 * @param requestUrl
	 * @return 响应内容，失败时为 null
	 */
	public static String requestGet(Context context, String requestUrl) {
		return request(true, context, requestUrl, null);
	}

	/**
	 * @param context
	 * @param requestUrl
	 * @param body
	 * @return 响应内容，失败时为 null
	 */
	public static String requestPost(Context context, String requestUrl, String body) {
		return request(false, context, requestUrl, body);
	}

	private static String request(boolean isGet, Context context, String requestUrl, String body) {

		String resultString = null;

		try {
			LogHttp.init(requestUrl);

			long requestBegin = System.currentTimeMillis();

			NetworkBundle mNetworkBundle = NetworkBundle.Proxy.asInterface();
			HashMap<String, Object> result = null;
			if (isGet) {
				result = mNetworkBundle.httpGet(context, requestUrl, "", true, false, null);
			} else {
				LogHttp.body(body);
				result = mNetworkBundle.httpPost(context, requestUrl, "", true, false, null, body);
			}

			long requestend = System.currentTimeMillis();

			long times = requestend - requestBegin;

			LogUtils.w(LOG_TAG, "总体请求耗时：" + times + ";url:" + requestUrl);

			// Either a null result map or a missing "result" stream gives null. The status code is
			// only logged, so a readable body is returned whatever the code.
			if (null == result) {
				return null;
			}
			InputStream is = (InputStream) result.get("result");
			String statusCode = "" + result.get("code");
			LogUtils.i(LOG_TAG, "statusCode = " + statusCode);
			if (null == is) {
				return null;
			}
			// 获取返回的字符串
			try {
				resultString = NetUtils.input2String(is, "utf-8");
				LogHttp.response(resultString);
			} finally {
				try {
					// Closes the stream here even if reading throws, and ignores any error from
					// closing.
					is.close();
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
			// Any exception, including one raised by the NetworkBundle calls, is logged by its
			// message and turns into a null result.
			LogHttp.error(e.getMessage());
			return null;
		}
		return resultString;
	}

}
