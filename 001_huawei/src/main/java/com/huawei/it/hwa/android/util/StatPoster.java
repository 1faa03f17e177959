/*
 * Sends one string to a server as a single form POST and maps the reply to a NetworkResult. The
 * data is turned into UTF-8 bytes, passed through Base64Coder.encode and sent as the form field
 * "content". The response body is URL-decoded and compared with "ok". Any exception, including a
 * timeout, becomes a failed result whose message is a JSON object with an "err" key. A new HTTP
 * client is built per call and shut down in finally, so no connection is reused between calls.
 */
package com.huawei.it.hwa.android.util;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.huawei.it.hwa.android.util2.LogUtil;
import com.huawei.it.hwa.android.model.NetworkResult;

/**
 * 数据上报
 */
public class StatPoster {
	public static long bufferSize = 256;

	/**
	 * 服务器上报字符编码
	 */
	public static String charsetName = " HTTP.UTF_8";

	/**
	 * 向服务器传输数据
	 * 
	 * @return 请求结果
	 */
	public static NetworkResult postData(String url, String data) {
		LogUtil.logDebug("url:" + url);
		NetworkResult networkResult = new NetworkResult();
		HttpClient client = null;
		try {
			Base64Coder base64Coder = new Base64Coder();
			// 设置超时时间
			BasicHttpParams httpParams = new BasicHttpParams();
			// Connect and read timeouts are both 5000 ms; a slower server makes execute throw,
			// which ends as a failed result in the catch.
			HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
			HttpConnectionParams.setSoTimeout(httpParams, 5000);
			client = new DefaultHttpClient(httpParams);
			HttpPost post = new HttpPost(url);
			// 设置数据参数
			LogUtil.logDebug("postdata: content=" + data);
			// 构建HTTP POST参数
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// 编码数据
			String code = base64Coder.encode(data.getBytes("UTF-8"));
			LogUtil.logDebug("postdata:encode content=" + code);
			params.add(new BasicNameValuePair("content", code));
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(entity);

			// 执行操作
			HttpResponse response = client.execute(post);

			int stmp = response.getStatusLine().getStatusCode();
			LogUtil.logDebug("status:" + stmp);
			String message = URLDecoder.decode(EntityUtils.toString(response
					.getEntity()));
			switch (stmp) {
			case 200:
				// Success needs status 200 and a body equal to "ok" ignoring case, so "OK" passes.
				// A 200 with any other body, such as "error", fails but keeps that body as its
				// message.
				if ("ok".equalsIgnoreCase(message)) {
					networkResult.setSuccess(true);
				} else {
					networkResult.setSuccess(false);
				}
				networkResult.setMessage(message);
				break;
			default:
				networkResult.setSuccess(false);
				networkResult.setMessage(message);
				break;
			}

		} catch (Exception e) {
			// A timeout yields a message like {"err":"java.net.SocketTimeoutException"}. If
			// building the JSON fails, the result keeps success false and a null message.
			JSONObject re_result = new JSONObject();
			try {
				re_result.put("err", e.toString());// 其他错误.
				String message = re_result.toString();
				networkResult.setSuccess(false);
				networkResult.setMessage(message);
			} catch (JSONException e1) {
				LogUtil.logError("json error:" + e1.toString());
			}

		} finally {
			if (client != null) {
				// Shutting down the connection manager frees this call's connections, also when
				// execute threw.
				client.getConnectionManager().shutdown();
			}
		}
		LogUtil.logDebug("network message:" + networkResult.getMessage());
		return networkResult;
	}

}
