/*
 * Shows a paged, pull-to-refresh list of dashboard orders, fetched from the TAT trend or TAT
 * target endpoint chosen by the url_type argument. onCreate reads the arguments and loads page 1.
 * Pull-down resets curPage to 1 and replaces the list; pull-up advances curPage while it is below
 * totalPage and appends. Each response recomputes totalPage from totalRecords with a page size of
 * 25, and a failed pull-up rolls curPage back. Tapping a row posts an EventDashboardMsg carrying
 * that row's SR number to the default EventBus.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.common.bean.detail.msgBean.EventDashboardMsg;
import com.huawei.shop.dashBoard.R;
import com.huawei.shop.dashBoard.bean.TrendListBean;
import com.huawei.shop.ext.widget.PullRefreshBase;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 仪表盘的单据列表的界面
 */
public class DashBoardOrderListFragment extends BaseMainFragment {

    private ListView mListView;
    /**
     * Backing list shared with the adapter. It is changed in place, so notifyDataSetChanged on the
     * same adapter picks up new rows.
     */
    private ArrayList<TrendListBean> orderList = new ArrayList<TrendListBean>();
    private OrderListAdapter mAdapter;
    private String startDate;
    private String endDate;
    private String url_type;
    private int tatGroupCode;
    /**
     * 1-based number of the last requested page. It is advanced before a pull-up request and
     * restored when that request fails.
     */
    private int curPage;
    private String bussType;
    private TextView dashboard_light;
    private PullRefreshListView dashboardPullList;
    /**
     * Page count from the last successful response. It is 0 until then, which makes a pull-up only
     * end the refresh.
     */
    private int totalPage;
    /**
     * Mode of the request in flight: true replaces orderList on success, false appends. It starts
     * false, so the first load from onCreate appends to the empty list.
     */
    private boolean isPullDownToRefresh;
    private boolean isEqual;
    private View emptyView;
    private RelativeLayout rl_back_layout;
    private TextView dashboard_tat_time;
    private ImageView tv_order_list_back;
    /**
     * Values of the url_type argument; any value other than GETTATTRENDLIST is treated as the
     * target list.
     */
    public static final String GETTATTRENDLIST = "getTattrendList";
    public static final String GETTATTARGETLIST = "getTattargetList";


