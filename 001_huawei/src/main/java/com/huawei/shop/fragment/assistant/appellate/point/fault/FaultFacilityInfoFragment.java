/*
 * Drives the faulty-device page of a complaint order: the user enters a serial or IMEI, warranty,
 * product series, model and description, included accessories, purchase date, invoice number and a
 * proof photo. Each listener writes input into the static submitFaultFacilityInfoBean, and many
 * also write into appellateOrderCacheBean, which resumeData reads back when isFacilityClicklast is
 * true. A serial lookup can start from the Enter key, focus loss, a tap on the blank area, the
 * scanner or a reservation. It goes through getRightsBasePresenter to addRightsBaseResult, which
 * fills the warranty and model fields, sets acceptCheck flags and chains to the product-model
 * list, the material list and the item-code lookup. checkInputState and the acceptCheck predicates
 * turn the form state into a toast text or a boolean.
 */
package com.huawei.shop.fragment.assistant.appellate.point.fault;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.hae.mcloud.rt.apkplugin.Plugin;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.utils.ThreadUtils;
import com.huawei.shop.bean.EventMsg;
import com.huawei.shop.bean.LocalCountryBean;
import com.huawei.shop.bean.assistant.InvoiceInfoBean;
import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.assistant.ModelListBean;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.bean.assistant.SubmitBaseInfoBean;
import com.huawei.shop.bean.assistant.SubmitFaultFacilityInfoBean;
import com.huawei.shop.bean.search.DeviceValueBalanBean;
import com.huawei.shop.bean.search.RightsBaseBean;
import com.huawei.shop.bean.search.RightsListBean;
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.dao.DBDao;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetInvoiceInfoImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetInvoiceInfoPresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetMaterialDescByItemCodeImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetMaterialDescByItemCodePresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetMaterialDescImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetMaterialDescPresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetProductModelPresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetProductModellImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetRightsBaseImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetRightsBasePresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetRightsListImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetRightsListPresenter;
import com.huawei.shop.fragment.assistant.appellate.view.CheckInviolableListView;
import com.huawei.shop.fragment.assistant.appellate.view.FaultFacilityInfoView;
import com.huawei.shop.interfac.CountryNameChangeInterface;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.AllCapTransformationMethod;
import com.huawei.shop.utils.AssistantImageViewUtils;
import com.huawei.shop.utils.CountryUtils;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.PhotoUtils;
import com.huawei.shop.fragment.assistant.ShopServiceRequestFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**客诉录入故障设备信息*/
public class FaultFacilityInfoFragment extends AppellateOrderBaseFragment implements FaultFacilityInfoView, CheckInviolableListView, View.OnClickListener {
    /**
     * GetProductModelPresenter
     */
    private GetProductModelPresenter getProductModelPresenter;
    /**
     * GetRightsListPresenter
     */
    private GetRightsListPresenter getRightsListPresenter;
    /**
     * GetInvoiceInfoPresenter
     */
    private GetInvoiceInfoPresenter getInvoiceInfoPresenter;
    /**
     * GetRightsBasePresenter
     */
    private GetRightsBasePresenter getRightsBasePresenter;
    /**
     * GetMaterialDescPresenter
     */
    private GetMaterialDescPresenter getMaterialDescPresenter;
    /**
     * GetMaterialDescByItemCodePresenter
     */
    private GetMaterialDescByItemCodePresenter getMaterialDescByItemCodePresenter;
    /**
     * 提交的故障设备信息
     */
    private static SubmitFaultFacilityInfoBean submitFaultFacilityInfoBean;
    /**
     * 基础信息
     */
    private SubmitBaseInfoBean submitBaseInfoBean;
    /**
     * 国家配置信息
     */
    private LocalCountryBean menuBean;
    /**
     * 输入校验提示
     */
    private String[] checkToast;
    /**
     * 简易码
     */
    private CheckBox simpleCode;
    /**
     * 扫描sn码
     */
    private ImageView sweep_sn_code;
    /**
     * sn码输入
     */
    private EditText snCode;
    /**
     * 权益查询
     */
    private TextView queryInterestsInfo;
    /**
     * 产品型号选择区域
     */
    private RelativeLayout enterProductTypeArea;
    /**
     * 保修状态
     */
    private TextView guaranteeTypeInfo;
    /**
     * 产品系列展示
     */
    private RelativeLayout productListEnterArea;
    /**
     * 产品系列
     */
    private TextView productList;
    private RelativeLayout snInputArea;
    /**
     * 产品型号
     */
    private TextView productType;
    /**
     * 产品描述
     */
    private RelativeLayout productDesArea;
    /**
     * 产品描述说明
     */
    private TextView productDes;
    /**
     * 包含充电器
     */
    private CheckBox charger;
    /**
     * 包含电池
     */
    private CheckBox battery;
    /**
     * 包含耳机
     */
    private CheckBox earphone;
    /**
     * 是否有其他商品
     */
    private CheckBox other;
    /**
     * 输入商品信息
     */
    private LinearLayout otherInputArea;
    /**
     * 其他信息填入
     */
    private EditText inputOtherInfo;
    /**
     * 时间选择
     */
    private RelativeLayout chooseArea;
    /**
     * 显示的时间信息
     */
    private TextView dateInfo;
    /**
     * 发票号码录入
     */
    private EditText billNumber;
    /**
     * 发票查询按钮
     */
    private TextView queryDealList;
    /**
     * 政企客户名称
     */
    private String govorepCustomer;
    /**
     * 父布局
     */
    private LinearLayout ll_facility_info;
    /**
     * 时间格式
     */
    private DateFormat fmtDate;
    /**
     * 时间日历
     */
    private Calendar calendar;
    /**
     * 时间指定
     */
    private Calendar dateAndTime;
    /**
     * item_code
     */
    private String itemCode;
    /**
     * 上传凭证相关视图
     */
    private RelativeLayout uploadRl;
    /**
     * Views of the purchase-proof area, found in initUploadView: cameraIv starts the photo flow,
     * shomIV shows the chosen image, and closeImgLayout hides the area and clears the stored proof
     * ids in showImg.
     */
    private ImageView cameraIv;
    private ImageView shomIV;
    private ImageView closeIv;
    private RelativeLayout closeImgLayout;
    private TextView uploadTv;
    /**
     * 权益列表数据
     */
    private List<DeviceValueBalanBean> totalBalanBean = null;
    /**
     * fragment对象
     */
    private static FaultFacilityInfoFragment fragment;

    /**
     * Leaves submitBaseInfoBean null, so initView skips the reservation prefill and starts from an
     * empty serial.
     */
    public FaultFacilityInfoFragment() {
    }

    /**
     * The stored bean is read once in initView: if it carries a reservation, its incident's
     * productserialnumber seeds the serial field and starts a rights lookup by SN.
     */
    public FaultFacilityInfoFragment(SubmitBaseInfoBean submitBaseInfoBean) {
        this.submitBaseInfoBean = submitBaseInfoBean;
    }

    /**
     * 返回实例对象
     *
     * @return 返回包含数据的实例对象
     */
    public static FaultFacilityInfoFragment getInstance() {

        // Returns the shared static instance, which is null before the first newInstance call and
        // again after destroy.
        return fragment;
    }

    public void destroy() {
        // Drops the static reference so that the next newInstance call builds a new fragment with
        // the bean it is given.
        fragment = null;
    }

