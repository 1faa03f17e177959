/*
 * Thin wrapper that creates a WebFavoriteRealize for the given WebView and forwards each call to
 * it unchanged. The usual order is mode, interface and host name first, then commit, then URL
 * loading and page updates.
 */
package com.huawei.shop.hybrid;

import android.webkit.WebView;

import com.huawei.shop.hybrid.databean.LoadBaseBean;
import com.huawei.shop.jsinterface.JSInterface;

/**
 * webview的混合开发代理类（wrapper）<br>
 * 注意，此类不适合继承
 *
 */
public class WebViewProxy {

	private IWebFavoriteInterface mWebFavoriteInterface = null;
	
	/**
	 * 公有构造方法
	 * @param mWebView
	 */
	public WebViewProxy(WebView mWebView){
		// Each proxy owns its own implementation, handler and namespace for the WebView it wraps.
		mWebFavoriteInterface = new WebFavoriteRealize(mWebView);
	}
	
	/**
	 * 加载外部url链接到渲染引擎
	 * @param urlKey	url地址
	 */
	public void openWebURL(String urlKey){
		mWebFavoriteInterface.openWebURL(urlKey);
	}
	
	/**
	 * 网页设置属性的加载。（完整设置）
	 * @param tpye	设置标识码
	 */
	public void setWebUseFavorite(int tpye){
		mWebFavoriteInterface.setWebUseFavorite(tpye);
	}
	/**
	 * 混合开发提交，渲染完页面提交到渲染引擎对象。
	 */
	public void commit(){
		// Registers whatever interface and host name were set before this call; later changes to
		// them are not applied by themselves.
		mWebFavoriteInterface.commit();
	}
	/**
	 * 设置h5命名空间的host名称
	 * @param hostName
	 */
	public void setHostName(String hostName){
		mWebFavoriteInterface.setHostName(hostName);
	}
	/**
	 * 信息从java发送h5命名空间，刷新页面
	 * @param inputBean
	 */
	public void sendToUpdateH5(LoadBaseBean inputBean){
		// The bean is sent to the page on the main thread, and an empty method name falls back to
		// "updateInterface".
		mWebFavoriteInterface.sendToUpdateH5(inputBean);
	}
	/**
	 * 获得当前webview对象，可以完成事件的注册和等
	 * @return
	 */
	public WebView getWebView(){
		return mWebFavoriteInterface.getWebView();
	}
	
	/**
	 * 注册接口
	 */
	public void setJSInterface(JSInterface jSInterface){
		mWebFavoriteInterface.setJSInterface(jSInterface);
	}
}
