/*
 * Shows the repair details of a work order: the first repair record's number, solution and method,
 * plus the repair items in a material list. onCreateView inflates the layout, and initView binds
 * the views before getData reads both lists from the incident detail and fills them. Each time the
 * view is created it is filled again from the cached lists.
 */
package com.huawei.shop.fragment.search.document;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.fragmentation.anim.DefaultNoAnimator;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.shop.adapter.MaintenanceUseMaterialAdapter;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.common.bean.detail.RepairitemBean;
import com.huawei.shop.main.R;
import com.huawei.shop.widget.ListViewScroll;

import java.util.ArrayList;

/**
 * 工单详情的维修详情的UI和逻辑实现
 */

public class MaintenanceNodeFragment extends CloseSrBaseFragment {

    private static final String ARG_MENU = "arg_menu";

    //工单编号
    private TextView orderNumber;
    //维修方案
    private TextView maintenanceScheme;
    //维修方式
    private TextView maintenanceMethod;
    //维修物料
    private ListViewScroll listView;

    private String mMenu;

    /**
     * Cached lists. getData reloads both from the incident detail whenever either of them is null.
     */
    private ArrayList<RepairBean> repair;
    private ArrayList<RepairitemBean> repairitem;

    /**
     * The argument bundle is empty, so mMenu is still null after onCreate.
     */
    public static MaintenanceNodeFragment newInstance() {
        Bundle args = new Bundle();
        MaintenanceNodeFragment fragment = new MaintenanceNodeFragment();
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
        View view = inflater.inflate(R.layout.fragment_maintenance_details_node, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        orderNumber = (TextView) view.findViewById(R.id.maintenance_work_order_number);
        maintenanceScheme = (TextView) view.findViewById(R.id.maintenance_scheme);
        maintenanceMethod = (TextView) view.findViewById(R.id.maintenance_method);
        listView = (ListViewScroll) view.findViewById(R.id.maintenance_material_list);
        intEvent();
        // getData runs last because it writes into the views bound just above.
        getData();
    }

    /**
     * An empty repair list sets all three texts to empty strings instead of leaving the layout
     * defaults. Otherwise only element 0 is shown. The material adapter is set with repairitem in
     * both cases.
     */
    private void getData() {
        if (repair == null || repairitem == null) {
            repair = incidentDetailBean.getRepair();
            repairitem = incidentDetailBean.getRepairitem();
        }
        if (repair.size() == 0) {
            setTextData(orderNumber, "");
            setTextData(maintenanceScheme, "");
            setTextData(maintenanceMethod, "");
        } else {
            setTextData(orderNumber, repair.get(0).hw_name);
            setTextData(maintenanceScheme, repair.get(0).hw_repairsolution);
            setTextData(maintenanceMethod, repair.get(0).repairmethod);
        }
        listView.setAdapter(new MaintenanceUseMaterialAdapter(getActivity(), repairitem));
    }

    private void intEvent() {

    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

}
