/*
 * Shows the communication step of a repair incident. updateUI reads the first repair record, and
 * when needed the first incident info record, from the inherited incidentDetailBean. It fills text
 * views and hides the layout rows that do not apply. The take-machine method code decides whether
 * the recipient name, phone and address rows stay visible. The continue-repair flag switches
 * between the charge rows (agreed fee and charge type) and the abandon rows (reason and
 * description), and tapping the remarks view opens a detail dialog with the full remark.
 */
package com.huawei.shop.fragment.search.document;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.fragmentation.anim.DefaultNoAnimator;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShowDetailDialogUtils;

import java.util.ArrayList;

public class ToCommunicatedNodeFragment extends CloseSrBaseFragment {
    /**
     * Read in onCreate; the empty Bundle from newInstance leaves mMenu null.
     */
    private static final String ARG_MENU = "arg_menu";
    private String mMenu;
    private TextView to_be_communicated_users_continue_to_repair;
    private TextView to_be_communicated_charge_mode;
    private TextView to_be_communicated_take_machine_mode;
    private TextView to_be_communicated_recipient_name;
    private TextView to_be_communicated_recipient_phone;
    private TextView to_be_communicated_recipient_address;
    /**
     * Rows that updateUI can hide with GONE; nothing in this class makes them visible again.
     */
    private LinearLayout to_be_communicated_recipient_name_layout;
    private LinearLayout to_be_communicated_recipient_phone_layout;
    private LinearLayout to_be_communicated_recipient_address_phone;
    private LinearLayout to_be_communicated_charge_layout;
    private LinearLayout to_be_communicated_abandon_reason_layout;
    private LinearLayout to_be_communicated_abandon_illustration_layout;
    private TextView to_be_communicated_abandon_reason;
    private TextView to_be_communicated_abandon_illustration;
    private TextView to_be_communicated_remarks;
    private TextView to_be_communicated_remarks_quotation_amount;
    private TextView to_be_communicated_state;
    private TextView to_be_communicated_repair_case;
    private TextView mTvContent;
    private Button mBtnNext;


