/*
 * 商城交寄节点界面: a read-only screen for the return shipment of an incident. onCreateView inflates the
 * layout, initView finds the text views and calls getData, and getData picks the first returninfo
 * entry from the inherited incidentDetailBean. upDataUi then writes that entry's fields into the
 * views through the base setTextData helper. The list and the chosen entry are kept in fields so
 * that upDataUi can read them without parameters. Missing data at any level leaves the views
 * unchanged, and exceptions are printed rather than thrown.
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

import java.util.ArrayList;

/**
 * 商城交寄节点界面
 */

public class ToStoreDeliveryNodeFragment extends CloseSrBaseFragment {
    private Button mBtnNext;
    private TextView mTvContent;
    /**
     * Never put into the Bundle by newInstance, so the lookup in onCreate yields null for
     * instances made there.
     */
    private static final String ARG_MENU = "arg_menu";

    private String mMenu;
    private TextView toStoreDocumentNumber;
    private TextView toStoreSenderName;
    private TextView toStoreSenderPhone;
    private TextView toStoreSenderAddress;
    private TextView toStoreConsigneeName;
    private TextView toStoreConsigneePhone;
    private TextView toStoreConsigneeAddress;
    private TextView toStoreLogisticsCompany;
    private TextView toStoreDeliveryMode;
    private TextView toStoreLogistics;
    private TextView toStoreWeight;
    /**
     * Set by getData. These fields hold the last list read and its first entry, which upDataUi
     * uses as its only data source.
     */
    private ArrayList<ReturninfoBean> returninfo;
    private ReturninfoBean returninfoBean;


    /**
     * The Bundle is empty, so mMenu stays null in onCreate.
     */
    public static ToStoreDeliveryNodeFragment newInstance() {
        Bundle args = new Bundle();
        ToStoreDeliveryNodeFragment fragment = new ToStoreDeliveryNodeFragment();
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
        // No enter or exit animation for this node screen.
        return new DefaultNoAnimator();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the fragment framework attaches the returned root to the
        // container.
        View view = inflater.inflate(R.layout.fragment_to_store_delivery_node, container, false);
        initView(view);
        return view;
    }

    /**
     * Ten views are looked up. toStoreWeight is not among them and so stays null.
     */
    private void initView(View view) {
        toStoreDocumentNumber = (TextView) view.findViewById(R.id.to_store_delivery_document_number);
        toStoreSenderName = (TextView) view.findViewById(R.id.to_store_delivery_sender_name);
        toStoreSenderPhone = (TextView) view.findViewById(R.id.to_store_delivery_sender_phone);
        toStoreSenderAddress = (TextView) view.findViewById(R.id.to_store_delivery_sender_address);
        toStoreConsigneeName = (TextView) view.findViewById(R.id.to_store_delivery_consignee_name);
        toStoreConsigneePhone = (TextView) view.findViewById(R.id.to_store_delivery_consignee_phone);
        toStoreConsigneeAddress = (TextView) view.findViewById(R.id.to_store_delivery_consignee_address);
        toStoreLogisticsCompany = (TextView) view.findViewById(R.id.to_store_delivery_logistics_company);
        toStoreDeliveryMode = (TextView) view.findViewById(R.id.to_store_delivery_delivery_mode);
        toStoreLogistics = (TextView) view.findViewById(R.id.to_store_delivery_number_of_logistics);
        // Runs only after all the lookups, because upDataUi writes into each of these views.
        getData();
    }

    /**
     * Walks bean, then list, then first entry, stopping at the first null or empty step. For
     * example, a returninfo list of size 0 leaves every view unchanged.
     */
    private void getData() {
        try {
            if (incidentDetailBean != null) {
                returninfo = incidentDetailBean.returninfo;
                if (returninfo != null && returninfo.size() > 0) {
                    // Only the first return record is displayed; later entries are ignored.
                    returninfoBean = returninfo.get(0);
                    // This guard is what lets upDataUi dereference returninfoBean without its own
                    // null check.
                    if (returninfoBean != null)
                        upDataUi();
                }
            }
        } catch (Exception e) {
            // The exception is only printed, so a failure here still lets onCreateView return the
            // inflated view.
            e.printStackTrace();
        }
    }

    /**
     * Each call maps one bean field to one view. If any call throws, the catch skips all the
     * remaining fields, so the order decides which views still get filled.
     */
    private void upDataUi() {
        try {
            // hw_name is shown as the document number.
            setTextData(toStoreDocumentNumber, returninfoBean.hw_name);
            setTextData(toStoreSenderName, returninfoBean.hw_senderfullname);
            setTextData(toStoreSenderPhone, returninfoBean.hw_sendertel);
            setTextData(toStoreSenderAddress, returninfoBean.hw_sendaddr);
            setTextData(toStoreConsigneeName, returninfoBean.hw_receiverfullname);
            setTextData(toStoreConsigneePhone, returninfoBean.hw_receivertel);
            setTextData(toStoreConsigneeAddress, returninfoBean.hw_receiveaddr);
            setTextData(toStoreLogisticsCompany, returninfoBean.hw_logisticscompany);
            // hw_postmethod is what fills the delivery-mode view.
            setTextData(toStoreDeliveryMode, returninfoBean.hw_postmethod);
            setTextData(toStoreLogistics, returninfoBean.hw_logisticsno);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressedSupport() {

        // Back handling is left to the base fragment.
        return super.onBackPressedSupport();
    }
}
