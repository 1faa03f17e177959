/*
 * Shows the acceptance-stage details of a service request: contact, product, warranty, fault and
 * remark fields, taken from the first incident entry that CloseSrBaseFragment loaded, plus a cloud
 * account and user level fetched by phone number. onCreate starts the cloud lookup and registers a
 * local broadcast receiver for attachment download results. onCreateView binds every TextView and
 * then fills them through getData and upDataUi. Tapping the purchase-guarantee field requests a
 * download of the parsed attachment id, and a successful image download is passed on to the
 * ToListPageListener. Long texts open a dialog with the full content when the view has cut them
 * off.
 */
package com.huawei.shop.fragment.search.document;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.fragmentation.anim.DefaultNoAnimator;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.mcloud.edm.IEDMResult;
import com.huawei.mcloud.edm.LocalReceiver;
import com.huawei.shop.bean.NumberInfoBean;
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.common.bean.detail.NumberInginfoBean;
import com.huawei.shop.common.help.IncidentDetailUtils;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShowDetailDialogUtils;
import com.huawei.shop.utils.log.LogUtils;

import java.util.ArrayList;

/**
 * 受理节点信息
 */

public class AcceptInNodeFragment extends CloseSrBaseFragment implements View.OnClickListener, IEDMResult {
    // 控件
    private TextView acceptTakeTicketNumber;

    private TextView acceptPhone;

    private TextView acceptName;

    private TextView acceptGender;
    private TextView acceptCity;
    private TextView acceptCloudAccount;
    private TextView acceptUserLevel;
    private TextView acceptRepairManName;
    private TextView acceptRepairManPhone;
    private TextView acceptProducSn;
    private TextView acceptProducFamilyName;
    private TextView acceptProducModel;
    private TextView acceptProducDescription;
    private TextView acceptAuthenticationWarrantyStatus;
    /**
     * The plain warranty view shows hw_warrantystat, while this First variant shows
     * hw_sentencestate.
     */
    private TextView acceptAuthenticationWarrantyStatusFirst;
    private TextView acceptHaveAccessories;
    private TextView acceptAccessoriesList;
    private TextView acceptInpurchaseTime;
    private TextView acceptGuaranteeNumber;
    /**
     * Shows the first parsed attachment id rather than text from the bean, and is the only view
     * whose clicks go to this fragment's own onClick.
     */
    private TextView acceptPurchaseGuarantee;
    private TextView acceptUserFeedbackFailure;
    private TextView acceptUserFeedbackFaultDescription;
    private TextView acceptAppearanceDescription;
    private TextView acceptRemarks;


    // 接口
    private ToListPageListener listPageListener;
    private static final String ARG_MENU = "arg_menu";
    private Button mBtnNext;
    private TextView mTvContent;

    // EDM附件
    private String[] docIds;

    // 下载结果广播接收器
    private LocalReceiver localReceiver;

    // 受理节点列表
    private ArrayList<IncidentInfoBean> incidentInfo;
    // 受理信息节点
    private IncidentInfoBean incidentInfoBean;
    // 取号信息
    private ArrayList<NumberInginfoBean> numberinginfo;
    // 取号信息节点
    private NumberInginfoBean numberInginfoBean;

    // 构造方法

    public AcceptInNodeFragment() {
    }

    /**
     * The listener is set only through this constructor. With the empty constructor, which the
     * framework also uses when it re-creates a fragment, listPageListener stays null and onSuccess
     * forwards nothing.
     */
    public AcceptInNodeFragment(ToListPageListener listPageListener) {
        this.listPageListener = listPageListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments Bundle, and its mobilePhone value is passed to the cloud lookup as
        // is. super.onCreate has already run by this point, so incidentDetailBean is loaded before
        // the views are filled later.
        String mobilePhone = getArguments().getString("mobilePhone");

        getCloudInfoFromNet(mobilePhone);


        // 初始化上传下载工具类
        EdmUpDownloadUtils.init(getContext());

        IntentFilter filter = new IntentFilter();
        // 下载结果广播
        filter.addAction("com.huawie.action.mcloud.Broadcast.Download");
        localReceiver = new LocalReceiver(this);
        // The receiver is built with this fragment as its IEDMResult, whose callbacks are
        // onSuccess and onFaild below. onDestroy unregisters it with the same manager.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(localReceiver, filter);

    }


