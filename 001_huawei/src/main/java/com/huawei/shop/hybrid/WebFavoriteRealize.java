/*
 * Implements the hybrid bridge around one WebView. The caller stores a JSInterface and a namespace
 * name, then commit registers a version-specific wrapper under that name. sendToUpdateH5 attaches
 * a handler bound to the main looper to the bean and posts it. The handler then calls the bean's
 * named page function with the bean's toString as a quoted argument, so data reaches the page via
 * a javascript: URL.
 */
package com.huawei.shop.hybrid;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.huawei.shop.hybrid.databean.LoadBaseBean;
import com.huawei.shop.hybrid.utils.WebViewUtils;
import com.huawei.shop.jsinterface.HighVersionJSImpl;
import com.huawei.shop.jsinterface.JSInterface;
import com.huawei.shop.jsinterface.LowVersionJSImpl;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 混合开发实现<br>
 *        1、对外保留接口， 只能addJavascriptInterface
 * <li>注意，此类不适合继承</li>
 *
 */
public class WebFavoriteRealize implements IWebFavoriteInterface
{

	private WebView mWebView;
	
	private Handler handler = null;
	/**
	 * Namespace the page uses when setHostName is never called or is given null.
	 */
	private String hostName = "HUAWEI_HYBRID";	 // 默认h5 和 java命名空间对象 
	
	private JSInterface iH5ScheduAndInterface = null;
	
	public WebFavoriteRealize(final WebView webView)
	{
		this.mWebView = webView;
		// Bound to the WebView context's main looper, so posted beans are turned into loadUrl
		// calls on the main thread.
		handler = new Handler(mWebView.getContext().getMainLooper())
		{

			@Override
			public void handleMessage(Message msg)
			{
				LoadBaseBean responseBean = null;
				String jsonString = null;
				if(msg.obj!=null&&msg.obj instanceof LoadBaseBean){
					responseBean = (LoadBaseBean) msg.obj;
					jsonString = responseBean.toString();
				}
				if(responseBean == null){
					if(responseBean.getMethodName() == null){
						String error = "\"0101\":method back to h5 is null";
						// 控制台打印错误方法名
						Log.e("error",error);
					}else{
						String errorLoadBeanNull = "{\"errorcode\":\"(1002)no bean to return data\"}";
						// 刷新h5
						useWebFunction(responseBean.getMethodName(), errorLoadBeanNull);
					}
				}else{
					// With a bean but no method name, nothing is sent to the page; only an error
					// is logged.
					if(responseBean.getMethodName() == null){
						String error = "\"0101\":method back to h5 is null";
						// 控制台打印错误方法名
						Log.e("error",error);
					}else{
						// 刷新h5
						useWebFunction(responseBean.getMethodName(), jsonString);
					}
				}
			}

		};
	}

	@Override
	public void setHostName(String hostName)
	{
		if (hostName != null)
		{
			this.hostName = hostName;
		}
	}

	/**
	 * Reads the stored interface and host name at call time, so setJSInterface and setHostName
	 * must come before it; if no interface was set, nothing is registered.
	 */
	@Override
	public void commit()
	{
		if (mWebView != null)
		{
			loadInterfaces(iH5ScheduAndInterface, hostName);
		}
	}

	@Override
	public void openWebURL(String urlKey)
	{
		mWebView.loadUrl(urlKey);
	}
	
	@Override
	public void openWebURL(String url,
			Map<String, String> additionalHttpHeaders){
		mWebView.loadUrl(url, additionalHttpHeaders);
	}
	
	@Override
	public void setWebUseFavorite(int tpye)
	{
		if (tpye == WebUseStandard) {
			WebViewUtils.stWebViewStandard(mWebView);
		} else if (tpye == WebOpenZoom) {
			WebViewUtils.setWebViewZoom(mWebView);
		} else if (tpye == WebOpenJS) {
			WebViewUtils.setWebViewJS(mWebView);
		} else if (tpye == WebOpenZoomAndJS) {
			WebViewUtils.setWebViewOpenZoomAndJS(mWebView);
		}
	}



	@Override
	public void useWebFunction(String functionName, String functionData)
	{
		// Builds a javascript: URL that calls the named function with one quoted argument.
		// String.valueOf turns null data into the text "null".
		mWebView.loadUrl("javascript:" + functionName + "("
				+ toJsStringLiteral(String.valueOf(functionData)) + ");");
	}

	@Override
	public void useWebFunction(String functionName, JSONObject jsonData)
	{
		mWebView.loadUrl("javascript:" + functionName + "("
				+ toJsStringLiteral(String.valueOf(jsonData)) + ");");
	}




	@Override
	public void useWebFunction(String functionName, JSONArray jsonArrayData)
	{
		mWebView.loadUrl("javascript:" + functionName + "("
				+ toJsStringLiteral(String.valueOf(jsonArrayData)) + ");");
	}

	private static String toJsStringLiteral(String data)
	{
		return JSONObject.quote(data).replace("%", "\\u0025");
	}


	@SuppressLint("JavascriptInterface")
	private void loadInterfaces(JSInterface iH5ScheduAndInterface , String hostName){
		
		if (mWebView != null)
		{
			this.iH5ScheduAndInterface= iH5ScheduAndInterface;
			if (this.iH5ScheduAndInterface != null)
			{
				// API level 17 is where the platform began exposing only
				// @JavascriptInterface-annotated methods, hence the separate wrappers below and
				// from that level.
				if (Build.VERSION.SDK_INT < 17)
				{
					mWebView.addJavascriptInterface(new LowVersionJSImpl(iH5ScheduAndInterface),
							hostName);
				}
				else
				{
					// 版本号高版本
					mWebView.addJavascriptInterface(new HighVersionJSImpl(iH5ScheduAndInterface),
							hostName);
					System.out.println("高版本");

				}
			}
		}
	
	}

	@Override
	public WebView getWebView(){
		return mWebView;
	}
	
	@Override
	public void sendToUpdateH5(LoadBaseBean outbean)
	{
		if(mWebView != null ){
			if(outbean == null){
				outbean = new LoadBaseBean();
			}
			// Gives a bean with an empty or null method name the default function
			// "updateInterface" before it is posted.
			if(TextUtils.isEmpty(outbean.getMethodName())){
				Class<?> clazz = LoadBaseBean.class;
				try
				{
					// The field is looked up on LoadBaseBean, where it is declared, so subclass
					// instances also get the default method name.
					Field field =clazz.getDeclaredField("methodName");
					field.setAccessible(true);
					field.set(outbean, "updateInterface");
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				
			}
			// The message is sent through the handler stored on the bean, which here is always the
			// main-looper handler set just above.
			outbean.setHandler(handler);
			if(outbean == null || outbean.getHandler() == null){
				return;
			}else{
				// 发送数据
				Message message = new Message();
				message.obj = outbean;
				outbean.getHandler().sendMessage(message);
			}				
		}
	}

	/**
	 * Only stores the object; it takes effect when commit registers it.
	 */
	@Override
	public void setJSInterface(JSInterface jSInterface)
	{
		this.iH5ScheduAndInterface = jSInterface;
		
	}




}
