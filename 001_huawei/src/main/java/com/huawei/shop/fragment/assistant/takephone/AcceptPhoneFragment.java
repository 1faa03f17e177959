/*
 * Shows the details of one service incident in read-only text fields, and opens full-text dialogs
 * or a voice download on tap. onCreate reads a mobile number from the arguments and asks
 * IncidentDetailUtils for cloud info, whose callback fills only the account and member-grade
 * fields. A caller fills the remaining fields by passing an IncidentInfoBean to upDataUi, which
 * writes to the TextViews bound in initView, so it needs onCreateView to have run first. upDataUi
 * also stores the parsed voice document ids, which the voice field's click handler later passes to
 * downloadImg.
 */
package com.huawei.shop.fragment.assistant.takephone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.shop.bean.NumberInfoBean;
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.common.help.IncidentDetailUtils;
import com.huawei.shop.fragment.EDMFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShowDetailDialogUtils;

/**
 * 受理页面受理类型Fragment
 */
public class AcceptPhoneFragment extends EDMFragment implements View.OnClickListener {

    // 工单号
    private TextView numberingNo;
    // 手机号码
    private TextView contactPhone;
    // 姓名
    private TextView contactName;
    // 性别
    private TextView genderCode;
    //所属地区
    private TextView cityName;
    // 帐号
    private TextView cloudaccount;
    // 会员等级
    private TextView contactGrade;
    // 友荐人姓名
    private TextView senderName;
    // 友荐人手机
    private TextView senderTel;
    //SN
    private TextView sn;
    //产品系列
    private TextView productSeries;
    // 产品型号
    private TextView productModel;
    // 故障描述
    private TextView acceptDescribeTv;
    // 保修状态
    private TextView warrantyStat;
    // 判决状态
    private TextView SentenceState;
    // 是否有备件
    private TextView hasParts;
    // 话音
    private TextView voice;

    // 故障类别
    private TextView feedbackFaultType;
    /**
     * Feedback description, shown with its line breaks replaced; tapping it opens the full text in
     * a detail dialog.
     */
    private TextView feedbakDesc;
    // 外观备注
    private TextView apperaranceRemark;
    private TextView attachDesc;
    // 购买日期
    private TextView syspurchaseDate;
    /**
     * Incident remark; tapping it shows hw_remark in a detail dialog.
     */
    private TextView incidentRemakr;
    private TextView invoiceNo;


    //feedbakDesc进入详情编辑
    private String replaceFeedbackdes;

    /**
     * Android needs a public no-argument constructor to recreate a fragment; this one leaves the
     * list-page listener null.
     */
    public AcceptPhoneFragment() {
        super(null);
    }