    private void getCloudInfoFromNet(String mobilePhone) {
        IncidentDetailUtils.getInstance().getCloudInfo(_mActivity, mobilePhone, new IncidentDetailUtils.getCloudInfoCallBack() {
            @Override
            public void getCloudInfo(NumberInfoBean bean) {
                // The result arrives later through this callback, and updateUI writes only the
                // cloud account and user level.
                updateUI(bean);
            }
        });
    }


    private void updateUI(NumberInfoBean bean) {
        // A null bean changes nothing. If the callback runs before onCreateView has bound the
        // views, both fields are still null and setTextData only logs a warning, so the values are
        // not shown.
        if (bean != null) {
            setTextData(acceptCloudAccount, bean.cloudId);
            setTextData(acceptUserLevel, bean.rank);
        }
    }


    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_accept_in_node, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {


        acceptTakeTicketNumber = (TextView) view.findViewById(R.id.accept_in_take_ticket_number);
        acceptPhone = (TextView) view.findViewById(R.id.accept_in_phone);
        acceptName = (TextView) view.findViewById(R.id.accept_in_name);
        acceptGender = (TextView) view.findViewById(R.id.accept_in_gender);
        acceptCity = (TextView) view.findViewById(R.id.accept_in_city);
        acceptCloudAccount = (TextView) view.findViewById(R.id.accept_in_cloud_account);
        acceptUserLevel = (TextView) view.findViewById(R.id.accept_in_user_level);
        acceptRepairManName = (TextView) view.findViewById(R.id.accept_in_repair_man_name);
        acceptRepairManPhone = (TextView) view.findViewById(R.id.accept_in_repair_man_phone);
        acceptProducSn = (TextView) view.findViewById(R.id.accept_in_product_sn);
        acceptProducFamilyName = (TextView) view.findViewById(R.id.accept_in_product_family_name);
        acceptProducModel = (TextView) view.findViewById(R.id.accept_in_product_model);
        acceptProducDescription = (TextView) view.findViewById(R.id.accept_in_product_description);
        acceptAuthenticationWarrantyStatus = (TextView) view.findViewById(R.id.accept_in_authentication_warranty_status);
        acceptAuthenticationWarrantyStatusFirst = (TextView) view.findViewById(R.id.first_accept_in_authentication_warranty_status);
        acceptHaveAccessories = (TextView) view.findViewById(R.id.accept_in_whether_to_have_accessories);
        acceptAccessoriesList = (TextView) view.findViewById(R.id.accept_in_accessories_list);
        acceptInpurchaseTime = (TextView) view.findViewById(R.id.accept_in_inpurchase_time);
        acceptGuaranteeNumber = (TextView) view.findViewById(R.id.accept_in_accessories_guarantee_number);
        acceptPurchaseGuarantee = (TextView) view.findViewById(R.id.accept_in_product_purchase_guarantee);
        // Only this view sends clicks to the fragment's onClick; the other clickable fields get
        // their own listeners in upDataUi.
        acceptPurchaseGuarantee.setOnClickListener(this);
        acceptUserFeedbackFailure = (TextView) view.findViewById(R.id.accept_in_user_feedback_failure);
        acceptUserFeedbackFaultDescription = (TextView) view.findViewById(R.id.accept_in_user_feedback_fault_description);
        acceptAppearanceDescription = (TextView) view.findViewById(R.id.accept_in_appearance_description);
        acceptRemarks = (TextView) view.findViewById(R.id.accept_in_remarks);

        // Data is filled only after every view above is bound, so this path never hands
        // setTextData a null field.
        getData();
    }

