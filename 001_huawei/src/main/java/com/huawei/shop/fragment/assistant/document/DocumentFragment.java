/*
 * Shows a pull-to-refresh list of complaint orders under a horizontal row of status tabs, and
 * opens an order's close-info page when a row is tapped. onCreate builds a leading "all" tab with
 * an empty status code, fetches the status tabs from the server and starts the first list load
 * through the base class. Tab taps, pull-down and pull-up all call getMyIncidentList with the
 * current statusId and curPage. setDocumentListData, overriding the base class, merges each
 * received page into orderList and hands it back to the list adapter with setData.
 */
package com.huawei.shop.fragment.assistant.document;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.huawei.shop.adapter.PendingComplaintListAdapter;
import com.huawei.shop.adapter.assistant.takephone.CompaintRepairRecyclerAdapter;
import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.bean.assistant.IncidentStatuBean;
import com.huawei.shop.bean.assistant.PagerVoBean;
import com.huawei.shop.ext.widget.PullRefreshBase;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.assistant.ShopServiceRequestFragment;
import com.huawei.shop.fragment.assistant.connect.help.AcceptListBaseFragment;
import com.huawei.shop.fragment.assistant.connect.help.AcceptListHelp;
import com.huawei.shop.fragment.serviceRequest.children.CloseOrderInfoFragment;
import com.huawei.shop.fragment.serviceRequest.help.CloseTypeHelp;
import com.huawei.shop.main.R;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.widget.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DocumentFragment extends AcceptListBaseFragment {
    private PendingComplaintListAdapter adapter;
    /**
     * Orders shown in the list; a tab change or a pull-down empties it, and a pull-up adds the
     * next page to its end.
     */
    private List<ComplaintBean> orderList = new ArrayList<>();
    /**
     * Paging info checked before a pull-up; when it is null, or its curPage has reached
     * totalPages, no further page is requested.
     */
    private PagerVoBean documentPagerVoBean;
    private HorizontalRecyclerView titleStandHlv;
    private TextView tv_state;
    private CompaintRepairRecyclerAdapter hTitlesAdapter;
    /**
     * Status tabs; once statuses arrive, index 0 holds the "all" bean, followed by the server's
     * statuses in their received order.
     */
    private List<IncidentStatuBean> titleTebs = new ArrayList<IncidentStatuBean>();
    /**
     * Status code of the selected tab, sent with every list request; the empty string, set in
     * onCreate and carried by the "all" tab, asks for orders of every status.
     */
    private String statusId;
    // 投诉单，全部，不带状态
    IncidentStatuBean firstIncidentStatu;

    /**
     * Creates the fragment with an empty arguments Bundle; nothing is read from it later.
     */
    public static DocumentFragment newInstance() {
        Bundle args = new Bundle();
        DocumentFragment fragment = new DocumentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusId = "";
        // 投诉单，全部，不带状态
        firstIncidentStatu = new IncidentStatuBean();
        firstIncidentStatu.statusCode = "";
        firstIncidentStatu.statusName = getString(R.string.first_incident_statu);
        // iniData runs only after the "all" bean is built, because the status reply started inside
        // it prepends that bean to the tabs.
        iniData();
    }

    private void iniData() {
        // Both the status reply and the list reply dismiss this dialog if it is still showing, so
        // whichever arrives first closes it.
        showPDialog();
        getIncidentStatus();
        // 投诉单本地数据
        ArrayList<ComplaintBean> sheetDate = (ArrayList<ComplaintBean>) AcceptListHelp.getInstance().getDocumentOrderList();
        documentPagerVoBean = AcceptListHelp.getInstance().getDocumentPagerVoBean();
        if (sheetDate != null && sheetDate.size() > 0) {
            orderList.addAll(sheetDate);
            orderList.clear();
            sheetDate = null;
        }
        // After the block above, sheetDate is null unless the cache returned an empty list, so the
        // network load is skipped only when the cached list is empty and a cached pager exists.
        if (sheetDate == null || documentPagerVoBean == null) {
            super.initNetData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_me_document, container, false);
        // Inflated now but attached only when a reply brings no orders.
        emptyView = inflater.inflate(R.layout.shop_pager_no_content, container, false);
        initView(root);
        return root;
    }

    /**
     * 初始化控件
     */
    private void initView(View root) {
        pullReListView = (PullRefreshListView) root.findViewById(R.id.m_document_order_lv);
        titleStandHlv = (HorizontalRecyclerView) root.findViewById(R.id.title_stand_hlv);
        tv_state = (TextView) root.findViewById(R.id.tv_state);
        // The adapter and row clicks go on the inner list view, while refresh callbacks go on the
        // pull-refresh wrapper.
        mListView = pullReListView.getRefreshableView();
        pullReListView.setPullDownEnable(true);
        pullReListView.setPullUpEnable(true);
        adapter = new PendingComplaintListAdapter(getActivity(), orderList);
        mListView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleStandHlv.setLayoutManager(linearLayoutManager);
        hTitlesAdapter = new CompaintRepairRecyclerAdapter(_mActivity, titleTebs);
        titleStandHlv.setAdapter(hTitlesAdapter);
        // Listeners are wired last because they use adapter, hTitlesAdapter and mListView, which
        // are all set above.
        initEvent();
    }

    private void initEvent() {
        hTitlesAdapter.setOnItemClickLitener(new CompaintRepairRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                hTitlesAdapter.notifyDataSetChanged();
                hTitlesAdapter.setSelectedItem(position);
                IncidentStatuBean status = titleTebs.get(position);
                showPDialog();
                // Remembered so that later pull-down and pull-up requests keep this tab's filter.
                statusId = status.statusCode;
                // The list is emptied at once and paging restarts at page 1; isPullDownToRefresh
                // keeps its old value, but with orderList already empty either branch of
                // setDocumentListData ends up showing just the new page.
                if (orderList.size() > 0) {
                    orderList.clear();
                }
                curPage = 1;
                getMyIncidentList(status.statusCode, curPage);
            }
        });
        // 列表点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Navigation happens only when the parent is a ShopServiceRequestFragment, whose
                // start() opens the close-info page; under any other parent the tap is ignored.
                if (getParentFragment() instanceof ShopServiceRequestFragment) {
                    // The list position is reduced by one before reading the adapter, so list
                    // position 1 maps to the first order.
                    ComplaintBean orderBean = (ComplaintBean) adapter.getItem(position - 1);
                    String jumpTo = orderBean.srNo;
                    // Records "document" as the source type in the shared CloseTypeHelp before the
                    // close-info page is created with the order's srNo and contact phone.
                    CloseTypeHelp.getInstance().setFromType("document");
                    CloseOrderInfoFragment fragment = CloseOrderInfoFragment.newInstance(jumpTo, orderBean.contactPhoneNum);
                    ((ShopServiceRequestFragment) getParentFragment()).start(fragment);
                }
            }
        });

        pullReListView.setOnRefreshListener(new PullRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh() {
                // Restarts at page 1; setDocumentListData sees isPullDownToRefresh and replaces
                // the rows instead of appending.
                curPage = 1;
                isPullDownToRefresh = true;
                getMyIncidentList(statusId, curPage);
            }

            @Override
            public void onPullUpToRefresh() {
                isPullDownToRefresh = false;
                // the pager of the last page received (none before the first reply)
                documentPagerVoBean = listHelp.getDocumentPagerVoBean();
                if (documentPagerVoBean != null) {
                    // Example: with the pager at curPage 2 of totalPages 3 the next page is
                    // fetched; at 3 of 3, or with no pager yet, only the spinner is stopped.
                    if (documentPagerVoBean.curPage < documentPagerVoBean.totalPages) {
                        getMyIncidentList(statusId, curPage);
                    } else {
                        pullReListView.onRefreshComplete();
                    }
                } else {
                    pullReListView.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void setDocumentListData(ArrayList<ComplaintBean> datas) {
        // The spinner and the progress dialog are stopped first, whether or not the page held
        // data.
        pullReListView.onRefreshComplete();
        if (pd != null && pd.isShowing()) {
            dismissPDialog();
        }
        if (datas != null && datas.size() > 0) {
            // Pull-down: the old rows are dropped and replaced by this page, and curPage is reset
            // to 1 before the increment below.
            if (isPullDownToRefresh) {
                if (orderList.size() > 0) {
                    orderList.clear();
                }
                orderList.addAll(datas);
                adapter.setData(orderList);
                curPage = 1;
            } else {
                // Pull-up or tab change: the page is added after the rows already shown.
                orderList.addAll(datas);
                adapter.setData(orderList);
            }
            // After each non-empty page curPage names the next page to ask for: a pull-down ends
            // at 2, and a pull-up that loaded page 2 moves it to 3.
            curPage++;
        } else {
            // A null or empty reply keeps the current rows and only sets the empty view, so a
            // pull-up that brings nothing does not clear what was loaded.
            pullReListView.setEmptyView(emptyView);
            adapter.setData(orderList);
            adapter.notifyDataSetChanged();
        }
    }

    private void getIncidentStatus() {
        LogUtils.i("shopdev", "0904 getIncidentStatus  ");

        HashMap<String, String> params = new HashMap<>();
        params.put("langId", "2052");
        // The timestamp in milliseconds is sent and also used to derive the validate token, so
        // both must come from this one timespan value.
        String timespan = new Date().getTime() + "";
        params.put("timespan", timespan);
        params.put("validate", IPreferences.getUserToken(timespan));

        ShopHttpClient httpClient = new ShopHttpClient(_mActivity, ShopUrlUtil.ORDER_INCIDENT_STATUS_URL, params);
        httpClient.setListener(new ResponseListener<ArrayList<IncidentStatuBean>>() {
            @Override
            public void onResponse(ArrayList<IncidentStatuBean> datas, String flag, String msg) {
                if (pd != null && pd.isShowing()) {
                    dismissPDialog();
                }
                // Flag "-1" is handled as a network failure with a generic toast, "1" as success,
                // and "0" shows the server's msg; any other flag changes nothing on screen.
                if (!"-1".equals(flag)) {
                    if ("1".equalsIgnoreCase(flag)) {
                        if (datas != null && datas.size() > 0) {
                            tv_state.setVisibility(View.VISIBLE);
                            // 投诉单，全部，不带状态
                            titleTebs.add(0, firstIncidentStatu);
                            // The "all" tab goes ahead of the server's statuses and is selected by
                            // default, matching the empty statusId set in onCreate.
                            titleTebs.addAll(datas);
                            hTitlesAdapter.setData(titleTebs);
                            hTitlesAdapter.setSelectedItem(0);
                        } else {
                            // When the server returns no statuses, tv_state is hidden and no tabs
                            // are added.
                            tv_state.setVisibility(View.GONE);
                        }
                    } else if ("0".equals(flag)) {
                        tv_state.setVisibility(View.GONE);
                        IUtility.ToastUtils(_mActivity, msg);
                    }
                } else {
                    tv_state.setVisibility(View.GONE);
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.net_error));
                }
            }
        });
        httpClient.request();
    }
}
