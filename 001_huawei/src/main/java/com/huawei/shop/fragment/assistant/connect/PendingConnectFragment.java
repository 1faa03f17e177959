/*
 * Shows the pending-contact list of complaint orders with pull-down refresh and pull-up paging.
 * Rows arrive through setConnectListData, which the base fragment calls when a list request
 * returns. Paging state is split between the base's curPage, the next page to ask for, and the
 * server pager kept in AcceptListHelp, which decides whether more pages exist. Tapping a row opens
 * ConnectOrdersFragment for that order.
 */
package com.huawei.shop.fragment.assistant.connect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.huawei.shop.adapter.PendingComplaintListAdapter;
import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.bean.assistant.PagerVoBean;
import com.huawei.shop.ext.widget.PullRefreshBase;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.assistant.connect.help.AcceptListBaseFragment;
import com.huawei.shop.fragment.assistant.connect.help.AcceptListHelp;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PendingConnectFragment extends AcceptListBaseFragment {
    private PendingComplaintListAdapter adapter;
    private List<ComplaintBean> orderList;
    private PagerVoBean pagerVoBean;
    private RelativeLayout noData;

    /**
     * The arguments are empty; the fragment needs none of its own.
     */
    public static PendingConnectFragment newInstance() {
        Bundle args = new Bundle();
        PendingConnectFragment fragment = new PendingConnectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The base onCreate must run first, because it sets listHelp and registers the refresh
        // receiver. orderList must exist before any reply can arrive. The first load runs with
        // isPullDownToRefresh false, so page 1 is appended to the empty list and curPage goes from
        // 1 to 2. The base also fires the take-phone and document requests; their setters are left
        // as no-ops here.
        super.onCreate(savedInstanceState);
        orderList = new ArrayList<ComplaintBean>();
        pagerVoBean = AcceptListHelp.getInstance().getPagerVoBean();
        showPDialog();
        super.initNetData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_connect_shop, container, false);
        // Inflated separately and attached to the list only when a reply brings no rows.
        emptyView = inflater.inflate(R.layout.shop_pager_no_content, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        pullReListView = (PullRefreshListView) view.findViewById(R.id.pending_connect_order_lv);
        noData = (RelativeLayout) view.findViewById(R.id.no_data_area);
        mListView = pullReListView.getRefreshableView();

        pullReListView.setPullDownEnable(true);
        pullReListView.setPullUpEnable(true);

        // The adapter is given the same orderList instance that later replies clear and append to.
        adapter = new PendingComplaintListAdapter(_mActivity, orderList);
        mListView.setAdapter(adapter);
        initEvent();
    }

    private void initEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Position 0 is the list header, so tapping position 1 reads orderList index 0.
                ComplaintBean bean = orderList.get(position - 1);//有加ListView的头部
                String refNo = bean.srNo;
                LogUtils.i("ShopAssistant", "待沟通 srNo = " + refNo);
                start(ConnectOrdersFragment.newInstance(refNo, bean.contactPhoneNum));
            }
        });
        //上拉 下拉刷新监听
        pullReListView.setOnRefreshListener(new PullRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh() {
                // curPage is the next page to ask for. Pull-down asks for page 1, and only a
                // non-empty result then sets it to 2, so the next pull-up asks for page 2.
                isPullDownToRefresh = true;
                getIncidentForClerkInfo(1);
            }

            @Override
            public void onPullUpToRefresh() {
                isPullDownToRefresh = false;
                // the pager of the last page received (none before the first reply)
                pagerVoBean = listHelp.getPagerVoBean();
                if (pagerVoBean != null) {
                    // For example, with a pager of curPage 2 and totalPages 3, page 3 is
                    // requested: two successful loads have moved curPage to 3. On the last page,
                    // or before any pager has arrived, the spinner is just stopped.
                    if (pagerVoBean.curPage < pagerVoBean.totalPages) {
                        getIncidentForClerkInfo(curPage);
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
    public void setConnectListData(ArrayList<ComplaintBean> list) {
        // The dialog shown in onCreate is dismissed on the first reply, whether it brought rows or
        // not.
        if (pd != null && pd.isShowing()) {
            dismissPDialog();
        }
        pullReListView.onRefreshComplete();
        if (list != null && list.size() > 0) {
            // A pull-down, or a refresh broadcast, replaces all rows with page 1. Resetting
            // curPage to 1 and then adding one below leaves it at 2.
            if (isPullDownToRefresh) {
                if (orderList.size() > 0) {
                    orderList.clear();
                }
                curPage = 1;
                orderList.addAll(list);
                adapter.setData(orderList);
            } else {
                // A pull-up appends; after page 2 arrives curPage becomes 3.
                orderList.addAll(list);
                adapter.setData(orderList);
            }
            curPage++;//成功后加1
        } else {
            // Nothing came back, or the request failed. The rows already shown stay and curPage is
            // not moved, so the next pull-up asks for the same page again.
            pullReListView.setEmptyView(emptyView);
            adapter.setData(orderList);
            adapter.notifyDataSetChanged();
        }
    }
}
