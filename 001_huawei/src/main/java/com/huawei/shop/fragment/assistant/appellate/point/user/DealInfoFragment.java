/*
 * Shows a phone number's trade records as a list inside the service-request order history. A
 * caller gets the shared instance through newInstance or getInstance and passes a number to
 * setpNumber, which asks the presenter created in onCreate to load the records. The presenter
 * reports back through the TradesRecordView callbacks, which switch between the list and an error
 * layout. The single instance is kept in a static field until destroy clears it.
 */
package com.huawei.shop.fragment.assistant.appellate.point.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.huawei.shop.adapter.DealListAdapter;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetTradesRecordImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetTradesRecordPresenter;
import com.huawei.shop.fragment.assistant.appellate.view.TradesRecordView;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 服务请求订单历史-交易记录
 */
public class DealInfoFragment extends AppellateOrderBaseFragment implements TradesRecordView {

    private static final String DEAL_PHONE_NUMBER = "phoneNumber";
    /**
     * Shared instance handed out by newInstance and getInstance; it stays set until destroy, so
     * later newInstance calls return the same object.
     */
    private static DealInfoFragment fragment = null;

    private ListView list;
    private RelativeLayout errorLayout;
    private GetTradesRecordPresenter getTradesRecordPresenter;

    public DealInfoFragment() {
    }

    /**
     * Needs onCreate to have run, since the presenter is built there; a null number sends no
     * request, and the number is sent with the fixed type string "mobile".
     */
    public void setpNumber(String pNumber) {
        if (pNumber != null) {
            getTradesRecordPresenter.GetTradesRecord(getActivity(), pNumber, "mobile");
        }
    }

    /**
     * Returns null before the first newInstance call or after destroy.
     */
    public static DealInfoFragment getInstance() {
        return fragment;
    }

    public void destroy() {
        fragment = null;
    }

    public static DealInfoFragment newInstance() {
        if (fragment == null) {
            fragment = new DealInfoFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniData();
    }

    public boolean hasFragmentBack() {
        return false;
    }

    private void initView(View view) {
        list = (ListView) view.findViewById(R.id.deal_list);
        errorLayout = (RelativeLayout) view.findViewById(R.id.error_layout);
        // The error layout starts visible, so the empty state shows until a non-empty result
        // arrives.
        errorLayout.setVisibility(View.VISIBLE);
        intEvent();
    }

    private void intEvent() {
    }

    private void iniData() {
        getTradesRecordPresenter = new GetTradesRecordImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_deal_info, null);
        initView(view);
        return view;
    }

    @Override
    public void showProgress() {
        showPDialog();
    }

    @Override
    public void addTradesRecordResult(ArrayList<HashMap<String, Object>> data) {
        // A null or empty list keeps the error layout showing; otherwise a new adapter replaces
        // any earlier one.
        if (data != null && data.size() > 0) {
            errorLayout.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            LogUtils.e("addTradesRecordResult", "data = " + data.toString());
            list.setAdapter(new DealListAdapter(getActivity(), data));
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        LogUtils.e("addTradesRecordResult", "msg = " + msg.toString());
        errorLayout.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
    }

    @Override
    public void showNoNetworkMsg(String msg) {
        IUtility.ToastUtils(getActivity(), msg);
    }
}
