/*
 * Fetches the gifts and rights recorded for a service request into a list owned by the instance,
 * and holds two helpers that post a new gift or a granted right for a request. The fetch builds a
 * parameter map like the other helpers, while the two posts build their query string by hand and
 * send a JSON body. Responses are only logged; no callback reaches a caller.
 */
package com.huawei.shop.fragment.serviceRequest.help;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.huawei.shop.common.bean.detail.FreegiftBean;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FreegiftDataHelp {

    private Context _mActivity;
    /**
     * Grows with each successful getFreegiftandRightList call, since the listener appends and
     * never clears.
     */
    private ArrayList<FreegiftBean> freegiftList;

    public FreegiftDataHelp(Context activity) {
        _mActivity = activity;
        freegiftList = new ArrayList<FreegiftBean>();
    }

    /**
     * 获取服务单权益
     */
    public void getFreegiftandRightList(String srNo) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("langId", "2052");
        String nowTime = new Date().getTime() + "";
        params.put("timespan", nowTime);
        params.put("validate", IPreferences.getUserToken(nowTime));
        // srNo selects the service request, and giftList is the response key parsed for the
        // listener.
        params.put("srNo",srNo);
        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopNetworkUtils.getBusinessUrl("/incident/getFreegiftandRightList/1?"), params);
        client.setListener(new ResponseListener<ArrayList<FreegiftBean>>() {

            @Override
            public void onResponse(ArrayList<FreegiftBean> response, String statusCode, String msg) {
                // Any status but "-1" with a non-empty list is accepted; empty lists and "-1" are
                // only logged.
                if (!"-1".equalsIgnoreCase(statusCode)) {
                    if (response != null && response.size() > 0) {
                        freegiftList.addAll(response);
                        LogUtils.i("shoplog", "freegiftList response =  " + response.size());
                    } else {
                        LogUtils.i("shoplog", "freegiftList = 0 ");
                    }
                } else {
                    LogUtils.i("shoplog", "freegiftList net error  ");
                }
            }
        });

        client.addResult("giftList", new TypeToken<ArrayList<FreegiftBean>>() {
        }.getType());
        client.request();
    }


    /**
     * 创建赠品
     */
    private void createFreegift(String srNo) {
        String url = ShopNetworkUtils.getBusinessUrl("/incident/createFreegift/1?");
        // getBusinessUrl is given a path ending in "?", so the parameters are appended directly:
        // langId first without an ampersand, the others with one.
        StringBuffer sb = new StringBuffer(url);
        sb.append("langId=2052");
        // timespan and validate come from the same timestamp, as in the map-based requests.
        String nowTime = new Date().getTime() + "";
        sb.append("&timespan=" + nowTime);
        sb.append("&validate=" + IPreferences.getUserToken(nowTime));

        // The body names the request twice, as srNo and as subject, with quantity and unit both 1
        // and an empty description.
        JSONObject jsonObject = new JSONObject();
        //赠品请求信息
        try {
            jsonObject.put("srNo", srNo);
            jsonObject.put("subject", srNo);
            jsonObject.put("hw_unit",1);
            jsonObject.put("description", "");
            jsonObject.put("hw_quantity", 1);

            ShopHttpClient client = new ShopHttpClient(_mActivity, sb.toString());
            // Pairs setRequestMethod(1) with setPostBody carrying the JSON text. The reply is read
            // as a plain string and is logged only when the status is "1".
            client.setRequestMethod(1);
            client.setPostBody(jsonObject.toString());
            LogUtils.i("shoplog", "save body = " + jsonObject.toString());
            client.setListener(new ResponseListener<String>() {

                @Override
                public void onResponse(String response, String statusCode, String msg) {
                    if (!"-1".equalsIgnoreCase(statusCode)) {
                        if ("1".equalsIgnoreCase(statusCode)) {
                            LogUtils.i("shoplog", "saveDeviceRightPresented response " + response);
                        }
                    } else {
                        LogUtils.i("shoplog", "net error msg " + msg);
                    }
                }
            });
            client.request();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 提交权益赠送
     */
    private void saveDeviceRightPresented(String srNo) {
        String url = ShopNetworkUtils.getBusinessUrl("/rights/saveDeviceRightPresented/1?");
        StringBuffer sb = new StringBuffer(url);
        sb.append("langId=2052");
        String nowTime = new Date().getTime() + "";
        sb.append("&timespan=" + nowTime);
        sb.append("&validate=" + IPreferences.getUserToken(nowTime));

        JSONObject jsonObject = new JSONObject();

        //权益请求信息
        try {
            // Same shape as createFreegift, but subject is a fixed Chinese label rather than the
            // request number.
            jsonObject.put("srNo", srNo);
            jsonObject.put("subject", "权益名称");
            jsonObject.put("hw_unit", 1);
            jsonObject.put("description", "");
            jsonObject.put("hw_quantity", 1);


            ShopHttpClient client = new ShopHttpClient(_mActivity, sb.toString());
            client.setRequestMethod(1);
            client.setPostBody(jsonObject.toString());
            LogUtils.i("shoplog", "save body = " + jsonObject.toString());
            client.setListener(new ResponseListener<String>() {

                @Override
                public void onResponse(String response, String statusCode, String msg) {
                    if (!"-1".equalsIgnoreCase(statusCode)) {
                        if ("1".equalsIgnoreCase(statusCode)) {
                            LogUtils.i("shoplog", "saveDeviceRightPresented response " + response);
                        }
                    } else {
                        LogUtils.i("shoplog", "net error msg " + msg);
                    }
                }
            });
            client.request();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }





}
