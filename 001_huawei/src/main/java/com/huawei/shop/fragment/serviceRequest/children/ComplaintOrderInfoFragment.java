/*
 * Drives the edit screen for one complaint service request, from loading its detail to submitting
 * it as a transfer or a close. newInstance stores the request number in the arguments, onCreate
 * reads it back and opens the local database, and onCreateView inflates and wires the views before
 * starting the detail, clerk, gift-settlement and gift-list requests. Answers come back through
 * the listener interfaces this class implements; they fill shared fields such as the province,
 * city, product and gender codes, the model lists and the grantable rights. post() reads those
 * fields when the user confirms, and the gift and right dialogs chain their requests and then
 * reload the gift list.
 */
package com.huawei.shop.fragment.serviceRequest.children;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.hae.mcloud.rt.apkplugin.Plugin;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.utils.ThreadUtils;
import com.huawei.mcloud.edm.IEDMResult;
import com.huawei.mcloud.edm.LocalReceiver;
import com.huawei.shop.adapter.AddGiftFreeAdapter;
import com.huawei.shop.adapter.ComplaintFreeListAdapter;
import com.huawei.shop.adapter.ComplaintGiftListAdapter;
import com.huawei.shop.adapter.OnlineProcessingAdapter;
import com.huawei.shop.adapter.ShowPresentListAdapter;
import com.huawei.shop.bean.AddPresentOrderList;
import com.huawei.shop.bean.AdressInfoBean;
import com.huawei.shop.bean.CanGrantRightBean;
import com.huawei.shop.bean.GiftSettmentBean;
import com.huawei.shop.bean.NumberInfoBean;
import com.huawei.shop.bean.SaveDeviceRightPresentedBean;
import com.huawei.shop.bean.ShowPresentOrderList;
import com.huawei.shop.bean.assistant.CommonObject;
import com.huawei.shop.bean.assistant.ContactInfoBean;
import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.assistant.ModelListBean;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.bean.assistant.RightsDataListBean;
import com.huawei.shop.bean.assistant.SrCategoryBean;
import com.huawei.shop.bean.search.RightsBaseBean;
import com.huawei.shop.common.bean.detail.FreegiftBean;
import com.huawei.shop.common.bean.detail.IncidentDetailBean;
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.common.bean.detail.IncidentreSolutionBean;
import com.huawei.shop.common.help.IncidentDetailUtils;
import com.huawei.shop.dao.DBDao;
import com.huawei.shop.fragment.PicBaseFragment;
import com.huawei.shop.fragment.assistant.complain.netPointService.GetDtatsShowView;
import com.huawei.shop.fragment.assistant.complain.netPointService.GetShowCategoryToViewListener;
import com.huawei.shop.fragment.assistant.complain.netPointService.SetNetRequestParameterListener;
import com.huawei.shop.fragment.assistant.connect.help.DoUpRightsDataShowViewListener;
import com.huawei.shop.fragment.assistant.connect.help.mdle.SelectRightsDataModelPresenter;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.fragment.serviceRequest.help.ComplaintDataHelp;
import com.huawei.shop.fragment.serviceRequest.help.IncidentDetailHelp;
import com.huawei.shop.fragment.serviceRequest.help.SubmitSuccessFragment;
import com.huawei.shop.interfac.ComPlainOrderInfoView;
import com.huawei.shop.interfac.GrantRightListListener;
import com.huawei.shop.interfac.ListenerItemInfo;
import com.huawei.shop.interfac.SolutionListener;
import com.huawei.shop.main.R;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ManagerImageViewUtils;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;
import com.huawei.shop.widget.ListViewScroll;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 投诉单 编辑界面
* */
public class ComplaintOrderInfoFragment extends PicBaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, ComPlainOrderInfoView, GetShowCategoryToViewListener,
        View.OnFocusChangeListener, TextView.OnEditorActionListener, DoUpRightsDataShowViewListener, GrantRightListListener, SolutionListener, IEDMResult {
    /**
     * Argument key for the complaint number; newInstance writes it and onCreate reads it into
     * orderNumber.
     */
    private static final String COMPLAINT_ORDER_INFO_NUM ="_complaintOrderInfoNum";
    /**
     * Argument key for the online flag; it equals the literal key newInstance uses, so onCreate
     * reads back the same value.
     */
    private static final String ONLINEFLAG = "ONLINEFLAG";
    /**
     * Checked in onCreateView and initView; when it is non-null the screen is filled from it
     * through updateUi instead of requesting the detail again.
     */
    private IncidentDetailBean incidentDetailBean;
    private String orderNumber;
    private boolean onlineFlag ;
    /**
     * Registered for download broadcasts in iniData and unregistered in onDestroyView, which also
     * nulls it so a second teardown does nothing.
     */
    private LocalReceiver localReceiver;
    /**
     * Set to true by the transfer confirmation and to false by the close confirmation; post() adds
     * a receptionist to the body only when it is true.
     */
    private boolean isTurnOk;
    private CheckBox user_Genneral;
    private EditText edit_soluction;
    private RadioButton orderRotationalRbut, orderCloseRbut;
    private RadioGroup hw_genderCode;
    private LinearLayout complaint_gift_btn_layout, incidentSolutionLayout;
    private ListViewScroll comlain_service_order_online_lv, showPresentListView, presentListView;
    private View comlain_first_split_layout;
    private LinearLayout comlain_document_gift_layout;
    private EditText hw_contactname, hw_contactphonenum;
    private RelativeLayout rl_cityName;
    private TextView cityName;
    private TextView cloud_account, user_level, hw_cloudaccount_tag;
    private TextView hw_memberlevel, hw_memberlevel_tag, hw_cloudaccount;
    private LinearLayout hw_cloud_account_layout, presentTablesLl//礼金信息表格
            , complaint_service_order_online_layout, complaint_giftList;//在线处理单list

    private TextView hw_srcategory, hw_srtype, hw_srsubtype, hw_srsubtype_desc;
    private RelativeLayout uploadRl, closeImgLayout;
    private ImageView cameraIv, showIv, closeIv;

    private AddGiftFreeAdapter addAdapter;
    private List<FreegiftBean> showPresentList;
    private List<ShowPresentOrderList> showPresentOrderList;
    private ArrayList<AddPresentOrderList> deviceList;
    //        sn相关信息
    private ImageView scan_by_sn;
    private TextView tv_complaint_num;
    private EditText hw_sn;
    private TextView hw_warrantystat;
    //    型号描述相关信息
    private RelativeLayout rl_hw_productseries, rl_hw_producttype, rl_hw_productdesc;
    private TextView hw_productseries, hw_producttype, hw_productdesc;
    //    电话号码、姓名、性别
    private String mobilePhone;
    private Button complaint_gift_btn, complaint_free_btn;
    private RelativeLayout orderBackRl;
    private TextView service_order_close_title_type;
    private String warrantyStat;//保修状态


    private DBDao dbDao;
    private ToListPageListener toListPageListener;
    /**
     * Product series with their models, taken from addProductModelBeanResult; setModelDatas,
     * getProductModel and the series picker all read from it.
     */
    ArrayList<ProductModelListBean> modelListBeen;
    /**
     * Mirrors the last result of checkUiData: false after any failed check, true once every check
     * passes.
     */
    private boolean isOK = false;
    private HashMap<String, String> nameCode = new HashMap<>();
    /**
     * Display name of the transfer target picked in the dialog; post() turns it into an id through
     * complaintDataHelp.getNameCode().
     */
    private String itemInfo = "";//转办人
    /**
     * Row index picked in the handling-method list of the transfer dialog; post() maps it to the
     * requirementType code it sends.
     */
    private int requirementType;//处理方式
    /**
     * Repair, return, SN-exists and general-IMEI flags, all set by getImeiInfo from the rights
     * lookup and all reset to false when the lookup finds nothing.
     */
    private boolean canrepair_bl;
    private boolean canreturn_bl;
    private boolean issnexist_bl;
    private boolean useGenernalImei_bl;
    private boolean isPresented;
    private String mrmode;
    private String cloudaccount;
    private String memberlevel;
    private String hw_imei_string;
    /**
     * 0 代表根据imei号码获取数据
     * 1 代表根据sn号码获取数据
     */
    private int getDataByImeiSn = 1;
    /**
     * Gate for lookups started when the SN field loses focus; set by the scan button and by a
     * lookup on focus loss, and cleared again by getImeiInfo, showLoadFailMsg and getRightData
     * when it skips a lookup.
     */
    private boolean frocused;
    /**
     * Gender code sent as genderCode: 1 for the M button, 2 for F and 3 for NO, set both from
     * loaded data and from the radio buttons.
     */
    private int sexCode;
    /**
     * Phone number whose contact data is already on screen; onFocusChange skips the contact lookup
     * while the phone field still holds this value.
     */
    private String phoneNumber;
    private String op_type;//记录操作类型：转办(submit)或关闭(close)

    //    选择的机型
    private ArrayList<MaterialListBean> materialListBean;
    /**
     * Model options for the chosen series, rebuilt by setModelDatas and offered by
     * selectProductModel.
     */
    private ArrayList<CommonObject> productModelTypeObjectList;
    /**
     * Code of the chosen product model, sent as productModel; it comes from the detail, the model
     * picker or the rights lookup.
     */
    private String productModelTypeSelectCode;
    /**
     * Series options built in addProductModelBeanResult; selectProductSeries opens its picker only
     * while this list has rows.
     */
    private ArrayList<CommonObject> productModelObjectList;
    /**
     * Code of the chosen series, sent as productSeries and used by setModelDatas to find that
     * series' models.
     */
    private String productSeriesSelectCode;
    /**
     * Description options built from the material list; selectProductDescribe offers them.
     */
    private ArrayList<CommonObject> materialListObjectList;
    /**
     * Code of the chosen description, sent as productDesc; updateMaterialUI may replace it with
     * the item code found for the device.
     */
    private String materialCode;
    private ComplaintDataHelp complaintDataHelp;
    /**
     * Item code taken from the rights lookup when a maintenance mode is present; it is passed to
     * GetMaterialDescByItemCode to preselect a description.
     */
    private String mCode;
    /**
     * GetDtatsShowView bound to this fragment in onCreate; category, model and material answers
     * come back through this fragment's listener methods.
     */
    private SetNetRequestParameterListener requestParameterListener;

    private RightsBaseBean rightsBaseBean;
    private SelectRightsDataModelPresenter seclectDatasModelPresenter;
    private IncidentDetailHelp detailHelp;
    private LayoutInflater inflater;
    /**
     * Province and city codes sent with the submit; updateUi, the city picker and the contact
     * lookup can all overwrite them.
     */
    private String proviceCode;
    private String cityCode;
    private View mRootView;
    /**
     * Number used by getRightData; it is refreshed from the SN field only when the lookup mode is
     * not 0, so mode 0 reuses the last value.
     */
    private String meidNumber;
    /**
     * Material code returned for mCode; updateMaterialUI matches it against the loaded material
     * list.
     */
    private String itemCode;

    /**
     * Passes the number and the online flag in the arguments so they survive fragment recreation.
     * Callers also set the list-page listener and the phone number through the setters, because
     * onSuccess and iniData use them.
     */
    public static ComplaintOrderInfoFragment newInstance(String complaintNum, boolean onlineFlag) {
        Bundle bundle = new Bundle();
        ComplaintOrderInfoFragment fragment = new ComplaintOrderInfoFragment();
        bundle.putString(COMPLAINT_ORDER_INFO_NUM, complaintNum);
        bundle.putBoolean("ONLINEFLAG", onlineFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database is opened here because addProductModelBeanResult rewrites its rows whenever
        // a model list arrives.
        dbDao = new DBDao(getActivity());
        dbDao.openDataBase();
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderNumber = (String) bundle.get(COMPLAINT_ORDER_INFO_NUM);
            onlineFlag = bundle.getBoolean(ONLINEFLAG);
        }
        // This listener must exist before updateUi runs, since updateUi starts the category
        // request through it.
        requestParameterListener = new GetDtatsShowView(this);
    }

    /*设置跳转列表页的监听*/
    public void setToListListener(ToListPageListener toListListener) {
        // onSuccess calls this listener directly when an image download finishes, so it is set
        // before any attachment is opened.
        this.toListPageListener = toListListener;
    }

    /*
    * 从网络获取数据并设置数据*/
    private void iniData() {
//        获取http下载的图片
        IntentFilter filter = new IntentFilter();
        // LocalReceiver is given this fragment as its result target, so completed downloads reach
        // onSuccess or onFaild.
        filter.addAction("com.huawie.action.mcloud.Broadcast.Download");
//        本地广播接收者只能动态注册
        localReceiver = new LocalReceiver(ComplaintOrderInfoFragment.this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(localReceiver, filter);

        // Uses the phone number set through setMobilePhone; when the answer is null, the cloud
        // account and level texts are left as they are.
        IncidentDetailUtils.getInstance().getCloudInfo(_mActivity, mobilePhone, new IncidentDetailUtils.getCloudInfoCallBack() {
            @Override
            public void getCloudInfo(NumberInfoBean numberInfoBean) {
                if (numberInfoBean != null) {
                    setTextData(cloud_account, numberInfoBean.cloudId);
                    setTextData(user_level, numberInfoBean.rank);
                }
            }
        });
        showPDialog();
        // getClerk fills the name list and name-to-code map that the transfer dialog and post()
        // use; getGiftSettment fills the gift list used by the gift picker and getunitCode.
        complaintDataHelp.getClerk();
        complaintDataHelp.getGiftSettment();
        showPresentOrderList = new ArrayList<ShowPresentOrderList>();
        showPresentList = new ArrayList<FreegiftBean>();

        // Loads the gifts and rights already given on this request; its answer dismisses the
        // progress dialog shown above.
        getFreegiftandRightList(orderNumber);

    }

    /**
     * Fetches the request detail by number. A non-null answer goes to updateUi, which also closes
     * the progress dialog; a null answer closes it here and shows the number with an empty-data
     * message.
     */
    private void getIncidentDetailData() {

        IncidentDetailUtils.getInstance().getIncidentDetailListBean(_mActivity, orderNumber,
                new IncidentDetailUtils.SrDetailCallback() {

                    @Override
                    public void getIncidentDetailBean(IncidentDetailBean incidentDetailBean) {
                        if (incidentDetailBean != null) {
                            updateUi(incidentDetailBean);
                        } else {
                            dismissPDialog();
                            IUtility.ToastUtils(_mActivity, ComplaintOrderInfoFragment.this.orderNumber+"单据详情数据为空");
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are found and wired first, then complaintDataHelp is created, because iniData
        // calls into it straight away; the click handlers only reach it later, when the user taps.
        mRootView = inflater.inflate(R.layout.fragment_complaint_order, container , false);
        initView(mRootView);
        inflater = LayoutInflater.from(_mActivity);

        detailHelp = IncidentDetailHelp.getInstance();

        complaintDataHelp = new ComplaintDataHelp(_mActivity, this);
        // The detail is requested only when none is held yet, so the request is not repeated when
        // the view is rebuilt with the data already present.
        if (incidentDetailBean == null && incidentDetailBean == null) {
            getIncidentDetailData();
        }
        iniData();

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the download receiver with the view so later download broadcasts no longer
        // reach this fragment's views.
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
            localReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * 初始化界面View
     */
    private void initView(View view) {
        // Finds every view and then calls initEvent last, because the listeners it installs refer
        // to the fields assigned here.
        orderBackRl = (RelativeLayout) view.findViewById(R.id.order_back_rl);

        tv_complaint_num = (TextView) view.findViewById(R.id.tv_complaint_num);
        // orderNumber is already set by onCreate, so the header shows the number before any data
        // arrives.
        tv_complaint_num.setText(this.orderNumber);

        //在线工单处理lv
        comlain_service_order_online_lv = (ListViewScroll) view.findViewById(R.id.complaint_service_order_online_lv);
        complaint_service_order_online_layout = (LinearLayout) view.findViewById(R.id.complaint_service_order_online_layout);
        comlain_document_gift_layout = (LinearLayout) view.findViewById(R.id.comlain_document_gift_layout);

        service_order_close_title_type = (TextView) view.findViewById(R.id.service_order_close_title_type);
        orderRotationalRbut = (RadioButton) view.findViewById(R.id.order_rotational_rbut);
        orderCloseRbut = (RadioButton) view.findViewById(R.id.order_close_rbut);
        presentTablesLl = (LinearLayout) view.findViewById(R.id.present_tables);
        complaint_gift_btn_layout = (LinearLayout) view.findViewById(R.id.complaint_gift_btn_layout);


        showPresentListView = (ListViewScroll) view.findViewById(R.id.show_present_lvs);
        presentListView = (ListViewScroll) view.findViewById(R.id.present_lvs);

        //联系人数据
        hw_contactname = (EditText) view.findViewById(R.id.hw_contactname);
        hw_contactphonenum = (EditText) view.findViewById(R.id.hw_contactphonenum);
        hw_genderCode = (RadioGroup) view.findViewById(R.id.comlain_order_user_gender_rg);
        rl_cityName = (RelativeLayout) view.findViewById(R.id.comlain_order_user_address_select_iv);
        cityName = (TextView) view.findViewById(R.id.cityName);
        hw_cloud_account_layout = (LinearLayout) view.findViewById(R.id.hw_cloud_account_layout);
        hw_cloudaccount_tag = (TextView) view.findViewById(R.id.hw_cloudaccount_tag);
        cloud_account = (TextView) view.findViewById(R.id.cloud_account);
        user_level = (TextView) view.findViewById(R.id.user_level);

        hw_srcategory = (TextView) view.findViewById(R.id.hw_srcategory);
        hw_srtype = (TextView) view.findViewById(R.id.hw_srtype);
        hw_srsubtype = (TextView) view.findViewById(R.id.hw_srsubtype);
        hw_srsubtype_desc = (TextView) view.findViewById(R.id.hw_srsubtype_desc);

        //sn编辑框
        hw_sn = (EditText) view.findViewById(R.id.hw_sn);
//        scan按钮
        scan_by_sn = (ImageView) view.findViewById(R.id.scan_by_sn);
//        warrantyStat
        hw_warrantystat = (TextView) view.findViewById(R.id.hw_warrantystat);
//        型号
        rl_hw_productseries = (RelativeLayout) view.findViewById(R.id.comlain_order_product_series_select_ll);
        hw_productseries = (TextView) view.findViewById(R.id.hw_productseries);
//        产品型号
        rl_hw_producttype = (RelativeLayout) view.findViewById(R.id.comlain_order_product_model_select_ll);
        hw_producttype = (TextView) view.findViewById(R.id.hw_producttype);
//        appdesc
        rl_hw_productdesc = (RelativeLayout) view.findViewById(R.id.comlain_order_product_describe_select_iv);
        hw_productdesc = (TextView) view.findViewById(R.id.hw_productdesc);
//        一般用户
        user_Genneral = (CheckBox) view.findViewById(R.id.practice_user_simple_code);

        //        有照片
        initUploadView(view);

        //处理过程
        edit_soluction = (EditText) view.findViewById(R.id.edit_soluction);

//        赠送列表适配器
        addAdapter = new AddGiftFreeAdapter(_mActivity, showPresentList);
        presentListView.setAdapter(addAdapter);

        /*礼金*/
        complaint_gift_btn = (Button) view.findViewById(R.id.complaint_gift_btn);

        complaint_free_btn = (Button) view.findViewById(R.id.complaint_free_btn);

        // Fills the form at once when the detail bean is already held, so the form does not wait
        // for a network answer.
        if (incidentDetailBean != null) {
            updateUi(incidentDetailBean);
        }

        initEvent();
    }


    @Override
    public boolean onBackPressedSupport() {
        // Returns true so the back press is consumed here after popping this fragment.
        pop();
        // handled: the pop above is the only one
        return true;



    }

    /* 照相成功后图片处理view*/
    private void initUploadView(View view) {
        // Holds the upload area views that ManagerImageViewUtils shows after a photo is taken.
        uploadRl = (RelativeLayout) view.findViewById(R.id.upload_rl);
        cameraIv = (ImageView) view.findViewById(R.id.upload_camera_iv);
        showIv = (ImageView) view.findViewById(R.id.upload_img_iv);
        closeIv = (ImageView) view.findViewById(R.id.upload_close_iv);
        closeImgLayout = (RelativeLayout) view.findViewById(R.id.upload_img_close_rl);
    }

    /**
     * Wires clicks, checked changes, focus changes and editor actions to this fragment's handlers,
     * and installs the transfer, close, camera and gift buttons' own listeners.
     */
    private void initEvent() {
        rl_cityName.setOnClickListener(this);
        rl_hw_productseries.setOnClickListener(this);
        rl_hw_producttype.setOnClickListener(this);
        rl_hw_productdesc.setOnClickListener(this);
        user_Genneral.setOnCheckedChangeListener(this);
        hw_genderCode.setOnClickListener(this);
        // Each gender button reports to onCheckedChanged, which sets sexCode; the group's click
        // listener alone would not report which button was picked.
        for (int id : new int[]{R.id.comlain_order_user_gender_M_rb, R.id.comlain_order_user_gender_F_rb, R.id.comlain_order_user_gender_NO_rb}) {
            ((CompoundButton) hw_genderCode.findViewById(id)).setOnCheckedChangeListener(this);
        }
        /*处理获取焦点事件*/
        hw_sn.setOnFocusChangeListener(this);
        /*处理输入法事件*/
        hw_sn.setOnEditorActionListener(this);


        /*扫一扫*/
        scan_by_sn.setOnClickListener(this);
//        type
        hw_contactphonenum.setOnFocusChangeListener(this);
        // While the solution text can scroll, the parent is told not to intercept, so a drag
        // scrolls the text instead of the page; on ACTION_UP the parent gets its touches back.
        // Returning false lets the EditText still handle the touch itself.
        edit_soluction.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edit_soluction) {
                    if (canVerticalScroll(edit_soluction)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        // Lets the long description text scroll inside its fixed-height view.
        hw_srsubtype_desc.setMovementMethod(ScrollingMovementMethod.getInstance());
        /*投诉返回按钮*/
        orderBackRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });


        /*投诉转办*/
        orderRotationalRbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edit_soluction.getText().toString().trim())) {
                    IUtility.ToastUtils(_mActivity, "请先填写处理过程！");
                } else {
                    DialogUtils.showOrderRotationalDailog(_mActivity, "", "", complaintDataHelp.getNameList(), _mActivity.getResources().getString(R.string.order_Rotational_positive), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isTurnOk = true;
                                    if (checkUiData()) {
                                        submitComplaintOrder(false);
                                    }
                                }
                            }, _mActivity.getResources().getString(R.string.order_Rotational_negative), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                }
                            },
                            new ListenerItemInfo() {
                                @Override
                                public void getItemInfo(int itemPoint) {
                                    // A negative index stores a placeholder name instead of
                                    // reading the list, so get(-1) is never called.
                                    if (itemPoint < 0) {
                                        itemInfo = "信息错误";
                                    } else {
                                        itemInfo = complaintDataHelp.getNameList().get(itemPoint);
                                    }
                                }
                            },
                            new ListenerItemInfo() {
                                @Override
                                public void getItemInfo(int itemPoint) {
                                    requirementType = itemPoint;

                                }
                            });
                }
            }
        });
        /*投诉关闭*/
        orderCloseRbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(edit_soluction.getText().toString().trim())) {
                    IUtility.ToastUtils(_mActivity, "请先填写处理过程！");
                } else {
                    DialogUtils.showMyStyleDailog(_mActivity, "", "确认关闭该投诉单吗？", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isTurnOk = false;
                            if (checkUiData()) {
                                submitComplaintOrder(true);
                            }
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }

            }
        });
        /*投诉Camera图片处理*/
        cameraIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // showPic comes from PicBaseFragment; the upload area is then made visible to show
                // the picture.
                showPic(_mActivity);
                //设置图片view显示出来
                ManagerImageViewUtils.getInstance().setUploadView(getActivity(), uploadRl, showIv, closeImgLayout);
            }
        });


        /*礼金点击事件*/
        complaint_gift_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The positive listener reads the ComplintFreegiftBean that the dialog's confirm
                // button put in the view tag and records it as a gift at once.
                showComplaintGiftdialog(_mActivity, 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//                            获取上一步传递过来的数据
                        ComplintFreegiftBean freegiftBean = (ComplintFreegiftBean) v.getTag();
//                            直接提交
                        createFreegift(orderNumber, freegiftBean);
                    }
                }, 1, null);
            }
        });
        /*权益点击事件*/
        complaint_free_btn.setOnClickListener(this);
    }

    /*
    * 更新UI
    * */
    private void updateUi(IncidentDetailBean incidentDetailBean) {
        // Starts the category and type request for the fixed language id and stored token; its
        // answers come back through this fragment's listener methods.
        requestParameterListener.SetSrCategoryAndType(getContext(), "2052", IPreferences.getToken());
        ArrayList<IncidentreSolutionBean> incidentreSolutionBean = incidentDetailBean.getIncidentSolution();
        ArrayList<FreegiftBean> freegiftBeen = incidentDetailBean.getFreegift();
        // The online-processing list and the gift area become visible only when the detail has at
        // least one solution record; otherwise they keep their layout visibility.
        if (incidentreSolutionBean != null && incidentreSolutionBean.size() > 0) {
            complaint_service_order_online_layout.setVisibility(View.VISIBLE);
            comlain_document_gift_layout.setVisibility(View.VISIBLE);
            comlain_service_order_online_lv.setAdapter(new OnlineProcessingAdapter(getActivity(), incidentreSolutionBean,this));
        }

        // Each given gift becomes one display row with type, subject, quantity and unit, added to
        // the list created in iniData.
        for (FreegiftBean freegiftBean : freegiftBeen) {
            ShowPresentOrderList showPresentOrderLists = new ShowPresentOrderList(freegiftBean.giftType, freegiftBean.subject, freegiftBean.hw_quantity, freegiftBean.hw_unit);
            showPresentOrderList.add(showPresentOrderLists);
        }
        // The given-present list gets an adapter only when there is at least one row to show.
        if (showPresentOrderList.size() > 0) {

            ShowPresentListAdapter presentOrderListAdapter = new ShowPresentListAdapter(_mActivity, showPresentOrderList);
            showPresentListView.setAdapter(presentOrderListAdapter);
        }
        ArrayList<IncidentInfoBean> mcomlain_info = incidentDetailBean.getIncidentInfo();
        // Only the first info record is used to fill the contact, address and product fields.
        if (mcomlain_info.size() > 0) {
            IncidentInfoBean mComplain_info = mcomlain_info.get(0);
            hw_contactname.setText(mComplain_info.hw_contactname);
            hw_contactphonenum.setText(mComplain_info.hw_contactphonenum);
            phoneNumber = mComplain_info.hw_contactphonenum;
            // Maps the stored gender to a button: 1 checks M, 2 checks F, and any other value, for
            // example 0, checks NO and sets sexCode to 3.
            if (mComplain_info.hw_genderCode == 1) {
                sexCode = 1;
                hw_genderCode.check(R.id.comlain_order_user_gender_M_rb);
            } else if (mComplain_info.hw_genderCode == 2) {
                sexCode = 2;
                hw_genderCode.check(R.id.comlain_order_user_gender_F_rb);
            } else {
                sexCode = 3;
                hw_genderCode.check(R.id.comlain_order_user_gender_NO_rb);
            }
            String provinceName = mComplain_info.provinceName;
            proviceCode = mComplain_info.provinceCode;
            cityCode = mComplain_info.cityCode;
            memberlevel = mComplain_info.hw_memberlevel;
            cloudaccount = mComplain_info.hw_cloudaccount;
            // For a province in the municipality list only the province name is shown; otherwise
            // the province and city are joined with no separator, so province A and city B show as
            // AB, and a null province adds nothing.
            if (isMunicipality(provinceName)) {
                cityName.setText(provinceName);
            } else {
                StringBuffer address = new StringBuffer(provinceName == null ? "" : provinceName);
                address.append(mComplain_info.cityName);
                cityName.setText(address.toString());
            }
            LogUtils.e("设备信息", mComplain_info.toString());
            // Kept only for the log line at the end of this method.
            hw_imei_string = mComplain_info.hw_imei;
            hw_sn.setText(mComplain_info.productserialnumber);
            hw_warrantystat.setText(mComplain_info.hw_warrantystat);
            hw_productseries.setText(mComplain_info.hw_productseries);
            // The stored codes are loaded so post() sends the saved series, model and description
            // even if the user never reopens a picker.
            productSeriesSelectCode = mComplain_info.hw_productseriescode;
            productModelTypeSelectCode = mComplain_info.hw_producttypecode;
            materialCode = mComplain_info.materialCode;
            hw_producttype.setText(mComplain_info.hw_producttype);
            hw_productdesc.setText(mComplain_info.hw_productdesc);
            LogUtils.e("处理投诉", mComplain_info.hw_productdesc + " updateUI 描述code = " + materialCode);
            LogUtils.e("处理投诉", mComplain_info.hw_producttype + " updateUI 型号code = " + productModelTypeSelectCode);


            // The category field shows the category, type and subtype joined by slashes, for
            // example X/Y/Z.
            hw_srcategory.setText(mComplain_info.hw_srcategory + "/" + mComplain_info.hw_srtype + "/" + mComplain_info.hw_srsubtype);
            hw_srtype.setText(mComplain_info.prioritycode);
            hw_srsubtype.setText(mComplain_info.caseorigincode);
            hw_srsubtype_desc.setText(mComplain_info.description);


        }
        // The dialog is dismissed only while it is showing.
        if (pd != null && pd.isShowing()) {
            dismissPDialog();
        }
        LogUtils.i("complaintlog", "hw_imei_string = " + hw_imei_string);
        // Rebuilt so presentListView is bound to the current showPresentList.
        addAdapter = new AddGiftFreeAdapter(_mActivity, showPresentList);
        presentListView.setAdapter(addAdapter);
    }


    /*checkBox改变事件
    1）一般用户
    2) 男
    3）女
    4）无
    * */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        /*
        * 关闭小键盘的交互性*/
        hideIMM();
        // Only checking acts; unchecking the general-user box leaves the SN text as it is.
        // Checking it fills the SN with 00000000, which getRightData and the rights button treat
        // as having no real device.
        if (check) {
            if (compoundButton.getId() == R.id.practice_user_simple_code) {
                hw_sn.setText("00000000");
            } else if (compoundButton.getId() == R.id.comlain_order_user_gender_M_rb) {
                sexCode = 1;
            } else if (compoundButton.getId() == R.id.comlain_order_user_gender_F_rb) {
                sexCode = 2;
            } else if (compoundButton.getId() == R.id.comlain_order_user_gender_NO_rb) {
                sexCode = 3;
            }
        }
    }

    /*
    * 校验联系人及产品信息*/
    private boolean checkUiData() {//点击按钮时对输入框判断，若非法进行提示
        String regex = IPreferences.getPhoneNumberRegex();
        if (TextUtils.isEmpty(regex)) {
            if (TextUtils.isEmpty(hw_contactphonenum.getText().toString())) {
                isOK = false;
                IUtility.ToastUtils(_mActivity, getResources().getString(R.string.phone_not_hint));
                return false;
            }
        } else {

            if (!hw_contactphonenum.getText().toString().matches(regex)) {
                isOK = false;
                IUtility.ToastUtils(getActivity(), getActivity().getResources().getString(R.string.please_input_right_number));
                return false;
            }
        }
        if (TextUtils.isEmpty(hw_contactname.getText().toString())) {
            isOK = false;
            IUtility.ToastUtils(_mActivity, getResources().getString(R.string.name_not_null_hint));
        } else if (hw_genderCode.getCheckedRadioButtonId() == -1) {
            isOK = false;
            IUtility.ToastUtils(_mActivity, getResources().getString(R.string.please_input_sex));
        } else if (TextUtils.isEmpty(cityName.getText())) {
            isOK = false;
            IUtility.ToastUtils(_mActivity, getResources().getString(R.string.city_null_hint));
        } else if (TextUtils.isEmpty(hw_productseries.getText().toString())) {
            isOK = false;
            IUtility.ToastUtils(_mActivity, getResources().getString(R.string.product_list_null_hint));
        } else if (TextUtils.isEmpty(hw_producttype.getText().toString())) {
            isOK = false;
            IUtility.ToastUtils(_mActivity, getResources().getString(R.string.product_model_null_hint));
        } else if (TextUtils.isEmpty(hw_productdesc.getText().toString())) {
            isOK = false;
            IUtility.ToastUtils(_mActivity, getResources().getString(R.string.product_describe_null_hint));
        } else {
            isOK = true;
            return true;
        }
        return false;
    }

    /*
    * 投诉提交事件*/
    private void submitComplaintOrder(boolean isClose) {
        // The progress dialog shown here is dismissed by post()'s response handler.
        showPDialog();
        post(isClose);
    }

    /*post方式提交处理数据
 1）转办
 2）关闭
 * */
    private void post(final boolean isClose) {

        String url = ShopUrlUtil.SUBMIT;
        StringBuffer urlBuffer = new StringBuffer(url);
        urlBuffer.append("langId=");
        urlBuffer.append(2052);
        String timespan = "" + new Date().getTime();
        urlBuffer.append("&timespan=" + timespan);
        urlBuffer.append("&validate=" + IPreferences.getUserToken(timespan));
        JSONObject body = new JSONObject();
        try {
//          参数
            if (isTurnOk) {
                String id = complaintDataHelp.getNameCode().get(itemInfo);
                LogUtils.i("complaintlog", "转办人 id = " + id);
                body.put("receptionist", id);
            }
            body.put("srNo", orderNumber);
            body.put("isClose", isClose);

            // op_type is passed to SubmitSuccessFragment after a successful submit.
            if (isClose) {
                op_type = "close";
            } else {
                op_type = "submit";
            }

            // The attachment id joins the stored file name and doc id with an asterisk: file a.jpg
            // with doc 42 sends a.jpg*42, a file alone sends its name, a doc alone sends its id,
            // and neither sends an empty string.
            String edmId = "";
            if (!TextUtils.isEmpty(IPreferences.getFileName())) {
                if (TextUtils.isEmpty(IPreferences.getDocId())) {
                    edmId = IPreferences.getFileName();
                } else {
                    edmId = IPreferences.getFileName() + "*" + IPreferences.getDocId();
                }
            } else {
                if (!TextUtils.isEmpty(IPreferences.getDocId())) {
                    edmId = IPreferences.getDocId();
                }
            }
            body.put("edocId", edmId);
            // Index 0 maps to 100000001, index 1 to 100000000 and any other index to 100000002; a
            // close with no transfer dialog shown keeps the default 0.
            if (requirementType == 0) {
                body.put("requirementType", 100000001);
            } else if (requirementType == 1) {
                body.put("requirementType", 100000000);
            } else {
                body.put("requirementType", 100000002);
            }
            body.put("soluctionDesc", edit_soluction.getText().toString().trim());

            JSONArray jarray = new JSONArray();
            deviceList = new ArrayList<AddPresentOrderList>();

            body.put("isPresented", false);//是否赠送 false --没有赠送


            body.put("contactPhoneNum", hw_contactphonenum.getText().toString());
            body.put("contactName", hw_contactname.getText().toString());
            body.put("genderCode", sexCode);
            body.put("countryCode", "2052");
            body.put("provinceCode", proviceCode);
            body.put("cityCode", cityCode);
            body.put("memberLevel", memberlevel);
            body.put("cloudAccount", cloudaccount);
            // org.json removes a key whose value is put as null, so an empty SN field leaves the
            // SN key out of the body.
            body.put("SN", TextUtils.isEmpty(hw_sn.getText()) ? null : hw_sn.getText().toString().trim());
            body.put("productSeries", productSeriesSelectCode);
            body.put("productModel", productModelTypeSelectCode);
            body.put("productDesc", materialCode);
            LogUtils.e("处理投诉", body.toString());
        } catch (JSONException e) {
            LogUtils.e("submit", e);
        }

        // Request method 1 with a posted body. State -1 reports a server error, state 1 clears the
        // stored doc id and review path so the next submit does not reuse the attachment and opens
        // the success page, and any other state shows the server message.
        final ShopHttpClient client = new ShopHttpClient(_mActivity, urlBuffer.toString());
        client.setRequestMethod(1);
        client.setPostBody(body.toString());
        client.setListener(new ResponseListener<String>() {
            @Override
            public void onResponse(String response, String state, String msg) {
                if (pd != null && pd.isShowing()) {
                    dismissPDialog();
                }
                if (("-1").equalsIgnoreCase(state)) {
                    IUtility.ToastUtils(_mActivity, "服务器异常，单据处理失败");
                } else if (("1").equalsIgnoreCase(state)) {

                    IPreferences.setDocId("");
                    IPreferences.setReviewPathId("");
                    start(SubmitSuccessFragment.newInstance(op_type));

                } else {
                    IUtility.ToastUtils(_mActivity, msg);
                }

            }
        });
        client.request();
    }

    /*绑定设备赠送的权益*/
    private void saveDeviceRightPresented(final ComplintFreegiftBean complintFreegiftBean) {
        showPDialog();
        String url = ShopNetworkUtils.getBusinessUrl("/rights/saveDeviceRightPresented/1?");
        StringBuffer urlBuffer = new StringBuffer(url);
        urlBuffer.append("langId=");
        urlBuffer.append(2052);
        String timespan = "" + new Date().getTime();
        urlBuffer.append("&timespan=" + timespan);
        urlBuffer.append("&validate=" + IPreferences.getUserToken(timespan));
        JSONObject body = new JSONObject();
        try {
            body.put("grantor", "1");
            body.put("ownerId", hw_sn.getText().toString().trim());
            body.put("count", "1");
            body.put("orderNo", getOrderNoByName(complintFreegiftBean.name));
            body.put("privilegeId", getPrivilegeIdByName(complintFreegiftBean.name));
            body.put("usedChannel", "13");
            // Locale.US keeps the formatted date in ASCII digits whatever the device language.
            body.put("giveDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));//yyyy-MM-dd HH:mm:ss
            body.put("srNo", orderNumber);
            body.put("langType", "0");
            ShopHttpClient client = new ShopHttpClient(_mActivity, urlBuffer.toString());
            client.setRequestMethod(1);
            client.setPostBody(body.toString());
            // Results are cleared before the two typed entries below are registered, so the
            // response is parsed into exactly a body bean and a header string.
            client.removeAllResultMap();
            LogUtils.i("complaintlog", "save body = " + body.toString());
            client.setListener(new ResponseListener<HashMap<String, Object>>() {
                @Override
                public void onResponse(HashMap<String, Object> response, String state, String msg) {
                    if (("-1").equalsIgnoreCase(state)) {
                        IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.net_error));
                        LogUtils.i("complaintlog", "net error msg " + msg);
                        dismissPDialog();
                    } else {
                        String header = (String) response.get("header");
                        // Only a header containing 1000 counts as success; a missing body then
                        // ends silently with the dialog still up until the next dismissal.
                        if (header.contains("1000")) {
                            SaveDeviceRightPresentedBean bean = (SaveDeviceRightPresentedBean) response.get("body");
                            if (bean != null) {
                                createRightpresented(orderNumber, complintFreegiftBean, bean);
                            }
                        } else {
                            IUtility.ToastUtils(_mActivity, "权益绑定失败");
                            dismissPDialog();
                        }
                    }

                }
            });
            client.addResult("body", new TypeToken<SaveDeviceRightPresentedBean>() {
            }.getType());
            client.addResult("header", new TypeToken<String>() {
            }.getType());
            client.request();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*新建礼品赠送记录*/
    private void createFreegift(String srNo, final ComplintFreegiftBean complintFreegiftBean) {
        showPDialog();
        String url = ShopNetworkUtils.getBusinessUrl("/incident/createFreegift/1?");
        StringBuffer urlBuffer = new StringBuffer(url);
        urlBuffer.append("langId=");
        urlBuffer.append(2052);
        String timespan = "" + new Date().getTime();
        urlBuffer.append("&timespan=" + timespan);
        urlBuffer.append("&validate=" + IPreferences.getUserToken(timespan));
        JSONObject body = new JSONObject();
        try {
            body.put("srNo", srNo);
            body.put("subject", complintFreegiftBean.name);
            body.put("hw_unit", getunitCode(complintFreegiftBean.name));
            body.put("description", complintFreegiftBean.name);
            body.put("hw_quantity", Integer.valueOf(complintFreegiftBean.count));
            ShopHttpClient client = new ShopHttpClient(_mActivity, urlBuffer.toString());
            client.setRequestMethod(1);
            client.setPostBody(body.toString());
            LogUtils.i("complaintlog", "save body = " + body.toString());
            client.setListener(new ResponseListener<String>() {
                @Override
                public void onResponse(String response, String state, String msg) {
                    // Dismissed first, so the reload that follows runs without a progress dialog.
                    dismissPDialog();
                    if (("-1").equalsIgnoreCase(state)) {
                        LogUtils.i("complaintlog", "net error msg " + msg);
                    } else if (("1").equalsIgnoreCase(state)) {
                        LogUtils.i("complaintlog", "saveDeviceRightPresented response " + response);
                        getFreegiftandRightList(orderNumber);
                    }

                }
            });
            client.request();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*获取已赠送的礼品及权益列表*/
    public void getFreegiftandRightList(String srNo) {
        HashMap<String, String> urlPairs = new HashMap<>();
        urlPairs.put("langId", "2052");
        String timespan = "" + new Date().getTime();
        urlPairs.put("timespan", timespan);
        urlPairs.put("validate", IPreferences.getUserToken(timespan));
        urlPairs.put("srNo", srNo);

        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopNetworkUtils.getBusinessUrl("/incident/getFreegiftandRightList/1?"), urlPairs);

        client.setListener(new ResponseListener<ArrayList<FreegiftBean>>() {
            @Override
            public void onResponse(ArrayList<FreegiftBean> response, String state, String msg) {
                dismissPDialog();
                if (!("-1").equalsIgnoreCase(state)) {
                    if (response != null && response.size()>0 ) {

                        if (showPresentList.size() > 0) {
                            showPresentList.clear();

                        }
                        showPresentList.addAll(response);

                        if (addAdapter != null) {
                            // the adapter keeps its own copy of the rows: rebuilt on the new list
                            addAdapter = new AddGiftFreeAdapter(_mActivity, showPresentList);
                            presentListView.setAdapter(addAdapter);
                        }
                    }
                }
            }
        });
        client.addResult("giftList", new TypeToken<ArrayList<FreegiftBean>>() {
        }.getType());
        client.request();
    }

    /*新建权益赠送记录*/
    private void createRightpresented(String srNo, ComplintFreegiftBean complintFreegiftBean, SaveDeviceRightPresentedBean bean) {
        String url = ShopNetworkUtils.getBusinessUrl("/incident/createRightpresented/1?");
        StringBuffer urlBuffer = new StringBuffer(url);
        urlBuffer.append("langId=");
        urlBuffer.append(2052);
        String timespan = "" + new Date().getTime();
        urlBuffer.append("&timespan=" + timespan);
        urlBuffer.append("&validate=" + IPreferences.getUserToken(timespan));
        JSONObject body = new JSONObject();
        try {
            body.put("srNo", srNo);
            body.put("description", complintFreegiftBean.name);
            body.put("hw_quantity", 1);
            body.put("hw_maintenancecountryname", bean.warrantyCountryCode);//维修保修国家
            body.put("hw_rightowner", bean.ownerId);//权益所有者
            body.put("hw_servicerighttypedesc", bean.privilegeDesc);//privilegeDesc
            body.put("hw_useconditiondesc", bean.appDesc);//使用条件描述 appdesc
            body.put("hw_initnum", "1");
            body.put("hw_surplusnum", "1");//剩余次数
            body.put("subject", complintFreegiftBean.name);//权益名称
            body.put("hw_unit", getEquUnit(complintFreegiftBean.name));//单位代码
            // JSONObject.put replaces an existing key, so this second description overrides the
            // right name put earlier and the privilege description is what gets sent.
            body.put("description", bean.privilegeDesc);//说明
            body.put("actualstart", bean.startDate);//实际启动
            body.put("actualend", bean.endDate);//实际结束
            ShopHttpClient client = new ShopHttpClient(_mActivity, urlBuffer.toString());
            client.setRequestMethod(1);
            client.setPostBody(body.toString());
            LogUtils.i("complaintlog", "save body = " + body.toString());
            client.setListener(new ResponseListener<String>() {
                @Override
                public void onResponse(String response, String state, String msg) {
                    if (("-1").equalsIgnoreCase(state)) {
                        LogUtils.i("complaintlog", "net error msg " + msg);
                        dismissPDialog();
                    } else if (("1").equalsIgnoreCase(state)) {
                        LogUtils.i("complaintlog", "saveDeviceRightPresented response " + response);
                        getFreegiftandRightList(orderNumber);
                    } else {
                        dismissPDialog();
                    }

                }
            });


            client.request();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Scans every gift settlement and keeps the unit of the last one whose name equals cName; an
     * empty string is returned when none match.
     */
    private String getunitCode(String cName) {
        String code = "";
        List<GiftSettmentBean> giftSettmentBeen = complaintDataHelp.getGiftSettmentList();
        for (GiftSettmentBean giftSettmentBean : giftSettmentBeen) {
            if (giftSettmentBean.giftsettlementName.equals(cName)) {
                code = giftSettmentBean.unitCode;
            }
        }
        return code;
    }

    /**
     * Same scan over the grantable rights list, keeping the measure unit of the last right whose
     * name equals cName, or an empty string.
     */
    private String getEquUnit(String cName) {
        String code = "";
        List<CanGrantRightBean> canGrantRightBeen = complaintDataHelp.getCanGrantRightList();
        for (CanGrantRightBean rightBean : canGrantRightBeen) {
            if (rightBean.getPrivilegeName().equals(cName)) {
                code = rightBean.getMeasureUnit();
            }
        }
        return code;
    }

    /**
     * Stops at the first entry equal to the name; a null name never equals an entry, so it yields
     * false.
     */
    private boolean isMunicipality(String provinceName) {
        boolean tag = false;
        String[] strList = _mActivity.getResources().getStringArray(R.array.municipality_list);
        for (int i = 0; i < strList.length; i++) {
            if (strList[i].equals(provinceName)) {
                tag = true;
                break;
            }
        }
        return tag;
    }

    /**
     * Returns the order number of the first grantable right with this name, or an empty string
     * when none match.
     */
    private String getOrderNoByName(String cName) {
        List<CanGrantRightBean> canGrantRightBeen = complaintDataHelp.getCanGrantRightList();
        for (CanGrantRightBean rightBean : canGrantRightBeen) {
            if (rightBean.getPrivilegeName().equals(cName)) {
                return rightBean.getOrderNo();
            }
        }
        return "";
    }

    /**
     * Returns the privilege id of the first grantable right with this name, or an empty string
     * when none match.
     */
    private String getPrivilegeIdByName(String cName) {
        List<CanGrantRightBean> canGrantRightBeen = complaintDataHelp.getCanGrantRightList();
        for (CanGrantRightBean rightBean : canGrantRightBeen) {
            if (rightBean.getPrivilegeName().equals(cName)) {
                return rightBean.getPrivilegeId();
            }
        }
        return "";
    }


    //    权益选择弹窗
    public void showComplaintFreedialog(Context context, int di_positive, final View.OnClickListener positiveListener,
                                        int di_negative, final View.OnClickListener negativeListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        final Window win = dialog.getWindow();
        win.setContentView(R.layout.complaint_free_dialog);
        win.setBackgroundDrawableResource(R.drawable.dialog_shape);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager m = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高

        lp.width = (int) (d.getWidth() * 0.3); //设置宽度
        lp.height = (int) (d.getHeight() * 0.4); //设置高度
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);

        TextView tvPositiveButton = (TextView) win.findViewById(R.id.positive);
        TextView tvNegativeButton = (TextView) win.findViewById(R.id.negative);
        LinearLayout comlain_free_arrow_right_layout = (LinearLayout) win.findViewById(R.id.comlain_free_arrow_right_layout);
        final TextView compaint_free_name = (TextView) win.findViewById(R.id.compaint_free_name);

        comlain_free_arrow_right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list comes from complaintDataHelp, filled by the grantable-rights request;
                // when it is null or empty a toast is shown instead.
                if (complaintDataHelp.getCanGrantRightList() != null && complaintDataHelp.getCanGrantRightList().size() > 0) {
                    showFreelListDailog(complaintDataHelp.getCanGrantRightList(),
                            new ListenerItemInfo() {
                                @Override
                                public void getItemInfo(int itemPoint) {
                                    LogUtils.i("complaintlog", "itemPoint = " + itemPoint);
                                }
                            },
                            compaint_free_name

                    );
                } else {
                    IUtility.ToastUtils(context,"该设备没有对应的权益");
                }
            }
        });


//        确定按钮
        tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    ComplintFreegiftBean complintFreegiftBean = new ComplintFreegiftBean();
                    complintFreegiftBean.name = compaint_free_name.getText().toString();
                    complintFreegiftBean.count = "1";//定义每个权益的数为1
                    // An empty name returns before dismiss, so the dialog stays open for another
                    // choice.
                    if (TextUtils.isEmpty(complintFreegiftBean.name)) {
                        IUtility.ToastUtils(_mActivity, "请选择权益名称");
                        return;
                    }
                    // The tag is how the caller's listener receives the bean, since
                    // OnClickListener only passes the view.
                    v.setTag(complintFreegiftBean);
                    positiveListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        tvNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    //    礼品选择弹窗
    public void showComplaintGiftdialog(Context context, int di_positive, final View.OnClickListener positiveListener,
                                        int di_negative, final View.OnClickListener negativeListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        final Window win = dialog.getWindow();
        win.setContentView(R.layout.complaint_gift_dialog);
        win.setBackgroundDrawableResource(R.drawable.dialog_shape);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager m = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高

        lp.width = (int) (d.getWidth() * 0.3); //设置宽度
        lp.height = (int) (d.getHeight() * 0.4); //设置高度
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);

        TextView tvPositiveButton = (TextView) win.findViewById(R.id.positive);
        TextView tvNegativeButton = (TextView) win.findViewById(R.id.negative);
        LinearLayout comlain_gift_arrow_right_layout = (LinearLayout) win.findViewById(R.id.comlain_gift_arrow_right_layout);
        final TextView compaint_gift_name = (TextView) win.findViewById(R.id.compaint_gift_name);

        comlain_gift_arrow_right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choices are the gift settlements loaded by getGiftSettment in iniData.
                if (complaintDataHelp.getGiftSettmentList() != null && complaintDataHelp.getGiftSettmentList().size() > 0) {
                    showDescribeModelListDailog(complaintDataHelp.getGiftSettmentList(),
                            new ListenerItemInfo() {
                                @Override
                                public void getItemInfo(int itemPoint) {
                                    LogUtils.i("complaintlog", "itemPoint = " + itemPoint);
                                }
                            },
                            compaint_gift_name

                    );
                } else {
                    IUtility.ToastUtils(_mActivity, "该设备没有对应的礼品");
                    return;
                }
            }
        });
