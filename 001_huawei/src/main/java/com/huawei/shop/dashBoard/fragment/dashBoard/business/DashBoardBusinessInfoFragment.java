/*
 * Hosts a WebView that opens a local HTML page and answers the page's data requests. Each request
 * reaches the loadData callback. That callback picks a server path by a substring of the request's
 * method type, fetches it with getNetData, and returns the reply through sendToUpdateH5, tagged
 * with the request's uuid and method name. One request type instead opens the business container
 * fragment. The inflated view is kept in a field, so the WebView and page are set up once per view
 * lifetime and rebuilt after onDestroyView.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.huawei.shop.dashBoard.R;
import com.huawei.shop.dashBoard.fragment.dashBoard.base.WebViewBaseFragment;
import com.huawei.shop.hybrid.databean.LoadBaseBean;
import com.huawei.shop.jsinterface.IDataLoad4Dvlper;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.Date;
import java.util.HashMap;

public class DashBoardBusinessInfoFragment extends WebViewBaseFragment {

    public static DashBoardBusinessInfoFragment newInstance() {
        Bundle args = new Bundle();
        DashBoardBusinessInfoFragment fragment = new DashBoardBusinessInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view is returned as is, so initView and the page load run only when no view is
        // held.
        if(view==null){
            view = inflater.inflate(R.layout.fragment_dashboard_business_info, container, false);
            initView(view);
        }
        return view;
    }
    /**
     * Cleared in onDestroyView. A non-null value means the WebView is already set up.
     */
    private View view;

    private void initView(View view){
        // The inherited webView field is assigned before setWebView() and commit() run on the base
        // class, and the page is opened only after both.
        webView = (WebView) view.findViewById(R.id.dashboard_business_info_web);
        super.setWebView();
        webViewProxy.commit();

        webViewProxy.openWebURL("file:///android_asset/h5/distribution.html");

        setDataLoad4Dvlper(new IDataLoad4Dvlper() {

            @Override
            public boolean loadData(LoadBaseBean loadBaseBean) {
                Log.i("devtag", "getData = getMethodName " + loadBaseBean.getMethodName());
                Log.i("devtag", "getData = getParams " + loadBaseBean.getParams());
                Log.i("devtag", "getData = getMethodType " + loadBaseBean.getMethodType());
                Log.i("devtag", "getData = uuid " + loadBaseBean.getUrl());


                if (null != loadBaseBean) {
                    try {
                        String h5ActionName= loadBaseBean.getMethodName();

                        String javaMethodName = loadBaseBean.getMethodType();
                        String uuid = loadBaseBean.getUrl();

                        // Branches test the method type by substring in this order, and the first
                        // match wins. A type that matches none does nothing.
                        if (javaMethodName.contains("getScoperationChart")) {//店铺运营情况

                            String url = "/dashboard/getScoperationChart/1?";
                            // The page's method name and uuid go with the request so the reply can
                            // be matched to the call that asked for it.
                            getNetData(ShopNetworkUtils.getBusinessUrl(url),h5ActionName,uuid);

                        } else if (javaMethodName.contains("getPartnerWaitingCount")) {//经销商待处理订单

                            String url = "/dashboard/getPartnerWaitingCount/1?";
                            getNetData(ShopNetworkUtils.getBusinessUrl(url),h5ActionName,uuid);

                        } else if (javaMethodName.contains("getReservationCount")) {//在线预约

                            String url = "/dashboard/getReservationCount/1?";
                            getNetData(ShopNetworkUtils.getBusinessUrl(url),h5ActionName,uuid);

                        } else if (javaMethodName.contains("getSendRepairForAcceptCount")) {

                            String url = "/dashboard/getSendRepairForAcceptCount/1?";
                            getNetData(ShopNetworkUtils.getBusinessUrl(url),h5ActionName,uuid);

                        }else if(javaMethodName.contains("gotoSrFargment")){

                            // The request's uuid is passed as the container's type, so "0" opens
                            // its first page and any other value opens the second.
                            start(DashBoardBusinessContainerFragment.newInstance(uuid));

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // True is returned in every case, including unmatched types and caught exceptions.
                return true;
            }


        });
    }

    /**
     * Callers pass the page's method name second and the uuid third. The reply handler hands them
     * to sendToUpdateH5 in the other order, so the uuid becomes the result UUID and the method
     * name stays the method name.
     */
    private void getNetData(String url, final String h5MethodName,final String h5ActionName) {

        HashMap<String, String> header = new HashMap<String, String>();
        header.put("langId","2052");
        // One timestamp feeds both the timespan header and the token computed from it, so the two
        // headers always match.
        String nowTime=(new Date().getTime())+"";
        header.put("timespan" ,nowTime);
        header.put("validate", IPreferences.getUserToken(nowTime));
        ShopHttpClient client = new ShopHttpClient(_mActivity, url, header);
        client.setListener(new ResponseListener<String>() {
            @Override
            public void onResponse(String response, String statuCode, String statusInfo) {
                LogUtils.e("onResponse", response);
                // Only status "1" forwards the body. "-1" and every other status send an empty
                // string, which sendToUpdateH5 turns into a failure result. For example, status
                // "1" with body B gives result B, while status "0" gives a null result.
                if (!statuCode.equalsIgnoreCase("-1")) {
                    if (statuCode.equals("1")) {//默认为成功
                        sendToUpdateH5(response,h5ActionName, h5MethodName);
                    } else {
                        sendToUpdateH5("",h5ActionName, h5MethodName);
                    }
                }else{
                    sendToUpdateH5("",h5ActionName, h5MethodName);
                }
            }
        });
        client.request();
    }


    public void sendToUpdateH5(String data, String h5ActionName, String h5MethodName) {
        LoadBaseBean dataBean = new LoadBaseBean();

        // Non-empty data gives result state "0". An empty or null string gives a null result with
        // state "1", the reverse of the server's "1" for success.
        if (!TextUtils.isEmpty(data)) {

            dataBean.setResult(data);
            dataBean.setResultState("0");

        } else {

            dataBean.setResult(null);
            dataBean.setResultState("1");

        }


        if (dataBean != null) {
            dataBean.setResultUUID( h5ActionName);
            dataBean.setMethodName(h5MethodName);
            // If the proxy or its WebView is missing, the result is dropped without notice.
            if (webViewProxy != null && webViewProxy.getWebView() != null) {

                webViewProxy.sendToUpdateH5(dataBean);
            }
        }
    }

    @Override
    public void onDestroyView() {
        Log.i("devtag","onDestroyView");
        super.onDestroyView();
        // Clearing the cache makes the next onCreateView inflate the view and load the page again.
        view=null;
    }
}