    /**
     * 解析SR详情 获取受理节点信息
     */
    private void getData() {
        try {
            // When the base class loaded no detail bean, for example because the order number was
            // empty, nothing is filled and the layout's default texts remain. Any exception while
            // reading is printed and swallowed.
            if (incidentDetailBean != null) {
                incidentInfo = incidentDetailBean.incidentInfo;
                numberinginfo = incidentDetailBean.numberinginfo;
                upDataUi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新Ui
     */
    private void upDataUi() {
        try {

            // Only the first incident entry is used, and a null or empty list leaves every field
            // untouched.
            if (incidentInfo != null && incidentInfo.size() > 0) {
                incidentInfoBean = incidentInfo.get(0);
                if (incidentInfoBean != null) {

                    setTextData(acceptPhone, incidentInfoBean.hw_contactphonenum);
                    setTextData(acceptName, incidentInfoBean.hw_contactname);
                    setTextData(acceptCity, incidentInfoBean.cityName);
                    setTextData(acceptRepairManName, incidentInfoBean.hw_sendername);
                    setTextData(acceptRepairManPhone, incidentInfoBean.hw_sendernum);
                    setTextData(acceptProducSn, incidentInfoBean.productserialnumber);
                    setTextData(acceptProducFamilyName, incidentInfoBean.hw_productseries);
                    setTextData(acceptProducModel, incidentInfoBean.hw_producttype);
                    setTextData(acceptProducDescription, incidentInfoBean.hw_productdesc);
                    setTextData(acceptAuthenticationWarrantyStatus, incidentInfoBean.hw_warrantystat);
                    setTextData(acceptAuthenticationWarrantyStatusFirst, incidentInfoBean.hw_sentencestate);

                    // hw_hasparts is a boolean and is shown as 是 (yes) or 否 (no).
                    if (incidentInfoBean.hw_hasparts) {
                        setTextData(acceptHaveAccessories, "是");
                    } else {
                        setTextData(acceptHaveAccessories, "否");
                    }
                    setTextData(acceptAccessoriesList, incidentInfoBean.hw_attachDesc);
                    // This dialog opens whenever the list text is non-empty, without the ellipsis
                    // check used for the other long fields. It is given the raw hw_attachDesc.
                    acceptAccessoriesList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(acceptAccessoriesList.getText())) {
                                ShowDetailDialogUtils.showDetailDialog(getActivity(),acceptAccessoriesList,incidentInfoBean.hw_attachDesc);
                            }
                        }
                    });

                    setTextData(acceptInpurchaseTime, incidentInfoBean.hw_purchasedate);
                    setTextData(acceptGuaranteeNumber, incidentInfoBean.hw_invoiceno);

                    // hw_voice is parsed by IUtility.parasDocId. The first id is displayed here
                    // and the rest is read by onClick. When hw_voice is empty, docIds stays null.
                    if (!TextUtils.isEmpty(incidentInfoBean.hw_voice)) {
                        // 获取EDM附件的ID
                        docIds = IUtility.parasDocId(incidentInfoBean.hw_voice);
                        acceptPurchaseGuarantee.setText(docIds[0]);
                    }
                    // Fault levels are joined with / up to the first empty one. For example, A, B
                    // and empty gives A/B, and A, empty and C gives just A. An empty first level
                    // sets nothing, so the view keeps its layout text.
                    if (!TextUtils.isEmpty(incidentInfoBean.hw_faulttype1)) {

                        if (!TextUtils.isEmpty(incidentInfoBean.hw_faulttype2)) {
                            if (!TextUtils.isEmpty(incidentInfoBean.hw_faulttype3)) {
                                setTextData(acceptUserFeedbackFailure, incidentInfoBean.hw_faulttype1 + "/" + incidentInfoBean.hw_faulttype2 + "/" + incidentInfoBean.hw_faulttype3);

                            } else {
                                setTextData(acceptUserFeedbackFailure, incidentInfoBean.hw_faulttype1 + "/" + incidentInfoBean.hw_faulttype2);
                            }
                        } else {
                            setTextData(acceptUserFeedbackFailure, incidentInfoBean.hw_faulttype1);
                        }
                    }
                    //用户反馈故障描述
                    String replaceFeedbackdes = incidentInfoBean.hw_feedbackdes == null
                            ? null : incidentInfoBean.hw_feedbackdes.replaceAll("\n", "；");
                    // replaceFeedbackdes has each line break turned into a full-width semicolon,
                    // so screen, a line break, then battery becomes screen；battery. A null value
                    // stays null and is shown as empty.
                    setTextData(acceptUserFeedbackFaultDescription, replaceFeedbackdes);
                    // The listener captures the replaced text now, so the dialog shows that same
                    // string, not the raw bean field.
                    acceptUserFeedbackFaultDescription.setOnClickListener(new MyOnClickListener(replaceFeedbackdes));
                    //外观
                    setTextData(acceptAppearanceDescription, incidentInfoBean.hw_apperaranceremark);
                    acceptAppearanceDescription.setOnClickListener(new MyOnClickListener(incidentInfoBean.hw_apperaranceremark));
                    //备注
                    setTextData(acceptRemarks, incidentInfoBean.hw_remark);
                    // This listener is attached only when the remark is non-empty, and when
                    // clicked it reads the view's current text.
                    if (!TextUtils.isEmpty(acceptRemarks.getText().toString())) {
                        acceptRemarks.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // getLayout is null until the view has been laid out. The dialog
                                // opens only when the last line reports ellipsized characters,
                                // that is, when the remark is visibly cut off.
                                Layout l = acceptRemarks.getLayout();
                                if (l != null) {
                                    int lines = l.getLineCount();
                                    if (lines > 0) {
                                        if (l.getEllipsisCount(lines - 1) > 0) {
                                            DialogUtils.showTextDialog(getActivity(), acceptRemarks.getText().toString());
                                        }
                                    }
                                }
                            }
                        });
                    }

