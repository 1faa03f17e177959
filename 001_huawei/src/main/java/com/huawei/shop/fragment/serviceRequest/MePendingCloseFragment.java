/*
 * Shows a paged, pull-to-refresh list of complaint orders loaded through the base class's
 * getPendingCloseListData, with paging counters kept in the ComplaintListHelp singleton. onCreate
 * creates the list, shows the progress dialog and calls the base initNetData before any view
 * exists. Results return through setPendingCloseListData, which replaces or extends
 * closeOrderList, dismisses the dialog and advances curPage. A tapped row opens the close-order
 * detail page inside the parent ServiceRequestFragment, tagged as coming from "close".
 */
package com.huawei.shop.fragment.serviceRequest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.huawei.shop.adapter.PendingComplaintListAdapter;
import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.bean.assistant.PagerVoBean;
import com.huawei.shop.ext.widget.PullRefreshBase;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.serviceRequest.children.CloseOrderInfoFragment;
import com.huawei.shop.fragment.serviceRequest.help.CloseTypeHelp;
import com.huawei.shop.fragment.serviceRequest.help.ComplaintListHelp;
import com.huawei.shop.main.R;

import java.util.ArrayList;
import java.util.List;

public class MePendingCloseFragment extends ServiceBaseFragment {

    /**
     * Paging counters read from the ComplaintListHelp singleton in onCreate and again on each
     * result. Pull-up uses them to decide whether another page exists.
     */
    private PagerVoBean closePagerVoBean;
    private PendingComplaintListAdapter adapter;
    /**
     * The single list instance the adapter shows, mutated in place by setPendingCloseListData.
     */
    private List<ComplaintBean> closeOrderList;
    public MePendingCloseFragment() {
        // Required empty public constructor
    }

    public static MePendingCloseFragment newInstance() {

        Bundle args = new Bundle();

        MePendingCloseFragment fragment = new MePendingCloseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it already exists when onCreateView passes it to the adapter,
        // even if data arrives first.
        closeOrderList=new ArrayList<>();
        closePagerVoBean=ComplaintListHelp.getInstance().getClosePagerVoBean();
        showPDialog();
        super.initNetData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_pending_close, container, false);
        // Inflated unattached and registered as the list's empty view only when a result is empty.
        emptyView = inflater.inflate(R.layout.shop_pager_no_content, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        pullRefreshListView = (PullRefreshListView) view.findViewById(R.id.me_pending_close_lv);
        mListView = pullRefreshListView.getRefreshableView();
        pullRefreshListView.setPullDownEnable(true);
        pullRefreshListView.setPullUpEnable(true);
        adapter = new PendingComplaintListAdapter(getActivity(), closeOrderList);
        mListView.setAdapter(adapter);
        initEvent();
    }

    private void initEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (getParentFragment() instanceof ServiceRequestFragment) {
                    // The list view position is one ahead of the adapter index, so position 1
                    // reads item 0.
                    ComplaintBean bean= (ComplaintBean) adapter.getItem(position - 1);
                    String srNo = bean.srNo;
                    // The source tag goes into the CloseTypeHelp singleton before the detail page
                    // is started.
                    CloseTypeHelp.getInstance().setFromType("close");
                    ((ServiceRequestFragment) getParentFragment()).start(CloseOrderInfoFragment.newInstance(srNo,bean.contactPhoneNum));
                }
            }
        });
        pullRefreshListView.setOnRefreshListener(new PullRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh() {
                curPage=1;
                // Marks the next result as a replacement rather than an append.
                isPullDownToRefresh=true;
                getPendingCloseListData(curPage);
            }

            @Override
            public void onPullUpToRefresh() {
                isPullDownToRefresh=false;
                if (closePagerVoBean!=null){
                    // Example: with curPage 3 and totalPages 3 in the bean, no request is made and
                    // only the spinner stops. Otherwise the fragment's own curPage, the next page
                    // to ask for, is requested.
                    if (closePagerVoBean.curPage<closePagerVoBean.totalPages){
                        getPendingCloseListData(curPage);
                    }else {
                        pullRefreshListView.onRefreshComplete();
                    }
                }else {
                    pullRefreshListView.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void setPendingCloseListData(ArrayList<ComplaintBean> list) {
        // Re-read first, so the next pull-up compares against the totals from this response.
        closePagerVoBean = ComplaintListHelp.getInstance().getClosePagerVoBean();
        pullRefreshListView.onRefreshComplete();
        if (pd!=null&&pd.isShowing()){
            dismissPDialog();
        }
        if (list!=null&&list.size()>0){
            if (isPullDownToRefresh){
                // A refresh (pull-down or the reload after a close) is page 1: paging starts again.
                curPage=1;
                if (closeOrderList.size()>0){
                    closeOrderList.clear();
                }
                closeOrderList.addAll(list);
                adapter.setData(closeOrderList);
            }else {
                closeOrderList.addAll(list);
                adapter.setData(closeOrderList);
            }
            // After a refresh this gives 2; after an appended page it moves one page on. An empty
            // result leaves it unchanged.
            curPage=curPage+1;
        }else {
            // An empty refresh empties the list; on a pull-up the rows already loaded stay. The
            // empty view is registered for an empty list.
            if (isPullDownToRefresh) closeOrderList.clear();
            pullRefreshListView.setEmptyView(emptyView);
            adapter.setData(closeOrderList);
            adapter.notifyDataSetChanged();
        }
    }
}