    public AcceptPhoneFragment(ToListPageListener listPage) {
        super(listPage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get mobilePhone from bundle
        String mobilePhone = getArguments().getString("mobilePhone");
        // The fragment must be created with an arguments Bundle, since getArguments() is used
        // without a null check; a missing "mobilePhone" key yields null, which is passed on as is.
        getCloudInfoFromNet(mobilePhone);
    }

    private void getCloudInfoFromNet(String mobilePhone) {
        // The callback fills only the account and member-grade views; every other field waits for
        // upDataUi.
        IncidentDetailUtils.getInstance().getCloudInfo(_mActivity, mobilePhone, new IncidentDetailUtils.getCloudInfoCallBack() {
            @Override
            public void getCloudInfo(NumberInfoBean numberInfoBean) {
                updateUI(numberInfoBean);
            }
        });
    }

    private void updateUI(NumberInfoBean info) {

        // A null info leaves both fields as they were.
        if (info != null) {
            setTextData(cloudaccount, info.cloudId);
            setTextData(contactGrade, info.rank);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_accept_message_shop, container, false);
        initView(root);
        return root;
    }

    private void initView(View root) {
        numberingNo = (TextView) root.findViewById(R.id.accept_a_order_number_tv);
        contactPhone = (TextView) root.findViewById(R.id.accept_a_tel_number_tv);
        contactName = (TextView) root.findViewById(R.id.accept_a_name_tv);
        genderCode = (TextView) root.findViewById(R.id.accept_a_sex_tv);
        cityName = (TextView) root.findViewById(R.id.accept_a_city_tv);
        cloudaccount = (TextView) root.findViewById(R.id.accept_a_cloudid_tv);            // 帐号
        contactGrade = (TextView) root.findViewById(R.id.accept_a_memberlevel_tv);        // 会员等级
        senderName = (TextView) root.findViewById(R.id.accept_a_sendername_tv);
        senderTel = (TextView) root.findViewById(R.id.accept_a_sendernum_tv);
        sn = (TextView) root.findViewById(R.id.accept_a_sn_tv);
        productSeries = (TextView) root.findViewById(R.id.accept_a_productSeries_tv);
        productModel = (TextView) root.findViewById(R.id.accept_a_productModel_tv);
        acceptDescribeTv = (TextView) root.findViewById(R.id.accept_a_describe_tv);
        warrantyStat = (TextView) root.findViewById(R.id.accept_a_warrantyStat_tv);
        SentenceState = (TextView) root.findViewById(R.id.accept_a_SentenceState_tv);
        hasParts = (TextView) root.findViewById(R.id.hasParts_tv);
        attachDesc = (TextView) root.findViewById(R.id.attachDesc_tv);
        syspurchaseDate = (TextView) root.findViewById(R.id.syspurchaseDate_tv);
        invoiceNo = (TextView) root.findViewById(R.id.invoiceNo_tv);
        voice = (TextView) root.findViewById(R.id.voice_tv);
        // Voice clicks are handled by this fragment's own onClick.
        voice.setOnClickListener(this);

        feedbackFaultType = (TextView) root.findViewById(R.id.accept_a_feedbackFaultType_tv);
        feedbakDesc = (TextView) root.findViewById(R.id.accept_a_feedbakDesc_tv);
        apperaranceRemark = (TextView) root.findViewById(R.id.accept_a_apperaranceRemark_tv);
        incidentRemakr = (TextView) root.findViewById(R.id.accept_a_incidentRemakr_tv);

    }

    /**
     * Fills the detail fields from incidentVo; a null bean leaves all text unchanged, but the
     * three click listeners below are still attached.
     */
    public void upDataUi(final IncidentInfoBean incidentVo) {
        if (incidentVo != null) {
            numberingNo.setText(IUtility.deassign(incidentVo.hw_numberinginfo));
            // hw_genderCode 1 shows 男, 2 shows 女, and any other value, 0 included, shows 保密.
            if (1 == incidentVo.hw_genderCode) {
                genderCode.setText(IUtility.deassign("男"));
            } else if (2 == incidentVo.hw_genderCode) {
                genderCode.setText(IUtility.deassign("女"));
            } else {
                genderCode.setText(IUtility.deassign("保密"));
            }
            contactPhone.setText(IUtility.deassign(incidentVo.hw_contactphonenum));
            contactName.setText(IUtility.deassign(incidentVo.hw_contactname));
            cityName.setText(IUtility.deassign(incidentVo.cityName));
            senderName.setText(IUtility.deassign(incidentVo.hw_sendername));
            senderTel.setText(IUtility.deassign(incidentVo.hw_sendernum));
            sn.setText(IUtility.deassign(incidentVo.productserialnumber));
            productSeries.setText(IUtility.deassign(incidentVo.hw_productseries));
            productModel.setText(IUtility.deassign(incidentVo.hw_producttype));
            warrantyStat.setText(IUtility.deassign(incidentVo.hw_warrantystat));
            SentenceState.setText(IUtility.deassign(incidentVo.hw_sentencestate));
            syspurchaseDate.setText(IUtility.deassign(incidentVo.hw_purchasedate));
            invoiceNo.setText(IUtility.deassign(incidentVo.hw_invoiceno));
            // imgDocIds is inherited and read later by onClick; only its first entry is shown as
            // the voice text, and an empty hw_voice keeps whatever ids were stored before.
            if (!TextUtils.isEmpty(incidentVo.hw_voice)) {
                imgDocIds = IUtility.parasDocId(incidentVo.hw_voice);
                voice.setText(imgDocIds[0]);
            }
            // The three fault-type parts are joined with no separator, in the order 1, 3, 2.
            feedbackFaultType.setText(IUtility.deassign(incidentVo.hw_faulttype1) + IUtility.deassign(incidentVo.hw_faulttype3) + IUtility.deassign(incidentVo.hw_faulttype2));
            // hw_feedbackdes may be null. Line breaks become full-width semicolons so
            // the text fits one line: "a\nb" becomes "a；b".
            replaceFeedbackdes = incidentVo.hw_feedbackdes == null ? null : incidentVo.hw_feedbackdes.replaceAll("\n", "；");
            // The replaced text is kept in replaceFeedbackdes so that the click handler below
            // shows the same text as the field.
            feedbakDesc.setText(IUtility.deassign(replaceFeedbackdes));
            apperaranceRemark.setText(IUtility.deassign(incidentVo.hw_apperaranceremark));
            incidentRemakr.setText(IUtility.deassign(incidentVo.hw_remark));
            acceptDescribeTv.setText(IUtility.deassign(incidentVo.hw_productdesc));
            // hw_hasparts true shows 是 and false shows 否.
            if (incidentVo.hw_hasparts) {
                hasParts.setText(IUtility.deassign("是"));
            } else {
                hasParts.setText(IUtility.deassign("否"));
            }
            attachDesc.setText(IUtility.deassign(incidentVo.hw_attachDesc));
        }
        // This handler checks the stored feedback text instead of incidentVo, so a null or blank
        // description opens no dialog.
        feedbakDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(IUtility.deassign(replaceFeedbackdes))) {
                    ShowDetailDialogUtils.showDetailDialog(getActivity(), feedbakDesc,
                            replaceFeedbackdes);
                }

            }
        });
        // Both remark handlers capture the incidentVo passed to this call and open a dialog only
        // if it was non-null.
        apperaranceRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (incidentVo != null) {
                    ShowDetailDialogUtils.showDetailDialog(getActivity(), apperaranceRemark,
                            IUtility.deassign(incidentVo.hw_apperaranceremark));
                }
            }
        });
        incidentRemakr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (incidentVo != null) {
                    ShowDetailDialogUtils.showDetailDialog(getActivity(), incidentRemakr,
                            IUtility.deassign(incidentVo.hw_remark));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only voice_tv is handled; it downloads with the ids stored by the last upDataUi call,
        // and a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.voice_tv:
                downloadImg(imgDocIds);
                break;
        }
    }
}
