/*
 * Shows the service order number, repair solution and repair method from a RepairBean, plus a
 * scrolling list of used materials built by MaintenanceUseMaterialAdapter. Views are bound in
 * initView during onCreateView, and upDataUi fills them later, so upDataUi must be called after
 * the view exists.
 */
package com.huawei.shop.fragment.assistant.takephone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.shop.adapter.MaintenanceUseMaterialAdapter;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.common.bean.detail.RepairitemBean;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.widget.ListViewScroll;

import java.util.ArrayList;

public class RepairPhoneFragment extends BaseMainFragment{

    private static final String REQAIR_KEY = "repairService";
    private static final String REPAIRITEM_KEY = "repairitemService";
    private TextView phoneOrderNoTv;
    private TextView phoneServiceSchemeTv;
    private TextView phoneServiceMeansTv;
    private FrameLayout listTitle;
    private ListViewScroll listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assistant_take_phone_repair_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view){
        phoneOrderNoTv = (TextView) view.findViewById(R.id.take_phone_orderNo_tv);
        phoneServiceSchemeTv = (TextView) view.findViewById(R.id.take_phone_service_scheme_tv);
        phoneServiceMeansTv = (TextView) view.findViewById(R.id.take_phone_service_means_tv);
        listTitle = (FrameLayout) view.findViewById(R.id.maintenance_material_list_title);
        listView = (ListViewScroll) view.findViewById(R.id.maintenance_material_list);
    }

    public void upDataUi(RepairBean repairVo, ArrayList<RepairitemBean> repairitem) {
        // A null bean skips only the three text fields; the material list is still handled below.
        if (repairVo != null){
            phoneOrderNoTv.setText(IUtility.deassign(repairVo.hw_name));
            phoneServiceSchemeTv.setText(IUtility.deassign(repairVo.hw_repairsolution));
            phoneServiceMeansTv.setText(IUtility.deassign(repairVo.repairmethod));
        }
        // A null or empty list hides the list header. A non-empty list gets an adapter only while
        // the fragment is attached to an activity; otherwise the header stays visible over an
        // empty list.
        if (repairitem != null && repairitem.size() > 0){
            if (getActivity() != null) {
                // A new adapter is created on each call, so repeated updates replace the whole
                // list rather than add to it.
                listView.setAdapter(new MaintenanceUseMaterialAdapter(getActivity(), repairitem));
            }
        } else {
            listTitle.setVisibility(View.GONE);
        }
    }
}