    public static ToCommunicatedNodeFragment newInstance() {
        Bundle args = new Bundle();
        ToCommunicatedNodeFragment fragment = new ToCommunicatedNodeFragment();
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
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_to_communicated_node, container, false);
        initView(view);
        return view;
    }

    /**
     * All views are looked up before updateUI, which writes into them.
     */
    private void initView(View view) {
        to_be_communicated_users_continue_to_repair = (TextView) view.findViewById(R.id.to_be_communicated_users_continue_to_repair);
        to_be_communicated_charge_mode = (TextView) view.findViewById(R.id.to_be_communicated_charge_mode);
        to_be_communicated_take_machine_mode = (TextView) view.findViewById(R.id.to_be_communicated_take_machine_mode);
        to_be_communicated_recipient_name = (TextView) view.findViewById(R.id.to_be_communicated_recipient_name);
        to_be_communicated_recipient_phone = (TextView) view.findViewById(R.id.to_be_communicated_recipient_phone);
        to_be_communicated_recipient_name_layout = (LinearLayout) view.findViewById(R.id.to_be_communicated_recipient_name_layout);
        to_be_communicated_recipient_phone_layout = (LinearLayout) view.findViewById(R.id.to_be_communicated_recipient_phone_layout);
        to_be_communicated_recipient_address_phone = (LinearLayout) view.findViewById(R.id.to_be_communicated_recipient_address_phone);
        to_be_communicated_charge_layout = (LinearLayout) view.findViewById(R.id.to_be_communicated_charge_layout);
        to_be_communicated_abandon_reason_layout = (LinearLayout) view.findViewById(R.id.to_be_communicated_abandon_reason_layout);
        to_be_communicated_abandon_illustration_layout = (LinearLayout) view.findViewById(R.id.to_be_communicated_abandon_illustration_layout);
        to_be_communicated_abandon_reason = (TextView) view.findViewById(R.id.to_be_communicated_abandon_reason);
        to_be_communicated_abandon_illustration = (TextView) view.findViewById(R.id.to_be_communicated_abandon_illustration);
        to_be_communicated_recipient_address = (TextView) view.findViewById(R.id.to_be_communicated_recipient_address);
        to_be_communicated_remarks = (TextView) view.findViewById(R.id.to_be_communicated_remarks);
        to_be_communicated_remarks_quotation_amount = (TextView) view.findViewById(R.id.to_be_communicated_remarks_quotation_amount);
        to_be_communicated_state = (TextView) view.findViewById(R.id.to_be_communicated_state);
        to_be_communicated_repair_case = (TextView) view.findViewById(R.id.to_be_communicated_repair_case);
        updateUI();
    }

    /**
     * Does nothing when incidentDetailBean is null or has no repair records; only the first repair
     * record is used.
     */
    private void updateUI() {
        if(incidentDetailBean != null) {
            ArrayList<RepairBean> repairBeans = incidentDetailBean.getRepair();
            // Read here but used only in the abandon branch further down.
            final ArrayList<IncidentInfoBean> incidentInfo = incidentDetailBean.getIncidentInfo();
            if(repairBeans != null && repairBeans.size() > 0) {
                // Declared final because the remarks click listener below captures it.
                final RepairBean repair = repairBeans.get(0);
                setTextData(to_be_communicated_take_machine_mode, repair.hw_grabmethod);
                // grab method code 2: the device is sent by post, so recipient details are shown
                if(2 == repair.hw_grabmethodCode) {
                    setTextData(to_be_communicated_recipient_name, repair.hw_postname);
                    setTextData(to_be_communicated_recipient_phone, repair.hw_postphone);
                    setTextData(to_be_communicated_recipient_address, repair.hw_grabaddr);
                }else {
                    to_be_communicated_recipient_name_layout.setVisibility(View.GONE);
                    to_be_communicated_recipient_phone_layout.setVisibility(View.GONE);
                    to_be_communicated_recipient_address_phone.setVisibility(View.GONE);
                }
                // State, remark and final repair solution are bound whatever the take-machine
                // method is.
                setTextData(to_be_communicated_state, repair.hw_finalsentencestate);
                setTextData(to_be_communicated_remarks, repair.hw_remark);
                // Set even when there is no remark; a tap opens the detail dialog with the full
                // hw_remark only if the view currently shows text.
                to_be_communicated_remarks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!TextUtils.isEmpty(to_be_communicated_remarks.getText())) {
                            ShowDetailDialogUtils.showDetailDialog(ToCommunicatedNodeFragment.this.getActivity(), to_be_communicated_remarks, repair.hw_remark);
                        }
                    }
                });
                setTextData(to_be_communicated_repair_case, repair.hw_finalrepairsolution);
                // Continue-repair true shows the yes label, the fee and charge type, and hides the
                // abandon rows; false hides the charge layout, shows the no label and fills the
                // abandon details.
                if (repair.hw_isContinueRepair) {
                    setTextData(to_be_communicated_users_continue_to_repair, "是");
                    // A fee whose string form is exactly 0.0, as a zero double prints, is shown as
                    // 0.00 directly; any other value, such as 12.5, is passed as its string to
                    // IUtility.getPrice.
                    if ("0.0".equalsIgnoreCase(repair.hw_agreedfee.toString())) {
                        setTextData(to_be_communicated_remarks_quotation_amount, "0.00");
                    } else {
                        String price = repair.hw_agreedfee.toString();
                        setTextData(to_be_communicated_remarks_quotation_amount, IUtility.getPrice(price));
                    }
                    setTextData(to_be_communicated_charge_mode, repair.hw_chargetype);
                    to_be_communicated_abandon_reason_layout.setVisibility(View.GONE);
                    to_be_communicated_abandon_illustration_layout.setVisibility(View.GONE);
                } else {
                    to_be_communicated_charge_layout.setVisibility(View.GONE);
                    setTextData(to_be_communicated_users_continue_to_repair, "否");
                    // Both abandon fields are filled only when there is an incident info record.
                    // The reason comes from the repair record and the description from the first
                    // incident info, so an empty incidentInfo leaves both views as inflated.
                    if(incidentInfo != null && incidentInfo.size()>0){
                        IncidentInfoBean incidentInfoBean = incidentInfo.get(0);
                        setTextData(to_be_communicated_abandon_reason, repair.hw_giveuprepairreasonName);
                        setTextData(to_be_communicated_abandon_illustration, incidentInfoBean.hw_giveuprepairdesc);
                    }
                }
            }
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }
}
