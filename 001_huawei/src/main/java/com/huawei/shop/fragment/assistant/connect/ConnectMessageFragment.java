/*
 * Fragment screen where the outcome of talking with the customer about a repair is entered and
 * posted: continue or abandon, the final sentence state and repair solution, the charge type with
 * an amount or rights deductions, pickup or mail-back details, and an invoice voucher. The host
 * passes data in through the public setters, and setIncidentDetail calls upDataUi to copy the
 * incident and repair into the views; initView repeats that copy when the data arrived before the
 * views existed. Radio groups and pickers store selection codes in fields, and doSubmitOrder reads
 * those fields into one JSON body. Rights lookups go through SelectRightsDataModelPresenter and
 * come back through addGetRightsBeanResult, where isGetNetRightsData, set just before each
 * request, sends the result either to the deduction list or to the freight flag.
 */
package com.huawei.shop.fragment.assistant.connect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.huawei.mcloud.edm.LocalReceiver;
import com.huawei.shop.adapter.AbandonRepairRecyclerAdapter;
import com.huawei.shop.adapter.ChargePayTypeAdapter;
import com.huawei.shop.bean.AdressInfoBean;
import com.huawei.shop.bean.assistant.ChargePayTypeBean;
import com.huawei.shop.bean.assistant.CommonObject;
import com.huawei.shop.bean.assistant.GiveuprepairreasonBean;
import com.huawei.shop.bean.assistant.ProvinceBean;
import com.huawei.shop.bean.assistant.RepairplanListBean;
import com.huawei.shop.bean.assistant.RightsDataListBean;
import com.huawei.shop.bean.assistant.ScsentencestateAndRepairplanBean;
import com.huawei.shop.bean.assistant.SelectRightsDataListBean;
import com.huawei.shop.bean.assistant.SentenceStateBean;
import com.huawei.shop.common.bean.detail.ContactInfoAddress;
import com.huawei.shop.common.bean.detail.IncidentDetailBean;
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.fragment.PicBaseFragment;
import com.huawei.shop.fragment.assistant.connect.help.DoUpRightsDataShowViewListener;
import com.huawei.shop.fragment.assistant.connect.help.mdle.SelectRightsDataModelPresenter;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.interfac.ListenerItemInfo;
import com.huawei.shop.interfac.ShowPrintItemListener;
import com.huawei.shop.main.R;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.AssistantImageViewUtils;
import com.huawei.shop.utils.CommonListView;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.SeletProvinceCityAlerDialog;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.utils.ShowDetailDialogUtils;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;
import com.huawei.shop.widget.HorizontalRecyclerView;
import com.huawei.shop.widget.ListViewScroll;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectMessageFragment extends PicBaseFragment implements DoUpRightsDataShowViewListener {
    private static final String SUBMIT_ORDER = "connect_SubmitOrder";
    private LocalReceiver localReceiver;

    private RadioGroup showLayoutConnectRg;
    private RelativeLayout practiceExpenseTv_Rl;
    private RelativeLayout practiceExpenseEt_Rl;
    private TextView practiceExpenseTv;
    private RadioButton hideIncludeConnectRb;
    private RadioButton showIncludeConnectRb;
    private LinearLayout layoutConnectIn;
    private LinearLayout layoutChargeAmount;
    private LinearLayout layoutAcceptSendInfoIn;
    private TextView connectTimeTv;
    private TextView connectRegularPriceTv;
    private TextView orderExpenseWayTv;
    private EditText connectRemarksInfosEt;
    private TextView priceCurrencyTv;
    private TextView connectRemarksInfoTv;
    private TextView connectFavourablePriceTv;
    private LinearLayout remarksInfosLayout;
    private EditText negateSbandonRepairEt;
    private LinearLayout negateSbandonRepairLayout;
    private RelativeLayout connectSelectAbandonStateLayout;
    private LinearLayout abandonRepairLayoutLayout;
    private TextView abandonStateEt;
    private HorizontalRecyclerView chargeFashionRv;
    private HorizontalRecyclerView mRecyclerView;
    private View mView;
    private RadioButton acceptFetchRb;
    private RadioButton acceptSendRb;
    private RadioGroup acceptSendInfoRg;
    private CommonListView negateLv;

    private EditText connectPocketPriceEt;
    private AbandonRepairRecyclerAdapter chargeFashionAdapter;
    private AbandonRepairRecyclerAdapter abandonRepairRecyclerAdapter;
    private LinearLayout charge_fashion_layout;
    private TextView orderNumberTv;
    private RadioGroup connectNoPriceRg;
    private RadioButton connectYPriceRb;
    private RadioButton connectNPriceRb;
    private EditText senderNameTv;
    private EditText senderTelTv;
    private TextView userAddressTv;
    private EditText detailedAddressEt;
    private RelativeLayout uploadRl;
    private ImageView cameraIv;
    private ImageView shomIV;
    private ImageView closeIv;
    private TextView uploadTv;
    private EditText connectHandsetVoucherNumberTv;
    private LinearLayout connectHandsetVoucherLayout;
    private TextView connectSelectStateTv;
    private TextView connectSelectRepairTv;
    private RadioButton orderSubmitRbut;
    private LinearLayout ll_connect_message;
    private LinearLayout connectPriceLayout;
    private ListViewScroll interestsDeductionLv;
    private LinearLayout layoutInterestsDeduction;
    private ChargePayTypeAdapter chargePayTypeAdapter;
    /**
     * Latest rights list passed to setSelectRightsDatas; it is also the list the
     * ChargePayTypeAdapter is built on.
     */
    private ArrayList<RightsDataListBean> deviceValueBalan;

    private ToListPageListener toListPageListener;
    /**
     * Kept by initScsentencestateAndRepairplanData so the sentence-state picker can look up the
     * repair plans of the chosen state by code.
     */
    private ArrayList<ScsentencestateAndRepairplanBean> mSentencestateList;
    private ArrayList<RepairplanListBean> repairplanList;
    private RelativeLayout selectStateRl;
    private RelativeLayout selectRepairRl;
    private LinearLayout connectRegularPriceLayout;
    private RelativeLayout userAddressLl;
    private RelativeLayout closeImgLayout;

    private String ivPath;


    /**
     * Sentence-state picker source, filled by initScsentencestateAndRepairplanData; each entry
     * also carries its warranty flag, which decides whether the voucher block is shown.
     */
    private ArrayList<CommonObject> sentenceStateObjectList = new ArrayList<CommonObject>();
    /**
     * Charge-type picker source and also the backing list of chargeFashionAdapter, so a position
     * clicked in the horizontal list is an index into this list.
     */
    private ArrayList<CommonObject> chargePayObjectList = new ArrayList<CommonObject>();
    /**
     * Repair-solution picker source; it is rebuilt from the matching repair plans each time a
     * sentence state is picked and stays empty until then.
     */
    private ArrayList<CommonObject> serviceSolutionObjectList = new ArrayList<CommonObject>();

    /**
     * Abandon-reason picker source, filled by setSelectGiveuprepairreasonDatas with the reason id
     * as the code.
     */
    private ArrayList<CommonObject> giveuprepairreasonObjectList = new ArrayList<CommonObject>();

    /**
     * Sent as freightPayatDest. It starts true and is changed only by setPayTypeDatas, after the
     * lookup started when the second send-info option is chosen.
     */
    private boolean freightPayatDest = true;
    /**
     * Stays null until a repair solution is picked; submit then falls back to
     * repairBean.hw_finalrepairsolutionCode.
     */
    private String serviceSolutionSelectCode;
    /**
     * Seeded by setIncidentDetail from the repair's final sentence state and replaced by the
     * picker; it is passed as the repair status of every rights lookup and sent as
     * finalSentencestate.
     */
    private String sentenceStateSelectCode;
    /**
     * Charge-type code that drives setHindeOrShowView and the agreedfee and ischarged rules in
     * doSubmitOrder; upDataUi presets it to "P01" when the quoted price is zero.
     */
    private String chargeFashionObjCode;
    /**
     * Starts as an empty string, so when no abandon reason was picked an empty giveuprepairReason
     * is sent.
     */
    private String giveupObjCode = "";

    private IncidentInfoBean incidentInfoBean;
    private String strNum;
    private IncidentDetailBean incidentDetail;
    private IncidentDetailBean incidentDetailBean;
    private String snNumber;
    /**
     * 1 for the first option of acceptSendInfoRg and 2 for the second, set by that group's
     * listener or from repairBean.hw_grabmethod; sent as grabMethod.
     */
    private int grabMethod;
    private RepairBean repairBean;
    private ArrayList<RepairBean> repairBeanArrayList;
    private ArrayList<ChargePayTypeBean> chargePayTypeBeanArrayList;
    /**
     * 100000001 when the first option of showLayoutConnectRg is checked and 100000000 for the
     * second. It is sent as repairconfirmresult and, after a successful submit, chooses which list
     * page to open.
     */
    private int repairConfirmresult;
    /**
     * Mirrors connectNoPriceRg (first option true, second false) and is sent as ischarged, except
     * for charge types P01, P04 and P07, where true is sent.
     */
    private boolean ischarged;
    /**
     * Region codes of the mail-back address, taken from the first contact of the incident or from
     * the province dialog, and sent as provinceCode, cityCode and districtCode; a null district is
     * sent as "".
     */
    private String getmCurrentProviceCode;
    private String getmCurrentCityCode;
    private String getmCurrentDistrictCode;
    private String hwSn;
    private String hwImei;

    /**
     * Position of the chosen charge type in the horizontal list. isCanUseRight reads
     * chargePayTypeBeanArrayList at this index, which works because both lists are built in the
     * same order.
     */
    private int chargeTypeListIndex = 0;
    private ArrayList<IncidentInfoBean> incidentInfo;
    private boolean continueorgiveup;
    private SelectRightsDataModelPresenter seclectDatasModelPresenter;
    /**
     * Read when rights data arrives: true sends it to the deduction list (setSelectRightsDatas)
     * and false to the freight flag (setPayTypeDatas). Each caller sets it right before starting a
     * lookup.
     */
    private boolean isGetNetRightsData = true;
    private ArrayList<SentenceStateBean> stateBeanArrayList = new ArrayList<>();
    private ShowPrintItemListener showPrintItemListener;
    private String[] imgDocId;

    /**
     * Initialises EdmUpDownloadUtils with the host activity; an exception from the super call or
     * the initialisation is logged and not rethrown.
     */
    @Override
    public void onAttach(Activity activity) {
        try {
            super.onAttach(activity);
            if (activity != null) {
                EdmUpDownloadUtils.init(activity);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public ConnectMessageFragment(){
    }

    /**
     * The listener is held only in this field, because the arguments bundle built by newInstance
     * carries just the order number.
     */
    public ConnectMessageFragment(ToListPageListener toListPageListener){
        this.toListPageListener = toListPageListener;
    }

    /**
     * Stores the number under "close_Order_NO", which onCreate reads back into strNum.
     */
    public static ConnectMessageFragment newInstance(String mNumber,ToListPageListener toListPageListener) {
        Bundle args = new Bundle();
        ConnectMessageFragment fragment = new ConnectMessageFragment(toListPageListener);
        args.putString("close_Order_NO",mNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments !=null) {
            strNum = arguments.getString("close_Order_NO");
        }
    }

    /**
     * Adds one picker entry per state to sentenceStateObjectList and keeps the list for lookups. A
     * null or empty list is ignored, and a repeated call adds the same entries again, because
     * nothing is cleared.
     */
    public void initScsentencestateAndRepairplanData(ArrayList<ScsentencestateAndRepairplanBean> mSentencestateList) {
        try {
            if(mSentencestateList != null && mSentencestateList.size() > 0){
                this.mSentencestateList = mSentencestateList;
                for (ScsentencestateAndRepairplanBean scsentencestateAndRepairplan : mSentencestateList){
                    CommonObject commonObject = new CommonObject();
                    commonObject.commonObjName = scsentencestateAndRepairplan.getSentencestateName();
                    commonObject.commonObjCode = scsentencestateAndRepairplan.getSentencestateCode();
                    commonObject.warrantyStatus = scsentencestateAndRepairplan.isWarrantyStatus();
                    commonObject.repairplanList = scsentencestateAndRepairplan.getRepairplanList();
                    sentenceStateObjectList.add(commonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new presenter with this fragment as its listener for each lookup; progress and
     * results come back through showProgress, hideProgress and addGetRightsBeanResult.
     */
    public void getNetRightsDataMore(String snimei, String repairStatus, String countryCode, String priviCodeList, String priviCode, String languageType) {
        seclectDatasModelPresenter = new SelectRightsDataModelPresenter(ConnectMessageFragment.this);
        seclectDatasModelPresenter.getNetRightsDataMore(getContext(),snimei,repairStatus,countryCode,priviCodeList,priviCode,languageType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connect_message_shop, container, false);

        initView(view);

        return view;
    }

    /**
     * Binds all views, sets the defaults and listeners, then shows any incident and repair data
     * that was delivered before the view was created.
     */
    private void initView(View view) {
        ll_connect_message = (LinearLayout) view.findViewById(R.id.ll_connect_message);
        mView = (View) view.findViewById(R.id.abandon_repair_view);
        showLayoutConnectRg = (RadioGroup) view.findViewById(R.id.show_include_layout_connect_rg);
        showIncludeConnectRb = (RadioButton) view.findViewById(R.id.show_include_layout_connect_rb);
        hideIncludeConnectRb = (RadioButton) view.findViewById(R.id.hide_include_layout_connect_rb);
        chargeFashionRv = (HorizontalRecyclerView) view.findViewById(R.id.charge_fashion_lv);
        charge_fashion_layout = (LinearLayout) view.findViewById(R.id.charge_fashion_layout);
        connectRegularPriceLayout = (LinearLayout) view.findViewById(R.id.connect_regular_price_layout);
        acceptSendInfoRg = (RadioGroup) view.findViewById(R.id.accept_send_info_rg);
        acceptFetchRb = (RadioButton) view.findViewById(R.id.accept_invite_rb);
        acceptSendRb = (RadioButton) view.findViewById(R.id.accept_send_rb);
        layoutConnectIn = (LinearLayout) view.findViewById(R.id.include_layout_connect_in);
        layoutChargeAmount = (LinearLayout) view.findViewById(R.id.charge_amount_ll);
        layoutInterestsDeduction = (LinearLayout) view.findViewById(R.id.interests_deduction_in);
        interestsDeductionLv = (ListViewScroll) view.findViewById(R.id.show_interests_deduction_lvs);
        layoutAcceptSendInfoIn = (LinearLayout) view.findViewById(R.id.layout_accept_send_info_in);
        practiceExpenseEt_Rl = (RelativeLayout) view.findViewById(R.id.connect_pocket_price_rl);
        userAddressLl = (RelativeLayout) view.findViewById(R.id.user_address_rl);
        orderSubmitRbut = (RadioButton) view.findViewById(R.id.order_submit_rbut);
        orderNumberTv = (TextView) view.findViewById(R.id.sheet_order_number);
        selectStateRl = (RelativeLayout) view.findViewById(R.id.connect_select_state_rl);
        selectRepairRl = (RelativeLayout) view.findViewById(R.id.connect_select_repair_rl);
        connectSelectStateTv = (TextView) view.findViewById(R.id.connect_select_state_tv);
        connectSelectRepairTv = (TextView) view.findViewById(R.id.connect_select_repair_tv);
        connectTimeTv = (TextView) view.findViewById(R.id.connect_time_tv);
        connectHandsetVoucherNumberTv = (EditText) view.findViewById(R.id.connect_handset_voucher_number_tv);
        connectRemarksInfoTv = (TextView) view.findViewById(R.id.connect_remarks_info_tv);

        connectRegularPriceTv = (TextView) view.findViewById(R.id.connect_regular_price_tv);
        connectFavourablePriceTv = (TextView) view.findViewById(R.id.connect_favourable_price_tv);
        priceCurrencyTv = (TextView) view.findViewById(R.id.connect_price_currency_tv);
        connectPocketPriceEt = (EditText) view.findViewById(R.id.connect_pocket_price_et);

        connectNoPriceRg = (RadioGroup) view.findViewById(R.id.connect_orNo_price_rg);
        connectYPriceRb = (RadioButton) view.findViewById(R.id.connect_y_price_rb);
        connectNPriceRb = (RadioButton) view.findViewById(R.id.connect_n_price_rb);


        // This runs before initEnvent attaches the price-group listener, so ischarged has to be
        // set by hand to match the checked button.
        connectNPriceRb.setChecked(true);
        ischarged = false;
        senderNameTv = (EditText) view.findViewById(R.id.sender_name_et);
        senderTelTv = (EditText) view.findViewById(R.id.sender_tel_et);
        userAddressTv = (TextView) view.findViewById(R.id.user_address_tv);
        orderExpenseWayTv = (TextView) view.findViewById(R.id.expense_way_tv);
        detailedAddressEt = (EditText) view.findViewById(R.id.detailed_address_et);

        remarksInfosLayout = (LinearLayout) view.findViewById(R.id.remarks_infos_ll);
        connectRemarksInfosEt = (EditText) view.findViewById(R.id.connect_remarks_infos_et);

        negateSbandonRepairLayout = (LinearLayout) view.findViewById(R.id.negate_abandon_repair_ll);

        connectSelectAbandonStateLayout = (RelativeLayout) view.findViewById(R.id.connect_select_abandon_state_rl);
        abandonRepairLayoutLayout = (LinearLayout) view.findViewById(R.id.abandon_repair_layout);

        abandonStateEt = (TextView) view.findViewById(R.id.connect_select_abandon_state_tv);
        negateSbandonRepairEt = (EditText) view.findViewById(R.id.abandon_repair_et);

        connectPriceLayout = (LinearLayout) view.findViewById(R.id.connect_orNo_price_layout);
        connectHandsetVoucherLayout = (LinearLayout) view.findViewById(R.id.connect_handset_voucher_layout);


        // The horizontal charge-type list shares chargePayObjectList with the adapter, so the
        // setters only need to notify the adapter after adding items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置为水平方向
        chargeFashionRv.setLayoutManager(layoutManager); //设置layoutManager
        chargeFashionAdapter = new AbandonRepairRecyclerAdapter(_mActivity, chargePayObjectList);
        chargeFashionRv.setAdapter(chargeFashionAdapter);

        // The abandon section and the charge-type row start hidden; the continue/abandon choice
        // and upDataUi's zero-price test show them later.
        abandonRepairLayoutLayout.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
        charge_fashion_layout.setVisibility(View.GONE);

        initUploadView(view);
        // Listeners are attached before the first send-info option is checked just below, so that
        // check, if it changes the selection, also runs the listener that sets grabMethod to 1 and
        // hides the address block.
        initEnvent();

        ((RadioButton) acceptSendInfoRg.getChildAt(0)).setChecked(true);

        // Applies data given to setIncidentDetail before the views existed; the charge type is
        // matched only once both charge types and repair data are present.
        if (incidentInfoBean != null && repairBean != null) {
            upDataUi();
            if (chargePayObjectList != null && chargePayObjectList.size() > 0) {
                upDataChargeTypeUi();
            }
        }


    }

    /**
     * The upload caption starts hidden; uploadRl is the block whose visibility checkParam takes as
     * proof that a voucher picture was attached.
     */
    private void initUploadView(View view) {
        uploadRl = (RelativeLayout) view.findViewById(R.id.upload_rl);
        cameraIv = (ImageView) view.findViewById(R.id.upload_camera_iv);
        shomIV = (ImageView) view.findViewById(R.id.upload_img_iv);
        closeIv = (ImageView) view.findViewById(R.id.upload_close_iv);
        uploadTv = (TextView) view.findViewById(R.id.upload_tv);
        uploadTv.setText(getString(R.string.accept_a_voice_text));
        closeImgLayout = (RelativeLayout) view.findViewById(R.id.upload_img_close_rl);
        uploadTv.setVisibility(View.GONE);
    }

    /**
     * Attaches every listener. Several of them read incidentInfoBean and repairBean, so they rely
     * on setIncidentDetail having run before the user interacts.
     */
    private void initEnvent() {
        // Tapping the page background hides the soft keyboard.
        if (ll_connect_message != null) {
            ll_connect_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideIMM();
                }
            });
        }
        // The voucher block and the deduction list start hidden; the warranty rules and the charge
        // type decide later whether they appear.
        connectHandsetVoucherLayout.setVisibility(View.GONE);
        layoutInterestsDeduction.setVisibility(View.GONE);

        // Opens the full repair remark in a detail dialog anchored to the remark text view.
        connectRemarksInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (repairBean != null) {
                    ShowDetailDialogUtils.showDetailDialog(getActivity(), connectRemarksInfoTv, repairBean.hw_remark);
                }
            }
        });

        // Starts the picture chooser and gives the upload views to AssistantImageViewUtils so it
        // can show the picked image in them.
        cameraIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPic(getActivity());
                AssistantImageViewUtils.getInstance().setUploadView(getActivity(),uploadRl,shomIV,closeImgLayout);
            }
        });
        // Opens the sentence-state picker, or shows a no-data toast when no states were supplied.
        selectStateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (sentenceStateObjectList != null && sentenceStateObjectList.size() > 0) {
                        DialogUtils.showModelListDailog(_mActivity, sentenceStateObjectList, new ListenerItemInfo() {
                            @Override
                            public void getItemInfo(int itemPoint) {
                                // Picking a different state clears the shown repair solution,
                                // because the solutions available depend on the state.
                                if (!sentenceStateObjectList.get(itemPoint).commonObjCode.equalsIgnoreCase(sentenceStateSelectCode)){
                                    connectSelectRepairTv.setText("");
                                }
                                sentenceStateSelectCode = sentenceStateObjectList.get(itemPoint).commonObjCode;
                                boolean status = sentenceStateObjectList.get(itemPoint).warrantyStatus;
                                // Finds the chosen state by case-insensitive code and rebuilds the
                                // solution list from its repair plans. If no state matches, the
                                // old solution list is left as it was.
                                for (ScsentencestateAndRepairplanBean scsentencestateAndRepairplan : mSentencestateList) {
                                    if (!TextUtils.isEmpty(scsentencestateAndRepairplan.getSentencestateCode()) && scsentencestateAndRepairplan.getSentencestateCode().equalsIgnoreCase(sentenceStateSelectCode)) {
                                        ArrayList<RepairplanListBean> repairplanList = scsentencestateAndRepairplan.getRepairplanList();
                                        serviceSolutionObjectList.clear();
                                        if (repairplanList != null && repairplanList.size() > 0) {
                                            for (RepairplanListBean repairplanListBean : repairplanList){
                                                CommonObject commonObject = new CommonObject();
                                                commonObject.commonObjName = repairplanListBean.repairplanName;
                                                commonObject.commonObjCode = repairplanListBean.repairplanCode;
                                                serviceSolutionObjectList.add(commonObject);
                                            }
                                        }
                                        break;
                                    }
                                }
                                // The voucher block is shown when the chosen state has the
                                // warranty flag, hw_warrantystatId is 0 and the incident has no
                                // hw_voice yet. If only the last condition fails, the visibility
                                // is left unchanged; in every other case the block is hidden.
                                if (status && repairBean.hw_warrantystatId == 0) {
                                    LogUtils.e("保修状态", "state = "+repairBean.hw_warrantystatId);
                                    if (TextUtils.isEmpty(incidentInfoBean.hw_voice)){
                                        connectHandsetVoucherLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    connectHandsetVoucherLayout.setVisibility(View.GONE);
                                }
                                // When the current charge type allows rights, the rights for the
                                // new state are fetched again and routed to the deduction list.
                                if (isCanUseRight()){
                                    isGetNetRightsData = true;
                                    getNetRightsDataMore(snNumber, sentenceStateSelectCode, "CN", "", "", "1");
                                }
                            }
                        }, connectSelectStateTv);
                    }else {
                        IUtility.ToastUtils(_mActivity,_mActivity.getResources().getString(R.string.select_data_no_more));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the repair-solution picker; the list is empty, and a toast is shown, until a
        // sentence state has been picked.
        selectRepairRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (serviceSolutionObjectList != null && serviceSolutionObjectList.size() > 0) {
                        DialogUtils.showModelListDailog(_mActivity, serviceSolutionObjectList, new ListenerItemInfo() {
                            @Override
                            public void getItemInfo(int itemPoint) {
                                serviceSolutionSelectCode = serviceSolutionObjectList.get(itemPoint).commonObjCode;
                            }
                        }, connectSelectRepairTv);
                    }else {
                        IUtility.ToastUtils(_mActivity,_mActivity.getResources().getString(R.string.select_data_no_more));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Maps the checked button to its position; a position other than 0 or 1 changes nothing.
        showLayoutConnectRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                View radioButton = showLayoutConnectRg.findViewById(i);// 获取选中的RadioButton
                int index = showLayoutConnectRg.indexOfChild(radioButton);// 获取该RadioButton的index
                ((RadioButton) showLayoutConnectRg.getChildAt(index)).setChecked(true);
                // Second option: hides the repair details and remarks and shows the abandon reason
                // and description blocks, and records 100000000.
                if (1 == index) {
                    hideIncludeConnectRb.setChecked(true);
                    repairConfirmresult = 100000000;
                    layoutConnectIn.setVisibility(View.GONE);
                    negateSbandonRepairLayout.setVisibility(View.VISIBLE);
                    abandonRepairLayoutLayout.setVisibility(View.VISIBLE);
                    mView.setVisibility(View.VISIBLE);
                    remarksInfosLayout.setVisibility(View.GONE);
                } else if (index == 0) {
                    repairConfirmresult = 100000001;

                    layoutConnectIn.setVisibility(View.VISIBLE);
                    negateSbandonRepairLayout.setVisibility(View.GONE);
                    abandonRepairLayoutLayout.setVisibility(View.GONE);
                    mView.setVisibility(View.GONE);
                    remarksInfosLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Opens the abandon-reason picker; the chosen reason id is what submit sends as
        // giveuprepairReason.
        connectSelectAbandonStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (giveuprepairreasonObjectList != null && giveuprepairreasonObjectList.size() > 0) {
                        DialogUtils.showModelListDailog(_mActivity, giveuprepairreasonObjectList, new ListenerItemInfo() {
                            @Override
                            public void getItemInfo(int itemPoint) {
                                giveupObjCode = giveuprepairreasonObjectList.get(itemPoint).commonObjCode;
                                Log.e("giveupObjCode", "giveupObjCode=====" + giveupObjCode);
                            }
                        }, abandonStateEt);
                    }else {
                        IUtility.ToastUtils(_mActivity,_mActivity.getResources().getString(R.string.select_data_no_more));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Keeps ischarged in step with the checked price option: first is true, second is false.
        connectNoPriceRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                View radioButton = connectNoPriceRg.findViewById(i);// 获取选中的RadioButton
                int index = connectNoPriceRg.indexOfChild(radioButton);// 获取该RadioButton的index
                if (index == 0) {
                    connectYPriceRb.setChecked(true);
                    ischarged = true;
                } else if (1 == index) {
                    connectNPriceRb.setChecked(true);
                    ischarged = false;
                }
            }
        });
        // First option hides the address block and sets grabMethod to 1. Second option fills the
        // address from the incident's first contact, shows the block, sets grabMethod to 2 and
        // starts a freight lookup.
        acceptSendInfoRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                View radioButton = acceptSendInfoRg.findViewById(i);// 获取选中的RadioButton
                int index = acceptSendInfoRg.indexOfChild(radioButton);// 获取该RadioButton的index
                if (index == 0) {
                    layoutAcceptSendInfoIn.setVisibility(View.GONE);
                    acceptFetchRb.setChecked(true);
                    grabMethod = 1;
                } else if (1 == index) {
                    // Prefills name, phone, region text and codes, and street address from the
                    // first contact. The region text is set only when province, city and district
                    // are all non-empty, but the codes are always copied.
                    if (incidentDetail != null && incidentDetail.getContactInfo() != null && incidentDetail.getContactInfo().size() > 0){
                        setTextData(senderNameTv,incidentDetail.getContactInfo().get(0).getFullname());
                        if (incidentDetail.getContactInfo().get(0).getFullname() != null && incidentDetail.getContactInfo().get(0).getFullname().length() >= 1 ){
                            // Puts the cursor at length minus one; a 4-character name leaves it at
                            // index 3, before the last character.
                            senderNameTv.setSelection(incidentDetail.getContactInfo().get(0).getFullname().length()-1);
                        }
                        setTextData(senderTelTv,incidentDetail.getContactInfo().get(0).getTelephone1());
                        if (!TextUtils.isEmpty(incidentDetail.getContactInfo().get(0).getHw_province()) && !TextUtils.isEmpty(incidentDetail.getContactInfo().get(0).getHw_city()) && !TextUtils.isEmpty(incidentDetail.getContactInfo().get(0).getHw_district())){
                            setTextData(userAddressTv,incidentDetail.getContactInfo().get(0).getHw_province() + " " + incidentDetail.getContactInfo().get(0).getHw_city() + " " + incidentDetail.getContactInfo().get(0).getHw_district());
                        }
                        getmCurrentProviceCode = incidentDetail.getContactInfo().get(0).getHw_provinceCode();
                        getmCurrentCityCode = incidentDetail.getContactInfo().get(0).getHw_cityCode();
                        getmCurrentDistrictCode = incidentDetail.getContactInfo().get(0).getHw_districtCode();
                        setTextData(detailedAddressEt,incidentDetail.getContactInfo().get(0).getHw_address());
                    }
                    layoutAcceptSendInfoIn.setVisibility(View.VISIBLE);
                    acceptSendRb.setChecked(true);
                    grabMethod = 2;
                    // The flag is cleared before the request so the returned rights go to
                    // setPayTypeDatas, which checks them for the ES05, ES06 and ES07 privileges
                    // and sets freightPayatDest.
                    isGetNetRightsData = false;
                    getNetRightsDataMore(snNumber,sentenceStateSelectCode,"CN","","ES05,ES06", "1");
                }
            }
        });
        // Marks the clicked charge type, stores its code and position, and updates the amount and
        // deduction blocks for it.
        chargeFashionAdapter.setOnItemClickLitener(new AbandonRepairRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (chargePayObjectList != null && chargePayObjectList.size() > 0) {
                    chargeFashionAdapter.notifyDataSetChanged();
                    chargeFashionAdapter.setSelectedItem(position);
                    CommonObject chargeFashionObject = chargePayObjectList.get(position);
                    chargeFashionObjCode = chargeFashionObject.commonObjCode;
                    Log.e("giveupObjCode", "giveupObjCode=====" + chargeFashionObjCode);
                    chargeTypeListIndex = position;
                    setHindeOrShowView();
                }
            }
        });
        // Validates first, then asks for confirmation; only the confirm button starts
        // doSubmitOrder, and cancel does nothing.
        orderSubmitRbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkParam()) {
                    DialogUtils.showMyStyleDailog(_mActivity, "", _mActivity.getResources().getString(R.string.order_submit_question), _mActivity.getResources().getString(R.string.order_submit_define), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doSubmitOrder();
                        }
                    }, getString(R.string.order_submit_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        });
        // Loads provinces and cities from the server and, on success, opens the region dialog.
        userAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProvinceAndCitys();
            }
        });

        interestsDeductionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        // When the remarks field can scroll vertically, the parent is asked not to intercept
        // touches so the text scrolls instead of the page; the request is released on ACTION_UP.
        // Returning false lets the field handle the event as usual.
        connectRemarksInfosEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.connect_remarks_infos_et && canVerticalScroll(connectRemarksInfosEt)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }

        });
        // Same scrolling hand-off for the abandon description field.
        negateSbandonRepairEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.abandon_repair_et && canVerticalScroll(negateSbandonRepairEt)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }

        });
    }

    /**
     * Checks the form in display order and stops at the first problem, showing its toast and
     * returning false. Only visible blocks are checked, and the abandon branch checks only the
     * reason.
     */
    private boolean checkParam() {
        if (hideIncludeConnectRb.isChecked()) {
            // Abandon path: a reason must have been picked whenever the reason row is visible.
            if (abandonRepairLayoutLayout.getVisibility() == View.VISIBLE && IUtility.isEmpty(abandonStateEt.getText().toString())) {
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.input_continue_is_negate));
                return false;
            }
        } else {
            // Voucher path, taken only when the block is shown and the incident has no hw_voice: a
            // picture and an invoice number are both required.
            if (connectHandsetVoucherLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(incidentInfoBean.hw_voice)) {
                if (uploadRl.getVisibility() != View.VISIBLE){
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_upload_bin));
                    return false;
                }
                if (IUtility.isEmpty(connectHandsetVoucherNumberTv.getText().toString())) {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.input_accept_a_invoiceNo));
                    return false;
                }
            }
            // When the charge-type row is shown, a type must be chosen; the zero-price preset of
            // "P01" counts as chosen, but that case hides the row anyway.
            if (charge_fashion_layout.getVisibility() == View.VISIBLE && IUtility.isEmpty(chargeFashionObjCode)) {
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.input_charge_fashion_text));
                return false;
            }
            if (layoutChargeAmount.getVisibility() == View.VISIBLE) {
                if (IUtility.isEmpty(connectPocketPriceEt.getText().toString())) {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.input_consignee_pocket_price));
                    return false;
                }
                // When an amount is required and the second send-info option is chosen, the "not
                // charged" price option is rejected.
                if (acceptSendRb != null && acceptSendRb.isChecked()) {
                    if (connectNPriceRb != null && connectNPriceRb.isChecked()) {
                        IUtility.ToastUtils(_mActivity,_mActivity.getResources().getString(R.string.input_need_pay_price));
                        return false;
                    }
                }
            }
            // Second send-info option: name, phone, region and street address are required.
            if (acceptSendRb != null && acceptSendRb.isChecked()) {
                if (senderNameTv != null && TextUtils.isEmpty(senderNameTv.getText().toString())) {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_addressee_name));
                    return false;
                }
                if (senderTelTv != null && TextUtils.isEmpty(senderTelTv.getText().toString())) {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_addressee_phone));
                    return false;
                }
                // The phone is tested against the stored regex only when one is configured; an
                // empty regex skips the format check.
                String regex = IPreferences.getPhoneNumberRegex();
                if (!TextUtils.isEmpty(regex) && !senderTelTv.getText().toString().matches(regex)) {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_right_number));
                    return false;
                }
                if (userAddressTv != null && TextUtils.isEmpty(userAddressTv.getText().toString())) {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_addressee));
                    return false;
                }
                if (detailedAddressEt != null && TextUtils.isEmpty(detailedAddressEt.getText().toString())) {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_detail_addressee));
                    return false;
                }
            }
        }
        return true;
    }


    // 设置隐藏或展示
    private void setHindeOrShowView() {
        // Chooses the amount and deduction blocks for the charge type. P02 prefills the quoted
        // price and P03 the favourable price, P05 and P06 ask for an amount starting empty, P04
        // depends on rights, and P01, P07, any other code or null hide both blocks.
        if (chargeFashionObjCode != null) {
            if ("P01".equalsIgnoreCase(chargeFashionObjCode) || "P07".equalsIgnoreCase(chargeFashionObjCode)) {
                layoutChargeAmount.setVisibility(View.GONE);
                layoutInterestsDeduction.setVisibility(View.GONE);
            } else if ("P02".equalsIgnoreCase(chargeFashionObjCode)) {
                layoutChargeAmount.setVisibility(View.VISIBLE);
                practiceExpenseEt_Rl.setVisibility(View.VISIBLE);
                layoutInterestsDeduction.setVisibility(View.GONE);
                setTextData(connectPocketPriceEt, repairBean.hw_quotewithtax);
            } else if ("P03".equalsIgnoreCase(chargeFashionObjCode)) {
                layoutChargeAmount.setVisibility(View.VISIBLE);
                practiceExpenseEt_Rl.setVisibility(View.VISIBLE);
                layoutInterestsDeduction.setVisibility(View.GONE);
                setTextData(connectPocketPriceEt, repairBean.hw_favorablequotewithtax);
            } else if ("P04".equalsIgnoreCase(chargeFashionObjCode)) {
                getChargePayTypeList();
            } else if ("P05".equalsIgnoreCase(chargeFashionObjCode) || "P06".equalsIgnoreCase(chargeFashionObjCode)) {
                layoutChargeAmount.setVisibility(View.VISIBLE);
                practiceExpenseEt_Rl.setVisibility(View.VISIBLE);
                layoutInterestsDeduction.setVisibility(View.GONE);
                setTextData(connectPocketPriceEt, "");
            } else {
                layoutChargeAmount.setVisibility(View.GONE);
                layoutInterestsDeduction.setVisibility(View.GONE);
            }
        } else {
            layoutChargeAmount.setVisibility(View.GONE);
            layoutInterestsDeduction.setVisibility(View.GONE);
        }
    }

    /**
     * For P04: when the chosen type allows rights, the amount is hidden, the deduction list is
     * shown and rights are fetched for it; otherwise both blocks are hidden.
     */
    private void getChargePayTypeList() {
        if (isCanUseRight()) {
            layoutChargeAmount.setVisibility(View.GONE);
            layoutInterestsDeduction.setVisibility(View.VISIBLE);
            isGetNetRightsData = true;
            getNetRightsDataMore(snNumber,sentenceStateSelectCode, "CN","", "", "1");
        } else {
            layoutChargeAmount.setVisibility(View.GONE);
            layoutInterestsDeduction.setVisibility(View.GONE);
        }
    }

    /**
     * Copies incident and repair fields into the views and seeds state fields. Exceptions are
     * caught and only printed, so a failure partway leaves the remaining views unchanged.
     */
    private void upDataUi() {
        try {
            if (incidentInfoBean != null) {
                hwImei = incidentInfoBean.hw_imei;
                hwSn = incidentInfoBean.productserialnumber;
                continueorgiveup = incidentInfoBean.hw_continueorgiveup;
                // True checks the first (continue) radio and false the second (abandon). Checking
                // fires the group listener, which also sets repairConfirmresult and the block
                // visibilities; the negateSbandonRepairLayout visibility set next agrees with it.
                if (continueorgiveup) {
                    ((RadioButton) showLayoutConnectRg.getChildAt(0)).setChecked(true);
                    repairConfirmresult = 100000001;
                    negateSbandonRepairLayout.setVisibility(View.GONE);
                } else {
                    ((RadioButton) showLayoutConnectRg.getChildAt(1)).setChecked(true);
                    repairConfirmresult = 100000000;
                    negateSbandonRepairLayout.setVisibility(View.VISIBLE);
                }
                setTextData(connectHandsetVoucherNumberTv, incidentInfoBean.hw_invoiceno);
            }
            // Same voucher rule as the state picker, but here the warranty test is a final
            // sentence state code of "W".
            if (repairBean != null) {
                if (repairBean.hw_warrantystatId == 0 && "W".equalsIgnoreCase(repairBean.hw_finalsentencestateCode)) {
                    if (TextUtils.isEmpty(incidentInfoBean.hw_voice)){
                        connectHandsetVoucherLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    connectHandsetVoucherLayout.setVisibility(View.GONE);
                }
                // Sets both the radio button and ischarged, because the price-group listener does
                // not run when the button is already checked.
                if (repairBean.hw_ischarged) {
                    connectYPriceRb.setChecked(true);
                    ischarged = true;
                } else {
                    connectNPriceRb.setChecked(true);
                    ischarged = false;
                }

                setTextData(orderNumberTv, repairBean.hw_name);
                // "1" and any unknown value select the first send-info option, and "2" selects the
                // second, with the address block shown.
                if ("1".equalsIgnoreCase(repairBean.hw_grabmethod)) {
                    layoutAcceptSendInfoIn.setVisibility(View.GONE);
                    acceptFetchRb.setChecked(true);
                    grabMethod = 1;
                } else if ("2".equalsIgnoreCase(repairBean.hw_grabmethod)) {
                    layoutAcceptSendInfoIn.setVisibility(View.VISIBLE);
                    acceptSendRb.setChecked(true);
                    grabMethod = 2;
                } else {
                    layoutAcceptSendInfoIn.setVisibility(View.GONE);
                    acceptFetchRb.setChecked(true);
                    grabMethod = 1;
                }


                // "0.0" is shown as "0.00"; other values are formatted by IUtility.getPrice.
                if ("0.0".equalsIgnoreCase(repairBean.hw_quotewithtax)) {
                    connectRegularPriceTv.setText("0.00");
                } else {
                    String price = repairBean.hw_quotewithtax;
                    setTextData(connectRegularPriceTv, IUtility.getPrice(price));
                }
                // A quote is treated as zero when it equals "0" or becomes "." once every '0' is
                // removed, for example "0.00" gives "." but "10.0" gives "1.". A zero quote
                // presets the charge type to "P01" and hides the charge-type row, amount and
                // regular price; otherwise the charge-type row is shown.
                if (repairBean.hw_quotewithtax.equals("0") || repairBean.hw_quotewithtax.replace("0", "").equals(".")) {
                    chargeFashionObjCode = "P01";
                    charge_fashion_layout.setVisibility(View.GONE);
                    layoutChargeAmount.setVisibility(View.GONE);
                    connectRegularPriceLayout.setVisibility(View.GONE);
                } else {
                    if (charge_fashion_layout.getVisibility() == View.GONE) {
                        charge_fashion_layout.setVisibility(View.VISIBLE);
                    }

                }

                if ("0.0".equalsIgnoreCase(repairBean.hw_favorablequotewithtax)) {
                    connectFavourablePriceTv.setText("0.00");
                } else {
                    String price = repairBean.hw_favorablequotewithtax;
                    setTextData(connectFavourablePriceTv, IUtility.getPrice(price));
                }
                // The payable amount starts as the regular quote; setHindeOrShowView overwrites it
                // later for some charge types.
                if ("0.0".equalsIgnoreCase(repairBean.hw_quotewithtax)) {
                    connectPocketPriceEt.setText("0.00");
                } else {
                    String price = repairBean.hw_quotewithtax;
                    setTextData(connectPocketPriceEt, IUtility.getPrice(price));
                }
                setTextData(connectSelectStateTv, repairBean.hw_finalsentencestate);
                setTextData(connectSelectRepairTv, repairBean.hw_finalrepairsolution);

                // Shows the estimated duration with two decimals. For example 1.5 gives "1.50",
                // 2.0 gives "2.00", 1.234 gives "1.23" and a value without a point, such as 3,
                // gives "3.00".
                String estduration = String.valueOf(repairBean.hw_estduration);

                // 工时显示为两位小数
                if (!TextUtils.isEmpty(estduration)) {
                    if (estduration.contains(".")) {
                        String[] strings = estduration.split("\\.");
                        if (strings[1].length() >= 2) {
                            if (strings[1].length() == 2) {
                                setTextData(connectTimeTv, repairBean.hw_estduration + "");
                            } else {
                                String substring = strings[1].substring(0, 2);
                                setTextData(connectTimeTv, strings[0] + "." + substring);
                            }
                    }else {
                            if ("0".equalsIgnoreCase(strings[1])){
                                setTextData(connectTimeTv, strings[0] + ".00");
                            }else {
                                setTextData(connectTimeTv, repairBean.hw_estduration + "0");
                            }
                        }
                    } else {
                        setTextData(connectTimeTv, repairBean.hw_estduration + ".00");
                    }
                } else {
                    setTextData(connectTimeTv, "" + "0.00");
                }
                setTextData(connectRemarksInfoTv, repairBean.hw_remark);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Selects the charge type whose code matches the repair's hw_chargetypeCode, ignoring case,
     * and applies its visibility rules. The loop does not stop at the first match, so with
     * duplicate codes the last matching position wins.
     */
    private void upDataChargeTypeUi() {
        if (chargePayObjectList != null && chargePayObjectList.size() > 0) {
            for (int chargePayObjectListIndex = 0; chargePayObjectListIndex < chargePayObjectList.size(); chargePayObjectListIndex++) {
                String chargePayObjectListCode = chargePayObjectList.get(chargePayObjectListIndex).commonObjCode;
                if (repairBean != null && repairBean.hw_chargetypeCode != null && chargePayObjectListCode != null && chargePayObjectListCode.equalsIgnoreCase(repairBean.hw_chargetypeCode)) {
                    chargeFashionAdapter.setSelectedItem(chargePayObjectListIndex);
                    chargeFashionAdapter.notifyDataSetChanged();
                    chargeFashionObjCode = repairBean.hw_chargetypeCode;
                    chargeTypeListIndex = chargePayObjectListIndex;
                    setHindeOrShowView();
                }
            }
        }
    }

    /**
     * chargeTypeListIndex is a position in chargePayObjectList; it reads the same charge type here
     * because both lists are filled in the same order.
     */
    private boolean isCanUseRight() {
        // The selected charge type's flag; with no charge types known yet (or the index outside
        // the list) rights are taken as usable.
        if (chargePayTypeBeanArrayList != null && chargePayTypeBeanArrayList.size() > chargeTypeListIndex) {
            ChargePayTypeBean chargePayTypeBean = chargePayTypeBeanArrayList.get(chargeTypeListIndex);
            if (chargePayTypeBean != null) {
                return chargePayTypeBean.canUseRight;
            }
        }
        return true;
    }

    /**
     * Builds the confirm request URL with a timestamp and a token from IPreferences, assembles the
     * JSON body from the fields and views, and posts it.
     */
    private void doSubmitOrder() {
        JSONObject jsonObject = null;
        try {
            showPDialog();
            StringBuffer sb = new StringBuffer(ShopUrlUtil.POST_SUBMIT_COMMUNICATIONCONFIRM_URL);
            sb.append("langId=2052");
            // The same timestamp goes into the URL and into the token derivation, so both must
            // come from this one value.
            String timespan = new Date().getTime() + "";
            sb.append("&timespan=" + timespan);
            sb.append("&validate=" + IPreferences.getUserToken(timespan));
            JSONArray rightList = new JSONArray();
            jsonObject = new JSONObject();
            try {
                jsonObject.put("repairNo", orderNumberTv.getText().toString());
                jsonObject.put("chargeTypeCode", chargeFashionObjCode);
                // The edited amount is sent, or the repair's quote if the field is empty. For P07,
                // P01 and P04 it is then replaced with "0.00" and ischarged with true.
                jsonObject.put("agreedfee", TextUtils.isEmpty(connectPocketPriceEt.getText().toString()) ? repairBean.hw_quotewithtax : connectPocketPriceEt.getText().toString());
                if ("P07".equalsIgnoreCase(chargeFashionObjCode) || "P01".equalsIgnoreCase(chargeFashionObjCode) || "P04".equalsIgnoreCase(chargeFashionObjCode)) {
                    jsonObject.put("agreedfee", "0.00");
                    jsonObject.put("ischarged", true);
                } else {
                    jsonObject.put("ischarged", ischarged);
                }
                LogUtils.e("收费金额","收费金额 = "+jsonObject.get("agreedfee"));
                LogUtils.e("收费金额","是否已收费 = "+jsonObject.get("ischarged"));
                jsonObject.put("freightPayatDest", freightPayatDest);
                jsonObject.put("grabMethod", grabMethod);
                jsonObject.put("remark", connectRemarksInfosEt.getText().toString());
                // Picker selections win; when nothing was picked, the repair's own solution and
                // state codes are sent.
                jsonObject.put("finalrepairSolution", TextUtils.isEmpty(serviceSolutionSelectCode) ? repairBean.hw_finalrepairsolutionCode : serviceSolutionSelectCode);
                jsonObject.put("finalSentencestate", TextUtils.isEmpty(sentenceStateSelectCode) ? repairBean.hw_finalsentencestateCode : sentenceStateSelectCode);
                jsonObject.put("repairconfirmresult", repairConfirmresult);
                jsonObject.put("giveuprepairReason", giveupObjCode);//抛弃维修原因ID
                jsonObject.put("giveuprepairDesc", negateSbandonRepairEt.getText().toString());//抛弃维修描述
                // Each empty field falls back to the value stored on the repair.
                jsonObject.put("postName", !TextUtils.isEmpty(senderNameTv.getText().toString()) ? senderNameTv.getText().toString() : repairBean.hw_postname);
                jsonObject.put("postphone", !TextUtils.isEmpty(senderTelTv.getText().toString()) ? senderTelTv.getText().toString() : repairBean.hw_postphone);
                // Uses the stored country code when set, otherwise "156".
                jsonObject.put("countryCode", !TextUtils.isEmpty(IPreferences.getCountryCode()) ? IPreferences.getCountryCode() : "156");//邮寄地址（国家代号）
                jsonObject.put("provinceCode", getmCurrentProviceCode);
                jsonObject.put("cityCode", getmCurrentCityCode);
                jsonObject.put("districtCode", getmCurrentDistrictCode == null ? "" : getmCurrentDistrictCode);//邮寄地址（区编号）
                jsonObject.put("grabAddr", !TextUtils.isEmpty(detailedAddressEt.getText().toString()) ? detailedAddressEt.getText().toString() : repairBean.hw_grabaddr);
                // Builds the voucher reference from the stored file name and document id: both are
                // joined with "*" (name "a" and id "d" give "a*d"), and either one alone is used
                // as is. The incident's existing hw_voice takes priority.
                String signPic = null;
                if (!TextUtils.isEmpty(IPreferences.getFileName())){
                    if (TextUtils.isEmpty(IPreferences.getDocId())) {//发票电子版
                        signPic = IPreferences.getFileName();
                    } else {
                        signPic = IPreferences.getFileName() + "*" + IPreferences.getDocId();
                    }
                }else if (!TextUtils.isEmpty(IPreferences.getDocId())){
                    signPic = IPreferences.getDocId();
                }
                jsonObject.put("voice", !TextUtils.isEmpty(incidentInfoBean.hw_voice) ? incidentInfoBean.hw_voice : signPic);//发票电子版
                jsonObject.put("invoiceNo", !TextUtils.isEmpty(incidentInfoBean.hw_invoiceno) ? incidentInfoBean.hw_invoiceno : connectHandsetVoucherNumberTv.getText().toString());//发票号
                // The rights list is sent only for P04 with rights allowed, as the items checked
                // in the deduction list; if none are checked, an empty array is sent.
                if ("P04".equalsIgnoreCase(chargeFashionObjCode) && isCanUseRight()){
                    ArrayList<SelectRightsDataListBean> checkBoxListData = chargePayTypeAdapter != null ? chargePayTypeAdapter.getCheckBoxListData() : null;
                    if (checkBoxListData != null && checkBoxListData.size() > 0){
                        JSONObject obj = null;
                        for (int index = 0; index<checkBoxListData.size(); index++){
                            obj = new JSONObject();
                            obj.put("entitlementIsused",checkBoxListData.get(index).entitlementIsused);
                            obj.put("entitlementName",checkBoxListData.get(index).entitlementName);
                            obj.put("hw_entitlementsn",checkBoxListData.get(index).hw_entitlementsn);
                            obj.put("entitlementCode",checkBoxListData.get(index).entitlementCode);
                            obj.put("entitlementType",checkBoxListData.get(index).entitlementType);
                            obj.put("entitlementTotal",checkBoxListData.get(index).entitlementTotal);
                            obj.put("availableQty",checkBoxListData.get(index).availableQty);
                            obj.put("startDate",checkBoxListData.get(index).startDate);
                            obj.put("endDate",checkBoxListData.get(index).endDate);
                            rightList.put(obj);
                        }
                    }
                    jsonObject.put("entitlementList", rightList);
                }
                LogUtils.i("jdoe", "body = " + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (pd != null && pd.isShowing()) {
                    dismissPDialog();
                }
            }
            // Request method 1 with the JSON body set as the post body; the response is handled on
            // the listener below.
            ShopHttpClient client = new ShopHttpClient(getContext(), sb.toString());
            client.setRequestMethod(1);
            client.setPostBody(jsonObject.toString());
            client.setListener(new ResponseListener<String>() {
                @Override
                public void onResponse(String response, String code, String errorMsg) {
                    if (pd != null && pd.isShowing()) {
                        dismissPDialog();
                    }
                    // "-1" shows the network-error toast, "1" is success, and any other code shows
                    // the server's error message.
                    if (!code.equalsIgnoreCase("-1")) {
                        if ("1".equalsIgnoreCase(code)) {
                            LogUtils.i("jdoe", "pickUp  = " + response);

                            // Clears the stored document id and review path so the next order does
                            // not reuse this voucher.
                            IPreferences.setDocId("");
                            IPreferences.setReviewPathId("");
                            // the request left the pending list (an abandoned one now waits for pickup)
                            _mActivity.sendBroadcast(new Intent("com.huawei.shop.refresh.pending.list"), "com.huawei.shop.container.MYBROCAST");
                            _mActivity.sendBroadcast(new Intent("com.huawei.shop.refresh.takephone.list"), "com.huawei.shop.container.MYBROCAST");
                            // Opens list page 1 after a continue choice and page 2 after the
                            // 100000000 choice, passing the incident title.
                            if (repairConfirmresult != 100000000){
                                toListPageListener.toListPage(1,incidentInfoBean.title);
                            }else {
                                toListPageListener.toListPage(2,incidentInfoBean.title);
                            }
                        } else {
                            IUtility.ToastUtils(_mActivity, errorMsg);
                        }
                    } else {
                        IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.net_error));
                    }

                }
            });
            client.request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Items are appended, never replaced, so a repeated call adds the same types again. The passed
     * list is kept as chargePayTypeBeanArrayList. Once the view exists, each appended item
     * refreshes the adapter and reruns the match against the repair's charge type.
     */
    public void setSelectChargePayTypeDatas(ArrayList<ChargePayTypeBean> chargePayTypeBean) {
        try {

            if (chargePayTypeBean != null && chargePayTypeBean.size() > 0) {
                for (int i = 0; i < chargePayTypeBean.size(); i++) {
                    chargePayTypeBeanArrayList = chargePayTypeBean;
                    CommonObject commonObject = new CommonObject();
                    ChargePayTypeBean chargePayBean = chargePayTypeBean.get(i);
                    commonObject.commonObjName = chargePayBean.chargeTypeName;
                    commonObject.commonObjCode = chargePayBean.chargeTypeCode;
                    chargePayObjectList.add(commonObject);
                    if (chargeFashionAdapter != null) {
                        chargeFashionAdapter.notifyDataSetChanged();
                        upDataChargeTypeUi();
                    }
                }
                Log.e("asmith", "ChargePayTypeBean===ArrayList====" + chargePayTypeBean.get(0).chargeTypeCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one picker entry per reason; the reason id becomes the code that submit sends.
     * Nothing is cleared, so a repeated call adds duplicates.
     */
    public void setSelectGiveuprepairreasonDatas(ArrayList<GiveuprepairreasonBean> giveuprepairreasonBean) {

        try {
            if (giveuprepairreasonBean != null && giveuprepairreasonBean.size() > 0) {
                for (int i = 0; i < giveuprepairreasonBean.size(); i++) {
                    CommonObject commonObject = new CommonObject();
                    GiveuprepairreasonBean giveupBean = giveuprepairreasonBean.get(i);
                    commonObject.commonObjName = giveupBean.reasonName;
                    commonObject.commonObjCode = giveupBean.reasonId;
                    giveuprepairreasonObjectList.add(commonObject);
                }
                Log.e("asmith", "GiveuprepairreasonBean===ArrayList====" + giveuprepairreasonBean.get(0).reasonName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Ignored unless all three objects are non-null. Stores them, seeds the lookup serial and the
     * state code, and refreshes the views.
     */
    public void setIncidentDetail(IncidentDetailBean incidentDetail, IncidentInfoBean incidentInfoBean, RepairBean repairBean) {
        if (incidentDetail != null && incidentInfoBean != null && repairBean != null){
            try {
                this.incidentDetail = incidentDetail;
                this.incidentInfoBean = incidentInfoBean;
                this.repairBean = repairBean;
                // The IMEI is what every rights lookup sends as the device number.
                snNumber = incidentInfoBean.hw_imei;
                sentenceStateSelectCode = repairBean.hw_finalsentencestateCode;
                upDataUi();
            }catch (Exception e){
                LogUtils.e(e);
            }
        }
    }

    @Override
    public void showProgress() {
        showPDialog();
    }

    /**
     * Routes the result by the flag's value at arrival time, so it follows the most recent lookup
     * that set the flag.
     */
    @Override
    public void addGetRightsBeanResult(ArrayList<RightsDataListBean> data) {
        if (isGetNetRightsData){
            setSelectRightsDatas(data);
        }else {
            setPayTypeDatas(data);
        }
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String errorMsg) {

    }

    /**
     * Replaces the deduction adapter with a new one over the returned list; a null list leaves the
     * previous adapter in place.
     */
    public void setSelectRightsDatas(ArrayList<RightsDataListBean> selectRightsDatas) {
            deviceValueBalan = selectRightsDatas;
            if (deviceValueBalan != null){
                chargePayTypeAdapter = new ChargePayTypeAdapter(getActivity(), deviceValueBalan);
                interestsDeductionLv.setAdapter(chargePayTypeAdapter);
                if (layoutInterestsDeduction.getVisibility() == View.VISIBLE){
                    chargePayTypeAdapter.notifyDataSetChanged();
                }
            }
    }

    /**
     * Scans the rights in order. The first one with privilege ES05, ES06 or ES07 sets the label to
     * "否" and freightPayatDest to false, then stops. Each earlier entry sets "是" and true, as does
     * an empty or null list. For example, [ES01, ES06] ends with "否" and false.
     */
    public void setPayTypeDatas(ArrayList<RightsDataListBean> selectRightsDatas) {
        if (selectRightsDatas != null && selectRightsDatas.size() > 0) {
            for (int index = 0; index< selectRightsDatas.size(); index++) {
                RightsDataListBean rightsDataListBean = selectRightsDatas.get(index);
                if (rightsDataListBean.getServicePrivilegeCode().equals("ES05") || rightsDataListBean.getServicePrivilegeCode().equals("ES06") || rightsDataListBean.getServicePrivilegeCode().equals("ES07") ){
                    setTextData(orderExpenseWayTv, "否");
                    freightPayatDest = false;
                    return;
                }else {
                    setTextData(orderExpenseWayTv, "是");
                    freightPayatDest = true;
                }

            }
        }else{
            setTextData(orderExpenseWayTv, "是");
            freightPayatDest = true;
        }
    }

    /**
     * The region dialog's callback stores the three codes for submit and shows the three names
     * joined with spaces. The dialog cannot be cancelled; its background and size are set after
     * show().
     */
    private void showProvinceCityAlerDialog(List<ProvinceBean> mProvinceList) {
        SeletProvinceCityAlerDialog seletProvinceCityAlerDialog = new SeletProvinceCityAlerDialog(getContext(), mProvinceList) {
            @Override
            public void clickCallBack(AdressInfoBean adressInfoBean) {

                getmCurrentProviceCode = adressInfoBean.getProvinceCode();
                getmCurrentCityCode = adressInfoBean.getCityCode();
                getmCurrentDistrictCode = adressInfoBean.getDistrictCode();
                String getmCurrentProviceName = adressInfoBean.getProvinceName();
                String getmCurrentCityName = adressInfoBean.getCityName();
                String getmCurrentDistrictName = adressInfoBean.getDistrictName();
                userAddressTv.setText(getmCurrentProviceName + " " + getmCurrentCityName + " " + getmCurrentDistrictName);

            }
        };
        Window win = seletProvinceCityAlerDialog.getWindow();
        seletProvinceCityAlerDialog.setCancelable(false);
        seletProvinceCityAlerDialog.show();
        win.setBackgroundDrawableResource(R.drawable.dialog_shape);
        seletProvinceCityAlerDialog.setDialogSize(0.5, 0.4);
    }

    /**
     * Requests the province and city tree with a timestamp and token. The list is read from the
     * "provinceList" key of the response into ProvinceBean objects.
     */
    private void getProvinceAndCitys() {
        showProgress();
        String url = ShopNetworkUtils.getBusinessUrl("/base/getProvinceAndCity/1?");
        HashMap<String, String> params = new HashMap<>();
        params.put("langId", "2052");
        String timespant = new Date().getTime() + "";
        params.put("timespan", timespant);
        params.put("validate", IPreferences.getUserToken(timespant));
        ShopHttpClient client = new ShopHttpClient(getActivity(), url, params);
        client.setListener(new ResponseListener<ArrayList<ProvinceBean>>() {
            @Override
            public void onResponse(ArrayList<ProvinceBean> response, String code, String errorMsg) {
                hideProgress();
                try {
                    // The dialog opens only for code "1" with a non-empty list; any other result
                    // shows the failure toast, and exceptions in this handler are ignored.
                    if (!TextUtils.isEmpty(code) && code.equals("1")) {
                        if (response != null && response.size() > 0) {
                            // 开启对话框
                            showProvinceCityAlerDialog(response);
                        } else {
                            IUtility.ToastUtils(getActivity(), "获取城市列表失败");
                        }
                    } else {
                        IUtility.ToastUtils(getActivity(), "获取城市列表失败");
                    }
                } catch (Exception e) {
                }
            }
        });
        client.addResult("provinceList", new TypeToken<ArrayList<ProvinceBean>>() {}.getType());
        client.request();
    }

    public void setIsRepairMethodIsChanged(ShowPrintItemListener showPrintItemListener) {
        this.showPrintItemListener = showPrintItemListener;
    }
}
