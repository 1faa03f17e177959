/*
 * Displays read-only details of a repair record: final state and solution, charge type, agreed
 * fee, pick-up method, whether repair continues, contact details and remarks. onCreateView
 * inflates the layout and binds the views in initView. The host then pushes data through upDataUi,
 * which must run after the view exists because the view fields stay null until then. Most values
 * pass through IUtility.deassign before display, and tapping the remarks text opens a detail
 * dialog.
 */
package com.huawei.shop.fragment.assistant.takephone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShowDetailDialogUtils;

public class RelatePhoneFragment extends BaseMainFragment {

    private TextView finallyRepairState;
    private TextView finallyRepairMethod;
    private TextView continueServiceTv;
    private TextView continueChargeTv;
    private TextView continueMoneyTv;
    private TextView continueServiceCarryTv;
    private TextView continueUserNameTv;
    private TextView continueUserNumberTv;
    private TextView continueUserAddressTv;
    private TextView continueRemarksTv;
    // 用户信息 姓名 电话
    private LinearLayout take_phone_userinfo_layout;
    // 客户地址
    private LinearLayout take_phone_useraddress_layout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assistant_take_phone_relate_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view){
        this.finallyRepairState = (TextView) view.findViewById(R.id.take_phone_finally_repair_state);
        this.finallyRepairMethod = (TextView) view.findViewById(R.id.take_phone_finally_repair_method);
        this.continueServiceTv = (TextView) view.findViewById(R.id.take_phone_continue_service_tv);
        this.continueChargeTv = (TextView) view.findViewById(R.id.take_phone_service_charge_tv);
        this.continueMoneyTv = (TextView) view.findViewById(R.id.take_phone_service_money_tv);
        this.continueServiceCarryTv = (TextView) view.findViewById(R.id.take_phone_service_carry_tv);
        this.continueUserNameTv = (TextView) view.findViewById(R.id.take_phone_username_tv);
        this.continueUserNumberTv = (TextView) view.findViewById(R.id.take_phone_usernumber_tv);
        this.continueUserAddressTv = (TextView) view.findViewById(R.id.take_phone_useraddress_tv);
        this.continueRemarksTv = (TextView) view.findViewById(R.id.take_phone_remarks_tv);
        take_phone_userinfo_layout = (LinearLayout) view.findViewById(R.id.take_phone_userinfo_layout);
        take_phone_useraddress_layout = (LinearLayout) view.findViewById(R.id.take_phone_useraddress_layout);
    }

    /**
     * A null repairVo leaves every view as inflated, so the layout's own text remains.
     */
    public void upDataUi(final IncidentInfoBean incidentVo, final RepairBean repairVo) {
        if (repairVo != null){
            this.continueChargeTv.setText(IUtility.deassign(repairVo.hw_chargetype));
            this.finallyRepairState.setText(IUtility.deassign(repairVo.hw_finalsentencestate));
            this.finallyRepairMethod.setText(IUtility.deassign(repairVo.hw_finalrepairsolution));
            // Concatenating with an empty string turns the fee into text before deassign, whatever
            // its declared type.
            this.continueMoneyTv.setText(IUtility.deassign("" + repairVo.hw_agreedfee));
            this.continueServiceCarryTv.setText(IUtility.deassign(repairVo.hw_grabmethod));
            // This boolean is shown directly as one of two fixed strings and does not pass through
            // deassign.
            this.continueServiceTv.setText(repairVo.hw_isContinueRepair ? "是" : "否");
            // Only pick-up method code 2 fills the contact name, phone and address. Any other code
            // hides those three text views along with the two rows that contain them.
            if (repairVo.hw_grabmethodCode == 2) {
                this.continueUserNameTv.setText(IUtility.deassign(repairVo.hw_postname));
                this.continueUserNumberTv.setText(IUtility.deassign(repairVo.hw_postphone));
                this.continueUserAddressTv.setText(IUtility.deassign(repairVo.hw_grabaddr));
            } else {
                this.continueUserNameTv.setVisibility(View.GONE);
                this.continueUserNumberTv.setVisibility(View.GONE);
                this.continueUserAddressTv.setVisibility(View.GONE);
                take_phone_userinfo_layout.setVisibility(View.GONE);
                take_phone_useraddress_layout.setVisibility(View.GONE);
            }
            this.continueRemarksTv.setText(IUtility.deassign(repairVo.hw_remark));
            // The listener captures repairVo, so each call replaces the previous listener and the
            // dialog shows the remark from the bean passed in the latest call.
            this.continueRemarksTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an empty remark does nothing. Otherwise the full remark is passed,
                    // together with this view, to the detail dialog.
                    if (!TextUtils.isEmpty(continueRemarksTv.getText())){
                        ShowDetailDialogUtils.showDetailDialog(getActivity(), continueRemarksTv, IUtility.deassign(repairVo.hw_remark));
                    }
                }
            });
        }
    }
}
