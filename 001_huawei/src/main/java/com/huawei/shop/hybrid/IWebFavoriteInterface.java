/*
 * Declares the hybrid WebView contract. It covers setting the WebView mode, registering a Java
 * object under a host namespace and committing it, loading URLs, and calling named page functions
 * with string, JSON object or JSON array data. WebFavoriteRealize implements it and WebViewProxy
 * forwards to it.
 */
package com.huawei.shop.hybrid;

import android.webkit.WebView;

import com.huawei.shop.hybrid.databean.LoadBaseBean;
import com.huawei.shop.jsinterface.JSInterface;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 混合开发接口<br>
 *        1、对外保留接口， 只能addJavascriptInterface
 *
 */
public interface IWebFavoriteInterface {

	/**
	 * WebFavoriteRealize.setWebUseFavorite matches the argument against these four codes only; any
	 * other int leaves the WebView settings unchanged.
	 */
	public static final int WebUseStandard = 0 ;		//使用webviws标准模式
	public static final int WebOpenZoom = 1;				// webviews使用zoom模式
	public static final int WebOpenJS = 2;					// webviews使用JS模式
	public static final int WebOpenZoomAndJS = 3;		// webviews使用zoom和js模式
	
	// 设置WebView模式
	public void setWebUseFavorite(int tpye);
	
	// 完成和h5的连接
	public void commit();
	
	// 设置请求h5命名空间的host域名段
	public void setHostName(String hostName);
	
	// 注册接口
	public void setJSInterface(JSInterface jSInterface);
	
	// 接口刷新
	public void sendToUpdateH5(LoadBaseBean outbean);
	
	// 加载自定义url
	public void openWebURL(String urlKey);
	// 打开带包头的
	public void openWebURL(String url , Map<String, String> additionalHttpHeaders);
	
	// 获取WebView控件;
	public WebView getWebView();
	
	// h5 链接外部方法调用
	public void useWebFunction(String functionName, String functionData);
	/**
	 * In WebFavoriteRealize each overload turns its data into one JavaScript string literal, so
	 * the page function always receives a single string argument.
	 */
	public void useWebFunction(String functionName, JSONObject jsonData);
	public void useWebFunction(String functionName, JSONArray jsonArrayData);
}
