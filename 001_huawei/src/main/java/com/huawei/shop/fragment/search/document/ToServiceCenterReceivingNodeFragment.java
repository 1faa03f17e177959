/*
 * Shows the send-info record of an incident as a read-only screen with no transition animation.
 * onCreateView inflates the layout, and initView looks up six text views and then calls updateUi.
 * updateUi copies fields from the first entry of the sendInfo list on the incidentDetailBean
 * field, which comes from CloseSrBaseFragment, into those views. The bean must already hold its
 * data when the view is created, because this class calls updateUi only from initView. If the bean
 * or its list is null or empty, the views keep whatever text the layout gives them.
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
import com.huawei.shop.common.bean.detail.SendInfoBean;
import com.huawei.shop.main.R;

import java.util.ArrayList;

public class ToServiceCenterReceivingNodeFragment extends CloseSrBaseFragment {
    private Button mBtnNext;
    private TextView mTvContent;
    private static final String ARG_MENU = "arg_menu";
    private String mMenu;
    private TextView to_service_center_receiving_delivery_mode;
    private TextView to_service_center_receiving_postage_payment;
    private TextView to_service_center_receiving_logistics_company;
    private TextView to_service_center_receiving_number_of_logistics;
    private TextView to_service_center_receiving_logistics_certificate;
    private TextView to_service_center_receiving_remarks;
    private TextView to_service_center_receiving_send_person;
    private TextView to_service_center_receiving_receiving_state;

    /**
     * Adds no entries to the arguments Bundle, so onCreate finds no ARG_MENU key and mMenu stays
     * null for instances built here.
     */
    public static ToServiceCenterReceivingNodeFragment newInstance() {
        Bundle args = new Bundle();
        ToServiceCenterReceivingNodeFragment fragment = new ToServiceCenterReceivingNodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null when the key is absent, so mMenu is null unless a
            // caller put a menu string under ARG_MENU.
            mMenu = bundle.getString(ARG_MENU);
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        // DefaultNoAnimator makes this fragment enter and leave without animation.
        return new DefaultNoAnimator();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated with attachToRoot false so that the fragment machinery, not this
        // call, adds it to the container.
        View view = inflater.inflate(R.layout.fragment_to_service_center_receiving_node, container, false);
        initView(view);
        return view;
    }

    /**
     * Only these six lookups are done, so any other TextView field is still null when updateUi
     * runs.
     */
    private void initView(View view) {
        to_service_center_receiving_delivery_mode = (TextView) view.findViewById(R.id.to_service_center_receiving_delivery_mode);
        to_service_center_receiving_postage_payment = (TextView) view.findViewById(R.id.to_service_center_receiving_postage_payment);
        to_service_center_receiving_logistics_company = (TextView) view.findViewById(R.id.to_service_center_receiving_logistics_company);
        to_service_center_receiving_number_of_logistics = (TextView) view.findViewById(R.id.to_service_center_receiving_number_of_logistics);
        to_service_center_receiving_logistics_certificate = (TextView) view.findViewById(R.id.to_service_center_receiving_logistics_certificate);
        to_service_center_receiving_remarks = (TextView) view.findViewById(R.id.to_service_center_receiving_remarks);
        // Called last because updateUi writes to every view found above.
        updateUi();

    }

    /**
     * Public so a caller can refresh after changing incidentDetailBean. It must run only after
     * onCreateView, since the view fields are null before that. With no bean, or a null or empty
     * sendInfo list, it does nothing.
     */
    public void updateUi() {
        if (incidentDetailBean != null) {
            ArrayList<SendInfoBean> sendInfoBeanArrayList = incidentDetailBean.sendInfo;
            if (sendInfoBeanArrayList != null && sendInfoBeanArrayList.size() > 0) {
                // Only index 0 is shown. For a list of two sends, the second is ignored.
                SendInfoBean sendInfoBean = sendInfoBeanArrayList.get(0);
                // This calls TextView.setText directly, not the base setTextData helper, so a null
                // field shows as empty text.
                to_service_center_receiving_delivery_mode.setText(sendInfoBean.hw_sendmethod);
                to_service_center_receiving_logistics_certificate.setText(sendInfoBean.hw_logisticscredential);
                to_service_center_receiving_remarks.setText(sendInfoBean.hw_receiveremark);
                to_service_center_receiving_postage_payment.setText(sendInfoBean.hw_freightpaytype);
                to_service_center_receiving_logistics_company.setText(sendInfoBean.hw_logisticscompany);
                to_service_center_receiving_number_of_logistics.setText(sendInfoBean.hw_logisticsno);

            }

        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Defers back handling entirely to the base fragment.
        return super.onBackPressedSupport();
    }
}
