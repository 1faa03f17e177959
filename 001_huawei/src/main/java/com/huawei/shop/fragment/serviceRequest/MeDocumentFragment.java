/*
 * Shows a paged, pull-to-refresh list of complaint orders, filtered by an incident status picked
 * from a horizontal tab strip. On creation it asks the server for the status list, which becomes
 * the tabs with a locally built first tab in front, and then calls the base class's initNetData.
 * Tab clicks, pull-down and pull-up all request pages through the base class's getMyIncidentList
 * with the current status code. Each page comes back through setDocumentListData, which replaces
 * or extends orderList and advances curPage. Tapping a row opens the close-order detail page
 * inside the parent ServiceRequestFragment.
 */
package com.huawei.shop.fragment.serviceRequest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.huawei.shop.adapter.PendingComplaintListAdapter;
import com.huawei.shop.adapter.assistant.takephone.CompaintRepairRecyclerAdapter;
import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.bean.assistant.IncidentStatuBean;
import com.huawei.shop.bean.assistant.PagerVoBean;
import com.huawei.shop.ext.widget.PullRefreshBase;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.serviceRequest.children.CloseOrderInfoFragment;
import com.huawei.shop.fragment.serviceRequest.help.CloseTypeHelp;
import com.huawei.shop.fragment.serviceRequest.help.ComplaintListHelp;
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

public class MeDocumentFragment extends ServiceBaseFragment {
    private CompaintRepairRecyclerAdapter hTitlesAdapter;
    /**
     * Locally built tab entry, created in onCreate and inserted at index 0 of the tab list once
     * the server's statuses arrive.
     */
    IncidentStatuBean firstIncidentStatu;
    private String from_type;
    private HorizontalRecyclerView titleStandHlv;
    /**
     * Tab entries shown by hTitlesAdapter. The list starts empty and is replaced by the server
     * response, so an index here matches the position the tab click listener receives.
     */
    private List<IncidentStatuBean> titleTebs = new ArrayList<IncidentStatuBean>();
    /**
     * Status code of the selected tab. Pull-down and pull-up reuse it, so paging stays on the same
     * filter as the last tab click.
     */
    private String statusId;
    private static final String ARG_TYPE = "arg_type";
    /**
     * Paging counters from the ComplaintListHelp singleton. They are re-read on every result, and
     * pull-up compares curPage against totalPages before it requests more.
     */
    private PagerVoBean documentPagerVoBean;
    /**
     * The single list instance the adapter shows. Results are cleared into it or appended to it in
     * place rather than the list being swapped.
     */
    private List<ComplaintBean> orderList;
    private PendingComplaintListAdapter adapter;

    public MeDocumentFragment() {
    }

    public static MeDocumentFragment newInstance() {

        Bundle args = new Bundle();

        MeDocumentFragment fragment = new MeDocumentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built after super.onCreate because getString needs the fragment to be attached to its
        // context.
        firstIncidentStatu = new IncidentStatuBean();
        firstIncidentStatu.statusCode = "";
        firstIncidentStatu.statusName = getString(R.string.first_incident_statu);
        documentPagerVoBean = ComplaintListHelp.getInstance().getDocumentPagerVoBean();
        Bundle args = getArguments();
        if (args != null) {
            from_type = (String) args.get(ARG_TYPE);
        }
        // Starts with the same code as firstIncidentStatu, which the status callback selects at
        // position 0, so the initial filter and the highlighted tab agree.
        statusId = "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_document, container, false);
        // Inflated without attaching to the container. It is handed to the list only when a result
        // comes back empty.
        emptyView = inflater.inflate(R.layout.shop_pager_no_content, container, false);
        initView(view);
        iniData();
        return view;
    }

