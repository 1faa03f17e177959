/*
 * 上门取件节点界面: shows the home-pickup details of an incident as read-only text. initView finds the
 * views and calls getData, which copies the sendInfo and senddetail lists from the inherited
 * incidentDetailBean. upDataUi fills two groups of views from the first element of each list. The
 * pickup, sender, receiving-store and recipient views come from the first SendInfoBean. The model,
 * attachment, IMEI and SN views come from the first SenddetailBean. Each group is skipped on its
 * own when its list is null or empty or its first entry is null. Exceptions are printed and
 * swallowed.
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
import com.huawei.shop.common.bean.detail.SenddetailBean;
import com.huawei.shop.main.R;
import com.huawei.shop.widget.ListViewScroll;

import java.util.ArrayList;

/**
 * 上门取件节点界面
 */
public class ToVisitPickupNodeFragment extends CloseSrBaseFragment {
    private Button mBtnNext;
    private TextView mTvContent;
    /**
     * newInstance does not put this key into the Bundle, so mMenu is null for instances made
     * there.
     */
    private static final String ARG_MENU = "arg_menu";
    private String mMenu;
    private TextView toVisitPickupTime;
    private TextView toVisitPickupSendNumber;
    private TextView toVisitPickupRepairProcessing;
    private TextView toVisitPickupProcessingTime;
    private TextView toVisitPickupNameSender;
    private TextView toVisitPickupSenderTelephone;
    private TextView toVisitPickupSenderAddress;
    private TextView toVisitPickupReceivingStore;
    private TextView toVisitPickupRecipientName;
    private TextView toVisitPickupRecipientPhone;
    private TextView toVisitPickupRecipientAddress;
    private ListViewScroll visitPickUpMailingLv;
    private TextView  toVisitPickupDetailModel;
    private TextView  toVisitPickupDetailQuantum;
    private TextView  toVisitPickupDetailImei;
    private TextView  toVisitPickupDetailSn;
    /**
     * Both lists are set by getData. upDataUi stores the first element of each in sendInfoBean and
     * sendBean.
     */
    private ArrayList<SendInfoBean> sendInfo;
    private SendInfoBean sendInfoBean;
    private ArrayList<SenddetailBean> senddetail;
    private SenddetailBean senddetailBean;
    private SenddetailBean sendBean;