    /**
     * The arguments bundle must be present and carry non-null url_type, startDate, endDate and
     * bussType strings, because getTattrendList dereferences the dates and bussType. Loading
     * starts here, before the view is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        url_type = bundle.getString("url_type");
        startDate = bundle.getString("startDate");
        endDate = bundle.getString("endDate");
        bussType = bundle.getString("bussType");
        tatGroupCode = bundle.getInt("tatGroupCode");
        curPage = 1;
        isEqual = bundle.getBoolean("isEqual");
        getTattrendList();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dashborad_order_list, null);
        emptyView = inflater.inflate(R.layout.dashboard_pager_no_content, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        rl_back_layout = (RelativeLayout) view.findViewById(R.id.rl_back_layout);
        dashboard_tat_time = (TextView) view.findViewById(R.id.dashboard_tat_time);
        dashboard_light = (TextView) view.findViewById(R.id.dashboard_light);
        if (GETTATTRENDLIST.equals(url_type)) {
            dashboard_tat_time.setText("TAT开始时间");
            dashboard_light.setText("红黄绿灯");
        } else {
            dashboard_tat_time.setText("关闭时间");
            dashboard_light.setText("TAT超期");
        }

        dashboardPullList = (PullRefreshListView) view.findViewById(R.id.lv_dashboard_order_tat);
        tv_order_list_back = (ImageView) view.findViewById(R.id.tv_order_list_back);
        mListView = dashboardPullList.getRefreshableView();
        dashboardPullList.setEmptyView(emptyView);
        dashboardPullList.setPullDownEnable(true);
        dashboardPullList.setPullUpEnable(true);
        dashboardPullList.setOnRefreshListener(new PullRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh() {
                curPage = 1;
                // Set before the request so the response clears orderList instead of appending to
                // it.
                isPullDownToRefresh = true;
                // The first page is always requested again.
                getTattrendList();
            }

            @Override
            public void onPullUpToRefresh() {
                isPullDownToRefresh = false;
                // With 3 total pages, successive pull-ups request pages 2 and 3; any further
                // pull-up only calls onRefreshComplete.
                if (curPage < totalPage) {
                    ++curPage;
                    getTattrendList();
                } else {
                    dashboardPullList.onRefreshComplete();
                }
            }
        });
        rl_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter index is the clicked position minus one, so position 1 reads item 0.
                TrendListBean bean = (TrendListBean) mAdapter.getItem(position - 1);
                String srNum = bean.srNo;
                EventDashboardMsg eventMsg = new EventDashboardMsg();
                // Only type 2 and the SR number are set; what happens next is up to the EventBus
                // subscribers.
                eventMsg.setType(2);
                eventMsg.setSrNo(srNum);
                EventBus.getDefault().post(eventMsg);
            }
        });
    }

    /**
     * 获取列表
     */
    private void getTattrendList() {
        // Shows a progress dialog that the response callback dismisses.
        showPDialog();
        String url = "";
        if (GETTATTRENDLIST.equals(url_type)) {
            url = "/dashboard/getTattrendList/1?";
        } else {
            url = "/dashboard/getTattargetList/1?";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("langId", "2052");
        // This page size must stay equal to the 25 used when totalPage is computed in the
        // callback.
        params.put("pageSize", "25");
        params.put("curPage", curPage + "");
        params.put("startDate", getRightDate(startDate));
        params.put("endDate", getRightDate(endDate));

        // isEqual is sent as "true" or "false". tatGroupCode is added only for the target list,
        // and bussType only when it is "1" or "2".
        params.put("isEqual", isEqual + "");
        if (GETTATTARGETLIST.equals(url_type)) {
            params.put("tatGroupCode", tatGroupCode + "");
        }
        if (bussType.equals("1")) {
            params.put("bussType", "1");
        }
        if (bussType.equals("2")) {
            params.put("bussType", "2");
        }
        // The same timestamp string feeds both timespan and the token derivation.
        String nowTime = "" + new Date().getTime();
        params.put("timespan", nowTime);
        params.put("validate", IPreferences.getUserToken(nowTime));
        LogUtils.e("dinghj", "params = " + params.toString());
        ShopHttpClient mHttpClient = new ShopHttpClient(_mActivity, ShopNetworkUtils.getBusinessUrl(url), params);
        mHttpClient.setListener(new ResponseListener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> map, String statusCode, String msg) {
                // The refresh state and dialog are cleared first, on success and failure alike.
                dashboardPullList.onRefreshComplete();
                if (pd != null && pd.isShowing()) {
                    dismissPDialog();
                }
                if (!statusCode.equalsIgnoreCase("-1")) {
                    if (statusCode.equals("1")) {
                        ArrayList<TrendListBean> list = (ArrayList<TrendListBean>) map.get("trendList");
                        int totalRecords = (int) map.get("totalRecords");
                        // Ceiling division by 25: 51 records give 51/25 = 2 plus 1 for the
                        // remainder, so 3 pages. 50 records give exactly 2, and 0 records give 0.
                        if (totalRecords % 25 > 0) {
                            totalPage = (totalRecords / 25) + 1;
                        } else {
                            totalPage = (totalRecords / 25);
                        }
                        LogUtils.i("dinghj", "DashBoardOrderListFragment totalPage= " + totalPage);
                        // A successful but empty page changes nothing, even on pull-down, so the
                        // rows already shown stay.
                        if (list != null && list.size() > 0) {
                            if (isPullDownToRefresh) {
                                orderList.clear();
                            }
                            orderList.addAll(list);
                            // The adapter is created on the first non-empty page, or again if the
                            // ListView has none attached; later pages only notify it.
                            if (mAdapter == null || mListView.getAdapter() == null) {
                                mAdapter = new OrderListAdapter(_mActivity, orderList);
                                mListView.setAdapter(mAdapter);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {//返回数据异常
                        LogUtils.i("dinghj", "data error  ");
                        // A failed pull-up moves curPage back, for example from 3 to 2, so the
                        // next pull-up asks for page 3 again. Pull-down and page 1 need no
                        // rollback.
                        if (!isPullDownToRefresh && curPage > 1) {
                            --curPage;
                        }
                    }
                } else {//网络异常
                    LogUtils.i("dinghj", "net error  ");
                    if (!isPullDownToRefresh && curPage > 1) {
                        --curPage;
                    }
                }
            }
        });
        // These registrations tell the client how to parse each key, and the casts of trendList
        // and totalRecords in the callback rely on them. They are made before request().
        mHttpClient.addResult("trendList", new TypeToken<ArrayList<TrendListBean>>() {
        }.getType());
        mHttpClient.addResult("curPage", new TypeToken<Integer>() {
        }.getType());
        mHttpClient.addResult("pageSize", new TypeToken<Integer>() {
        }.getType());
        mHttpClient.addResult("totalRecords", new TypeToken<Integer>() {
        }.getType());
        mHttpClient.request();
    }


    /**
     * Strips every "<=" from the date argument, so "<=X" becomes "X"; a null date throws.
     */
    private String getRightDate(String date) {
        return date.replace("<=", "");
    }


    private class OrderListAdapter extends SupportAdapter<TrendListBean> {

        public OrderListAdapter(Context context, List<TrendListBean> list) {
            super(context, list);
        }

        @Override
        public int getContentView() {
            return R.layout.dashboard_order_list_item;
        }

        @Override
        public void onInitView(View view, int position) {
            TextView srNo = (TextView) view.findViewById(R.id.srNo_dashboard);
            TextView repairNoTv = (TextView) view.findViewById(R.id.repairNo_dashboard);
            TextView acceptTime = (TextView) view.findViewById(R.id.acceptTime);
            TextView status_dashboard = (TextView) view.findViewById(R.id.status_dashboard);
            TextView productModel = (TextView) view.findViewById(R.id.productModel);
            TextView ownerid = (TextView) view.findViewById(R.id.ownerid);
            TextView light = (TextView) view.findViewById(R.id.light);
            TextView actualTimes = (TextView) view.findViewById(R.id.actualTimes);

            TrendListBean bean = (TrendListBean) getItem(position);
            srNo.setText(bean.srNo);
            repairNoTv.setText(bean.repairNo);
            String timeStr = bean.acceptTime;
            // A non-empty acceptTime must be at least 10 characters long, and only its first 10
            // are shown. A null or empty value leaves the view's text unchanged.
            if (timeStr != null && timeStr.length() > 0) {
                timeStr = timeStr.substring(0, 10);
                acceptTime.setText(timeStr);
            }
            status_dashboard.setText(bean.statuscode);
            productModel.setText(bean.productModel);
            ownerid.setText(bean.ownerid);
            // Light values 1, 2 and 3 pick the c, b and a oval backgrounds; any other value leaves
            // the background unchanged.
            if (bean.light == 1) {
                light.setBackgroundResource(R.drawable.shape_oval_bg_c_dashboard);
            } else if (bean.light == 2) {
                light.setBackgroundResource(R.drawable.shape_oval_bg_b_dashboard);
            } else if (bean.light == 3) {
                light.setBackgroundResource(R.drawable.shape_oval_bg_a_dashboard);
            }
            actualTimes.setText(bean.actualTimes);
        }
    }

}
