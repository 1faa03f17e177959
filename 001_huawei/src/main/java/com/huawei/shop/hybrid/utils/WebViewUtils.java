/*
 * Four static presets change a WebView's WebSettings in place. Every preset sets UTF-8 as the
 * default text encoding and hides the on-screen zoom buttons. Each then switches two pairs
 * together: zoom support with built-in zoom, and JavaScript with automatic window opening. The
 * presets differ only in those pairs: both off, zoom only, JavaScript only, or both on. Each call
 * overwrites the same settings, so whichever preset runs last decides how the WebView behaves.
 */
package com.huawei.shop.hybrid.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtils {
	/**
	 * 设置一些基本打开开关
	 *
	 * @param mWebView 要设置的WebView
	 */
	public static void stWebViewStandard(WebView mWebView){
		// The WebView must be non-null, and its settings object is changed directly with nothing
		// returned.
		WebSettings webSettings = mWebView.getSettings();
		//设置编码格式
		webSettings.setDefaultTextEncodingName("UTF-8");
		/**设置缩放
		 * 1. 缩放网页，以查看内容等
		 */
		webSettings.setDisplayZoomControls(false);//设置是否显示缩放控件
		webSettings.setSupportZoom(false);//设置缩放
		webSettings.setBuiltInZoomControls(false);// 设置是否使用内置缩放机制
		webSettings.setJavaScriptEnabled(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
		//查询是否支持多窗口
		webSettings.supportMultipleWindows();

	}
	/**
	 * 设置Zoom，其他不变
	 * @param mWebView 要设置的WebView
	 */
	public static void setWebViewZoom(WebView mWebView){
		WebSettings webSettings = mWebView.getSettings();
		//设置编码格式
		webSettings.setDefaultTextEncodingName("UTF-8");
		/**
         * 1. 缩放网页，以查看内容等
         */
		webSettings.setDisplayZoomControls(false);//设置是否显示缩放控件
		// Zoom support plus built-in zoom allows pinch zooming, while the earlier
		// setDisplayZoomControls(false) keeps the on-screen buttons hidden.
		webSettings.setSupportZoom(true);//设置缩放
		webSettings.setBuiltInZoomControls(true);// 设置是否使用内置缩放机制
		webSettings.setJavaScriptEnabled(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
		//查询是否支持多窗口
		webSettings.supportMultipleWindows();

	}

	/**
	 * 设置使用JavaScript，其他不变
	 * @param mWebView 要设置的WebView
	 */
	public static void setWebViewJS(WebView mWebView){
		WebSettings webSettings = mWebView.getSettings();
		//设置编码格式
		webSettings.setDefaultTextEncodingName("UTF-8");
		/**
         * 1. 缩放网页，以查看内容等
         */
		webSettings.setDisplayZoomControls(false);//设置是否显示缩放控件
		webSettings.setSupportZoom(false);//设置缩放
		webSettings.setBuiltInZoomControls(false);// 设置是否使用内置缩放机制
		// Enabling JavaScript here also lets scripts open windows without a user gesture, because
		// both flags change together.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		//查询是否支持多窗口
		webSettings.supportMultipleWindows();
	}

	/**
	 * 设置JS，和，Zoom，其他不变
	 * @param mWebView 要设置的WebView
	 */
	public static void setWebViewOpenZoomAndJS(WebView mWebView){
		WebSettings webSettings = mWebView.getSettings();
		//设置编码格式
		webSettings.setDefaultTextEncodingName("UTF-8");
		/**
         * 1. 缩放网页，以查看内容等
         */
		webSettings.setDisplayZoomControls(false);//设置是否显示缩放控件
		webSettings.setSupportZoom(true);//设置缩放
		webSettings.setBuiltInZoomControls(true);// 设置是否使用内置缩放机制
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		//查询是否支持多窗口
		webSettings.supportMultipleWindows();
	}
}
