/*
 * Shows a paged, pull-to-refresh list of pending complaint orders loaded through the base class's
 * getPendingListData, which takes an explicit refresh flag. Results return through
 * setPendingListData. The flag passed in, not the isPullDownToRefresh field, decides whether the
 * page replaces orderList or is appended to it, and a non-empty page advances curPage. A tapped
 * row opens a ComplaintOrderInfoFragment that gets this fragment as its ToListPageListener. When
 * that page reports CLOSE_CODE, toListPage either pops back to this list or opens a
 * PreviewFragment with the first string it received.
 */
package com.huawei.shop.fragment.serviceRequest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.huawei.shop.adapter.ComplaintPendingListAdapter;
import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.ext.widget.PullRefreshBase;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.assistant.takephone.PreviewFragment;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.fragment.serviceRequest.children.ComplaintOrderInfoFragment;
import com.huawei.shop.fragment.serviceRequest.help.ComplaintListHelp;
import com.huawei.shop.main.R;

import java.util.ArrayList;
import java.util.List;

public class MePendingFragment extends ServiceBaseFragment implements ToListPageListener {
    /**
     * The only typeCode toListPage reacts to; other codes are ignored.
     */
    public static final int CLOSE_CODE=3;
    private ComplaintPendingListAdapter adapter;
    /**
     * The single list instance the adapter shows, mutated in place by setPendingListData.
     */
    private List<ComplaintBean> orderList;
    public MePendingFragment() {
        // Required empty public constructor
    }

    public static MePendingFragment newInstance() {

        Bundle bundle = new Bundle();

        MePendingFragment fragment = new MePendingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pagerVoBean is inherited from the base class and is assigned here from the
        // ComplaintListHelp singleton. The pull-up check reads whatever that field holds when the
        // gesture happens.
        pagerVoBean= ComplaintListHelp.getInstance().getPagerVoBean();
        // Created before onCreateView so the adapter receives an existing list.
        orderList=new ArrayList<>();
        showPDialog();
        super.initNetData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_pending, container, false);
        emptyView = inflater.inflate(R.layout.shop_pager_no_content, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        pullRefreshListView = (PullRefreshListView) view.findViewById(R.id.shop_keeper_pending_lv);
        mListView=pullRefreshListView.getRefreshableView();
        pullRefreshListView.setPullDownEnable(true);
        pullRefreshListView.setPullUpEnable(true);
        adapter=new ComplaintPendingListAdapter(_mActivity,orderList);
        mListView.setAdapter(adapter);

        initEvent();
    }

    private void initEvent() {

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The list view position is one ahead of the adapter index, so position 1
                    // reads item 0. Unlike the other list pages, no parent-fragment check is made
                    // and this fragment starts the detail page itself.
                    ComplaintBean bean = (ComplaintBean) adapter.getItem(position - 1);
                    String repairNo = bean.srNo;
                    boolean onlineFlag = bean.onlineFlag;
                    ComplaintOrderInfoFragment complaintOrderInfoFragment = ComplaintOrderInfoFragment.newInstance(repairNo, onlineFlag);
                    complaintOrderInfoFragment.setMobilePhone(bean.contactPhoneNum);
                    // Registering this fragment lets the detail page call toListPage when it
                    // finishes.
                    complaintOrderInfoFragment.setToListListener(MePendingFragment.this);
                    start(complaintOrderInfoFragment);
            }
        });
        pullRefreshListView.setOnRefreshListener(new PullRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh() {
                curPage=1;
                isPullDownToRefresh=true;
                // The true flag reaches setPendingListData as isRefresh, so page 1 replaces the
                // current rows.
                getPendingListData(true,curPage);
            }

            @Override
            public void onPullUpToRefresh() {
                isPullDownToRefresh=false;
                if (pagerVoBean!=null){
                    // Example: curPage 1 of totalPages 4 requests the fragment's next page as an
                    // append. When curPage equals totalPages, only the spinner is stopped.
                    if (pagerVoBean.curPage<pagerVoBean.totalPages){
                        getPendingListData(false,curPage);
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
    public void setPendingListData(ArrayList<ComplaintBean> list,boolean isRefresh) {
        if (pd!=null&&pd.isShowing()){
            dismissPDialog();
        }
        // Stops the pull spinner whether or not rows came back.
        pullRefreshListView.onRefreshComplete();
        if (list!=null&&list.size()>0){
            if (isRefresh){
                if (orderList.size()>0){
                    orderList.clear();
                }
                orderList.addAll(list);
                adapter.setData(orderList);
            }else {
                orderList.addAll(list);
                adapter.setData(orderList);
            }
            // curPage becomes the next page to request. Example: a refresh sets it to 1, page 1
            // arrives, and it becomes 2. An empty result leaves it unchanged.
            curPage = curPage + 1;
        }else {
            // An empty refresh empties the list, while an empty append keeps the rows already
            // loaded. The empty view is then registered for when the list has none.
            if (isRefresh){
                orderList.clear();
            }
            pullRefreshListView.setEmptyView(emptyView);
            adapter.setData(orderList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toListPage(int typeCode, String... object) {
        if (typeCode==CLOSE_CODE){
            // With no extra strings, the detail page is popped and this list shows again.
            // Otherwise only object[0] is used, as the "preview" argument of a new
            // PreviewFragment; any further strings are ignored.
            if (object==null||object.length==0){
                pop();
            }else {
                PreviewFragment previewFragment=new PreviewFragment();
                Bundle bundle=new Bundle();
                bundle.putString("preview",object[0]);
                previewFragment.setArguments(bundle);
                start(previewFragment);
            }
        }
    }
}
