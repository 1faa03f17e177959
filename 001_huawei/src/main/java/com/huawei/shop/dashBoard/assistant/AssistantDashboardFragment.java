/*
 * Hosts a bundled operations-situation H5 page in a WebView and answers the page's data requests.
 * The page calls the IDataLoad4Dvlper registered in initView with a LoadBaseBean. Its method type
 * picks one of three ShopUrlUtil endpoints, and getNetData fetches that URL with a timestamped
 * token header. sendToUpdateH5 then wraps the reply in a new LoadBaseBean and hands it to the
 * inherited webViewProxy. The bean's URL field and method name travel unchanged into the reply as
 * its result UUID and method name.
 */
package com.huawei.shop.dashBoard.assistant;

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
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.utils.log.LogUtils;

import java.util.Date;
import java.util.HashMap;

/**
 * 仪表盘——运营情况
 */
public class AssistantDashboardFragment extends WebViewBaseFragment {

    /**
     * Factory with an empty argument bundle; nothing in this fragment reads arguments.
     */
    public static AssistantDashboardFragment newInstance() {

        Bundle args = new Bundle();

        AssistantDashboardFragment fragment = new AssistantDashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assitant_fragment_dashboard_business_info, container, false);
        initView(view);
        return view;
    }

    /**
     * Order matters: the inherited webView field is set from the layout before setWebView and
     * commit run on the base class and its proxy. The page is opened only after that, and the data
     * callback is registered last.
     */
    private void initView(View view) {
        webView = (WebView) view.findViewById(R.id.assistant_dashboard_business_info_web);
        super.setWebView();
        webViewProxy.commit();
        webViewProxy.openWebURL("file:///android_asset/h5/operation-situation.html");
        // Called for each request from the page. Dispatch is by substring of getMethodType, so any
        // type containing one of the three names matches. A type that matches none sends no reply
        // at all. The callback returns true in every case, including when an exception is caught
        // and printed.
        setDataLoad4Dvlper(new IDataLoad4Dvlper() {
            @Override
            public boolean loadData(LoadBaseBean baseBean) {
                Log.i("dinghj", "getData = getMethodName " + baseBean.getMethodName());
                Log.i("dinghj", "getData = getUrl " + baseBean.getUrl());
                Log.i("dinghj", "getData = getParams " + baseBean.getParams());
                Log.i("dinghj", "getData = getMethodType " + baseBean.getMethodType());
                if (baseBean != null) {
                    try {
                        String h5ActionName = baseBean.getMethodName();
                        String javaMethodName = baseBean.getMethodType();
                        // The request's URL field is not used as an address here; it is passed on
                        // unchanged and ends up as the reply's result UUID.
                        String uuid = baseBean.getUrl();
                        if (javaMethodName.contains("getPartnerWaitingCount")) {
                            String url = ShopUrlUtil.GETPARTNERWAITINGCOUNT;
                            getNetData(url, h5ActionName, uuid);
                        } else if (javaMethodName.contains("getReservationCount")) {
                            String url = ShopUrlUtil.GETRESERVATIONCOUNT;
                            getNetData(url, h5ActionName, uuid);
                        } else if (javaMethodName.contains("getSendRepairForAcceptCount")) {
                            String url = ShopUrlUtil.GETSENDREPAIRFORACCEPTCOUNT;
                            getNetData(url, h5ActionName, uuid);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });

    }


    /**
     * Going by the call in loadData, h5MethodName receives the page's method name and h5ActionName
     * receives the UUID. sendToUpdateH5 gets them in its own parameter order, so the UUID reaches
     * setResultUUID and the method name reaches setMethodName.
     */
    private void getNetData(String url, String h5MethodName, String h5ActionName) {
        HashMap<String, String> header = new HashMap<>();
        header.put("langId", "2052");
        // One millisecond timestamp string feeds both the timespan header and the token
        // derivation, so the two headers come from the same instant.
        String nowTime = "" + new Date().getTime();
        header.put("timespan", nowTime);
        header.put("validate", IPreferences.getUserToken(nowTime));

        final ShopHttpClient mHttpClient;
        mHttpClient = new ShopHttpClient(_mActivity, url, header);
        mHttpClient.setListener(new ResponseListener<String>() {
            @Override
            public void onResponse(String response, String statusCode, String msg) {
                LogUtils.i("dinghj", "response = " + response);
                // Only status "1" forwards the body. "-1" and any other status send an empty
                // string, which sendToUpdateH5 turns into a failure reply.
                if (!statusCode.equalsIgnoreCase("-1")) {
                    if (statusCode.equals("1")) {
                        sendToUpdateH5(response, h5ActionName, h5MethodName);
                    } else {
                        sendToUpdateH5("", h5ActionName, h5MethodName);
                    }
                } else {
                    sendToUpdateH5("", h5ActionName, h5MethodName);
                }
            }
        });
        mHttpClient.request();
    }


    /**
     * A null or empty result yields a null result with state "1"; any other text is passed through
     * with state "0". The reply is dropped when the proxy or its WebView is null.
     */
    public void sendToUpdateH5(String result, String h5ActionName, String h5MethodName) {
        LoadBaseBean dataBean = new LoadBaseBean();
        if (!TextUtils.isEmpty(result)) {
            dataBean.setResult(result);
            dataBean.setResultState("0");
        } else {//拿不到数据，state为1
            dataBean.setResult(null);
            dataBean.setResultState("1");
        }
        if (dataBean != null) {
            dataBean.setResultUUID(h5ActionName);
            dataBean.setMethodName(h5MethodName);
            if (webViewProxy != null && webViewProxy.getWebView() != null) {
                webViewProxy.sendToUpdateH5(dataBean);//结果传回去给h5
            }
        }
    }

}