                    // 用户信息

                    if (1 == incidentInfoBean.hw_genderCode) {
                        // hw_genderCode 1 shows 男 (male) and 2 shows 女 (female). Every other
                        // value, including 0, shows 保密 (undisclosed).
                        setTextData(acceptGender, "男");
                    } else if (2 == incidentInfoBean.hw_genderCode) {
                        setTextData(acceptGender, "女");
                    } else {
                        setTextData(acceptGender, "保密");
                    }
                    // The take-ticket number comes from hw_numberinginfo of the incident entry,
                    // not from the numberinginfo list.
                    setTextData(acceptTakeTicketNumber, incidentInfoBean.hw_numberinginfo);
                }
            }

        } catch (Exception e) {
            // An exception stops filling at that point, and fields set before it keep their
            // values.
            e.printStackTrace();
        }


    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate: the cached node keeps its receiver while its view is re-made.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
    }

    @Override
    public void onSuccess(String filepath, String docId, int Progress) {
        // Downloads reach only a listener given to the constructor, and only when the path
        // contains .png or .jpg anywhere. For example, /x/a.jpg is forwarded through toListPage(3,
        // path) and /x/a.pdf is ignored.
        if (listPageListener != null && (filepath.contains(".png") || filepath.contains(".jpg"))) {
            listPageListener.toListPage(3, filepath);
        }
    }

    @Override
    public void onFaild(String errorMsg, String docId) {
        // Failures are only logged, so the user sees nothing beyond the hint toast shown when the
        // download was requested.
        LogUtils.e("EDMDownlaod", "errorMsg==" + errorMsg + ",docId ==" + docId);
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id, and only the purchase-guarantee view is registered
        // with this listener.
        if (view.getId() == R.id.accept_in_product_purchase_guarantee) {
            // Nothing happens until upDataUi has parsed a non-empty hw_voice. With two or more ids
            // the second one is downloaded; with a single id the raw hw_voice string is passed
            // instead of docIds[0].
            if (docIds != null) {
                // The hint toast appears before the download is requested, whatever its outcome.
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.edm_download_hint));
                if (docIds.length > 1) {
                    EdmUpDownloadUtils.downlaodEdm(docIds[1]);
                } else {
                    EdmUpDownloadUtils.downlaodEdm(incidentInfoBean.hw_voice);
                }

            }
        }
    }

    /**
     * Stores the dialog text when it is constructed and casts the clicked view to TextView, so it
     * must only be attached to TextViews.
     */
    class MyOnClickListener implements View.OnClickListener {
        String description;

        public MyOnClickListener(String description) {
            this.description = description;
        }

        @Override
        public void onClick(View view) {
            // 仅在被点击的文本被省略时弹出完整内容
            Layout l = ((TextView) view).getLayout();
            if (l != null) {
                int lines = l.getLineCount();
                if (lines > 0) {
                    if (l.getEllipsisCount(lines - 1) > 0) {
                        DialogUtils.showTextDialog(getActivity(), description);
                    }
                }
            }
        }
    }

}