    /**
     * The arguments Bundle stays empty, and all displayed data comes from incidentDetailBean.
     */
    public static ToVisitPickupNodeFragment newInstance() {
        Bundle args = new Bundle();
        ToVisitPickupNodeFragment fragment = new ToVisitPickupNodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMenu = bundle.getString(ARG_MENU);
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {

        // No animation when this node is shown or removed.
        return new DefaultNoAnimator();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is returned without being attached. The framework adds it to the container.
        View view = inflater.inflate(R.layout.fragment_to_visit_pickup_node, container, false);
        initView(view);
        return view;
    }

    /**
     * All sixteen lookups finish before getData, because upDataUi writes into these views.
     */
    private void initView(View view) {
        toVisitPickupTime = (TextView) view.findViewById(R.id.to_visit_pick_up_pickup_time);
        toVisitPickupSendNumber = (TextView) view.findViewById(R.id.to_visit_pick_up_send_number);
        toVisitPickupRepairProcessing = (TextView) view.findViewById(R.id.to_visit_pick_up_send_repair_processing);
        toVisitPickupProcessingTime = (TextView) view.findViewById(R.id.to_visit_pick_up_processing_time);
        toVisitPickupNameSender = (TextView) view.findViewById(R.id.to_visit_pick_up_name_of_sender);
        toVisitPickupSenderTelephone = (TextView) view.findViewById(R.id.to_visit_pick_up_sender_telephone);
        toVisitPickupSenderAddress = (TextView) view.findViewById(R.id.to_visit_pick_up_sender_address);
        toVisitPickupReceivingStore = (TextView) view.findViewById(R.id.to_visit_pick_up_receiving_store);
        toVisitPickupRecipientName = (TextView) view.findViewById(R.id.to_visit_pick_up_recipient_name);
        toVisitPickupRecipientPhone = (TextView) view.findViewById(R.id.to_visit_pick_up_recipient_phone);
        toVisitPickupRecipientAddress = (TextView) view.findViewById(R.id.to_visit_pick_up_recipient_address);
        visitPickUpMailingLv = (ListViewScroll) view.findViewById(R.id.to_visit_pick_up_mailing_list);
        toVisitPickupDetailModel = (TextView) view.findViewById(R.id.to_visit_pick_up_detail_model_tv);
        toVisitPickupDetailQuantum = (TextView) view.findViewById(R.id.to_visit_pick_up_detail_quantum_tv);
        toVisitPickupDetailImei = (TextView) view.findViewById(R.id.to_visit_pick_up_detail_imei_tv);
        toVisitPickupDetailSn = (TextView) view.findViewById(R.id.to_visit_pick_up_detail_sn_tv);
        // Called only once, here, so later changes to incidentDetailBean are not shown without
        // another call.
        getData();
    }

    /**
     * Both lists are read even if either is null, because upDataUi checks each one separately. A
     * missing senddetail therefore does not stop the sendInfo views from being filled.
     */
    private void getData() {
        try {
            if (incidentDetailBean != null) {
                sendInfo = incidentDetailBean.sendInfo;
                senddetail = incidentDetailBean.senddetail;
                upDataUi();

            }
        } catch (Exception e) {
            // Printing instead of rethrowing lets onCreateView still return its view.
            e.printStackTrace();
        }
    }

    private void upDataUi() {
        // A single try covers both groups. An exception while filling the sendInfo views skips the
        // whole senddetail group too.
        try {
            if (sendInfo != null && sendInfo.size() > 0) {
                // Only the first send record is shown, even if the list holds more.
                sendInfoBean = sendInfo.get(0);
                if (sendInfoBean != null) {
                    setTextData(toVisitPickupTime, sendInfoBean.hw_receivetime);
                    setTextData(toVisitPickupSendNumber, sendInfoBean.hw_name);
                    // createdby and createdon fill the repair-processing person and the
                    // processing-time views.
                    setTextData(toVisitPickupRepairProcessing, sendInfoBean.createdby);
                    setTextData(toVisitPickupProcessingTime, sendInfoBean.createdon);
                    setTextData(toVisitPickupNameSender, sendInfoBean.hw_senderfullname);
                    setTextData(toVisitPickupSenderTelephone, sendInfoBean.hw_sendertel);
                    setTextData(toVisitPickupSenderAddress, sendInfoBean.hw_sendaddr);
                    // hw_receivesc is shown as the receiving store.
                    setTextData(toVisitPickupReceivingStore, sendInfoBean.hw_receivesc);
                    // The three hw_return fields fill the recipient name, phone and address views.
                    setTextData(toVisitPickupRecipientName, sendInfoBean.hw_returnfullname);
                    setTextData(toVisitPickupRecipientPhone, sendInfoBean.hw_returntel);
                    setTextData(toVisitPickupRecipientAddress, sendInfoBean.hw_returnaddr);
                }
            }
            if (senddetail != null && senddetail.size() > 0) {
                // The first detail entry goes into sendBean; later entries are not shown.
                sendBean = senddetail.get(0);
                if (sendBean != null) {
                    setTextData(toVisitPickupDetailModel, sendBean.hw_producttype);
                    // hw_attachDesc fills the view held in toVisitPickupDetailQuantum.
                    setTextData(toVisitPickupDetailQuantum, sendBean.hw_attachDesc);
                    setTextData(toVisitPickupDetailSn, sendBean.hw_sn);
                    // The IMEI view is filled from hw_name, while hw_sn goes to the SN view above.
                    setTextData(toVisitPickupDetailImei, sendBean.hw_name);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressedSupport() {

        // Back presses are handled entirely by the base fragment.
        return super.onBackPressedSupport();
    }
}
