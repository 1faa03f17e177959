/*
 * Prints a service document by loading a server-rendered HTML page for a service request number.
 * getPrintUrl picks one of three print endpoints from the return type and appends language,
 * timestamp and token parameters. doWebViewPrint loads that URL into an off-screen WebView whose
 * client starts a print job through PrintUtils once the page has finished loading.
 * doWebViewPrintDialog builds the same WebView but hands the URL to DialogUtils.showWebViewDailog
 * instead of loading it.
 */
package com.huawei.shop.fragment.assistant.takephone.persenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.PrintUtils;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.Date;

public class PrintPersenter {
    private static final String TAG = PrintPersenter.class.getSimpleName();
    private Activity activity;
    public PrintPersenter(Activity mActivity){
        this.activity =mActivity;
    }
    public void doWebViewPrintDialog(String returnType,String srNo) {
        WebView webView = new WebView(activity);
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);

        // 单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        // Returning false keeps every navigation inside this WebView, and onPageFinished starts
        // printing only after the page has rendered, so the print job sees the complete content.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "page finished loading " + url);
                PrintUtils.createWebPrintJob(activity, view);
            }
        });
        DialogUtils.showWebViewDailog(activity,getPrintUrl(returnType,srNo));
    }

    public void doWebViewPrint(String returnType,String srNo) {
        WebView webView = new WebView(activity);
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);

        // 单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "page finished loading " + url);
                PrintUtils.createWebPrintJob(activity, view);
            }
        });
        // Loading is asynchronous: this call returns at once, and the print job starts later from
        // onPageFinished.
        webView.loadUrl(getPrintUrl(returnType,srNo));
    }

    /**
     * Endpoint choice: a null or empty returnType gives getDetectionHtml, "0" gives
     * getServiceHtml, and any other value, for example "1", gives getMaintainHtml.
     */
    private String getPrintUrl(String returnType,String srNo){
        String url="";
        String baseUrl = ShopNetworkUtils.getShopProxy();
        if (TextUtils.isEmpty(returnType)){
            url="services/dispatch/secured/ccp/EN/print/getDetectionHtml/1?";
        }else if("0".equals(returnType)){
            url="services/dispatch/secured/ccp/EN/print/getServiceHtml/1?";
        }else {
            url="services/dispatch/secured/ccp/EN/print/getMaintainHtml/1?";
        }
        baseUrl+=url;

        StringBuffer sb = new StringBuffer(baseUrl);
        sb.append("langId=2052");
        sb.append("&srNo="+srNo);
        // The same millisecond timestamp is sent as timespan and passed to getUserToken, so the
        // validate value matches that instant.
        String nowTime = "" + new Date().getTime();
        sb.append("&timespan=" + nowTime);
        sb.append("&validate=" + IPreferences.getUserToken(nowTime));
        // 日志中不输出token
        LogUtils.i("devuser","getPrintUrl = "+sb.substring(0, sb.lastIndexOf("&validate=")));
        return sb.toString();
    }
}