//        减少数量
        ImageView complaint_gift_decrement_count_iv = (ImageView) win.findViewById(R.id.complaint_gift_decrement_count_iv);
        final TextView complaint_gift_centre_count_tv = (TextView) win.findViewById(R.id.complaint_gift_centre_count_tv);
        complaint_gift_decrement_count_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (complaint_gift_centre_count_tv != null) {
                    String count = complaint_gift_centre_count_tv.getText().toString();
                    // The counter text is parsed on every tap, so the displayed number is the only
                    // stored count.
                    int countNumber = Integer.valueOf(count);
                    if (countNumber > 0) {
                        countNumber--;
                        complaint_gift_centre_count_tv.setText("" + countNumber);
                    }
                }
            }
        });
//        增加数量
        ImageView complaint_gift_plus_count_iv = (ImageView) win.findViewById(R.id.complaint_gift_plus_count_iv);
        complaint_gift_plus_count_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (complaint_gift_centre_count_tv != null) {
                    String count = complaint_gift_centre_count_tv.getText().toString();
                    int countNumber = Integer.valueOf(count);
                    countNumber++;
                    complaint_gift_centre_count_tv.setText("" + countNumber);
                }
            }
        });

//        确定按钮
        tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    ComplintFreegiftBean complintFreegiftBean = new ComplintFreegiftBean();
                    complintFreegiftBean.name = compaint_gift_name.getText().toString();
                    complintFreegiftBean.count = complaint_gift_centre_count_tv.getText().toString();
                    if (TextUtils.isEmpty(complintFreegiftBean.name)) {
                        IUtility.ToastUtils(_mActivity, "请选择礼品名称");
                        return;
                    }
                    if (TextUtils.isEmpty(complintFreegiftBean.count)) {
                        IUtility.ToastUtils(_mActivity, "请选择礼品名称");
                        return;
                    } else {
                        int count = Integer.valueOf(complintFreegiftBean.count);
                        // A count of 0, reachable through the minus button, is refused with a
                        // toast and the dialog stays open.
                        if (count == 0) {
                            IUtility.ToastUtils(_mActivity, "礼品数量为0,请设置数量");
                            return;
                        }
                    }
                    v.setTag(complintFreegiftBean);
                    positiveListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        tvNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    /*
  *礼品列表选择dailog*/
    public void showDescribeModelListDailog(final List<GiftSettmentBean> giftShowModelList, final ListenerItemInfo listenerItemInfo, final TextView textView) {
        AlertDialog aldialog;
        aldialog = getAlertDialog(_mActivity);
        //显示礼品列表选择窗口
        final Window win = aldialog.getWindow();
        aldialog.show();
        win.setContentView(R.layout.model_list_select_dialog);
        win.setBackgroundDrawableResource(R.drawable.dialog_shape);
        WindowManager.LayoutParams lp = aldialog.getWindow().getAttributes();
        WindowManager m = (WindowManager) _mActivity.getSystemService(_mActivity.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        lp.width = (int) (d.getWidth() * 0.2); //设置宽度
        lp.height = (int) (d.getHeight() * 0.2); //设置高度
        aldialog.getWindow().setAttributes(lp);
        aldialog.setCancelable(true);
        aldialog.setCanceledOnTouchOutside(true);
        ListView selectLv = (ListView) win.findViewById(R.id.model_select_lv);
        final ComplaintGiftListAdapter arrAdapter = new ComplaintGiftListAdapter(_mActivity, giftShowModelList);
        selectLv.setAdapter(arrAdapter);
        selectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent, View view, int position,
                    long id) {
                textView.setText(giftShowModelList.get(position).giftsettlementName);
                listenerItemInfo.getItemInfo(position);

                aldialog.dismiss();
            }
        });
        arrAdapter.notifyDataSetChanged();
    }

     /*
  *权益列表选择dailog*/
    public void showFreelListDailog(final List<CanGrantRightBean> canGrantRightBeanList, final ListenerItemInfo listenerItemInfo, final TextView textView) {
        AlertDialog aldialog;
        aldialog = getAlertDialog(_mActivity);
        //显示权益列表选择窗口
        final Window win = aldialog.getWindow();
        aldialog.show();
        win.setContentView(R.layout.model_list_select_dialog);
        win.setBackgroundDrawableResource(R.drawable.dialog_shape);
        WindowManager.LayoutParams lp = aldialog.getWindow().getAttributes();
        WindowManager m = (WindowManager) _mActivity.getSystemService(_mActivity.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        lp.width = (int) (d.getWidth() * 0.2); //设置宽度
        lp.height = (int) (d.getHeight() * 0.2); //设置高度
        aldialog.getWindow().setAttributes(lp);
        aldialog.setCancelable(true);
        aldialog.setCanceledOnTouchOutside(true);
        ListView selectLv = (ListView) win.findViewById(R.id.model_select_lv);
        final ComplaintFreeListAdapter arrAdapter = new ComplaintFreeListAdapter(_mActivity, canGrantRightBeanList);
        selectLv.setAdapter(arrAdapter);
        selectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent, View view, int position,
                    long id) {
                textView.setText(canGrantRightBeanList.get(position).privilegeName);
                listenerItemInfo.getItemInfo(position);

                aldialog.dismiss();
            }
        });
        arrAdapter.notifyDataSetChanged();
    }

    /**
     * Plain dialog with no buttons; the pickers set their own content view after showing it.
     */
    private static AlertDialog getAlertDialog(Context mContext) {
        AlertDialog.Builder aldBuilder = new AlertDialog.Builder(mContext);
        return aldBuilder.create();
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comlain_order_user_address_select_iv) {
            complaintDataHelp.getCityInfo();
        } else if (v.getId() == R.id.comlain_order_product_series_select_ll) {
            selectProductSeries();
        } else if (v.getId() == R.id.comlain_order_product_model_select_ll) {
            selectProductModel();
        } else if (v.getId() == R.id.comlain_order_product_describe_select_iv) {
            selectProductDescribe();
        } else if (v.getId() == R.id.scan_by_sn) {
            // frocused is set before clearFocus, so the focus loss it causes does not start a
            // typed-SN lookup; the scan result starts its own lookup.
            getDataByImeiSn = 1;
            frocused = true;
            hw_sn.clearFocus();
            scanStart();
        } else if (v.getId() == R.id.complaint_free_btn) {
            // A blank SN or the general-user 00000000 SN is refused; otherwise the grantable
            // rights are requested, and the result arrives in getGrantRightListBySnImei or one of
            // its failure methods.
            if (TextUtils.isEmpty(hw_sn.getText().toString()) || "00000000".equals(hw_sn.getText().toString().trim())) {
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.comlain_order_user_text));
            } else {
                showProgress();
                complaintDataHelp.getCanGrantRightListFromNet(hw_sn.getText().toString(), this);
            }
        }
    }

    /*
    * 选择产品系列*/
    private void selectProductSeries() {
        if (productModelObjectList != null && productModelObjectList.size() > 0) {
            DialogUtils.showProductListDailog(getActivity(), modelListBeen, new DialogUtils.GetProductListListener() {
                @Override
                public void getProductList(ProductModelListBean productModelListBean,int position) {
                    productSeriesSelectCode = productModelListBean.getProductSeriesCode();
                    hw_productseries.setText(productModelListBean.getProductSeriesName());
                    hw_productdesc.setText("");
                    hw_producttype.setText("");
                    setModelDatas();
                }
            });
        } else {
            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.product_series_hint));
        }
    }

    /*
    * 选择产品型号*/
    private void selectProductModel() {
        if (TextUtils.isEmpty(hw_productseries.getText().toString())) {
            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.check_product_model_hint));
        } else {
            if (productModelTypeObjectList != null && productModelTypeObjectList.size() > 0) {
                DialogUtils.showModelListDailog(_mActivity, productModelTypeObjectList, new ListenerItemInfo() {
                            @Override
                            public void getItemInfo(int itemPoint) {
                                productModelTypeSelectCode = productModelTypeObjectList.get(itemPoint).commonObjCode;
                                LogUtils.e("处理投诉", productModelTypeObjectList.get(itemPoint).commonObjName + "selectProductModel 型号code = " + productModelTypeSelectCode);
                                hw_srsubtype_desc.setText("");
                                if (productModelTypeSelectCode != null) {
                                    complaintDataHelp.getProductItem(productModelTypeSelectCode);
                                }
                            }
                        },
                        hw_producttype);
            } else {
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.product_hint));
            }
        }
    }

    /*
    * 选择产品描述*/
    private void selectProductDescribe() {
        if (materialListObjectList != null && materialListObjectList.size() > 0) {
            DialogUtils.showDescribeModelListDailog(_mActivity, materialListObjectList, new ListenerItemInfo() {
                        @Override
                        public void getItemInfo(int itemPoint) {
                            materialCode = materialListObjectList.get(itemPoint).commonObjCode;
                            LogUtils.e("处理投诉", materialListObjectList.get(itemPoint).commonObjName + " selectProductDescribe 描述code = " + materialCode);
                        }
                    },
                    hw_productdesc);
        } else {
            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.product_describe_hint));
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return super.onCreateFragmentAnimator();
    }

    /*
    * 型号名字和code数据处理*/
    private void setModelDatas() {
        try {
            if (modelListBeen != null && modelListBeen.size() > 0) {
                productModelTypeObjectList = new ArrayList<CommonObject>();
                for (int j = 0; j < modelListBeen.size(); j++) {
                    String productseriemodelCode = (modelListBeen.get(j)).productserieCode;
                    if (productSeriesSelectCode != null) {

                        if (productSeriesSelectCode.equalsIgnoreCase(productseriemodelCode)) {

                            ArrayList<ModelListBean> modelArrayList = modelListBeen.get(j).modelList;
                            for (int k = 0; k < modelArrayList.size(); k++) {

                                ModelListBean modelListBean = modelArrayList.get(k);

                                CommonObject productModelCommonObject = new CommonObject();
                                productModelCommonObject.commonObjCode = modelListBean.productModelCode;
                                productModelCommonObject.commonObjName = modelListBean.productModelName;
                                productModelTypeObjectList.add(productModelCommonObject);
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCityInfoList(AdressInfoBean adressInfoBean) {
        cityName.setText(adressInfoBean.getCityName());
        proviceCode = adressInfoBean.getProvinceCode();
        cityCode = adressInfoBean.getCityCode();
    }

    @Override
    public void onGetContactInfoSuccess(List<ContactInfoBean> contactInfoBean) {
        hideProgress();
        if (contactInfoBean != null && contactInfoBean.size() > 0) {
            if (contactInfoBean.get(0).genderCode == 2) {
                sexCode = 2;
                hw_genderCode.check(R.id.comlain_order_user_gender_F_rb);
            } else if (contactInfoBean.get(0).genderCode == 1) {
                sexCode = 1;
                hw_genderCode.check(R.id.comlain_order_user_gender_M_rb);
            } else if (contactInfoBean.get(0).genderCode == 3) {

                sexCode = 3;
                hw_genderCode.check(R.id.comlain_order_user_gender_NO_rb);
            }
            proviceCode = contactInfoBean.get(0).provinceCode;
            cityCode = contactInfoBean.get(0).cityCode;
            memberlevel = contactInfoBean.get(0).memberlevel;
            cloudaccount = contactInfoBean.get(0).cloudId;
            // Same address display rule as updateUi: a municipality shows only its province, and
            // other places show the province and city joined.
            if (isMunicipality(contactInfoBean.get(0).provinceName)) {
                cityName.setText(contactInfoBean.get(0).provinceName);
            } else {
                StringBuffer address = new StringBuffer(contactInfoBean.get(0).provinceName);
                address.append(contactInfoBean.get(0).cityName);
                cityName.setText(address.toString());
            }
            hw_contactname.setText(contactInfoBean.get(0).contactName);
            phoneNumber = hw_contactphonenum.getText().toString();
        } else {
            IUtility.ToastUtils(getActivity(), "该号码下无相关数据");
        }
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String failMsg) {
        IUtility.ToastUtils(getActivity(), failMsg);
        frocused = false;
        hideProgress();
    }

    @Override
    public void onNoNetwork(String noNetMsg) {
        IUtility.ToastUtils(getActivity(), noNetMsg);
        hideProgress();
    }

    @Override
    public void showDataIsEmptyMsg(String dataIsEmptyMsg) {

    }

    @Override
    public void showProgress() {
        showPDialog();
    }

    @Override
    public void addGetRightsBeanResult(ArrayList<RightsDataListBean> data) {

    }

    @Override
    public void getProductDesc(ArrayList<MaterialListBean> response) {
        materialListBean = response;
        materialListObjectList = new ArrayList<CommonObject>();
        if (response != null && response.size() > 0) {
            for (int j = 0; j < materialListBean.size(); j++) {
                MaterialListBean materialList = materialListBean.get(j);
                CommonObject commonObject = new CommonObject();
                commonObject.commonObjCode = materialList.materialCode;
                commonObject.commonObjName = materialList.materialDesc;
                materialListObjectList.add(commonObject);
            }
        }
        requestParameterListener.GetMaterialDescByItemCode(_mActivity,2052,IPreferences.getToken(),mCode);

    }

    @Override
    public void getImeiInfo(List<RightsBaseBean> data) {
        hw_sn.clearFocus();
        frocused = false;
        if (data != null && data.size() > 0) {
            rightsBaseBean = data.get(0);
            if (getDataByImeiSn == 0) {
                if (data.get(0).getSnimei() != null) {
                    hw_sn.setText(rightsBaseBean.getSnimei());
                }
            } else if (getDataByImeiSn == 1) {
            }
            String canrepair = rightsBaseBean.getIsGuaranteeFlag();
            String canreturn = rightsBaseBean.getIsChangeFlag();
            issnexist_bl = true;
            useGenernalImei_bl = true;
            canrepair_bl = canrepair.equalsIgnoreCase("Y");
            canreturn_bl = canreturn.equalsIgnoreCase("Y");

            if (data.get(0).getWarrStatus() == null) {
                hw_warrantystat.setText(null);
                warrantyStat = "OOW";
            } else if (data.get(0).getWarrStatus().equals("W")) {
                hw_warrantystat.setText(_mActivity.getResources().getString(R.string.paone_warr_status));
                warrantyStat = rightsBaseBean.getWarrStatus();
            } else if (data.get(0).getWarrStatus().equals("OOW")) {
                hw_warrantystat.setText(_mActivity.getResources().getString(R.string.serve_warr_status));
                warrantyStat = rightsBaseBean.getWarrStatus();
            }
            warrantyStat = rightsBaseBean.getWarrStatus();
//            mrmode
            mrmode = rightsBaseBean.getMainteModeCode();
            if (mrmode != null) {
                mCode = rightsBaseBean.getItemCode();
            }
            if (!TextUtils.isEmpty(rightsBaseBean.getProductOffering())) {
                //获取产品型号的code数值
                productModelTypeSelectCode = rightsBaseBean.getProductOffering();
                // The series is found by searching every series' models for the returned model
                // code.
                ProductModelListBean bean = getProductModel();
                if (bean != null) {
                    productSeriesSelectCode = bean.productserieCode;
                    setModelDatas();
                    hw_productseries.setText(bean.productserieName);
                    hw_producttype.setText(rightsBaseBean.getProductType());
                    LogUtils.e("处理投诉", rightsBaseBean.getProdOfferDesc() + "productType" + rightsBaseBean.getProductType() + "getImeiInfo  型号code = " + productModelTypeSelectCode);
                    //                给定数据进行处理物料信息
                    complaintDataHelp.getProductItem(data.get(0).getProductOffering());
                } else {
                    hideProgress();
                }
            } else {
                hideProgress();
            }
//            mrmode
            mrmode = rightsBaseBean.getMainteModeCode();
            if (mrmode != null) {
                mCode = rightsBaseBean.getItemCode();
            }
        } else {
            hideProgress();
            // The not-found toast names IMEI for mode 0 and SN for any other mode.
            if (getDataByImeiSn == 0) {
                IUtility.ToastUtils(getActivity(), "IMEI号不存在!");
            } else {
                IUtility.ToastUtils(getActivity(), "SN号不存在!");
            }
            issnexist_bl = false;
            canrepair_bl = false;
            canreturn_bl = false;
            useGenernalImei_bl = false;
            warrantyStat = "OOW";
            mrmode = "1000";
            hw_warrantystat.setText(_mActivity.getResources().getString(R.string.serve_warr_status));
        }
    }

    /**
     * Returns the first series that has a model whose code equals productModelTypeSelectCode
     * ignoring case, or null. Inside the loop the local modelListBeen is that series' model list
     * and shadows the field.
     */
    private ProductModelListBean getProductModel() {
        if (modelListBeen != null && modelListBeen.size() > 0) {
            for (int i = 0; i < modelListBeen.size(); i++) {
                ProductModelListBean bean = modelListBeen.get(i);
                ArrayList<ModelListBean> modelListBeen = bean.modelList;
                for (int j = 0; j < modelListBeen.size(); j++) {
                    String modelCode = modelListBeen.get(j).productModelCode;
                    if (productModelTypeSelectCode.equalsIgnoreCase(modelCode)) {
                        return bean;
                    }

                }
            }
        }
        return null;
    }

    @Override
    public void addSrCategoryBeanResult(ArrayList<SrCategoryBean> data) {

    }

    @Override
    public void addProductModelBeanResult(ArrayList<ProductModelListBean> response) {
        try {
            if (response != null && response.size() > 0) {
                dbDao.deleteAllData();
                for (int i = 0; i < response.size(); i++) {
                    dbDao.insertData(response.get(i), i);
                }
                modelListBeen = response;
                productModelObjectList = new ArrayList<CommonObject>();
                for (int j = 0; j < modelListBeen.size(); j++) {
                    ProductModelListBean productModelListBean = modelListBeen.get(j);
                    CommonObject commonObject = new CommonObject();
                    commonObject.commonObjName = productModelListBean.productserieName;
                    commonObject.commonObjCode = productModelListBean.productserieCode;
                    productModelObjectList.add(commonObject);
                }
                setModelDatas();
                complaintDataHelp.getProductItem(productModelTypeSelectCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void GetMaterialDescByItemCodeResult(MaterialListBean materialListBeanList) {
        // A null answer leaves the description as it is; otherwise the item code is kept and
        // matched against the loaded materials.
        if (materialListBeanList != null) {
            itemCode = materialListBeanList.getMaterialCode();
            LogUtils.w("complaintlog", "产品描述itemCode===" + materialListBeanList.getMaterialCode());
            updateMaterialUI(materialListBean);
        }
    }
    /**
     * Each material whose code equals itemCode ignoring case sets materialCode and the description
     * text, so with duplicates the last match is what stays shown.
     */
    public void updateMaterialUI(ArrayList<MaterialListBean> materialListBeenList) {
        try {
            if (materialListBeenList != null && materialListBeenList.size() > 0) {
                for (int i = 0; i < materialListBeenList.size(); i++) {
                    MaterialListBean material = materialListBeenList.get(i);
                    if (material != null) {
                        String materialDescCode = material.materialCode;
                        if (itemCode != null) {
                            if (itemCode.equalsIgnoreCase(materialDescCode)) {
                                materialCode = itemCode;
                                hw_productdesc.setText(material.materialDesc);
                                LogUtils.e("处理投诉", material.materialDesc + " updateMaterialUI 描述code = " + materialCode);
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //按产品型号获取产品描述列表
    public void getProductItem() {
        showPDialog();
        HashMap<String, String> urlPairs = new HashMap<String, String>();
        urlPairs.put("langId", "2052");
        urlPairs.put("productModel", productModelTypeSelectCode);
        String timespan = "" + new Date().getTime();
        urlPairs.put("timespan", timespan);
        urlPairs.put("validate", IPreferences.getUserToken(timespan));

        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopUrlUtil.GET_PRODUCTITEM_URL, urlPairs);

        client.setListener(new ResponseListener<ArrayList<MaterialListBean>>() {
            @Override
            public void onResponse(ArrayList<MaterialListBean> response, String state, String msg) {
                if (pd != null && pd.isShowing()) {
                    dismissPDialog();
                }
                if (("-1").equalsIgnoreCase(state)) {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.net_error));
                } else if (("1").equals(state)) {

                    if (response != null) {
                        materialListBean = response;
                        materialListObjectList = new ArrayList<CommonObject>();
                        if (materialListBean != null && materialListBean.size() > 0) {
                            for (int j = 0; j < materialListBean.size(); j++) {
                                MaterialListBean materialList = materialListBean.get(j);
                                CommonObject commonObject = new CommonObject();
                                commonObject.commonObjCode = materialList.materialCode;
                                commonObject.commonObjName = materialList.materialDesc;
                                materialListObjectList.add(commonObject);
                            }
                        }
                        requestParameterListener.GetMaterialDescByItemCode(getActivity(),2052,IPreferences.getToken(),mCode);
                    }
                } else {
                    IUtility.ToastUtils(_mActivity, msg);
                }

            }
        });
        client.addResult("materialList", new TypeToken<ArrayList<MaterialListBean>>() {
        }.getType());
        client.request();


    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int id = v.getId();
        if (actionId == 4 || (event != null &&
                KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
            if (id == R.id.hw_imei) {
                getDataByImeiSn = 0;
                getRightData(getDataByImeiSn);
            } else if (id == R.id.hw_sn) {
                getDataByImeiSn = 1;
                getRightData(getDataByImeiSn);

            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Focus-loss lookups are gated by frocused. The first loss of focus sets it, so later
        // focus changes send nothing until getImeiInfo, showLoadFailMsg or a skipped lookup clears it. Without the
        // gate, every tap elsewhere would send the same SN again.
        if (!frocused && (!hasFocus)) {
            if (v.getId() == R.id.hw_imei) {
                frocused = true;
                getDataByImeiSn = 0;
                getRightData(getDataByImeiSn);
            } else if (v.getId() == R.id.hw_sn) {
                frocused = true;
                getDataByImeiSn = 1;
                getRightData(getDataByImeiSn);
            } else if (v.getId() == R.id.hw_contactphonenum) {
                // The contact lookup runs only for a non-empty number that differs from the one
                // already loaded.
                if (!TextUtils.isEmpty(hw_contactphonenum.getText()) && (!(phoneNumber != null && phoneNumber.equals(hw_contactphonenum.getText().toString())))) {
                    complaintDataHelp.GetContactInfo(getActivity(), hw_contactphonenum.getText().toString());
                }

            }
        }
    }

    /*根据IMEI/SN号获取权益信息*/
    private boolean getRightData(int getDataByImeiSn) {
        if (getDataByImeiSn != 0) {
            meidNumber = hw_sn.getText().toString().trim();
        }
        if (8 <= meidNumber.length() && meidNumber.length() <= 16) {
            if (meidNumber.length() >= 8 && meidNumber.length() <= 30) {
                if (meidNumber.length() == 8 && "00000000".equalsIgnoreCase(meidNumber)) {
                    frocused = false;
                } else {
                    if (getDataByImeiSn == 0) {
                        complaintDataHelp.getRightsInfoByImei(meidNumber.toUpperCase());//获取权益相关数据
                    } else {
                        complaintDataHelp.getRightsInfoBySn(meidNumber.toUpperCase());
                    }
                }
            } else {
                return true;
            }
        } else {
            frocused = false;
        }

        return false;
    }

    /*scan按钮单击事件*/
    private void scanStart() {
        MBusAccess.getInstance().callService("BarcodeBundle", "startScan", new Callback<Intent>() {


            @Override
            public void callResult(boolean isOk, Intent it) {
                if (isOk && it != null) {
                    Plugin.startActivity(getActivity(), it);
                }
            }
        }, new IMBusAccessCallback.Stub() {
            @Override
            public void onResult(CallbackResults callbackResults) throws RemoteException {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A scanned device replaces general-user mode: the placeholder SN is
                        // cleared when the box was checked, and the box is then unchecked.
                        if (user_Genneral.isChecked()) {
                            hw_sn.setText("");
                        }
                        user_Genneral.setChecked(false);

                        // A result containing the MBE01 error marker is ignored; any other result
                        // becomes the SN and is looked up directly, without the length check or
                        // upper-casing that getRightData applies.
                        if (callbackResults.getResults()[0].toString().contains("errorCode=MBE01")) {

                        } else {
                            hw_sn.setText(callbackResults.getResults()[0].toString());
                            complaintDataHelp.getRightsInfoBySn(callbackResults.getResults()[0].toString());
                        }
                    }
                });
            }
        });

    }

    /**
     * iniData reads this number for the cloud-account lookup, so it is set before the view is
     * created.
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Override
    public void getGrantRightListBySnImei(ArrayList<CanGrantRightBean> freeList) {
        hideProgress();
        showComplaintFreedialog(_mActivity, 1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//               获取上一步传递过来的数据
                ComplintFreegiftBean complintFreegiftBean = (ComplintFreegiftBean) v.getTag();
//                直接提交
                saveDeviceRightPresented(complintFreegiftBean);

            }
        }, 1, null);
    }

    @Override
    public void getGrantRightListBySnImeiFailed(String msg) {
        // A failed grantable-rights request only reports that the device has no rights to give.
        hideProgress();
        IUtility.ToastUtils(_mActivity, "该设备没有可赠送的权益");
    }

    @Override
    public void getGrantRightListBySnImeiFailedForNet(String msg) {
        hideProgress();
        IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.net_error));
    }

    /*
    * 查看处理过程图片 根据docId*/
    @Override
    public void downLoadPic(String attchmentId) {
        if (!TextUtils.isEmpty(attchmentId)) {
            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.edm_download_hint));
            EdmUpDownloadUtils.downlaodEdm(attchmentId);
        }
    }

    @Override
    public void onSuccess(String result, String resultId, int percent) {//filePath,docId
        if (result.contains(".png") || result.contains(".jpg")) {
            toListPageListener.toListPage(3, result);
        }
    }

    @Override
    public void onFaild(String result, String resultId) {
        LogUtils.e("下载失败", result + resultId);
    }


    /**
     * 获取更多权益数据
     */
    public void getNetRightsDataMore(final String ownerId, final String repairStatus, final String countryCode, final String priviCodeList,
                                     final String priviCode, final String langType) {
        // A new presenter bound to this fragment is made on each call; its results return through
        // this fragment's listener methods.
        seclectDatasModelPresenter = new SelectRightsDataModelPresenter(this);
        seclectDatasModelPresenter.getNetRightsDataMore(getContext(), ownerId, repairStatus, countryCode, priviCodeList, priviCode, langType);
    }


    /**
     * Carries the name and count chosen in the gift or right dialog to the confirm handler through
     * the view tag. The count stays a string, and the right dialog always sets it to 1.
     */
    static class ComplintFreegiftBean {
        public String name;
        public String count;

    }



}
