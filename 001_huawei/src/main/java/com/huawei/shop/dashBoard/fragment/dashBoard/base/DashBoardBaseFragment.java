/*
 * Hosts an H5 dashboard page in a WebView and answers its data requests from native code.
 * onCreateView inflates the subclass layout once, and initView wires the WebView, opens the page
 * and registers a loader. When the page calls getData, the loader does one of two things. It can
 * fetch chart or service-request data over HTTP for the page's date range and push the reply back
 * through sendToUpdateH5. Or it can build a DashBoardOrderListFragment from the same parameters
 * and hand it to the subclass to show. Subclasses supply the layout, WebView id, URLs and business
 * type, and may override typeFlag, url type and TAT mode.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.huawei.shop.dashBoard.fragment.dashBoard.DashBoardOrderListFragment;
import com.huawei.shop.hybrid.databean.LoadBaseBean;
import com.huawei.shop.jsinterface.IDataLoad4Dvlper;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Description : Shops DashBoard_基础界面
 */
public abstract class DashBoardBaseFragment extends WebViewBaseFragment {

    /**
     * Cached root view, kept so the layout is inflated and the page opened only once per fragment
     * instance even if onCreateView runs again; cleared in onDestroy.
     */
    private View view;

    //返回-1时header不添加typeFlag
    protected int setTypeFlag(){
        // With the default of -1, getDashboardSrInfo sends no typeFlag header; any other value is
        // added as a string, e.g. 2 becomes "2".
        return -1;
    }

    /**
     * Value given to the order list fragment under the url_type argument key.
     */
    protected String setUrlType(){
        return "getTattrendList";
    }

