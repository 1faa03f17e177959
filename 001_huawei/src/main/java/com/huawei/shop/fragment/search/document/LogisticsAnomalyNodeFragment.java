/*
 * Shows the logistics exception details of a work order, taken from the first entry of the
 * incident detail's returninfo list. onCreateView inflates the layout, then initView binds the
 * five text views, attaches click handling and fills them through updateUi. Tapping the
 * description, the handling result or the proof opens a dialog with that view's full text.
 */
package com.huawei.shop.fragment.search.document;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.fragmentation.anim.DefaultNoAnimator;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.shop.common.bean.detail.ReturninfoBean;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.ShowDetailDialogUtils;

import java.util.ArrayList;

/**
 * 工单详情的物流异常的UI和逻辑实现
 */

public class LogisticsAnomalyNodeFragment extends CloseSrBaseFragment implements View.OnClickListener {

    private Button mBtnNext;

    private TextView mTvContent;
    //异常描述：
    private TextView abnormal_description;
    //异常处理结果
    private TextView exception_handling_results;
    //异常处理人
    private TextView exception_handler;
    //异常凭证
    private TextView anomaly_proof;
    //异常处理时间
    private TextView exception_handling_time;

    private static final String ARG_MENU = "arg_menu";

    private String mMenu;

    /**
     * The argument bundle is empty, so onCreate finds no menu key and mMenu stays null.
     */
    public static LogisticsAnomalyNodeFragment newInstance() {
        Bundle args = new Bundle();
        LogisticsAnomalyNodeFragment fragment = new LogisticsAnomalyNodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMenu = args.getString(ARG_MENU);
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_anomaly_node, container, false);
        initView(view);
        return view;
    }

    /**
     * Listeners and data are applied only after all five views are bound, since updateUi writes
     * into every one of them.
     */
    private void initView(View view) {
        abnormal_description = (TextView) view.findViewById(R.id.abnormal_description);
        exception_handling_results = (TextView) view.findViewById(R.id.exception_handling_results);
        exception_handler = (TextView) view.findViewById(R.id.exception_handler);
        anomaly_proof = (TextView) view.findViewById(R.id.anomaly_proof);
        exception_handling_time = (TextView) view.findViewById(R.id.exception_handling_time);
        initEvent();
        updateUi();
    }

    private void initEvent() {
        abnormal_description.setOnClickListener(this);
        anomaly_proof.setOnClickListener(this);
        exception_handling_results.setOnClickListener(this);
    }

    /**
     * Does nothing when the incident detail is null or the returninfo list is empty. Otherwise it
     * writes the first entry's five fields straight into the views with setText, without
     * setTextData.
     */
    public void updateUi() {
        if (incidentDetailBean != null) {
            ArrayList<ReturninfoBean> returninfo = incidentDetailBean.returninfo;
            if (returninfo.size()>0){
                ReturninfoBean information = returninfo.get(0);
                anomaly_proof.setText(information.hw_logisticsexpcredential);
                abnormal_description.setText(information.hw_logisticsexpdesc);
                exception_handling_results.setText(information.hw_logisticsexpresult);
                exception_handler.setText(information.hw_logisticsexphandler);
                exception_handling_time.setText(information.hw_logisticsexphandletime);
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onClick(View view) {
        // Only the three views registered in initEvent can reach this handler; the handler and
        // time fields have no listener. The dialog shows whatever text the tapped view currently
        // holds.
        if (view.getId() == R.id.abnormal_description || view.getId() == R.id.exception_handling_results || view.getId() == R.id.anomaly_proof) {
            ShowDetailDialogUtils.showDetailDialog(_mActivity, (TextView) view, ((TextView) view).getText().toString());
        }
    }
}
