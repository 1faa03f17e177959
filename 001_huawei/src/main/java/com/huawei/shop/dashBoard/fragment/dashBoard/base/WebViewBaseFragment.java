/*
 * Sets up a WebView for H5 pages and serves as the object the page's JavaScript bridge calls into.
 * setWebView enables DOM storage and the app cache, installs web and chrome clients that only
 * defer to their base classes, and wraps the view in a WebViewProxy that routes page calls to this
 * fragment. The getData overloads turn a page request into a LoadBaseBean and pass it to the
 * loader set through setDataLoad4Dvlper. onDestroy clears pending handler messages, all WebStorage
 * data and the WebView.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.hybrid.WebViewProxy;
import com.huawei.shop.hybrid.databean.LoadBaseBean;
import com.huawei.shop.jsinterface.IDataLoad4Dvlper;
import com.huawei.shop.jsinterface.JSInterface;

import java.lang.reflect.Field;

public class WebViewBaseFragment extends BaseMainFragment implements JSInterface {
    /**
     * Receives every getData request; while it is null, requests are dropped.
     */
    protected IDataLoad4Dvlper iDataLoad4Dvlper;
    /**
     * Created in setWebView; null before that call.
     */
    protected WebViewProxy webViewProxy;
    protected WebView webView;
    protected WebChromeClient chromeClient = null;
    private static final String LOG_TAG = "H5";
    public WebViewProxy getWebViewProxy() {
        return webViewProxy;
    }
    public void setDataLoad4Dvlper(IDataLoad4Dvlper dataLoad4Dvlper) {
        this.iDataLoad4Dvlper = dataLoad4Dvlper;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * webView must be assigned and the fragment attached before this call, because the cache path
     * comes from _mActivity's cache directory. The app cache is capped at 1024 * 1024 * 8 =
     * 8,388,608 bytes.
     */
    public void setWebView(){
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = _mActivity.getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebViewClient(new MyWebviewCient());
        chromeClient=new MyChromeClient();
        webView.setWebChromeClient(chromeClient);
        webViewProxy = new WebViewProxy(webView);
        webViewProxy.setWebUseFavorite(3);
        webViewProxy.setHostName("Interfaces");
        // Registers this fragment as the bridge object, so the page's calls reach the JSInterface
        // overrides below.
        webViewProxy.setJSInterface(WebViewBaseFragment.this);
    }

    public class MyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    public class MyWebviewCient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }


    /**
     * From here through getUserRoles, each bridge method returns a fixed value or does nothing,
     * except showProgress and hideProgress, which open and close the base fragment's progress
     * dialog.
     */
    @Override
    public int getAppVersionCode() {
        return 0;
    }

    @Override
    public String getAppVersionName() {
        return null;
    }

    @Override
    public int getPlatform() {
        return 0;
    }

    @Override
    public void toast(String message) {

    }

    @Override
    public void log(String message) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isNetConnect() {
        return false;
    }

    @Override
    public void showProgress() {
        showPDialog();
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void initComplete() {

    }

    @Override
    public void startActivity(String activityName, int type, String params, String title) {

    }

    @Override
    public boolean hasUpdate() {
        return false;
    }

    @Override
    public String getUserRoles() {
        return null;
    }

    /**
     * Given to each LoadBaseBean; adds no handling beyond the default, and its queue is cleared in
     * onDestroy.
     */
    private Handler mHanler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void getData(String url,String resultUUID,String methodType,String methodName,String params){
        // The constructor call here takes no method name, so methodName is written into the bean's
        // private field by reflection. If that fails, the stack trace is printed and the bean is
        // still passed on without it.
        LoadBaseBean loadBaseBean = new LoadBaseBean(url,resultUUID,methodType,params,mHanler);
        //反射获取私有成员
        Class resultBeanClass = loadBaseBean.getClass();
        Field mMethodName = null;
        try {
            mMethodName = resultBeanClass.getDeclaredField("methodName");
            mMethodName.setAccessible(true);
            mMethodName.set(loadBaseBean,methodName);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (iDataLoad4Dvlper != null) {
            iDataLoad4Dvlper.loadData(loadBaseBean);
        }
    }

    @Override
    public void getData(String url,String methodType,String methodName,String params){
        // Passes null for resultUUID.
        this.getData(url,null,methodType,methodName,params);
    }

    @Override
    public void getData(String url,String methodName,String params){
        // Passes null for both resultUUID and methodType.
        this.getData(url,null,null,methodName,params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHanler != null) {
            mHanler.removeCallbacksAndMessages(null);
        }
        try {
            // deleteAllData clears WebStorage for every origin, not only this page's. Any
            // exception from it or from destroying the WebView is swallowed.
            WebStorage.getInstance().deleteAllData();
            if (null != webView) {
                webView.destroy();
            }
        } catch (Exception e) {
        }
    }

}
