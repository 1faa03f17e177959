/*
 * Shows the closing time of a service request, read from hw_closetime of the first incident entry
 * that CloseSrBaseFragment loaded in onCreate. onCreateView inflates the layout, binds the single
 * TextView and fills it through updateUi.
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
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.main.R;

import java.util.ArrayList;

/**
 *  关闭节点信息
 */

public class CloseNodeFragment extends CloseSrBaseFragment {
    // 控件
    private TextView pointCloseTime;


    private static final String ARG_MENU = "arg_menu";
    /**
     * Read from arg_menu in onCreate. newInstance puts no such entry, so this stays null for
     * fragments created through it.
     */
    private String mMenu;
    private Button mBtnNext;
    private TextView mTvContent;
    // 受理节点列表
    private ArrayList<IncidentInfoBean> incidentInfo;
    // 受理信息节点
    private IncidentInfoBean incidentInfoBean;


    /**
     * Always attaches a Bundle, even an empty one, so getArguments returns non-null in onCreate.
     */
    public static CloseNodeFragment newInstance() {
        Bundle args = new Bundle();
        CloseNodeFragment fragment = new CloseNodeFragment();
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
        View view = inflater.inflate(R.layout.fragment_close_node,container,false);
        initView(view);
        return view;

    }
    private void initView(View view) {
        pointCloseTime = (TextView) view.findViewById(R.id.point_close_time);

        updateUi();
    }

    /**
     * Public, and it re-reads incidentDetailBean on each call, so calling it again refreshes the
     * view. Before onCreateView runs, pointCloseTime is null and setTextData only logs a warning.
     * A null bean or an empty list leaves the view unchanged.
     */
    public void updateUi() {
        try {
            if (incidentDetailBean != null){
                incidentInfo = incidentDetailBean.incidentInfo;

                if (incidentInfo != null && incidentInfo.size() > 0) {
                    incidentInfoBean = incidentInfo.get(0);
                    if (incidentInfoBean != null) {

                        setTextData(pointCloseTime,incidentInfoBean.hw_closetime);
                    }
                }
            }

        } catch (Exception e) {
            // Exceptions are printed and ignored, and the view keeps whatever text it had.
            e.printStackTrace();
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

}
