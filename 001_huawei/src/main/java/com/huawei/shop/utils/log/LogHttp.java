/*
 * Static helpers that format HTTP endpoint, parameter, body and response text and send it through
 * LogUtils at warning level, with errors at error level.
 */
package com.huawei.shop.utils.log;

import android.text.TextUtils;

import java.util.Map;

/**
 * FileName   ：LogHttp.java
 * <p> ====================文件注解====================
 * Description:LogHttp工具包
 * =============================================
 */
public class LogHttp {
	private static String HTTP_END_POINT = "unknow";
	
	public static void init(String endPoint) {
		// An empty endpoint logs nothing; the value is never stored.
		if(!TextUtils.isEmpty(endPoint)) {
			LogUtils.w("http init>>>"+endPoint);
		}
	}
	
	public static void params(Map<String, String> params) {
		// A null or empty map logs nothing; {a=1, b=2} logs as "{a,1}{b,2}".
		if(params != null && params.size() > 0) {
			StringBuffer sb = new StringBuffer("http: params>>>");
			for(String key: params.keySet()) {
				sb.append("{").append(key).append(",").append(params.get(key)).append("}");
			}
			LogUtils.w(sb.toString());
		}
	}
	
	public static void body(String body) {
		LogUtils.w("http: body>>>"+body);
	}
	
	public static void response(String response) {
		LogUtils.w("http: response>>>"+response);
	}
	
	public static void error(String errorMsg) {
		LogUtils.e("http error>>>"+errorMsg);
	}
}