    //设置布局
    protected abstract int setLayout();
    //设置WebView id  where to show
    protected abstract int setWebViewId();
    //设置URL链接
    protected abstract String setUrl();
    //设置URL字段
    protected abstract String setHtml();
    //设置跳转到Fragment
    protected abstract void startOrderListFragment(DashBoardOrderListFragment fragment);
    //设置BussType
    protected abstract String setBussType();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {//防止重复加载
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            view = inflater.inflate(setLayout(), container, false);
            initView(view);
        }
        return view;
    }

    /**
     * Order matters: webView must be found before setWebView, which builds webViewProxy, and the
     * proxy is committed before the page is opened and before the loader that page calls into is
     * registered.
     */
    protected void initView(View view){
        //设置WebView id  where to show
        webView = (WebView) view.findViewById(setWebViewId());
        super.setWebView();//must
        webViewProxy.commit();//must
        //设置URL字段
        webViewProxy.openWebURL(setHtml());
        //接口
        setDataLoad4Dvlper(new IDataLoad4Dvlper() {

            @Override
            public boolean loadData(LoadBaseBean resultBean) {
                LogUtils.i("getDashboardSrInfo", "getData = getMethodName "+resultBean.getMethodName());
                LogUtils.i("getDashboardSrInfo", "getData = getParams "+resultBean.getParams());
                LogUtils.i("getDashboardSrInfo", "getData = getMethodType "+resultBean.getMethodType());

                //get the h5 action name, java method type and params
                if(resultBean != null) {
                    try {
                        String h5ActionName = resultBean.getMethodName();
                        String method = resultBean.getMethodType();
                        String paramsJson = resultBean.getParams();
                        if (method.contains("getRepairingSrInfo") ||
                                method.contains("getRepairedSrInfo") ||
                                method.contains("getAcceptorChart") ||
                                method.contains("getTatChart")) {

                            JSONObject json = new JSONObject(paramsJson);//参数

                            // Missing dates stay empty strings and are still sent as headers, so
                            // the server gets the keys with empty values.
                            String startDate = "";
                            String endDate = "";
                            if(json.has("startDate")){
                                startDate = json.getString("startDate");
                            }
                            if(json.has("endDate")){
                                endDate = json.getString("endDate");
                            }

                            String url = setUrl();
                            // In TAT mode the bean's url becomes h5ActionName and the page's
                            // methodName becomes h5MethodName; otherwise methodName fills both, so
                            // it also serves as the result UUID sent back.
                            if(isTAT()) {//tat 变化
                                getDashboardSrInfo(ShopNetworkUtils.getBusinessUrl(url), startDate, endDate, h5ActionName, resultBean.getUrl());
                            }else{//normal
                                getDashboardSrInfo(ShopNetworkUtils.getBusinessUrl(url), startDate, endDate, h5ActionName, h5ActionName);
                            }
                        } else if (method.contains("gotoListFragment")) {

                            // The list fragment gets its whole query as arguments. tatGroupCode
                            // and isEqual default to 0 and false when the page omits them.
                            DashBoardOrderListFragment fragment = new DashBoardOrderListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("url_type", setUrlType());
                            JSONObject json = new JSONObject(paramsJson);//参数

                            String startDate = "";
                            String endDate = "";
                            int tatGroupCode = 0;
                            boolean isEqual = false;
                            if(json.has("startDate")){
                                startDate = json.getString("startDate");
                            }
                            if(json.has("endDate")){
                                endDate = json.getString("endDate");
                            }
                            if(json.has("tatGroupCode")){
                                tatGroupCode = json.getInt("tatGroupCode");
                            }
                            if(json.has("isEqual")){
                                isEqual = json.getBoolean("isEqual");
                            }

                            bundle.putString("startDate", startDate);
                            bundle.putString("endDate", endDate);
                            bundle.putInt("tatGroupCode", tatGroupCode);
                            bundle.putBoolean("isEqual", isEqual);

                            // bussType is added only when the subclass returns a non-null value.
                            if (setBussType() != null) {
                                bundle.putString("bussType", setBussType());
                            }
                            fragment.setArguments(bundle);
                            // How the new fragment is shown is left to the subclass.
                            startOrderListFragment(fragment);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
                return true;
            }
        });
    }
    //tat 某些是tat type
    protected boolean isTAT(){
        return false;
    }

    /**
     * typeFlag值根据不同页面定义不同变化
     * startDate endDate根据页面结构对应
     */
    protected void getDashboardSrInfo(String url, String startDate,String endDate,final String h5MethodName,final String h5ActionName) {
        // Dates travel as request headers, not as body or query parameters.
        HashMap<String, String> header = new HashMap<>();
        header.put("langId", "2052");
        // One timespan string, the current epoch milliseconds, feeds both the timespan header and
        // IPreferences.getUserToken for validate, so the two headers are built from the same
        // value.
        String timespan = Long.toString(new Date().getTime());
        header.put("timespan", timespan);
        header.put("validate", IPreferences.getUserToken(timespan));

        if(setTypeFlag() != -1){
            header.put("typeFlag", setTypeFlag() + "");//header添加typeFlag
        }
        header.put("startDate", startDate);//header添加startDate
        header.put("endDate", endDate);//header添加endDate
        LogUtils.e("日期", "startDate=" + startDate);
        LogUtils.e("日期", "endDate=" + endDate);
        LogUtils.e("日期", "header=" + header.keySet());

        // The response listener is registered on the client before request() starts the call.
        ShopHttpClient shopHttpClient = new ShopHttpClient(_mActivity, url, header);
        shopHttpClient.setListener(new ResponseListener<String>() {
            @Override
            public void onResponse(String response, String statusCode, String msg) {
                LogUtils.i("getDashboardSrInfo", "response = "+response);
                LogUtils.i("getDashboardSrInfo", "statusCode = "+statusCode);
                LogUtils.i("getDashboardSrInfo", "msg = "+msg);

                // Only statusCode "1", compared case-insensitively, forwards the body. "-1" and
                // every other code send an empty result, which sendToUpdateH5 marks as failure, so
                // the page gets a reply in each case.
                if(!statusCode.equalsIgnoreCase("-1")) {
                    if (statusCode.equalsIgnoreCase("1")) {
                        sendToUpdateH5(response, h5ActionName, h5MethodName);
                    } else {
                        sendToUpdateH5("", h5ActionName, h5MethodName);
                    }
                }else{
                    sendToUpdateH5("", h5ActionName, h5MethodName);
                }
            }
        });
        shopHttpClient.request();
    }
    //网络请求结果，同步结果
    protected void sendToUpdateH5(String response,String h5ActionName,String h5MethodName){
        // A non-empty response is sent with resultState "0". An empty or null one is sent with a
        // null result and state "1".
        LoadBaseBean resultBean = new LoadBaseBean();
        if (!TextUtils.isEmpty(response)) {
            resultBean.setResult(response);
            resultBean.setResultState("0");
        } else {
            resultBean.setResult(null);
            resultBean.setResultState("1");
        }
        if (resultBean != null) {
            // resultUUID and methodName let the page match this reply to its request; nothing is
            // sent when the proxy or its WebView is null.
            resultBean.setResultUUID(h5ActionName);
            resultBean.setMethodName(h5MethodName);
            if (webViewProxy == null || webViewProxy.getWebView() == null) {
                return;
            }
            webViewProxy.sendToUpdateH5(resultBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the cached view lets the inflated layout be released once the fragment is
        // destroyed.
        if (view != null) {
            view = null;
        }
    }
}
