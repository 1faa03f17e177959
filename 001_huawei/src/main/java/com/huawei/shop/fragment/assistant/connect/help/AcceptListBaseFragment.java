/*
 * Base fragment for the assistant's three order lists: pending-contact, visit-phone and
 * service-document. Each list is fetched one page at a time from the shop server. Each reply
 * stores its pager and rows in the AcceptListHelp singleton, broadcasts the list's total record
 * count, and passes the rows to an overridable setter, with null meaning failure or no rows. A
 * permission-protected broadcast receiver, registered in onCreate and unregistered in onDestroy,
 * lets other screens ask for a list to be reloaded from page 1.
 */
package com.huawei.shop.fragment.assistant.connect.help;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.bean.assistant.PagerVoBean;
import com.huawei.shop.ext.widget.PullRefreshListView;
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

public class AcceptListBaseFragment extends BaseMainFragment {
    protected ListView mListView;
    protected PullRefreshListView pullReListView;
    //当前页
    protected int curPage = 1;
    //当前页
    protected String curPageValue;
    //没有数据显示
    protected View emptyView;
    /**
     * 每页记录数
     */
    public static final String pageSize = "5";
    private RefreshDataBroadcast receiver;
    /**
     * The same permission guards the refresh broadcasts received here and the count broadcasts
     * sent below.
     */
    private String permission;
    protected AcceptListHelp listHelp;
    protected boolean isPullDownToRefresh;//是否是下拉刷新的标识

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permission = "com.huawei.shop.container.MYBROCAST";
        listHelp = AcceptListHelp.getInstance();
        // 动态注册接收订单通知广播接收者
        receiver = new RefreshDataBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.shop.refresh.pending.list");
        filter.addAction("com.huawei.shop.refresh.takephone.list");
        filter.addAction("com.huawei.shop.refresh.assistant.document.list");
        // With a permission given, only senders holding it can reach this receiver.
        _mActivity.registerReceiver(receiver, filter, permission, null);
        // Starts false, so the first replies are appended rather than treated as refreshes.
        isPullDownToRefresh = false;
    }


    protected void initNetData() {
        // Three independent asynchronous requests for page 1 with empty filters; their replies may
        // arrive in any order.
        getIncidentForClerkInfo(1);
        getTakePhoneList(1, "");
        getMyIncidentList("", 1);
    }

    /**
     * 获取待沟通数据列表
     */
    public void getIncidentForClerkInfo(int curPage) {
        HashMap<String, String> map = null;
        this.curPageValue = String.valueOf(curPage);
        LogUtils.i("ShopAssistant", "getIncidentForClerkInfo  curPage = " + curPage);
        map = getCommonParams();
        // Selects the pending-contact list on the shared incident URL; getTakePhoneList uses a
        // different code on the same URL.
        map.put("statusCode", "100000008");
        map.put("curPage", curPageValue);
        // Replaces the timespan and validate that getCommonParams already set with a fresh pair,
        // so the token stays matched to the timestamp that is sent.
        String timespan = "" + new Date().getTime();
        map.put("timespan", timespan);
        map.put("validate", IPreferences.getUserToken(timespan));

        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopUrlUtil.SERVICE_INCIDENT_URL, map);
        client.setListener(new ResponseListener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> hashMap, String state, String statusDesc) {
                // Reply states: "-1" shows a network-error toast, "1" carries data, and any other
                // state, null included since equalsIgnoreCase(null) is false, passes null to the
                // setter.
                if (!("-1").equalsIgnoreCase(state)) {
                    if ("1".equalsIgnoreCase(state)) {
                        @SuppressWarnings("unchecked")
                        ArrayList<ComplaintBean> list = (ArrayList<ComplaintBean>) hashMap.get("complainList");
                        PagerVoBean pagerVoBean = (PagerVoBean) hashMap.get("pagerVo");
                        // The pager is stored before the setter runs, so a subclass reading
                        // listHelp.getPagerVoBean() sees this reply's page counts.
                        if (pagerVoBean != null) {
                            sendConnectListSizeBroadcast(pagerVoBean.totalRecords);
                            listHelp.setPagerVoBean(pagerVoBean);
                        }
                        if (list != null && list.size() > 0) {
                            setConnectListData(list);
                            // The holder keeps only this reply's page, not the rows a subclass has
                            // collected so far.
                            listHelp.setOrderList(list);
                        } else {
                            setConnectListData(null);
                        }
                    } else {//其他状态
                        setConnectListData(null);
                    }
                } else {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.net_error));
                    setConnectListData(null);
                }
            }
        });

        // Registers the JSON key and target type for each field the client parses into the reply
        // map; these must be added before request().
        client.addResult("complainList", new TypeToken<ArrayList<ComplaintBean>>() {
        }.getType());
        client.addResult("pagerVo", new TypeToken<PagerVoBean>() {
        }.getType());
        client.request();
    }

    /**
     * 获取拜访电话
     */
    public void getTakePhoneList(int curPage, final String referenceNo) {
        LogUtils.i("ShopAssistant", "getTakePhoneList  curPage = " + curPage);
        HashMap<String, String> map = null;
        this.curPageValue = String.valueOf(curPage);
        map = getCommonParams();
        map.put("statusCode", "100000010");
        map.put("curPage", curPageValue);
        // An empty referenceNo, as initNetData and the refresh receiver pass, asks for the list
        // without that filter.
        map.put("referenceNo", referenceNo);
        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopUrlUtil.SERVICE_INCIDENT_URL, map);
        client.setListener(new ResponseListener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> hashMap, String state, String statusDesc) {
                if (!("-1").equalsIgnoreCase(state)) {
                    if ("1".equalsIgnoreCase(state)) {
                        @SuppressWarnings("unchecked")
                        ArrayList<ComplaintBean> list = (ArrayList<ComplaintBean>) hashMap.get("complainList");
                        PagerVoBean takePhoneVoBean = (PagerVoBean) hashMap.get("pagerVo");
                        if (takePhoneVoBean != null) {
                            sendTakePhoneListSizeBroadcast(takePhoneVoBean.totalRecords);
                            listHelp.setTakePhoneVoBean(takePhoneVoBean);
                        }
                        if (list != null && list.size() > 0) {
                            setTakePhoneListData(list);
                            listHelp.setTakePhoneList(list);
                        } else {
                            if (!TextUtils.isEmpty(referenceNo)) {
                                setTakePhoneListData(null);
                            } else {
                                setTakePhoneListData(null);
                            }
                        }
                    } else {//其他状态
                        setTakePhoneListData(null);
                    }
                } else {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.net_error));
                    setTakePhoneListData(null);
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
     * 获取服务单
     *
     * @param statusCode 状态码
     * @param curPage    页码
     */
    public void getMyIncidentList(final String statusCode, int curPage) {
        LogUtils.i("ShopAssistant", "getDocumentListData  curPage = " + curPage);
        HashMap<String, String> map = null;
        this.curPageValue = String.valueOf(curPage);
        map = getCommonParams();
        map.put("statusCode", statusCode);
        map.put("curPage", curPageValue);
        // Uses a separate endpoint from the other two lists, and adds no timespan or validate of
        // its own beyond getCommonParams.
        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopUrlUtil.GETMYINCIDENTLIST, map);
        client.setListener(new ResponseListener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> hashMap, String state, String statusDesc) {
                if (!state.equalsIgnoreCase("-1")) {
                    if ("1".equalsIgnoreCase(state)) {
                        @SuppressWarnings("unchecked")
                        ArrayList<ComplaintBean> list = (ArrayList<ComplaintBean>) hashMap.get("complainList");
                        PagerVoBean documentVoBean = (PagerVoBean) hashMap.get("pagerVo");
                        if (documentVoBean != null) {
                            sendDocumentListSizeBroadcast(documentVoBean.totalRecords);
                            listHelp.setDocumentPagerVoBean(documentVoBean);
                        }
                        if (list != null && list.size() > 0) {
                            setDocumentListData(list);
                            listHelp.setDocumentOrderList(list);
                        } else {
                            setDocumentListData(null);
                        }
                    } else {//其他状态
                        setDocumentListData(null);
                    }
                } else {
                    if (state.equalsIgnoreCase("-1")) {
                        IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.net_error));
                    }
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
     * 发送广播，通知需要沟通列表的数量
     */
    private void sendConnectListSizeBroadcast(int size) {
        LogUtils.i("ShopAssistant", "sendConnectListSizeBroadcast");
        Intent intent = new Intent();
        intent.setAction("com.huawei.shop.connect.list.size");
        intent.putExtra("list", size);
        _mActivity.sendBroadcast(intent, permission);
    }

    /**
     * 发送广播，通知拜访电话列表的数量
     */
    public void sendTakePhoneListSizeBroadcast(int size) {
        LogUtils.i("ShopAssistant", "sendTakePhoneListSizeBroadcast");
        Intent intent = new Intent();
        intent.setAction("com.huawei.shop.take.phone.list.size");
        intent.putExtra("list", size);
        _mActivity.sendBroadcast(intent, permission);
    }

    /**
     * 发送广播，通知服务单列表的数量
     */
    private void sendDocumentListSizeBroadcast(int size) {
        Intent intent = new Intent();
        intent.setAction("com.huawei.shop.documnet.list.size");
        intent.putExtra("list", size);
        _mActivity.sendBroadcast(intent, permission);
    }

    /**
     * 刷新通知数据广播
     */
    private class RefreshDataBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // a refresh replaces the rows shown with page 1, as a pull-down does; each list
                // moves its page only when its own rows arrive
                isPullDownToRefresh = true;
                if (intent.getAction().equals("com.huawei.shop.refresh.pending.list")) {
                    getIncidentForClerkInfo(1);
                } else if (intent.getAction().equals("com.huawei.shop.refresh.takephone.list")) {
                    getTakePhoneList(1, "");
                } else if (intent.getAction().equals("com.huawei.shop.refresh.assistant.document.list")) {
                    getMyIncidentList("", 1);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        _mActivity.unregisterReceiver(receiver);
        permission = null;
    }

    /**
     * 设置沟通列表数据
     */
    public void setConnectListData(ArrayList<ComplaintBean> list) {
    }

    /**
     * 设置拜访电话列表数据
     */
    public void setTakePhoneListData(ArrayList<ComplaintBean> list) {
    }

    /**
     * 设置服务单列表数据
     */
    public void setDocumentListData(ArrayList<ComplaintBean> list) {
    }


    /**
     * Builds a new map each call, holding the language id, the current time in milliseconds as
     * timespan, a validate token derived from that timespan, and the page size.
     */
    public HashMap<String, String> getCommonParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("langId", "2052");
        String timespan = "" + new Date().getTime();
        map.put("timespan", timespan);
        map.put("validate", IPreferences.getUserToken(timespan));
        map.put("pageSize", pageSize);
        return map;
    }
}