    private void initView(View view) {

        pullRefreshListView = (PullRefreshListView) view.findViewById(R.id.m_document_order_lv);
        titleStandHlv = (HorizontalRecyclerView) view.findViewById(R.id.title_stand_hlv);
        // The inner list of the pull-refresh widget. The adapter and the row click listener are
        // set on it rather than on the wrapper.
        mListView = pullRefreshListView.getRefreshableView();
        pullRefreshListView.setPullDownEnable(true);
        pullRefreshListView.setPullUpEnable(true);
        ArrayList<ComplaintBean> list = (ArrayList<ComplaintBean>) ComplaintListHelp.getInstance().getDocumentOrderList();
        orderList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            orderList.addAll(list);
            orderList.clear();
        }
        adapter = new PendingComplaintListAdapter(getActivity(), orderList);
        mListView.setAdapter(adapter);
        //标头部分
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(_mActivity);
        mLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleStandHlv.setLayoutManager(mLayoutManager1);
        // The tab adapter gets titleTebs while it is still empty. The tabs appear only when
        // getMyIncidentStatusList calls setData.
        hTitlesAdapter = new CompaintRepairRecyclerAdapter(_mActivity, titleTebs);
        titleStandHlv.setAdapter(hTitlesAdapter);
        // Runs last because the listeners it installs reference hTitlesAdapter, mListView and
        // pullRefreshListView, which must already exist.
        initEvent();
    }

    private void initEvent() {
        hTitlesAdapter.setOnItemClickLitener(new CompaintRepairRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                hTitlesAdapter.setSelectedItem(position);
                hTitlesAdapter.notifyDataSetChanged();
                IncidentStatuBean statuBean = titleTebs.get(position);
                showPDialog();
                statusId = statuBean.statusCode;
                // The list is cleared here because a tab click does not set isPullDownToRefresh.
                // Without the clear, the new filter's page would be appended after the old
                // filter's rows.
                if (orderList.size() > 0) {
                    orderList.clear();
                }
                // Paging restarts for the new filter: page 1 is requested, and setDocumentListData
                // then advances curPage to 2.
                curPage = 1;
                getMyIncidentList(curPage, statuBean.statusCode);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (getParentFragment() instanceof ServiceRequestFragment) {
                    // The list view position runs one ahead of the adapter index, so tapping
                    // position 1 reads item 0.
                    ComplaintBean bean = (ComplaintBean) adapter.getItem(position - 1);
                    String srNum = bean.srNo;
                    LogUtils.i("shoplog", "srNum = " + srNum);
                    // The source tag is stored in the CloseTypeHelp singleton before the detail
                    // page starts, so the detail page can read it once it opens.
                    CloseTypeHelp.getInstance().setFromType("document");
                    ((ServiceRequestFragment) getParentFragment()).start(CloseOrderInfoFragment.newInstance(srNum, bean.contactPhoneNum));
                }
            }
        });
        pullRefreshListView.setOnRefreshListener(new PullRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh() {
                curPage = 1;
                // The flag tells setDocumentListData to replace orderList instead of appending to
                // it.
                isPullDownToRefresh = true;
                getMyIncidentList(curPage, statusId);
            }

            @Override
            public void onPullUpToRefresh() {
                isPullDownToRefresh = false;
                if (documentPagerVoBean != null) {
                    // Example: after page 2 of 2 has loaded, curPage equals totalPages, so no
                    // request is made and only the refresh spinner is stopped. curPage in the call
                    // is the fragment's next page, not the bean's.
                    if (documentPagerVoBean.curPage < documentPagerVoBean.totalPages) {
                        getMyIncidentList(curPage, statusId);
                    } else {
                        pullRefreshListView.onRefreshComplete();
                    }
                } else {
                    pullRefreshListView.onRefreshComplete();
                }
            }
        });
    }

    private void iniData() {
        // The progress dialog is shown before both requests. It is dismissed in
        // setDocumentListData, not when the status list arrives.
        showPDialog();
        getMyIncidentStatusList();

        super.initNetData();
    }

    @Override
    public void setDocumentListData(ArrayList<ComplaintBean> list) {
        LogUtils.i("shoplog", " orderList setDocumentListData  ");
        // Refreshes the paging counters first, so the next pull-up checks totalPages from this
        // response.
        documentPagerVoBean = ComplaintListHelp.getInstance().getDocumentPagerVoBean();
        if (pd != null && pd.isShowing()) {
            dismissPDialog();
        }
        // Stops the pull spinner for both outcomes, including when the result is empty.
        pullRefreshListView.onRefreshComplete();
        if (list != null && list.size() > 0) {
            if (isPullDownToRefresh) {
                if (orderList.size() > 0) {
                    orderList.clear();
                }
                orderList.addAll(list);
                adapter.setData(orderList);
            } else {
                orderList.addAll(list);
                adapter.setData(orderList);
            }

            // curPage becomes the next page to ask for. Example: a pull-down sets it to 1, page 1
            // arrives, and it becomes 2 for the next pull-up. An empty result leaves it unchanged.
            curPage = curPage + 1;
        } else {
            // On an empty result a refresh empties the list and a pull-up keeps the rows already
            // loaded; the empty view is registered for when the list has none.
            if (isPullDownToRefresh) {
                orderList.clear();
            }
            pullRefreshListView.setEmptyView(emptyView);
            adapter.setData(orderList);
            adapter.notifyDataSetChanged();
        }
    }

    private void getMyIncidentStatusList() {

        HashMap<String, String> params = new HashMap<>();
        // The request carries a fixed langId, the current time in milliseconds, and a validate
        // token derived from that same timestamp.
        params.put("langId", "2052");
        String nowTime = new Date().getTime() + "";//当前时间戳
        params.put("timespan", nowTime);
        // The token must be built from the same nowTime that is sent as timespan, so it is
        // computed once and used in both places.
        params.put("validate", IPreferences.getUserToken(nowTime));
        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopUrlUtil.ORDER_INCIDENT_STATUS_URL, params);
        client.setListener(new ResponseListener<ArrayList<IncidentStatuBean>>() {
            @Override
            public void onResponse(ArrayList<IncidentStatuBean> response, String statusCode, String msg) {
                // Status code "-1" shows the network-error toast, "1" is success, and any other
                // code shows the server's message. A successful but empty or null response leaves
                // the tabs unchanged.
                if (!statusCode.equalsIgnoreCase("-1")) {
                    if ("1".equalsIgnoreCase(statusCode)) {
                        LogUtils.i("shoplog", "statusList list = " + (response != null ? response.size() : 0));
                        if (response != null && response.size() > 0) {
                            // The response list itself becomes titleTebs. The first tab is then
                            // inserted in front of it, and tab 0 is selected to match statusId.
                            titleTebs = response;
                            titleTebs.add(0, firstIncidentStatu);
                            hTitlesAdapter.setData(titleTebs);
                            hTitlesAdapter.setSelectedItem(0);
                        }
                    } else {
                        IUtility.ToastUtils(_mActivity, msg);
                    }
                } else {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.net_error));
                }
            }
        });
        client.request();
    }
}
