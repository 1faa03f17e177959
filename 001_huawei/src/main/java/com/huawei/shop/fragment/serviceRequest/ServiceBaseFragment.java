/*
 * Fetches three complaint lists from the shop service (pending, pending-close and documents) and
 * hands each result to an overridable setter whose body is empty here. initNetData fires all three
 * requests for page 1, and a broadcast receiver registered in onCreate reloads a single list when
 * one of three refresh actions arrives. Each reply follows the same path: the pager and list go to
 * the ComplaintListHelp singleton, the pager's totalRecords is broadcast, and the matching setter
 * gets the list or null. Every request starts from getCommonParams, and onDestroy unregisters the
 * receiver that onCreate registered.
 */
package com.huawei.shop.fragment.serviceRequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.bean.assistant.PagerVoBean;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.serviceRequest.help.ComplaintListHelp;
import com.huawei.shop.main.R;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Subclasses get results on screen by overriding setPendingListData, setPendingCloseListData and
 * setDocumentListData, because the copies in this class do nothing.
 */
public class ServiceBaseFragment extends BaseMainFragment {
    /**
     * The three fetch methods take a parameter named curPage that shadows this field, so they
     * never read it.
     */
    protected int curPage = 1;
    /**
     * Sent as the pageSize parameter of every request, so each page asks for 5 records.
     */
    public static final String pageSize = "5";
    /**
     * The pending list's pager. The close and documents replies keep theirs in ComplaintListHelp.
     */
    protected PagerVoBean pagerVoBean;
    /**
     * Overwritten by each fetch call. After initNetData it holds "1", the page of the last request
     * it made.
     */
    protected String curPageValue;
    private RefreshDataBroadcast receiver;
    /**
     * Applied both when receiving and when sending, so the refresh actions and the size broadcasts
     * only pass between components that hold this permission.
     */
    private String permission;
    /**
     * Reset to false on creation. The close-list refresh action sets it to true and nothing in
     * this class clears it.
     */
    protected boolean isPullDownToRefresh;
    protected PullRefreshListView pullRefreshListView;
    protected ListView mListView;
    protected View emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.i("devtag", "ServiceBaseFragment onCreate");
        super.onCreate(savedInstanceState);
        permission = "com.huawei.shop.container.MYBROCAST";
        receiver = new RefreshDataBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawei.shop.refresh.pending");
        intentFilter.addAction("com.huawei.shop.refresh.close.pending");
        intentFilter.addAction("com.huawei.shop.refresh.document.pending");
        // Registration uses _mActivity, so it has to be set before onCreate runs. onDestroy must
        // unregister this same receiver instance.
        _mActivity.registerReceiver(receiver, intentFilter, permission, null);
        isPullDownToRefresh = false;
    }

    /**
     * Issues three independent requests in a row. Their replies can arrive in any order, and each
     * one updates only its own list and pager.
     */
    protected void initNetData() {
        getPendingListData(false, 1);
        getPendingCloseListData(1);
        getMyIncidentList(1, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate. Skipping it would leave the activity
        // holding a receiver for a fragment that is gone.
        _mActivity.unregisterReceiver(receiver);
    }

    /**
     * Maps each refresh action to a page-1 reload of the matching list. Only the pending list is
     * reloaded with isRefresh true.
     */
    private class RefreshDataBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception is swallowed, including the NullPointerException from an intent with
            // no action, so a bad broadcast only skips the reload.
            try {
                if (intent.getAction().equals("com.huawei.shop.refresh.pending")) {
                    LogUtils.i("devtag", "收到广播...更新-投诉处理...list");
                    getPendingListData(true, 1);
                } else if (intent.getAction().equals("com.huawei.shop.refresh.close.pending")) {
                    isPullDownToRefresh = true;
                    getPendingCloseListData(1);
                } else if (intent.getAction().equals("com.huawei.shop.refresh.document.pending")) {
                    getMyIncidentList(1, "");

                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * 我的维修投诉表列表
     *
     * @param isRefresh
     * @param curPage
     */
    public void getPendingListData(final boolean isRefresh, int curPage) {
        LogUtils.i("devtag", "ServiceBaseFragment curPage = " + curPage);
        // Stores the page as text for the request, for example curPage 3 becomes "3".
        curPageValue = String.valueOf(curPage);
        HashMap<String, String> params = getCommonParams();

        // The status code picks the pending list on the shared incident URL. The close list uses
        // the same URL with a different code.
        params.put("statusCode", "100000035");
        params.put("curPage", curPageValue);


        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopUrlUtil.SHOP_SERVICE_INCIDENT_URL, params);
        client.setListener(new ResponseListener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> result, String resultCode, String msg) {
                try {
                    LogUtils.i("LEPUS_HTTP_CLIENT", "getPendingListData statusCode = " + resultCode);
                    LogUtils.i("LEPUS_HTTP_CLIENT", "getPendingListData  msg = " + msg);
                    LogUtils.i("LEPUS_HTTP_CLIENT", "getPendingListData  Object map = " + result);

                    // A result code of "-1" shows the network-error toast and clears the list
                    // through the setter with null. Codes other than "-1" and "1" leave the list
                    // untouched.
                    if (resultCode.equalsIgnoreCase("-1")) {
                        if (resultCode.equalsIgnoreCase("-1")) {
                            IUtility.ToastUtils(_mActivity,
                                    _mActivity.getResources().getString(R.string.net_error));
                        }
                        setPendingListData(null, isRefresh);

                    } else if ("1".equalsIgnoreCase(resultCode)) {
                        ArrayList<ComplaintBean> complainList = (ArrayList<ComplaintBean>) result
                                .get("complainList");
                        // Stores the pending pager in this field as well as in ComplaintListHelp.
                        pagerVoBean = (PagerVoBean) result.get("pagerVo");
                        if (pagerVoBean != null) {
                            ComplaintListHelp.getInstance().setPagerVoBean(pagerVoBean);
                            // Listeners receive the server's total record count under the extra
                            // "list", not the size of this page. For example, 12 records with a
                            // page size of 5 still sends 12.
                            sendPendingListSizeBroadcast(pagerVoBean.totalRecords);
                        }
                        // An empty or missing list is passed on as null, so setters only need a
                        // null check rather than a size check. ComplaintListHelp keeps its
                        // previous order list in that case.
                        if (null != complainList && complainList.size() > 0) {
                            setPendingListData(complainList, isRefresh);
                            ComplaintListHelp.getInstance().setOrderList(complainList);
                        } else {
                            setPendingListData(null, isRefresh);
                        }
                    }

                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
        // Registers the Gson type for each response key. The listener reads the same keys back
        // from the result map and casts them to these types.
        client.addResult("complainList", new TypeToken<ArrayList<ComplaintBean>>() {
        }.getType());
        client.addResult("pagerVo", new TypeToken<PagerVoBean>() {
        }.getType());
        client.request();
    }

    /**
     * 我的 关闭 表列表
     *
     * @param curPage
     */
    public void getPendingCloseListData(int curPage) {
        LogUtils.i("devtag", "ServiceBaseFragment getPendingCloseListData curPage = " + curPage);
        // Reuses the shared curPageValue field, so whichever request was built last decides its
        // value.
        curPageValue = String.valueOf(curPage);
        HashMap<String, String> params = getCommonParams();
        params.put("statusCode", "100000040");

        params.put("curPage", curPageValue);
        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopUrlUtil.SHOP_SERVICE_INCIDENT_URL,
                params);
        client.setListener(new ResponseListener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> result, String resultCode, String msg) {
                LogUtils.i("LEPUS_HTTP_CLIENT", "getPendingCloseListData statusCode = " + resultCode);
                LogUtils.i("LEPUS_HTTP_CLIENT", "getPendingCloseListData  msg = " + msg);
                LogUtils.i("LEPUS_HTTP_CLIENT", "getPendingCloseListData  map = " + result);

                // This listener has no try/catch, unlike the pending one. A failed cast here is
                // not logged by this code.
                if (resultCode.equalsIgnoreCase("-1")) {
                    if (resultCode.equalsIgnoreCase("-1")) {
                        IUtility.ToastUtils(_mActivity,
                                _mActivity.getResources().getString(R.string.net_error));
                    }
                    setPendingCloseListData(null);

                } else if ("1".equalsIgnoreCase(resultCode)) {

                    ArrayList<ComplaintBean> complainList = (ArrayList<ComplaintBean>) result
                            .get("complainList");
                    // This local shadows the pagerVoBean field, so the close pager is stored only
                    // in ComplaintListHelp.
                    PagerVoBean pagerVoBean = (PagerVoBean) result.get("pagerVo");
                    if (pagerVoBean != null) {
                        sendPendingCloseListSizeBroadcast(pagerVoBean.totalRecords);
                        ComplaintListHelp.getInstance().setClosePagerVoBean(pagerVoBean);
                    }
                    if (null != complainList && complainList.size() > 0) {
                        setPendingCloseListData(complainList);
                        ComplaintListHelp.getInstance().setCloseOrderList(complainList);

                    } else {
                        setPendingCloseListData(null);
                    }
                }
            }
        });
        client.addResult("complainList", new TypeToken<ArrayList<ComplaintBean>>() {
        }.getType());
        client.addResult("pagerVo", new TypeToken<PagerVoBean>() {
        }.getType());
        client.request();
        // 连接代码结束

    }

    /**
     * My Documents
     *
     * @param statusCode
     */
    public void getMyIncidentList(int curPage, String statusCode) {
        LogUtils.i("devtag", "ServiceBaseFragment getDocumentListData curPage = " + curPage);

        LogUtils.i("devtag", "statusCode = " + statusCode);
        LogUtils.i("devtag", "curPage = " + curPage);
        // The page sent here is read from the curPage argument.
        curPageValue = String.valueOf(curPage);
        HashMap<String, String> params = getCommonParams();
        // Both initNetData and the documents refresh pass "", so those callers send an empty
        // statusCode.
        params.put("statusCode", statusCode);
        params.put("curPage", curPageValue);
        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopUrlUtil.GETMYINCIDENTLIST, params);
        client.setListener(new ResponseListener<HashMap<String, Object>>() {

            @Override
            public void onResponse(HashMap<String, Object> result, String resultCode, String msg) {
                LogUtils.i("LEPUS_HTTP_CLIENT", "getMyIncidentList statusCode = " + resultCode);
                LogUtils.i("LEPUS_HTTP_CLIENT", "getMyIncidentList  msg = " + msg);
                LogUtils.i("LEPUS_HTTP_CLIENT", "getMyIncidentList  map = " + result);
                if ("-1".equalsIgnoreCase(resultCode)) {
                    if (resultCode.equalsIgnoreCase("-1")) {
                        IUtility.ToastUtils(_mActivity,
                                _mActivity.getResources().getString(R.string.net_error));
                    }
                    setDocumentListData(null);
                } else if ("1".equalsIgnoreCase(resultCode)) {

                    ArrayList<ComplaintBean> complainList = (ArrayList<ComplaintBean>) result
                            .get("complainList");
                    PagerVoBean pagerVoBean = (PagerVoBean) result.get("pagerVo");
                    if (pagerVoBean != null) {

                        ComplaintListHelp.getInstance().setDocumentPagerVoBean(pagerVoBean);
                        sendDocumentListSizeBroadcast(pagerVoBean.totalRecords);
                    }
                    if (null != complainList && complainList.size() > 0) {
                        ComplaintListHelp.getInstance().setDocumentOrderList(complainList);

                        setDocumentListData(complainList);
                    } else {
                        setDocumentListData(null);
                    }

                } else {
                    // Unlike the two other lists, any result code other than "-1" or "1" also
                    // clears the documents list, but without showing a toast.
                    setDocumentListData(null);
                }
            }
        });
        client.addResult("complainList", new TypeToken<ArrayList<ComplaintBean>>() {
        }.getType());
        client.addResult("pagerVo", new TypeToken<PagerVoBean>() {
        }.getType());
        client.request();
    }

    /**
     * 更新pending-list size
     */
    private void sendPendingListSizeBroadcast(int pointsValue) {
        Intent intent = new Intent();
        intent.setAction("com.huawei.shop.pengding.list.size");
        intent.putExtra("list", pointsValue);
        // Only receivers holding the same permission get the count. The three size broadcasts
        // differ only in their action string.
        _mActivity.sendBroadcast(intent, permission);
    }

    /**
     * 更新pendingclose-list size
     */
    private void sendPendingCloseListSizeBroadcast(int pointsValue) {
        Intent intent = new Intent();
        intent.setAction("com.huawei.shop.pengding.close.list.size");
        intent.putExtra("list", pointsValue);
        _mActivity.sendBroadcast(intent, permission);
    }

    /**
     * 更新documents-list size
     */
    private void sendDocumentListSizeBroadcast(int pointsValue) {
        Intent intent = new Intent();
        intent.setAction("com.huawei.shop.documnet.list.size");
        intent.putExtra("list", pointsValue);
        _mActivity.sendBroadcast(intent, permission);
    }

    /**
     * 设置我的投诉表列表数据
     *
     * @param complainList
     * @param isRefresh
     */
    public void setPendingListData(ArrayList<ComplaintBean> complainList, boolean isRefresh) {

    }

    /**
     * 设置我的投诉关闭列表数据
     *
     * @param complainList
     */
    public void setPendingCloseListData(ArrayList<ComplaintBean> complainList) {

    }

    /**
     * 设置设置documents列表数据
     */
    public void setDocumentListData(ArrayList<ComplaintBean> complainList) {

    }

    /**
     * Builds a fresh map on each call, so every request gets its own timestamp and parameter set.
     * For example, at time t it holds langId "2052", timespan t, validate derived from t, and
     * pageSize "5". Callers then add statusCode and curPage.
     */
    public HashMap<String, String> getCommonParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("langId", "2052");
        // Milliseconds since the epoch, as a string. The same value is sent as timespan and passed
        // to getUserToken, which keeps the two matched.
        String times = String.valueOf(new Date().getTime());
        params.put("timespan", times);
        params.put("validate", IPreferences.getUserToken(times));
        params.put("pageSize", pageSize);
        return params;
    }

}