    public static FaultFacilityInfoFragment newInstance(SubmitBaseInfoBean submitBaseInfoBean) {
        // Only the first call's submitBaseInfoBean is kept; later calls return the existing
        // instance and ignore their argument until destroy clears it.
        if (fragment == null) {
            fragment = new FaultFacilityInfoFragment(submitBaseInfoBean);
        }
        return fragment;

    }

    public String getProductDesCode() {
        // Material code from the item-code lookup, set in GetMaterialDescByItemCodeResult and
        // matched against the material list in setProductDec.
        return productDesCode;
    }

    public void setProductDesCode(String productDesCode) {
        this.productDesCode = productDesCode;
    }

    private String productDesCode;

    public String getImeNumber() {
        // Mirrors the serial field text: the TextWatcher, resumeData and the reservation prefill
        // all write it.
        return imeNumber;
    }

    public void setImeNumber(String imeNumber) {
        this.imeNumber = imeNumber;
    }

    private String imeNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // iniData builds the presenters and sends the first product-model request; dbDao is opened
        // here because addGetProductModel rewrites its rows whenever a non-empty product list
        // arrives.
        super.onCreate(savedInstanceState);
        iniData();
        dbDao = new DBDao(getActivity());
        dbDao.openDataBase();
    }

    private void iniData() {
        // Each presenter gets this fragment as its view, so its results come back through the
        // add... and Get...Result methods below.
        getProductModelPresenter = new GetProductModellImpl(this);
        getRightsListPresenter = new GetRightsListImpl(this);
        getInvoiceInfoPresenter = new GetInvoiceInfoImpl(this);
        getRightsBasePresenter = new GetRightsBaseImpl(this);
        getMaterialDescPresenter = new GetMaterialDescImpl(this);
        getMaterialDescByItemCodePresenter = new GetMaterialDescByItemCodeImpl(this);//根据item_code去获取产品描述
        // The product series list requested here is delivered to addGetProductModel and stored in
        // response; the series and model dialogs read it from there.
        getProductModelPresenter.getProductModel(getActivity(), "2052", IPreferences.getToken());
        // A new bean replaces the static one on every onCreate, so values from an earlier instance
        // are not carried over; resumeData refills it from the cache when needed.
        submitFaultFacilityInfoBean = new SubmitFaultFacilityInfoBean();
        // menuBean is parsed from the stored country JSON and stays null when none is stored; both
        // unknown-SN checks treat null as no setting.
        if (IPreferences.getCountryInfo() != null) {
            Gson gson = new Gson();
            menuBean = gson.fromJson(IPreferences.getCountryInfo(), LocalCountryBean.class);
        }
        // The position of each message matters: checkInputState and checkVoiceInputState pick
        // entries 2 and 4 to 10 by index, so inserting or reordering strings changes which toast
        // each check returns.
        checkToast = new String[]{getString(R.string.please_input_IMEI), getString(R.string.please_input_sn_code),
                getString(R.string.please_input_sn_code_count), getString(R.string.please_input_BAOXIU), getString(R.string.please_input_series),
                getString(R.string.please_input_num), getString(R.string.please_input_intro), getString(R.string.please_input_complete),
                getString(R.string.please_input_riqi), getString(R.string.please_input_fapiao_haoma), getString(R.string.please_input_pingzheng)};
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated on each onCreateView, then wired by initView, which also decides between
        // restoring the cache and starting fresh.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_fault_facility_info, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ll_facility_info = (LinearLayout) view.findViewById(R.id.ll_facility_info);
        simpleCode = (CheckBox) view.findViewById(R.id.user_simple_code);
        sweep_sn_code = (ImageView) view.findViewById(R.id.sweep_sn_code);
        snCode = (EditText) view.findViewById(R.id.input_sn_code);
        // A transformation method changes only how the text is shown, not the stored text, which
        // is why every lookup below calls toUpperCase on the field value.
        snCode.setTransformationMethod(new AllCapTransformationMethod());
        // hideProgress casts this tag to Boolean, so it has to be set before any progress
        // dismissal; addRightsBaseResult sets it to true when the typed value matched the record's
        // IMEI.
        snCode.setTag(R.id.flag_replaced_by_imei, false);
        guaranteeTypeInfo = (TextView) view.findViewById(R.id.guarantee_type_info);
        queryInterestsInfo = (TextView) view.findViewById(R.id.query_interests_info);
        productListEnterArea = (RelativeLayout) view.findViewById(R.id.product_list_enter_area);
        productList = (TextView) view.findViewById(R.id.product_list);
        enterProductTypeArea = (RelativeLayout) view.findViewById(R.id.enter_product_type_area);
        productType = (TextView) view.findViewById(R.id.product_type);
        productDesArea = (RelativeLayout) view.findViewById(R.id.product_des_area);
        productDes = (TextView) view.findViewById(R.id.product_des);
        charger = (CheckBox) view.findViewById(R.id.charger);
        battery = (CheckBox) view.findViewById(R.id.battery);
        earphone = (CheckBox) view.findViewById(R.id.earphone);
        other = (CheckBox) view.findViewById(R.id.other);
        otherInputArea = (LinearLayout) view.findViewById(R.id.other_input_area);
        inputOtherInfo = (EditText) view.findViewById(R.id.input_other_info);
        chooseArea = (RelativeLayout) view.findViewById(R.id.choose_area);
        dateInfo = (TextView) view.findViewById(R.id.date_info);
        // The yyyy-MM-dd pattern is used both for the shown date and for the purchase date stored
        // in the submit bean and the cache.
        fmtDate = new SimpleDateFormat("yyyy-MM-dd");
        // Holds the time of view creation; the date picker uses it as its maximum, so no later day
        // can be chosen.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 0);
        // Holds the last picked date and seeds the picker's starting day on each opening.
        dateAndTime = Calendar.getInstance(Locale.CHINA);
        billNumber = (EditText) view.findViewById(R.id.bill_number);
        queryDealList = (TextView) view.findViewById(R.id.query_deal_list);
        //初始化上传图片视图
        initUploadView(view);

        // When the cache says this page was filled before, values come from
        // appellateOrderCacheBean and the proof photo is shown again from its stored path.
        if (appellateOrderCacheBean.isFacilityClicklast()) {
            resumeData();
            if (!IPreferences.getReviewPathId().isEmpty()) {
                showImg(IPreferences.getReviewPathId());
            }
        } else {
            // 由预约单带入时，用其SN码查询权益
            initialization();
            // Prefill from a reservation: getBySnScanImei is set to 1 before the lookup so that
            // addRightsBaseResult takes the SN branch and splits the returned IMEI list.
            if (null != submitBaseInfoBean && null != submitBaseInfoBean.getReservationBean()) {
                IncidentInfoBean incidentInfoBean = submitBaseInfoBean.getReservationBean().incident;
                // imeNumber is set even when the reservation has no serial, so it can hold null or
                // an empty string here.
                setImeNumber(incidentInfoBean.productserialnumber);
                if (!TextUtils.isEmpty(incidentInfoBean.productserialnumber)) {
                    snCode.setText(incidentInfoBean.productserialnumber);
                    getBySnScanImei = 1;
                    getRightsBasePresenter.GetRightsBaseDataBySn(getActivity(), snCode.getText().toString().toUpperCase(), "1", "CN");
                }
            }
        }

        // Listeners are attached only after the restored or prefilled values are written, so those
        // setText and setChecked calls fire no watcher; that is why resumeData copies each value
        // into the submit bean itself.
        iniEvent();

    }

    /**
     * 初始化工作
     */
    private void initialization() {
        // Gives the accessory flags a defined false value for a fresh form, since the checkbox
        // listeners only write when a box changes.
        submitFaultFacilityInfoBean.setHasCharger(false);
        submitFaultFacilityInfoBean.setHasBattery(false);
        submitFaultFacilityInfoBean.setHasEarphone(false);
        submitFaultFacilityInfoBean.setHasParts(false);
    }

    /**
     * 获取权益
     */
    private void getRight() {
        // Skips an empty field and the simple-code placeholder; fouced marks a lookup as pending
        // so the focus-loss listener does not start a second one before a result or failure clears
        // it.
        if (!snCode.getText().toString().isEmpty() && !snCode.getText().toString().equals("00000000")) {
            fouced = true;
            getBySnScanImei = 1;
            String key = snCode.getText().toString().toUpperCase();
            getRightsBasePresenter.GetRightsBaseDataBySn(getActivity(), key, "1", "CN");
            IUtility.hideIMM(getActivity(), snCode);
        }
    }

    /**
     * 初始化事件
     */
    private void iniEvent() {
        //注册父布局事件，当点击到空白区域时获取权益
        if (null != ll_facility_info) {
            ll_facility_info.setOnClickListener(this);
        }
        //注册软键盘中回车事件，获取权益
        snCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME send action or a hardware Enter key and returns true to
                // consume it even when the field is empty and no lookup is sent.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event
                        .getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!snCode.getText().toString().isEmpty() && !snCode.getText().toString().equals("00000000")) {
                        fouced = true;
                        getBySnScanImei = 1;
                        getRightsBasePresenter.GetRightsBaseDataBySn(getActivity(), snCode.getText().toString().toUpperCase(), "1", "CN");
                        IUtility.hideIMM(getActivity(), v);
                    }
                    return true;
                }
                return false;
            }
        });
        //注册sn输入框焦点切换时选择获取权益
        snCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus starts a lookup only when none is pending; addRightsBaseResult
                // clears focus while fouced is still true, so its own clearFocus does not trigger
                // another request.
                if (!hasFocus) {
                    if (!fouced) {
                        getRight();
                    }
                }
            }
        });
        //注册监听获取sn码输入改变事件
        snCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for programmatic setText as well, so serials written back by lookups, by
                // the scanner or by the simple-code box also reach sn and imeNumber.
                submitFaultFacilityInfoBean.setSn(s.toString());
                setImeNumber(s.toString());
            }
        });
        //注册简易码选择或者反选事件
        simpleCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking fills the placeholder serial (which the watcher copies into sn), sets
                // mrmode "1000", locks the field and marks acceptCheck as using the general IMEI;
                // should the field lose focus, getRight skips the placeholder.
                if (isChecked) {
                    snCode.setText("00000000");
                    guaranteeTypeInfo.setText("");
                    submitFaultFacilityInfoBean.setMrmode("1000");
                    appellateOrderCacheBean.setMrmode(submitFaultFacilityInfoBean.getMrmode());
                    snCode.setFocusable(false);
                    snCode.setFocusableInTouchMode(false);
                    acceptCheck.setGenernalImei(true);
                } else {
                    // Unchecking empties the field, clears mrmode in the submit bean and the
                    // general-IMEI flag, and gives focus back to the serial field for new input.
                    snCode.setText("");
                    guaranteeTypeInfo.setText("");
                    submitFaultFacilityInfoBean.setMrmode(null);
                    snCode.setFocusable(true);
                    snCode.setFocusableInTouchMode(true);
                    snCode.requestFocus();
                    acceptCheck.setGenernalImei(false);
                }
            }
        });
        //注册产品说明点击选择事件
        productDesArea.setOnClickListener(this);
        //注册其他信息输入的编辑改变事件
        inputOtherInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The free-text accessory description goes to both the submit bean and the cache,
                // so it survives a return to this page.
                submitFaultFacilityInfoBean.setHasOther(s.toString());
                appellateOrderCacheBean.setHasOther(s.toString());
            }
        });
        //注册充电器选择或者取消选择事件
        charger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The accessory boxes write only the submit bean; their cached values are read in
                // resumeData.
                if (isChecked) {
                    submitFaultFacilityInfoBean.setHasCharger(true);
                } else {
                    submitFaultFacilityInfoBean.setHasCharger(false);
                }
            }
        });
        //注册电池选择或者取消选择事件
        battery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    submitFaultFacilityInfoBean.setHasBattery(true);
                } else {
                    submitFaultFacilityInfoBean.setHasBattery(false);
                }
            }
        });
        //注册耳机选择或者取消选择事件
        earphone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    submitFaultFacilityInfoBean.setHasEarphone(true);
                } else {
                    submitFaultFacilityInfoBean.setHasEarphone(false);
                }
            }
        });
        //注册其他选择框的选择事件
        other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The text in inputOtherInfo is kept when the area is hidden, so unchecking does
                // not erase hasOther.
                if (isChecked) {
                    submitFaultFacilityInfoBean.setHasParts(true);
                    otherInputArea.setVisibility(View.VISIBLE);
                } else {
                    submitFaultFacilityInfoBean.setHasParts(false);
                    otherInputArea.setVisibility(View.GONE);
                }
            }
        });
        //注册发票号码输入框的输入改变事件
        billNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the submit bean gets the invoice number here; checkVoiceInputState reads
                // the field itself, not this value.
                submitFaultFacilityInfoBean.setInvoiceNo(s.toString());
            }
        });
        //注册获取发票信息按钮点击事件
        queryDealList.setOnClickListener(this);
        //注册日期选择视图点击事件
        chooseArea.setOnClickListener(this);
        //注册扫描SN码点击事件
        sweep_sn_code.setOnClickListener(this);
        //注册查询权益点击事件
        queryInterestsInfo.setOnClickListener(this);
        //注册产品系列选择点击事件
        productListEnterArea.setOnClickListener(this);
        //注册产品型号选择点击事件
        enterProductTypeArea.setOnClickListener(this);
    }


    /**
     * Hooks up the camera button for proof upload; the image area is shown later by showImg or by
     * AssistantImageViewUtils after a photo is taken.
     */
    private void initUploadView(View view) {
        uploadRl = (RelativeLayout) view.findViewById(R.id.upload_rl);
        cameraIv = (ImageView) view.findViewById(R.id.upload_camera_iv);
        cameraIv.setOnClickListener(this);
        shomIV = (ImageView) view.findViewById(R.id.upload_img_iv);
        closeIv = (ImageView) view.findViewById(R.id.upload_close_iv);
        closeImgLayout = (RelativeLayout) view.findViewById(R.id.upload_img_close_rl);
        uploadTv = (TextView) view.findViewById(R.id.upload_tv);
        // Sets the upload label text from the buy_a_voice string resource.
        uploadTv.setText(getString(R.string.buy_a_voice));

    }

    public void showImg(final String path) {
        // Null checks let this run even if initUploadView has not yet found the views.
        if (uploadRl != null) {
            uploadRl.setVisibility(View.VISIBLE);
        }
        if (shomIV != null) {
            ImageLoader.getInstance().displayImage("file://" + path, shomIV);
            shomIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap posts an EventMsg with the path and the ASSISTANT_PHOTO_SHOW marker on
                    // the default EventBus, so any subscriber can open the photo.
                    EventMsg msg = new EventMsg();
                    msg.setPath(path);
                    msg.setToShowPhoto(ShopServiceRequestFragment.ASSISTANT_PHOTO_SHOW);
                    EventBus.getDefault().post(msg);
                }
            });
        }

        if (closeImgLayout != null) {
            closeImgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing clears the document id, the PhotoUtils path and the review path, so
                    // the input checks then treat the proof as missing.
                    if (uploadRl != null) {
                        uploadRl.setVisibility(View.GONE);
                        IPreferences.setDocId("");
                        PhotoUtils.getInstance().setPath(null);
                        IPreferences.setReviewPathId(null);
                    }
                }
            });
        }
    }


    /**
     * 恢复缓存的数据
     */
    private void resumeData() {
        //sn码
        setImeNumber(appellateOrderCacheBean.getSn());
        // The serial and the text views get the cached display names, while the submit bean below
        // gets the cached codes; both are needed because the views show names and the submit bean
        // holds codes.
        snCode.setText(appellateOrderCacheBean.getSn());
        //保修状态
        guaranteeTypeInfo.setText(appellateOrderCacheBean.getWarrantyStatName());
        //产品系列
        productList.setText(appellateOrderCacheBean.getProductSeriesnName());
        //产品型号
        productType.setText(appellateOrderCacheBean.getProductModelName());
        //产品描述
        productDes.setText(appellateOrderCacheBean.getProductDescName());
        //购买时间
        dateInfo.setText(appellateOrderCacheBean.getPurchaseDate());
        //发票号码
        billNumber.setText(appellateOrderCacheBean.getInvoiceNo());
        // setChecked runs before the checkbox listeners exist, so these flags are copied into the
        // submit bean explicitly below.
        charger.setChecked(appellateOrderCacheBean.isHasCharger());
        battery.setChecked(appellateOrderCacheBean.isHasBattery());
        earphone.setChecked(appellateOrderCacheBean.isHasEarphone());
        other.setChecked(appellateOrderCacheBean.isHasParts());
        inputOtherInfo.setText(appellateOrderCacheBean.getHasOther());
        // Visibility is set by hand for the same reason: the other box's listener is not attached
        // yet.
        if (appellateOrderCacheBean.isHasParts()) {
            otherInputArea.setVisibility(View.VISIBLE);
        } else {
            otherInputArea.setVisibility(View.GONE);
        }
        // The submit bean, made fresh in iniData, is rebuilt field by field from the cache so a
        // restored page can be submitted without further input.
        submitFaultFacilityInfoBean.setImei(appellateOrderCacheBean.getImei());
        submitFaultFacilityInfoBean.setSn(appellateOrderCacheBean.getSn());
        submitFaultFacilityInfoBean.setProductSeries(appellateOrderCacheBean.getProductSeries());
        submitFaultFacilityInfoBean.setProductModel(appellateOrderCacheBean.getProductModel());
        submitFaultFacilityInfoBean.setWarrantyStat(appellateOrderCacheBean.getWarrantyStat());
        submitFaultFacilityInfoBean.setHasParts(appellateOrderCacheBean.isHasParts());
        submitFaultFacilityInfoBean.setHasBattery(appellateOrderCacheBean.isHasBattery());
        submitFaultFacilityInfoBean.setHasCharger(appellateOrderCacheBean.isHasCharger());
        submitFaultFacilityInfoBean.setHasEarphone(appellateOrderCacheBean.isHasEarphone());
        submitFaultFacilityInfoBean.setHasOther(appellateOrderCacheBean.getHasOther());
        submitFaultFacilityInfoBean.setPurchaseDate(appellateOrderCacheBean.getPurchaseDate());
        submitFaultFacilityInfoBean.setInvoiceNo(appellateOrderCacheBean.getInvoiceNo());
        submitFaultFacilityInfoBean.setVoice(appellateOrderCacheBean.getVoice());
        submitFaultFacilityInfoBean.setProductDesc(appellateOrderCacheBean.getProductDesc());
        submitFaultFacilityInfoBean.setCanrepair(appellateOrderCacheBean.isCanrepair());
        submitFaultFacilityInfoBean.setIssnexist(appellateOrderCacheBean.issnexist());
        submitFaultFacilityInfoBean.setCanreturn(appellateOrderCacheBean.isCanreturn());
        submitFaultFacilityInfoBean.setUseGenernalImei(appellateOrderCacheBean.isUseGenernalImei());
        submitFaultFacilityInfoBean.setMrmode(appellateOrderCacheBean.getMrmode());
        // Requests the material list for the restored model so the description dialog has entries;
        // the answer arrives in GetMaterialDescResult.
        getMaterialDescPresenter.GetMaterialDesc(getActivity(), 2052, IPreferences.getToken(), submitFaultFacilityInfoBean.getProductModel());
    }

    /**
     * 获取提交数据
     *
     * @return 提交的数据
     */
    public SubmitFaultFacilityInfoBean getSubmitBaseInfo() {
        // The bean is static and is first made in iniData; this guard gives a caller a usable bean
        // even before onCreate has run.
        if (submitFaultFacilityInfoBean == null) {
            submitFaultFacilityInfoBean = new SubmitFaultFacilityInfoBean();
        }
        return submitFaultFacilityInfoBean;
    }

    /**
     * 0则代表输入是空的，1代表输入的sn码小于8位，2代表输入了正常
     */
    public int CheckSnCodeData() {
        // Counts raw characters: an empty field gives 0, a six-character entry gives 1, and the
        // eight-character placeholder gives 2.
        return snCode.getText().length() == 0 ? 0 : snCode.getText().length() < 8 ? 1 : 2;
    }

    /**
     * 检查输入状态
     */
    public String checkInputState() {
        // Only a too-short serial stops here and brings up the keyboard; an empty serial passes on
        // to the product and proof checks.
        if (CheckSnCodeData() == 1) {
            getEnterFocus(snCode);
            return checkToast[2];
        } else {
            if (TextUtils.isEmpty(productList.getText().toString().trim())) {
                return checkToast[4];
            }
            if (TextUtils.isEmpty(productType.getText().toString().trim())) {
                return checkToast[5];
            }
            if (TextUtils.isEmpty(productDes.getText().toString().trim())) {
                return checkToast[6];
            }

            // When document id, invoice number and date are all empty, the combined message is
            // returned; otherwise checkVoiceInputState reports the first proof field still
            // missing.
            if (IPreferences.getDocId().length() == 0 && billNumber.getText().length() == 0 && TextUtils.isEmpty(dateInfo.getText())) {
                return checkToast[7];
            }
        }
        return checkVoiceInputState();
    }

    public String checkVoiceInputState() {
        // Trace: no date gives checkToast[8]; date but no invoice gives checkToast[9] and the
        // keyboard; date and invoice but no document id gives checkToast[10]; all three present
        // gives checkToast[7], so every path returns one of the checkToast entries.
        String checkState = "";
        //检查购买日期、发票号码与购买凭证
        if (TextUtils.isEmpty(dateInfo.getText().toString().trim())) {
            checkState = checkToast[8];
        } else {
            if (TextUtils.isEmpty(billNumber.getText().toString().trim())) {
                getEnterFocus(billNumber);
                checkState = checkToast[9];
            } else {
                if (TextUtils.isEmpty(IPreferences.getDocId())) {
                    checkState = checkToast[10];
                } else {
                    checkState = checkToast[7];
                }
            }
        }
        return checkState;
    }

    private void getEnterFocus(View viewId) {
        // Passes _mActivity and the view to IUtility.showIMM; it does not request focus itself.
        IUtility.showIMM(_mActivity, viewId);
    }

    @Override
    public void showProgress() {
        // Presenters call this through the view interface; the dialog comes from the base class's
        // showPDialog.
        showPDialog();
    }

    /**
     * True while a lookup started by getRight or the Enter key is pending; addRightsBaseResult,
     * showLoadFailMsg and showNoNetworkMsg set it back to false.
     */
    private boolean fouced = false;
    /**
     * 查询方式：0 按IMEI查询权益，1 按SN码查询权益
     */
    private int getBySnScanImei = 0;
    /**
     * Product series, each holding its models; addGetProductModel refills it, and the model dialog
     * indexes it through the base class's list position.
     */
    private List<ProductModelListBean> response = new ArrayList<ProductModelListBean>();
    /**
     * 产品型号数据加载完成后是否需要继续匹配产品系列
     */
    private boolean isIncident = false;
    /**
     * Opened in onCreate; its rows are replaced by each non-empty product list.
     */
    private DBDao dbDao;
    /**
     * Model code waiting for the product list while isIncident is set; addGetProductModel retries
     * the series match with it.
     */
    private String productTypeCode;

    /**
     * Material descriptions for the current model, refilled by GetMaterialDescResult and offered
     * by the description dialog.
     */
    private List<MaterialListBean> materialListBeanListData = new ArrayList<MaterialListBean>();

    @Override
    public void addRightsBaseResult(List<RightsBaseBean> data, String imei, String sn, boolean isImeied) {
        // Focus is cleared before fouced is reset, so the focus-loss listener still sees a pending
        // lookup and does not send another request.
        snCode.clearFocus();
        fouced = false;
        // 此处用来填充view中的数据
        if (data != null && data.size() > 0) {

            // A non-empty result marks the device as found: the submit bean stops using the
            // general IMEI and acceptCheck records that the IMEI was found, which the check
            // methods below read.
            submitFaultFacilityInfoBean.setUseGenernalImei(false);
            submitFaultFacilityInfoBean.setIssnexist(true);
            acceptCheck.setCanFindImei(true);
            // If the first record's IMEI string contains the typed text, the entry was an IMEI: it
            // is saved as imei and the tag makes hideProgress report that the field was replaced
            // by the serial.
            if (!TextUtils.isEmpty(data.get(0).getImei()) && data.get(0).getImei().contains(snCode.getText())) {
                submitFaultFacilityInfoBean.setImei(snCode.getText().toString());
                snCode.setTag(R.id.flag_replaced_by_imei, true);
            }
            // In IMEI mode the serial comes back as snimei; in SN mode the first of the
            // comma-separated IMEIs is stored, so "A,B" gives "A".
            if (getBySnScanImei == 0) {
                //按IMEI查询时回填SN码
                if (data.get(0).getSnimei() != null) {
                    snCode.setText(data.get(0).getSnimei());
                    submitFaultFacilityInfoBean.setSn(data.get(0).getSnimei());
                }
            } else if (getBySnScanImei == 1) {
                //按SN码查询时取第一个IMEI
                if (data.get(0).getImei() != null) {
                    String[] imeis = data.get(0).getImei().split(",");
                    submitFaultFacilityInfoBean.setImei(imeis[0]);
                }
            }
            // In both modes the field is overwritten with snimei when present, and the TextWatcher
            // then copies it into sn.
            if (data.get(0).getSnimei() != null) {
                snCode.setText(data.get(0).getSnimei());
            }
            // A null status clears the label and the warranty flag; "W" and "OOW" set the label
            // and flag; any other value leaves the previous label and flag in place.
            if (data.get(0).getWarrStatus() == null) {
                acceptCheck.setEconomyIsWarranty(false);
                guaranteeTypeInfo.setText(null);
            } else if (data.get(0).getWarrStatus().equals("W")) {
                //保内
                acceptCheck.setEconomyIsWarranty(true);
                guaranteeTypeInfo.setText("保内");
            } else if (data.get(0).getWarrStatus().equals("OOW")) {
                acceptCheck.setEconomyIsWarranty(false);
                guaranteeTypeInfo.setText("保外");
            }
            //政企客户名称
            govorepCustomer = data.get(0).getGovEnterpriseName();
            // The raw status code goes to the submit bean and the label text to the cache, so a
            // restored page shows the same label.
            submitFaultFacilityInfoBean.setWarrantyStat(data.get(0).getWarrStatus());
            appellateOrderCacheBean.setWarrantyStatName(guaranteeTypeInfo.getText().toString());
            submitFaultFacilityInfoBean.setSn(data.get(0).getSnimei());
            if (data.get(0).getProductType() != null) {
                productType.setText(data.get(0).getProductType());
                appellateOrderCacheBean.setProductModelName(data.get(0).getProductType());
            }
            // With a product offering, the series is matched locally, the material list is
            // requested and the model code stored; without one no request follows, so progress is
            // dismissed here.
            if (data.get(0).getProductOffering() != null) {
                GetProductSeriesDataByProductMode(data.get(0).getProductOffering());
                getMaterialDescPresenter.GetMaterialDesc(getActivity(), 2052, IPreferences.getToken(), data.get(0).getProductOffering());
                submitFaultFacilityInfoBean.setProductModel(data.get(0).getProductOffering());
            } else {
                hideProgress();
            }
            // The same Y and N flags are written to the submit bean and to acceptCheck; any other
            // value keeps whatever an earlier lookup set.
            if (data.get(0).getIsGuaranteeFlag() != null) {
                if (data.get(0).getIsGuaranteeFlag().equals("N")) {
                    //允许保修标记
                    submitFaultFacilityInfoBean.setCanrepair(false);
                } else if (data.get(0).getIsGuaranteeFlag().equals("Y")) {
                    submitFaultFacilityInfoBean.setCanrepair(true);
                }
            }
            if (data.get(0).getIsChangeFlag() != null) {
                if (data.get(0).getIsChangeFlag().equals("Y")) {
                    //允许换货标记
                    submitFaultFacilityInfoBean.setCanreturn(true);
                } else if (data.get(0).getIsChangeFlag().equals("N")) {
                    //允许换货标记
                    submitFaultFacilityInfoBean.setCanreturn(false);
                }
            }
            if (data.get(0).getIsGuaranteeFlag() != null) {
                if (data.get(0).getIsGuaranteeFlag().equals("Y")) {
                    //允许保修标记
                    acceptCheck.setGuaranteeFlag(true);
                } else if (data.get(0).getIsGuaranteeFlag().equals("N")) {
                    acceptCheck.setGuaranteeFlag(false);
                }
            }
            if (data.get(0).getIsChangeFlag() != null) {
                if (data.get(0).getIsChangeFlag().equals("Y")) {
                    //允许换货标记
                    acceptCheck.setChangeFlag(true);
                } else if (data.get(0).getIsChangeFlag().equals("N")) {
                    //允许换货标记
                    acceptCheck.setChangeFlag(false);
                }
            }
            // Mode code "1000", the same value the simple-code box sets, marks full maintenance in
            // acceptCheck; the code is also cached for a restored page.
            if (data.get(0).getMainteModeCode() != null) {
                submitFaultFacilityInfoBean.setMrmode(data.get(0).getMainteModeCode());
                appellateOrderCacheBean.setMrmode(submitFaultFacilityInfoBean.getMrmode());
                if (data.get(0).getMainteModeCode().equals("1000")) {
                    acceptCheck.setFullMaintenance(true);
                } else {
                    acceptCheck.setFullMaintenance(false);
                }
            }
            // itemCode is only overwritten when present, so a lookup without one keeps the earlier
            // code for GetMaterialDescResult.
            if (data.get(0).getItemCode() != null) {
                itemCode = data.get(0).getItemCode();
            }
        } else {

            // No record: progress is dismissed, the device is marked unknown and the general IMEI
            // is used, which is what getCheckCanallowUnknownsn and getCheckCannotallowUnknownsn
            // test.
            hideProgress();
            IUtility.ToastUtils(getActivity(), "设备号不存在!");
            submitFaultFacilityInfoBean.setIssnexist(false);
            acceptCheck.setCanFindImei(false);
            submitFaultFacilityInfoBean.setUseGenernalImei(true);
        }
    }

    /**
     * 通过item_code获取到物料编码后，在物料列表中比较物料编码，相同则赋给产品描述
     *
     * @param materialListBeanList 物料列表
     */
    private void setProductDec(List<MaterialListBean> materialListBeanList) {
        // Scans the whole list without stopping, so if several entries share the material code the
        // last one sets the description.
        if (materialListBeanList.size() > 0) {
            for (int i = 0; i < materialListBeanList.size(); i++) {
                if (materialListBeanList.get(i).getMaterialCode().equals(getProductDesCode())) {
                    productDes.setText(materialListBeanList.get(i).getMaterialDesc());
                    submitFaultFacilityInfoBean.setProductDesc(getProductDesCode());
                    appellateOrderCacheBean.setProductDesc(submitFaultFacilityInfoBean.getProductDesc());
                    appellateOrderCacheBean.setProductDescName(productDes.getText().toString());
                }
            }
        }
    }


    /**
     * 通过产品型号获取产品系列
     *
     * @param productTypeCode 产品类型代码
     */
    private void GetProductSeriesDataByProductMode(String productTypeCode) {
        // Every model whose code matches sets the series text, code and list position; if the
        // product list is not loaded yet, the code is kept and the list is requested again so
        // addGetProductModel can retry.
        if (response != null && response.size() > 0) {
            for (int i = 0; i < response.size(); i++) {
                ArrayList<ModelListBean> modelListBean = response.get(i).getModelListBean();
                for (int j = 0; j < modelListBean.size(); j++) {
                    if (productTypeCode.equals(modelListBean.get(j).getProductModelCode())) {
                        String productListCode = response.get(i).getProductSeriesCode();

                        String productListName = response.get(i).getProductSeriesName();
                        productList.setText(productListName);
                        submitFaultFacilityInfoBean.setProductSeries(productListCode);
                        getProductModeByList(productListCode);
                        appellateOrderCacheBean.setProductSeriesnName(productListName);
                    }
                }
            }
        } else {
            isIncident = true;
            this.productTypeCode = productTypeCode;
            getProductModelPresenter.getProductModel(getActivity(), "2052", IPreferences.getToken());
        }
    }


    /**
     * 记录产品系列在列表中的位置
     *
     * @param productListCode 产品系列代码
     */
    private void getProductModeByList(String productListCode) {
        // Stores the index of the series so the model dialog opens on that series' models; the
        // last matching index wins.
        for (int i = 0; i < response.size(); i++) {
            if (response.get(i).getProductSeriesCode().equals(productListCode)) {
                setListPosition(i);

            }
        }
    }

    @Override
    public void addGetProductModel(ArrayList<ProductModelListBean> data) {
        // The list is cleared before appending, so a reply replaces the old list rather than
        // adding to it.
        if (this.response != null) {
            this.response.clear();
        }
        if (null != data && data.size() > 0) {
            // Stored rows are replaced only when the reply has entries, so an empty reply leaves
            // the earlier rows in the database while the in-memory list becomes empty.
            dbDao.deleteAllData();
            for (int i = 0; i < data.size(); i++) {
                dbDao.insertData(data.get(i), i);
            }
        }
        if (null != data) {
            this.response.addAll(data);
        }
        // The flag is cleared, and the retry runs only when the list has entries.
        if (isIncident == true) {
            isIncident = false;
            if (this.response.size() > 0) {
                GetProductSeriesDataByProductMode(productTypeCode);
            }
        }
        if (this.response != null) {
            hideProgress();
        } else {
            showProgress();
        }
    }

    /**
     * 展示客户权益信息
     */
    @Override
    public void addRightsListResult(HashMap<String, Object> data) {
        // Both lists are merged into totalBalanBean: base entries are converted, with repScope
        // going into the country code and serviceName into the service name, then value entries
        // are added, so two base and one value entry give three rows.
        if (data == null || data.size() == 0) {
            IUtility.ToastUtils(getActivity(), "权益信息为空");
        } else {
            List<RightsListBean> deviceBaseEquity = (List<RightsListBean>) data.get("deviceBaseEquity");
            totalBalanBean = new ArrayList<DeviceValueBalanBean>();
            if (deviceBaseEquity != null && deviceBaseEquity.size() > 0) {
                for (int i = 0; i < deviceBaseEquity.size(); i++) {
                    RightsListBean deviceValueBalanBean = deviceBaseEquity.get(i);
                    DeviceValueBalanBean tempDeviceValueBalanBean = new DeviceValueBalanBean();
                    tempDeviceValueBalanBean.setEndDate(deviceValueBalanBean.getEndDate());
                    tempDeviceValueBalanBean.setStartDate(deviceValueBalanBean.getStartDate());
                    tempDeviceValueBalanBean.setCountryCode(deviceValueBalanBean.getRepScope());
                    tempDeviceValueBalanBean.setDeviceAppreServName(deviceValueBalanBean.getServiceName());
                    totalBalanBean.add(tempDeviceValueBalanBean);
                }
            }
            List<DeviceValueBalanBean> deviceValueBalan = (List<DeviceValueBalanBean>) data.get("deviceValueBalan");
            if (deviceValueBalan != null && deviceValueBalan.size() > 0) {
                totalBalanBean.addAll(deviceValueBalan);
            }
            if (totalBalanBean != null && totalBalanBean.size() > 0) {
                setContryNameAndShow(totalBalanBean, govorepCustomer);
            }
        }
    }

    /**
     * 更新权益的国家名称，然后显示权益信息的dailog
     *
     * @param govorepCustomer 政企客户名称
     */
    private void setContryNameAndShow(List<DeviceValueBalanBean> totalBalanBean, final String govorepCustomer) {
        // CountryUtils resolves the country names asynchronously through the callback, which then
        // opens the rights dialog with the enterprise customer name.
        if (totalBalanBean != null && totalBalanBean.size() > 0) {
            CountryUtils.resetCountryName(getActivity(), totalBalanBean, new CountryNameChangeInterface() {
                @Override
                public void callback(List<DeviceValueBalanBean> data) {
                    DialogUtils.showInviolableListDailog(getActivity(), data, govorepCustomer);
                }
            });
        }
    }

    @Override
    public void addGetRightsBaseDataBySn(List<RightsBaseBean> data) {

    }

    /**
     * getCheckCanallowUnknownsn()与getCheckCannotallowUnknownsn方法中三个条件说明：
     * 未使用通用IMEI
     * 国家配置中是否允许未知SN
     * 权益基础信息中未查到该设备
     */

    public boolean getCheckCanallowUnknownsn() {
        // menuBean is only set when country info is stored; without it or its flag this is false.
        // True only when the general IMEI is not used, the config value is "Y" and the
        // device was not found.
        String canallowUnknownsn = menuBean == null ? null : menuBean.getCanallowUnknownsn();
        // Example: general IMEI off, country setting "Y" and the previous lookup returned nothing
        // gives true; if the device was found or the setting is "N" it gives false.
        boolean haveRightsBaseData = acceptCheck.isCanFindImei();
        if (acceptCheck.isGenernalImei() || !"Y".equals(canallowUnknownsn) || (haveRightsBaseData)) {
            return false;
        }
        return true;
    }

    public boolean getCheckCannotallowUnknownsn() {
        // Same three tests with the setting "N": true only when the general IMEI is off, the
        // setting is exactly "N" and the device was not found, so a null setting makes both
        // methods false.
        String canallowUnknownsn = menuBean == null ? null : menuBean.getCanallowUnknownsn();
        boolean haveRightsBaseData = acceptCheck.isCanFindImei();
        if (acceptCheck.isGenernalImei() || !"N".equals(canallowUnknownsn) || (haveRightsBaseData)) {
            return false;
        }
        return true;
    }

    public boolean isSystemMaintanance() {
        // False only in one case: general IMEI on, device not found, not full maintenance, and
        // both the economy warranty and the isWarranty flag true.
        if (!acceptCheck.isGenernalImei() || acceptCheck.isCanFindImei() || acceptCheck.isFullMaintenance() || !acceptCheck.isEconomyIsWarranty() || !acceptCheck.isWarranty()) {
            return true;
        }
        return false;
    }

    public boolean SystemMaintanance() {
        // False only when the general IMEI is on, the device was not found, maintenance is not
        // full and the economy warranty flag is false.
        if (!acceptCheck.isGenernalImei() || acceptCheck.isCanFindImei() || acceptCheck.isFullMaintenance() || acceptCheck.isEconomyIsWarranty()) {
            return true;
        }
        return false;
    }

    /**
     * 判断第一个情况的保修状态
     */
    public boolean checkFirstJudgeGuaranteeStyle() {
        // True only for a device found by lookup without the general IMEI and without full
        // maintenance.
        if (!acceptCheck.isGenernalImei() && acceptCheck.isCanFindImei() && !acceptCheck.isFullMaintenance()) {
            return true;
        }
        return false;
    }

    public boolean noCheckFirstJudgeGuaranteeStyle() {
        // False only when the general IMEI is on, the device was not found, maintenance is full
        // and the isWarranty flag is false.
        if (!acceptCheck.isGenernalImei() || acceptCheck.isCanFindImei() || !acceptCheck.isFullMaintenance() || acceptCheck.isWarranty()) {
            return true;
        }
        return false;
    }

    /**
     * 返回物料描述列表数据
     *
     * @param materialListBeanList 物料描述列表
     */
    @Override
    public void GetMaterialDescResult(List<MaterialListBean> materialListBeanList) {
        // The list is replaced, then, when a lookup left an itemCode, the item-code request picks
        // the matching description; otherwise loading ends here.
        if (materialListBeanListData != null) {
            materialListBeanListData.clear();
        }
        materialListBeanListData.addAll(materialListBeanList);
        if (!TextUtils.isEmpty(itemCode)) {
            getMaterialDescByItemCodePresenter.GetMaterialDescByItemCode(getActivity(), 2052, IPreferences.getToken(), itemCode);
        } else {
            hideProgress();
        }

    }

    @Override
    public void GetMaterialDescByItemCodeResult(MaterialListBean materialListBean) {
        // A non-null result stores its material code and matches it against the list just loaded,
        // filling the description view and both beans.
        if (null != materialListBean) {
            setProductDesCode(materialListBean.getMaterialCode());
            if (materialListBeanListData != null) {
                setProductDec(materialListBeanListData);
            }
        }
    }

    @Override
    public void addGetInvoiceInfo(ArrayList<InvoiceInfoBean> data) {
        // Shows the invoice records returned for the number typed in billNumber.
        DialogUtils.showInvoiceInfoDailog(getActivity(), data);
    }

    @Override
    public void hideProgress() {
        // Reports the replacement once: the tag is reset before the toast, and the message formats
        // the current field text into device_sn_replace.
        if ((Boolean) snCode.getTag(R.id.flag_replaced_by_imei)) {
            snCode.setTag(R.id.flag_replaced_by_imei, false);
            IUtility.ToastUtils(getActivity(), String.format(getString(R.string.device_sn_replace), snCode.getText()));
        }
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Failures clear fouced so that the next focus loss or Enter press can retry the lookup.
        IUtility.ToastUtils(_mActivity, msg);
        fouced = false;
    }

    @Override
    public void showNoNetworkMsg(String msg) {
        IUtility.ToastUtils(getActivity(), msg);
        fouced = false;
    }

    private void upDateDate() {
        // Formats the picked day as yyyy-MM-dd and writes it to the view, the submit bean and the
        // cache.
        dateInfo.setText(fmtDate.format(dateAndTime.getTime()));
        submitFaultFacilityInfoBean.setPurchaseDate(fmtDate.format(dateAndTime.getTime()));
        appellateOrderCacheBean.setPurchaseDate(dateInfo.getText().toString());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the blank parent area runs the same lookup as focus loss, skipping empty and
        // placeholder serials.
        if (id == R.id.ll_facility_info) {
            //点击空白区域时查询权益
            getRight();
        } else if (id == R.id.query_interests_info) {//查询权益信息
            if (snCode.getText().toString().isEmpty()) {
                IUtility.ToastUtils(getActivity(), getActivity().getResources().getString(R.string.sn_is_empty));
            } else {
                // A separate GetRightsBaseImpl with its own view is used so the result does not
                // overwrite the form fields; its other callbacks do nothing, so this path shows no
                // progress dialog or error toast.
                GetRightsBaseImpl getRightsBase = new GetRightsBaseImpl(new FaultFacilityInfoView() {
                    @Override
                    public void showProgress() {

                    }

                    @Override
                    public void addRightsBaseResult(List<RightsBaseBean> data, String imei, String sn, boolean isImeied) {
                        // With a record found, the enterprise name is kept for the dialog and the
                        // rights list is requested; addRightsListResult shows it.
                        if (data != null && data.size() > 0) {
                            govorepCustomer = data.get(0).getGovEnterpriseName();
                            getRightsListPresenter.GetRightsListData
                                    (getActivity(), snCode.getText().toString().toUpperCase(), "1");
                        }
                    }

                    @Override
                    public void addGetProductModel(ArrayList<ProductModelListBean> response) {

                    }

                    @Override
                    public void GetMaterialDescResult(List<MaterialListBean> materialListBeanList) {

                    }

                    @Override
                    public void GetMaterialDescByItemCodeResult(MaterialListBean materialListBeanList) {

                    }

                    @Override
                    public void addGetInvoiceInfo(ArrayList<InvoiceInfoBean> response) {

                    }

                    @Override
                    public void addGetRightsBaseDataBySn(List<RightsBaseBean> data) {

                    }

                    @Override
                    public void hideProgress() {

                    }

                    @Override
                    public void showLoadFailMsg(String msg) {

                    }

                    @Override
                    public void showNoNetworkMsg(String msg) {

                    }
                });
                getRightsBase.GetRightsBaseDataBySn(getActivity(), snCode.getText().toString().toUpperCase(), "1", "CN");

            }
        } else if (id == R.id.product_des_area) {
            //产品描述点击
            hideIMM();
            // The description dialog opens only after a material list has arrived; picking an
            // entry sets the view, cached name and submit code without going through
            // setProductDec.
            if (materialListBeanListData != null && materialListBeanListData.size() > 0) {
                DialogUtils.ShowMaterialDescList(getActivity(), materialListBeanListData, new DialogUtils.OnGetMaterialDescListener() {
                    @Override
                    public void onGetMaterialDescData(MaterialListBean materialListBeanList) {
                        //返回选中的产品说明，填充到UI
                        productDes.setText(materialListBeanList.getMaterialDesc());
                        appellateOrderCacheBean.setProductDescName(materialListBeanList.getMaterialDesc());
                        submitFaultFacilityInfoBean.setProductDesc(materialListBeanList.getMaterialCode());
                    }
                });
            } else {
                IUtility.ToastUtils(getActivity(), getActivity().getResources().getString(R.string.product_describe_hint));
            }
        } else if (id == R.id.sweep_sn_code) {
            // Scanning sets SN mode, so the scanned text fills the serial field and is looked up
            // by SN.
            getBySnScanImei = 1;
            ScanStart();
        } else if (id == R.id.product_list_enter_area) {
            /**
             * 产品系列列表
             */
            hideIMM();
            if (null != response) {
                // Picking a series resets model and description in the views and submit bean,
                // because a model from another series would not match.
                DialogUtils.showProductListDailog(getActivity(), response, new DialogUtils.GetProductListListener() {
                    @Override
                    public void getProductList(ProductModelListBean msrc, int listPosition) {
                        setListPosition(listPosition);
                        productList.setText(msrc.getProductSeriesName());
                        productType.setText("");
                        productDes.setText("");
                        appellateOrderCacheBean.setProductSeriesnName(msrc.getProductSeriesName());

                        submitFaultFacilityInfoBean.setProductDesc(null);
                        submitFaultFacilityInfoBean.setProductModel(null);
                        submitFaultFacilityInfoBean.setProductSeries(msrc.getProductSeriesCode().toString());
                        appellateOrderCacheBean.setProductModelName(null);
                    }
                });
            }
        } else if (id == R.id.enter_product_type_area) {
            //产品型号
            hideIMM();
            // A series must be chosen first, since the model dialog takes models from response at
            // the stored list position.
            if (productList.getText().toString().isEmpty()) {
                IUtility.ToastUtils(getActivity(), getActivity().getResources().getString(R.string.please_input_model));
            } else {
                // 产品数据未初始化完成时提示稍候
                if (response.size() > 0) {
                    DialogUtils.showProductTypeDailog(getActivity(), response.get(getListPosition()).getModelListBean(),
                            new DialogUtils.GetProductTypeListener() {
                                @Override
                                public void getProductType(ModelListBean msrc, int position) {
                                    productType.setText(msrc.getProductModelName());
                                    productDes.setText("");
                                    appellateOrderCacheBean.setProductModelName(msrc.getProductModelName());
                                    submitFaultFacilityInfoBean.setProductDesc(null);
                                    submitFaultFacilityInfoBean.setProductModel(msrc.getProductModelCode().toString());
                                    // A new model needs its own material list, so the description
                                    // is cleared and the list requested again.
                                    getMaterialDescPresenter.GetMaterialDesc(getActivity(), 2052,
                                            IPreferences.getToken(), msrc.getProductModelCode());
                                }
                            });
                } else {
                    IUtility.ToastUtils(getActivity(), "数据初始化中,请稍后...");
                }
            }
        } else if (id == R.id.choose_area) {
            /*
             * 选取日期
             */
            hideIMM();
            // The picker starts from the last picked day and is capped at the creation-time
            // calendar, so future dates are not offered.
            DatePickerDialog dateDlg = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    dateAndTime.set(Calendar.YEAR, year);
                    dateAndTime.set(Calendar.MONTH, monthOfYear);
                    dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    upDateDate();
                }
            }, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH));

            dateDlg.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            // The negative button empties the shown date and the submit bean's purchase date.
            dateDlg.setButton(DialogInterface.BUTTON_NEGATIVE, "清空", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dateInfo.setText("");
                    submitFaultFacilityInfoBean.setPurchaseDate(null);
                }
            });
            dateDlg.show();
            // The window size is set after show from the display size: a 1920 by 1080 display
            // gives 768 by 540 pixels.
            WindowManager.LayoutParams layoutParams = dateDlg.getWindow().getAttributes();
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();
            layoutParams.width = (int) (d.getWidth() * .4);
            layoutParams.height = (int) (d.getHeight() * .5);
            dateDlg.getWindow().setAttributes(layoutParams);

            dateDlg.setCancelable(true);
            dateDlg.setCanceledOnTouchOutside(true);

        } else if (id == R.id.query_deal_list) {
            hideIMM();
            // The invoice query needs a number; the result opens a dialog through
            // addGetInvoiceInfo.
            if (!billNumber.getText().toString().isEmpty()) {
                getInvoiceInfoPresenter.GetInvoiceInfo(getActivity(), "2052", billNumber.getText().toString(), IPreferences.getToken());
            } else {
                IUtility.ToastUtils(getActivity(), getActivity().getResources().getString(R.string.invoice_can_not_empty));
            }
        } else if (id == R.id.upload_camera_iv) {
            // 拍照上传购买凭证
            showPic(getActivity());
            AssistantImageViewUtils.getInstance().setUploadView(getActivity(), uploadRl, shomIV, closeImgLayout);
        }
    }


    private void ScanStart() {

        // Calls the BarcodeBundle startScan service through MBusAccess: the first callback starts
        // the returned intent as a plugin activity, the second delivers the scan result.
        MBusAccess.getInstance().callService("BarcodeBundle", "startScan",
                new Callback<Intent>() {
                    @Override
                    public void callResult(boolean suc, Intent intent) {
                        if (suc && intent != null) {
                            Plugin.startActivity(getActivity(), intent);
                        }
                    }

                }, new IMBusAccessCallback.Stub() {
                    @Override
                    public void onResult(final CallbackResults callbackResults)
                            throws RemoteException {
                        // The result callback is a remote binder call, so view and presenter work
                        // is moved onto the UI thread.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first result element is used; a result containing the
                                // errorCode=MBE01 marker is ignored, otherwise it is looked up by
                                // IMEI in mode 0 or written to the field and looked up by SN.
                                if (!callbackResults.getResults()[0].toString().contains("errorCode=MBE01")) {
                                    if (getBySnScanImei == 0) {
                                        getRightsBasePresenter.GetRightsBaseDataByImei(getActivity(), callbackResults.getResults()[0].toString(),
                                                "1", "CN");
                                    } else {
                                        snCode.setText(callbackResults.getResults()[0].toString());
                                        getRightsBasePresenter.GetRightsBaseDataBySn(getActivity(), callbackResults.getResults()[0].toString(),
                                                "1", "CN");

                                    }
                                }


                            }
                        });
                    }
                });
    }
}
