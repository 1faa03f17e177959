/*
 * Builds and starts asynchronous HTTP requests through ShopHttpClient and reports each outcome to
 * an INetResultListener. Every public GET and POST overload funnels into request. That method sets
 * headers, then the method and either the body or the query parameters, registers a response
 * callback and a type for each result key, and finally starts the client. The callback reports the
 * first result key, or the URL when no key is given, as the identifier, so one listener can tell
 * its requests apart.
 */
package com.huawei.shop.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class NetRequestManager {
	private static final String TAG = NetRequestManager.class.getSimpleName();
	/**
	 * A response counts as a success only when its status code equals this string and the object
	 * is non-null.
	 */
	private static final String STATECODE = "1";
	private Context mContext;

	public NetRequestManager(Context context) {
		mContext = context;
	}

	/**
	 * 使用GET方式请求
	 *@param dataInterface，网络请求结果回调
	 *@param url，请求地址
	 *@param resultKey，用于结果object直接获取class；
	 */
	public <T> void requestGet(INetResultListener<T> dataInterface, String url, String... resultKey) {
		// Method 0 selects GET, so the empty post body passed here is never used.
		request(dataInterface, 0, url, null, "", null, resultKey);
	}

	/**
	 * 使用GET方式请求
	 *@param dataInterface，网络请求结果回调
	 *@param url，请求地址
	 *@param param，请求参数
	 *@param resultKey，用于结果object直接获取class；
	 */
	public <T> void requestGet(INetResultListener<T> dataInterface, String url,
			HashMap<String, String> param, String... resultKey) {
		request(dataInterface, 0, url, param, "", null, resultKey);
	}

	/**
	 * 使用GET方式请求
	 *@param dataInterface，网络请求结果回调
	 *@param url，请求地址
	 *@param param，请求参数
	 *@param headers，请求头参数
	 *@param resultKey，用于结果object直接获取class；
	 */
	public <T> void requestGet(INetResultListener<T> dataInterface, String url,
			HashMap<String, String> param, HashMap<String, String> headers, String... resultKey) {
		request(dataInterface, 0, url, param, "", headers, resultKey);
	}

	/**
	 * 使用POST方式请求
	 *@param dataInterface，网络请求结果回调
	 *@param url，请求地址
	 *@param postBody，POST请求参数
	 *@param resultKey，用于结果object直接获取class；
	 */
	public <T> void requestPost(INetResultListener<T> dataInterface, String url, String postBody,
			String... resultKey) {
		request(dataInterface, 1, url, null, postBody, null,
				resultKey);
	}

	/**
	 * 使用POST方式请求
	 *@param dataInterface，网络请求结果回调
	 *@param url，请求地址
	 *@param postBody，POST请求参数
	 *@param headers，请求头参数
	 *@param resultKey，用于结果object直接获取class；
	 */
	public <T> void requestPost(INetResultListener<T> dataInterface, String url, String postBody,
			HashMap<String, String> headers, String... resultKey) {
		request(dataInterface, 1, url, null, postBody, headers,
				resultKey);
	}

	// mothed: 1 为 POST，其它为 GET
	private <T> void request(final INetResultListener<T> dataInterface, int mothed, final String url,
			HashMap<String, String> param, String postBody, HashMap<String, String> headers,
			final String... resultKey) {
		ShopHttpClient client = new ShopHttpClient(mContext, url);
		if (null != headers && headers.size() > 0) {
			client.setHttpHeaderMap(headers);
		}
		// Query parameters are applied only on the GET branch, which is why the POST overloads
		// pass null for them.
		if (1 == mothed) {
			client.setRequestMethod(1);
			client.setPostBody(postBody);
		} else {
			if (null != param && param.size() > 0) {
				client.setParamsMap(param);
			}
		}

		client.setListener(new ResponseListener<T>() {
			@Override
			public void onResponse(T object, String statusCode, String statusMsg) {
				// For example, status "1" with a null object, or any other status such as "0",
				// goes to onFailed with the server's message.
				if (STATECODE.equals(statusCode) && null != object) {
					dataInterface.onSuccess((resultKey != null && resultKey.length > 0) ? resultKey[0] : url, object);
				} else {
					dataInterface.onFailed((resultKey != null && resultKey.length > 0) ? resultKey[0]
							: url, statusMsg);
				}
			}
		});
		if (null != resultKey && resultKey.length > 0) {
			for (int i = 0; i < resultKey.length; i++) {
				// Every key is registered with the same type token built from T.
				client.addResult(resultKey[i], new TypeToken<T>() {
				}.getType());
			}
		}

		// Starts the request only after the headers, body, listener and result types are all in
		// place.
		client.request();
	}
}
