/*
 * Drives a complaint-order form where the user enters a phone number, name, address, service type,
 * priority, device IMEI or SN, and product series, model and description; the fragment then posts
 * them as one JSON order. Lookups run through presenters and a request-parameter helper that all
 * get this fragment as their view, so every answer comes back through the callback methods further
 * down, which fill option lists and fields. Selection codes live in shared fields written by
 * dialogs and callbacks and read by post at submit time. A device lookup chains into a material
 * list request and then an item-code match. Submitting first re-runs an IMEI lookup and posts only
 * when it answers.
 */
package com.huawei.shop.fragment.assistant.complain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.hae.mcloud.rt.apkplugin.Plugin;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.utils.ThreadUtils;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.AdressInfoBean;
import com.huawei.shop.bean.assistant.CommonObject;
import com.huawei.shop.bean.assistant.ContactInfoBean;
import com.huawei.shop.bean.assistant.InvoiceInfoBean;
import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.assistant.ModelListBean;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.bean.assistant.ProvinceBean;
import com.huawei.shop.bean.assistant.SrCategoryBean;
import com.huawei.shop.bean.assistant.SubTypeListBean;
import com.huawei.shop.bean.search.RightsBaseBean;
import com.huawei.shop.dao.DBDao;
import com.huawei.shop.fragment.assistant.OrderSubmitSuccessFragment;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetMaterialDescImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetMaterialDescPresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetRightsBaseImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetRightsBasePresenter;
import com.huawei.shop.fragment.assistant.appellate.view.FaultFacilityInfoView;
import com.huawei.shop.fragment.assistant.complain.netPointService.GetDtatsShowView;
import com.huawei.shop.fragment.assistant.complain.netPointService.GetShowCategoryToViewListener;
import com.huawei.shop.fragment.assistant.complain.netPointService.SetNetRequestParameterListener;
import com.huawei.shop.bean.LocalCountryBean;
import com.huawei.shop.interfac.ListenerItemInfo;
import com.huawei.shop.main.R;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.AllCapTransformationMethod;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.SeletProvinceCityAlerDialog;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉下单
 */
public class ComplainOrderFragment extends BaseMainFragment implements GetShowCategoryToViewListener, View.OnClickListener, FaultFacilityInfoView {

    private static final String TAG = ComplainOrderFragment.class.getSimpleName();
	/**
	 * Tag handed to the success page together with the order number the server returns.
	 */
	private static final String COMPLAIN_ORDER_NO = "complain_SubmitOrder";
	private ImageView scan_by_imei;
	private ImageView scan_by_sn;
	private EditText userTelEt;//联系电话
	private EditText userNameTv;//联系人
	private RadioGroup userGenderRg;//性别
	private RadioButton mManButton;//男
	private RadioButton mWomenButton;//女
	private RadioButton noSexButton;//不
	/**
	 * Gender code sent as genderCode; the radio listener and updateUserUI keep it in step, 1 for
	 * the first button, 2 for the second, 3 otherwise.
	 */
	private int userGenderX = 3;//1:男，2：女；3: 不适用！
	/**
	 * Index of the last checked button; both the gender and the rank listeners write it before
	 * branching on it.
	 */
	private int rankIndex;
	private RadioButton serviceRankLowRb;//低
	private RadioButton serviceRankMiddleRb;//中
	private RadioButton serviceRankHighRb;//高
	private TextView userServiceTypeTv;//服务类型
	private TextView userServiceTypeLl;//服务类型
	private EditText userServiceDescribeEdittext;//服务描述
	private TextView userServiceTypeLargeTv;//服务类型_大类
	private RelativeLayout serviceTypeLargeSelectIv;//服务类型_大类选择按钮
	private RelativeLayout serviceTypeSmallSelectIv;//服务类型_小类选择按钮
	private TextView userServiceTypeSmallTv;//服务类型_小类
	/**
	 * The two service type codes start empty rather than null because setServiceTsypeDatas calls
	 * equalsIgnoreCase on the large one.
	 */
	private String serviceTypeLargeSelectCode = "";//服务类型_大类
	private String serviceTypeSmallSelectCode = "";//服务类型_小类
	private EditText meidEt;//Meid
	private EditText snEt;//sn
	private String meidNumber;
	/**
	 * warrantyStat, mrmode and the four flags below are copied from the device lookup in
	 * addRightsBaseResult and posted unchanged; a lookup with no record sets OOW and 1000, and
	 * clearInput resets them.
	 */
	private String warrantyStat = "";
	private String mrmode;// 维修模式
	/**
	 * Item code from the device record, read only when the record has a maintenance mode; when
	 * non-empty, GetMaterialDescResult follows the material list with an item-code lookup.
	 */
	private String mCode;//抽取物料编码
	private boolean issnexist_bl;
	private boolean useGenernalImei_bl;
	private boolean canrepair_bl;
	private boolean canreturn_bl;
	private CheckBox simpleCodeCheckBox;//简易码
	/**
	 * Starts as 2 in initView alongside the middle button; post falls back to 2 when it is empty.
	 */
	private String priorityCode;//服务级别 2:中；3:低；1：高
	private TextView productDescribeTv;//产品描述
	/**
	 * Posted as productDesc; set either by the description dialog or by the item-code match in
	 * updateMaterialUI.
	 */
	private String materialCode;//物料编码
	private TextView productSeriesTv;//产品系列
	private TextView productModelTv;//产品型号
	private RelativeLayout productSeriesSelectLl;//产品系列选择按钮
	private RelativeLayout productModelSelectLl;//产品型号选择按钮
	private RelativeLayout productDescribeSelectLl;//产品描述选择按钮
	private String productSeriesSelectCode;//产品系列编码
	private String productModelTypeSelectCode;//产品型号编码
	private Button complaintSubmitButton;//提交
	/**
	 * Raw service categories plus their CommonObject forms for the dialogs; the subtype options
	 * are rebuilt from the raw list each time a large type is picked.
	 */
	private ArrayList<SrCategoryBean> srCategoryBeanList;
	private ArrayList<CommonObject> srCategoryObjectList;
	private ArrayList<CommonObject> srSubtypeObjectList;
	private ArrayList<CommonObject> productModelObjectList;
	private ArrayList<CommonObject> productModelTypeObjectList;
	private ArrayList<CommonObject> materialListObjectList;
	/**
	 * Last material list received; updateMaterialUI searches it once the item-code lookup answers.
	 */
	private List<MaterialListBean> materialListBean;
	/**
	 * Full series tree from the product model request; the series dialog, setModelDatas and
	 * getProductModel all read it.
	 */
	private ArrayList<ProductModelListBean> modelListBeen;
	private RightsBaseBean rightsBaseBean;
	/**
	 * 0 when the last lookup was by IMEI, 1 when by SN; set before every lookup or scan so the
	 * scan callback and addRightsBaseResult know which field the record fills.
	 */
	private int getDataByImeiSn;
	/**
	 * Set while a focus-triggered device lookup is pending so another focus loss does not start a
	 * second one; the result callback and every failure callback clear it.
	 */
	private boolean frocused = false;
	private String getmCurrentProviceCode;
	private String getmCurrentCityCode;
	/**
	 * Set when the series selector is tapped before the series list has arrived, so
	 * addProductModelBeanResult opens the dialog as soon as the data arrives; showModelListDailog
	 * clears it.
	 */
	private boolean isShowModelListDailog = false;
	/**
	 * Last phone number looked up; it starts empty, so the first focus loss with a valid number
	 * always triggers getContactInfo.
	 */
	private String phoneNumber = "";

	private TextView authenticationGuaranteeTv;//保修类型
	private RelativeLayout addressSelectIv;//地址选择
	private TextView userAddressTv;//地址

	/**
	 * Material code returned for mCode; updateMaterialUI selects the description whose code
	 * matches it.
	 */
	private String itemCode;
	private SetNetRequestParameterListener requestParameterListener;

	private GetRightsBasePresenter getRightsBasePresenter;
	private GetMaterialDescPresenter getMaterialDescPresenter;

	/**
	 * 是否可以提交
	 */
	private boolean isOK = false;

	private LinearLayout ll_comlain_info;
	private LinearLayout ll_comlain_info_service;
	private LinearLayout ll_comlain_info_machine;


	/**
	 * Opened in onCreate; addProductModelBeanResult replaces all of its rows with each new series
	 * list.
	 */
	private DBDao dbDao;

	public static int BACK_TO_CALL_INFO_OPITION = 6;
	/**
	 * Read from the saved country info in initView; post sends its fallback code whenever this
	 * stays empty.
	 */
	private String countryCode;
	private ContactInfoBean contactInfoBean;

	/**
	 * Creates the fragment with an empty argument bundle; nothing in this class reads the
	 * arguments.
	 */
	public static ComplainOrderFragment newInstance() {

		Bundle args = new Bundle();
		ComplainOrderFragment fragment = new ComplainOrderFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Builds the database access and the three callback-driven helpers before any view exists;
		// each helper is given this fragment, so their results land in the callback methods below.
		super.onCreate(savedInstanceState);
		dbDao = new DBDao(getActivity());
		dbDao.openDataBase();//open()在使用的时候一定要在对象初始化后搽加。
		requestParameterListener = new GetDtatsShowView(this);
		getRightsBasePresenter = new GetRightsBaseImpl(this);
		getMaterialDescPresenter = new GetMaterialDescImpl(this);
	}

	@Override
	protected FragmentAnimator onCreateFragmentAnimator() {
		return super.onCreateFragmentAnimator();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflates the form and wires its listeners, then asks for the product series list at
		// once, so the series dialog usually has data by the time the user taps it.
		View view = inflater.inflate(R.layout.fragment_comlain_order_shop, container, false);
		initView(view);
		requestParameterListener.SetProductModel(getContext(), "2052", IPreferences.getToken());
		return view;
	}

	private void initView(View view) {
		// Binds every widget; initEnvent must run after all bindings because its listeners and the
		// saved-address block use these fields.
		scan_by_imei = (ImageView) view.findViewById(R.id.scan_by_imei);
		scan_by_sn = (ImageView) view.findViewById(R.id.scan_by_sn);
		userTelEt = (EditText) view.findViewById(R.id.comlain_order_user_tel_et);
		userNameTv = (EditText) view.findViewById(R.id.comlain_order_user_name_tv);
		userGenderRg = (RadioGroup) view.findViewById(R.id.comlain_order_user_gender_rg);
		mManButton = (RadioButton) view.findViewById(R.id.comlain_order_user_gender_M_rb);
		mWomenButton = (RadioButton) view.findViewById(R.id.comlain_order_user_gender_F_rb);
		noSexButton = (RadioButton) view.findViewById(R.id.comlain_order_user_gender_NO_rb);
		userAddressTv = (TextView) view.findViewById(R.id.comlain_order_user_address_tv);
		addressSelectIv = (RelativeLayout) view.findViewById(R.id.comlain_order_user_address_select_iv);
		authenticationGuaranteeTv = (TextView) view.findViewById(R.id.comlain_order_authentication_guarantee_tv);
		userServiceTypeTv = (TextView) view.findViewById(R.id.comlain_order_user_service_type_tv);
		userServiceTypeLl = (TextView) view.findViewById(R.id.comlain_order_user_service_type_select_ll);

		serviceTypeLargeSelectIv = (RelativeLayout) view.findViewById(R.id.comlain_order_service_type_large_select_iv);
		userServiceTypeLargeTv = (TextView) view.findViewById(R.id.comlain_order_service_type_large_tv);
		serviceTypeSmallSelectIv = (RelativeLayout) view.findViewById(R.id.comlain_order_service_type_small_select_iv);
		userServiceTypeSmallTv = (TextView) view.findViewById(R.id.comlain_order_service_type_small_tv);
		userServiceRankRg = (RadioGroup) view.findViewById(R.id.comlain_order_service_rank_rg);
		serviceRankLowRb = (RadioButton) view.findViewById(R.id.comlain_order_service_rank_low_rb);
		serviceRankMiddleRb = (RadioButton) view.findViewById(R.id.comlain_order_service_rank_middle_rb);
		serviceRankHighRb = (RadioButton) view.findViewById(R.id.comlain_order_service_rank_high_rb);

		userServiceDescribeEdittext = (EditText) view.findViewById(R.id.comlain_order_service_describe_edittext);
		meidEt = (EditText) view.findViewById(R.id.practice_expense_et);
		// Both identifier fields display in capitals; the lookups also upper-case the value they
		// send.
		meidEt.setTransformationMethod(new AllCapTransformationMethod());
		snEt = (EditText) view.findViewById(R.id.practice_expense_SN_et);
		snEt.setTransformationMethod(new AllCapTransformationMethod());
		productDescribeTv = (TextView) view.findViewById(R.id.comlain_order_product_describe_tv);
		productDescribeTv.setMovementMethod(ScrollingMovementMethod.getInstance());//可以水平竖直滑动
		productSeriesTv = (TextView) view.findViewById(R.id.comlain_order_product_series_tv);
		productModelTv = (TextView) view.findViewById(R.id.comlain_order_product_model_tv);
		productSeriesSelectLl = (RelativeLayout) view.findViewById(R.id.comlain_order_product_series_select_ll);
		productModelSelectLl = (RelativeLayout) view.findViewById(R.id.comlain_order_product_model_select_ll);
		productDescribeSelectLl = (RelativeLayout) view.findViewById(R.id.comlain_order_product_describe_select_iv);
		simpleCodeCheckBox = (CheckBox) view.findViewById(R.id.practice_user_simple_code);
		complaintSubmitButton = (Button) view.findViewById(R.id.complaint_submit);
		ll_comlain_info = (LinearLayout) view.findViewById(R.id.ll_comlain_info);
		ll_comlain_info_service = (LinearLayout) view.findViewById(R.id.ll_comlain_info_service);
		ll_comlain_info_machine = (LinearLayout) view.findViewById(R.id.ll_comlain_info_machine);

		initEnvent();
		((RadioButton) userServiceRankRg.getChildAt(1)).setChecked(true);    //中
		// Matches the middle button checked just above, so priorityCode is 2 even if checking that
		// button raises no change event.
		priorityCode = "2";

		// Country info is saved as JSON; only a non-empty country code replaces countryCode, so a
		// missing code leaves it null and post uses the fallback.
		if (!TextUtils.isEmpty(IPreferences.getCountryInfo())) {
			Gson gson = new Gson();
			LocalCountryBean menuBean = gson.fromJson(IPreferences.getCountryInfo(), LocalCountryBean.class);
			if (!TextUtils.isEmpty(menuBean.getCountryCode())) {
				countryCode = menuBean.getCountryCode(); // 国家代码
			}
		}
	}


	/**
	 * Fills name, address and gender from the contact found for the phone number. The contact's
	 * own province and city are used only when both codes are present; otherwise the saved
	 * preference codes are used when both exist, and if neither pair is complete the address stays
	 * as it was. Gender code 1 or 2 checks the matching button and any other value falls to 3;
	 * exceptions are printed and leave the form partly filled.
	 */
	private void updateUserUI(ContactInfoBean userBean) {
		try {
			if (userBean != null) {
				LogUtils.i("dev_a", "contactName =" + userBean.contactName);
				userNameTv.setText(userBean.contactName);//姓名
				// 联系人的地址优先，否则使用本地保存的地址
				if (!TextUtils.isEmpty(userBean.provinceCode) && !TextUtils.isEmpty(userBean.cityCode)) {
					getmCurrentProviceCode = userBean.provinceCode;
					getmCurrentCityCode = userBean.cityCode;
					userAddressTv.setText(userBean.cityName);
				} else if (!TextUtils.isEmpty(IPreferences.getProvinceCode()) && !TextUtils.isEmpty(IPreferences.getCityCode())) {
					getmCurrentProviceCode = IPreferences.getProvinceCode();
					getmCurrentCityCode = IPreferences.getCityCode();
					userAddressTv.setText(IPreferences.getCityName());
				}
				if (userBean.genderCode == 1) {
					mManButton.setChecked(true);
					userGenderRg.setFocusable(false);
					userGenderX = 1;
				} else if (userBean.genderCode == 2) {
					mWomenButton.setChecked(true);
					userGenderRg.setFocusable(false);
					userGenderX = 2;
				} else {
					noSexButton.setChecked(true);
					userGenderRg.setFocusable(false);
					userGenderX = 3;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initEnvent() {
		// The three section layouts route to onClick, which only hides the keyboard; each scan
		// button records 0 or 1 in getDataByImeiSn before scanning so the scan result goes to the
		// IMEI or SN lookup.
		ll_comlain_info.setOnClickListener(this);
		ll_comlain_info_service.setOnClickListener(this);
		ll_comlain_info_machine.setOnClickListener(this);
		scan_by_imei.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getDataByImeiSn = 0;
				scanStart();
			}
		});
		scan_by_sn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getDataByImeiSn = 1;
				scanStart();
			}
		});

		// The checked index maps 0 to 1, 1 to 2 and anything else to 3; after clearCheck no valid
		// id is passed, the index comes back as -1 and the last branch checks the third button.
		userGenderRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				hideIMM();
				View viewButton = group.findViewById(checkedId);
				rankIndex = group.indexOfChild(viewButton);//获取选中RadioButton的索引
				userGenderRg.setFocusable(false);
				if (rankIndex == 0) {
					mManButton.setChecked(true);
					userGenderX = 1;
				} else if (1 == rankIndex) {
					mWomenButton.setChecked(true);
					userGenderX = 2;
				} else {//2
					noSexButton.setChecked(true);
					userGenderX = 3;
				}
			}
		});

		// Rank index maps inversely to priorityCode: 0 (low) gives 3, 1 (middle) gives 2, 2 (high)
		// gives 1; any other index keeps the previous code.
		userServiceRankRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				hideIMM();
				View viewButton = group.findViewById(checkedId);
				rankIndex = group.indexOfChild(viewButton);//获取选中RadioButton的索引
				if (rankIndex == 0) {
					priorityCode = "3";
				} else if (1 == rankIndex) {
					priorityCode = "2";
				} else if (2 == rankIndex) {//2
					priorityCode = "1";
				}
			}
		});

		// Acts on focus loss only while this fragment is resumed and its parent fragment is
		// visible. An unchanged number, compared ignoring case, does nothing. A new number of 8 to
		// 20 characters triggers getContactInfo: 10 characters looks up, while 7 or 21 show the
		// length toast. phoneNumber is stored before the length check, so leaving the same invalid
		// number a second time shows no toast.
		userTelEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (isResumed() && !getParentFragment().isHidden()) {
					if (!hasFocus) {
						if (phoneNumber != null && phoneNumber.equalsIgnoreCase(userTelEt.getText().toString().trim())) {
							return;
						}
						phoneNumber = userTelEt.getText().toString().trim();
						if (8 <= phoneNumber.length() && phoneNumber.length() <= 20) {
							if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 8) {
								getContactInfo();
							}
						} else {
							IUtility.ToastUtils(_mActivity, getString(R.string.please_input_valid_len_tel_number));
						}
					}
				}
			}
		});

		// Send or Enter looks up any number of 8 or more characters, with no upper bound here;
		// returning true for a short number consumes the action, and false lets the editor carry
		// on.
		userTelEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					phoneNumber = userTelEt.getText().toString().trim();
					if (8 > phoneNumber.length()) {
						IUtility.ToastUtils(_mActivity, getString(R.string.please_input_valid_len_tel_number));
					} else if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 8) {
						getContactInfo();
						return false;
					}
					return true;
				}
				return false;
			}
		});

		// On focus loss the trimmed IMEI is looked up when it has 8 to 16 characters and is not
		// exactly eight zeros, the value the simple-code box writes. The value is upper-cased
		// first, and frocused blocks a second focus lookup until a result or failure callback
		// clears it.
		meidEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (isResumed() && !getParentFragment().isHidden()) {
					if (!hasFocus) {
						meidNumber = meidEt.getText().toString().trim();
						if (!frocused) {
							if (8 <= meidNumber.length() && meidNumber.length() <= 16) {
								if (meidNumber.length() >= 8 && meidNumber.length() <= 30) {
									if (meidNumber.length() == 8 && "00000000".equalsIgnoreCase(meidNumber)) {
										return;
									} else {
										frocused = true;
										getDataByImeiSn = 0;
										getRightsBasePresenter.GetRightsBaseDataByImei(getActivity(), meidNumber.toUpperCase(), "1", "CN");
									}
								}
							}
						}
					}
				}
			}
		});

		// Send or Enter applies the same length and eight-zero checks as focus loss, hides the
		// keyboard first, and neither reads nor sets frocused.
		meidEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					hideIMM();
					meidNumber = meidEt.getText().toString().trim();
					if (8 <= meidNumber.length() && meidNumber.length() <= 16) {
						if (meidNumber.length() >= 8 && meidNumber.length() <= 30) {
							if (meidNumber.length() != 8 || !"00000000".equalsIgnoreCase(meidNumber)) {
								getDataByImeiSn = 0;
								getRightsBasePresenter.GetRightsBaseDataByImei(getActivity(), meidNumber.toUpperCase(), "1", "CN");
							}
						} else {
							return true;
						}
					}
				}
				return false;
			}
		});

		// Mirrors the IMEI focus handler for SN with getDataByImeiSn set to 1; unlike the IMEI
		// handler, it shows a toast when the length falls outside 8 to 16.
		snEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (isResumed() && !getParentFragment().isHidden()) {
					if (!hasFocus) {
						meidNumber = snEt.getText().toString().trim();
						if (!frocused) {
							if (8 <= meidNumber.length() && meidNumber.length() <= 16) {
								if (meidNumber.length() >= 8 && meidNumber.length() <= 30) {
									if (meidNumber.length() == 8 && "00000000".equalsIgnoreCase(meidNumber)) {
										return;
									}
									frocused = true;
									getDataByImeiSn = 1;
									getRightsBasePresenter.GetRightsBaseDataBySn(getActivity(), meidNumber.toUpperCase(), "1", "CN");
								}
							} else {
								IUtility.ToastUtils(_mActivity, getString(R.string.user_sn_text));
							}
						}
					}
				}
			}
		});

		// meidNumber is shared by both fields and holds whichever identifier was read last.
		snEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					hideIMM();
					meidNumber = snEt.getText().toString().trim();
					if (8 <= meidNumber.length() && meidNumber.length() <= 16) {
						if (meidNumber.length() >= 8 && meidNumber.length() <= 30) {
							if (meidNumber.length() != 8 || !"00000000".equalsIgnoreCase(meidNumber)) {
								getDataByImeiSn = 1;
								getRightsBasePresenter.GetRightsBaseDataBySn(getActivity(), meidNumber.toUpperCase(), "1", "CN");
							}
						} else {
							return true;
						}
					}
				}
				return false;
			}
		});

		simpleCodeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking writes eight zeros into both fields; every lookup path skips that
				// value, and it still meets the 8-character minimum in checkUiData. Unchecking
				// empties both fields.
				if (isChecked) {
					meidEt.setText("00000000");
					snEt.setText("00000000");
				} else {
					meidEt.setText("");
					snEt.setText("");
				}
			}
		});

		//支持 ScrollView 中的 EditText 纵向滚动
		userServiceDescribeEdittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only while the description can scroll does it stop the parent from taking the
				// touch, handing control back on ACTION_UP; returning false lets the EditText
				// handle the event itself.
				if (v.getId() == R.id.comlain_order_service_describe_edittext) {
					if (canVerticalScroll(userServiceDescribeEdittext)) {
						v.getParent().requestDisallowInterceptTouchEvent(true);    //ScrollView禁止滑动
						if (event.getAction() == MotionEvent.ACTION_UP) {
							v.getParent().requestDisallowInterceptTouchEvent(false);//ScrollView可滑动
						}
					}
				}
				return false;
			}
		});

		// Saved country info also seeds the address. City name, city code and province code are
		// each copied only when non-null, so partial info leaves the rest unchanged; a contact
		// found later can override them in updateUserUI.
		if (!TextUtils.isEmpty(IPreferences.getCountryInfo())) {
			Gson gson = new Gson();
			com.huawei.shop.bean.LocalCountryBean menuBean = gson.fromJson(IPreferences.getCountryInfo(),
					com.huawei.shop.bean.LocalCountryBean.class);
			if (menuBean.getCityName() != null) {
				userAddressTv.setText(menuBean.getCityName());
			}
			if (menuBean.getCityCode() != null) {
				getmCurrentCityCode = menuBean.getCityCode();
			}
			if (menuBean.getProvinceCode() != null) {
				getmCurrentProviceCode = menuBean.getProvinceCode();
			}
		}


		addressSelectIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideIMM();
				// The city request runs only when isFastClick returns false.
				if (!DialogUtils.isFastClick()) {
					getProvinceAndCitys();
				}
			}
		});

		userServiceTypeLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});

		serviceTypeLargeSelectIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The large type list is requested on every tap; the dialog opens from
				// addSrCategoryBeanResult when the answer arrives.
				requestParameterListener.SetSrCategoryAndType2(getContext(), "2052", IPreferences.getToken());
				hideIMM();
			}
		});
		serviceTypeSmallSelectIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideIMM();
				// Subtype options exist only after a large type has been chosen, because
				// setServiceTsypeDatas builds them; otherwise a hint is shown.
				if (srSubtypeObjectList != null && srSubtypeObjectList.size() > 0) {
					DialogUtils.showModelListDailog(_mActivity, srSubtypeObjectList, new ListenerItemInfo() {
						@Override
						public void getItemInfo(int itemPoint) {
							serviceTypeSmallSelectCode = srSubtypeObjectList.get(itemPoint).commonObjCode;
						}
					}, userServiceTypeSmallTv);

				} else {
					Toast.makeText(_mActivity, _mActivity.getString(R.string.servicetype_hint), Toast.LENGTH_SHORT).show();
				}
			}
		});

		productSeriesSelectLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With series data cached the dialog opens at once; otherwise the flag is set, the
				// list is fetched again, and addProductModelBeanResult opens the dialog.
				if (productModelObjectList != null && productModelObjectList.size() > 0) {
					showModelListDailog();
				} else {
					isShowModelListDailog = true;
					requestParameterListener.SetProductModel(getContext(), "2052", IPreferences.getToken());
				}
			}
		});

		productModelSelectLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Models are offered only once a series is shown. Picking one clears the
				// description and requests the material list for that model code, and
				// GetMaterialDescResult rebuilds the description options from it.
				if (TextUtils.isEmpty(productSeriesTv.getText().toString())) {
					Toast.makeText(_mActivity, _mActivity.getString(R.string.check_product_model_hint), Toast.LENGTH_SHORT).show();
				} else {
					if (productModelTypeObjectList != null && productModelTypeObjectList.size() > 0) {
						DialogUtils.showModelListDailog(_mActivity, productModelTypeObjectList, new ListenerItemInfo() {
							@Override
							public void getItemInfo(int itemPoint) {
								productModelTypeSelectCode = productModelTypeObjectList.get(itemPoint).commonObjCode;
								Log.e("dev_b", "产品型号编码=====" + productModelTypeSelectCode);
								productDescribeTv.setText("");
								if (!TextUtils.isEmpty(productModelTypeSelectCode)) {
									getMaterialDescPresenter.GetMaterialDesc(getActivity(), 2052, IPreferences.getToken(), productModelTypeSelectCode);
								}
							}
						}, productModelTv);
					} else {
						Toast.makeText(_mActivity, _mActivity.getString(R.string.product_hint), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		// The selector row and the description text both open the same material dialog.
		productDescribeSelectLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectProductDescribe();
			}
		});
		productDescribeTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectProductDescribe();
			}
		});
		complaintSubmitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// checkUiData sets isOK and shows the first problem as a toast; only a form that
				// passes disables the button and starts submission.
				checkUiData();
				if (isOK) {
					setBtEnabled();
					doSubmitOrder();
				}
			}
		});
	}

	/**
	 * Disables the submit button for 1000 ms so a second tap within that second cannot start
	 * another submission; the text turns white while it is disabled.
	 */
	private void setBtEnabled() {

		complaintSubmitButton.setEnabled(false);
		complaintSubmitButton.setTextColor(Color.parseColor("#ffffff"));
		complaintSubmitButton.postDelayed(new Runnable() {
			@Override
			public void run() {
				complaintSubmitButton.setEnabled(true);
			}
		}, 1000);
	}

	/**
	 * Material options exist only after a model or device lookup; a choice stores its code as
	 * materialCode, which post sends as productDesc.
	 */
	private void selectProductDescribe() {
		if (materialListObjectList != null && materialListObjectList.size() > 0) {
			DialogUtils.showDescribeModelListDailog(_mActivity, materialListObjectList, new ListenerItemInfo() {
				@Override
				public void getItemInfo(int itemPoint) {
					materialCode = materialListObjectList.get(itemPoint).commonObjCode;
				}
			}, productDescribeTv);
		} else {
			Toast.makeText(_mActivity, _mActivity.getString(R.string.product_describe_hint), Toast.LENGTH_SHORT).show();
		}
	}

	// 只有一个小类时自动选中
	private void setSubType() {
		// With zero or several subtypes the text is cleared and serviceTypeSmallSelectCode keeps
		// its old value; checkUiData checks the text, so the user has to pick again.
		if (srSubtypeObjectList != null && srSubtypeObjectList.size() == 1) {
			serviceTypeSmallSelectCode = srSubtypeObjectList.get(0).commonObjCode;
			userServiceTypeSmallTv.setText(srSubtypeObjectList.get(0).commonObjName);
		} else {
			userServiceTypeSmallTv.setText("");
		}
	}

	private RadioGroup userServiceRankRg;//服务级别
	private TextView userGradeTv;//级别
	private TextView userMailboxTv;//邮箱


	/**
	 * Scans the whole list for entries whose materialCode equals itemCode, ignoring case, and
	 * applies the code and description of each match, so with several matches the last one is
	 * shown. Null entries are skipped and any exception is only printed.
	 */
	private void updateMaterialUI(List<MaterialListBean> materialListBean) {
		try {
			if (materialListBean != null && materialListBean.size() > 0) {
				for (int i = 0; i < materialListBean.size(); i++) {
					MaterialListBean material = materialListBean.get(i);
					if (material != null) {
						String materialDescCode = material.materialCode;
						if (itemCode != null && itemCode.equalsIgnoreCase(materialDescCode)) {
							materialCode = itemCode;
							productDescribeTv.setText(material.materialDesc);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the model options from the first series whose code matches productSeriesSelectCode,
	 * then stops. With series A, B and C and B selected, only B's models are listed. If no series
	 * matches, the list ends up empty; if modelListBeen is null or empty, the previous list stays.
	 */
	private void setModelDatas() {
		try {
			if (modelListBeen != null && modelListBeen.size() > 0) {
				productModelTypeObjectList = new ArrayList<CommonObject>();
				for (int j = 0; j < modelListBeen.size(); j++) {
					String productseriemodelCode = modelListBeen.get(j).productserieCode;
					if (productSeriesSelectCode != null && productSeriesSelectCode.equalsIgnoreCase(productseriemodelCode)) {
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
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the subtype options the same way from the first category whose code matches the
	 * chosen large type, then stops; if none matches, the list is empty and setSubType clears the
	 * subtype text.
	 */
	private void setServiceTsypeDatas() {
		try {
			if (srCategoryBeanList != null && srCategoryBeanList.size() > 0) {
				srSubtypeObjectList = new ArrayList<CommonObject>();
				for (int j = 0; j < srCategoryBeanList.size(); j++) {
					String srtypeCode = srCategoryBeanList.get(j).srtypeCode;
					if (serviceTypeLargeSelectCode.equalsIgnoreCase(srtypeCode)) {
						ArrayList<SubTypeListBean> typeArrayList = srCategoryBeanList.get(j).subTypeList;
						for (int k = 0; k < typeArrayList.size(); k++) {
							SubTypeListBean subTypeListBean = typeArrayList.get(k);
							CommonObject subTypeCommonObject = new CommonObject();
							subTypeCommonObject.commonObjName = subTypeListBean.srsubtypeName;
							subTypeCommonObject.commonObjCode = subTypeListBean.srsubtypeCode;
							srSubtypeObjectList.add(subTypeCommonObject);
						}
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks the barcode scan service through the bus to start a scan; the first callback launches
	 * the returned intent. The second callback delivers the scanned text on the UI thread, clears
	 * the simple-code state, and unless the first result contains the error marker, looks the code
	 * up by IMEI or SN according to getDataByImeiSn.
	 */
	private void scanStart() {
		//成功回掉可以启动对方Activity
		MBusAccess.getInstance().callService("BarcodeBundle", "startScan", new Callback<Intent>() {
			@Override
			public void callResult(boolean b, Intent intent) {
				if (b) {
					if (intent != null) {
						Plugin.startActivity(getActivity(), intent);
					}
				}
			}
		}, new IMBusAccessCallback.Stub() {
			@Override
			public void onResult(CallbackResults callbackResults) throws RemoteException {
				ThreadUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (simpleCodeCheckBox.isChecked()) {
							meidEt.setText("");
							snEt.setText("");
						}
						simpleCodeCheckBox.setChecked(false);
						if (!callbackResults.getResults()[0].toString().contains("errorCode=MBE01")) {
							if (getDataByImeiSn == 0) {
								getRightsBasePresenter.GetRightsBaseDataByImei(getActivity(), callbackResults.getResults()[0].toString(), "1", "CN");
							} else {//1
								getRightsBasePresenter.GetRightsBaseDataBySn(getActivity(), callbackResults.getResults()[0].toString(), "1", "CN");
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Runs a second IMEI lookup at submit time only to read the enterprise name. The order is
	 * posted once this lookup answers, with or without a record; a failed lookup only hides the
	 * progress.
	 */
	private void getRightsBaseBean() {
		GetRightsBaseImpl getRightsBase = new GetRightsBaseImpl(new FaultFacilityInfoView() {
			@Override
			public void showProgress() {

			}

			@Override
			public void addRightsBaseResult(List<RightsBaseBean> data, String imei, String sn, boolean isImeied) {
				// Only the first record's enterprise name is used; post turns a non-empty name
				// into isgovorepCustomer true.
				post(data != null && data.size() > 0 ? data.get(0).getGovEnterpriseName() : null);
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
			public void addGetInvoiceInfo(ArrayList<InvoiceInfoBean> data) {

			}

			@Override
			public void addGetRightsBaseDataBySn(List<RightsBaseBean> data) {

			}

			@Override
			public void hideProgress() {
				dismissPDialog();
			}

			@Override
			public void showLoadFailMsg(String msg) {

			}

			@Override
			public void showNoNetworkMsg(String msg) {

			}
		});
		// The IMEI is sent exactly as typed, without trimming or upper-casing.
		getRightsBase.GetRightsBaseDataByImei(getActivity(), meidEt.getText().toString(), "1", "CN");
	}

	private void doSubmitOrder() {
		// The dialog opened here is closed by the post response or, when the lookup fails, by
		// hideProgress in the inline view.
		showPDialog();
		getRightsBaseBean();
	}

	/**
	 * Builds the submit URL with langId, the current time in milliseconds as timespan, and a
	 * validate token derived from that same time, then posts the form as JSON. Every selection
	 * code comes from fields filled by dialogs and lookups, so the body carries whatever the
	 * latest callbacks left. A JSON error is printed and the fields put so far are still sent; any
	 * other exception is logged and no request goes out.
	 */
	private void post(String isgovorepCustomer) {
		try {
			StringBuffer sb = new StringBuffer(ShopUrlUtil.POST_SUBMIT_CREATEINCIDENT_URL);
			sb.append("langId=" + "2052");
			String nowTime = "" + new Date().getTime();
			sb.append("&timespan=" + nowTime);
			sb.append("&validate=" + IPreferences.getUserToken(nowTime));
			JSONObject jsonObject = new JSONObject();
			try {
				// Any non-empty enterprise name gives true; null or empty gives false.
				jsonObject.put("isgovorepCustomer", TextUtils.isEmpty(isgovorepCustomer) ? false : true);

				jsonObject.put("contactPhone", userTelEt.getText().toString());
				jsonObject.put("contactName", userNameTv.getText().toString());   // 联系人姓名
				jsonObject.put("genderCode", userGenderX);// 性别
				jsonObject.put("countryCode", TextUtils.isEmpty(countryCode) ? "156" : countryCode);// 国家代码
				jsonObject.put("provinceCode", getmCurrentProviceCode);
				jsonObject.put("cityCode", getmCurrentCityCode);    // 联系人地址
				jsonObject.put("srCategoryCode", "4");// 默认码
				jsonObject.put("srTypeCode", serviceTypeLargeSelectCode); // 服务类型
				jsonObject.put("srsubTypeCode", serviceTypeSmallSelectCode); // 服务子类型      下拉列表选择项
				jsonObject.put("description", userServiceDescribeEdittext.getText().toString()); //故障描述
				jsonObject.put("priorityCode", TextUtils.isEmpty(priorityCode) ? "2" : priorityCode); // 优先级
				jsonObject.put("imei", meidEt.getText().toString()); // 设备串号信息：imei
				jsonObject.put("sn", snEt.getText().toString());     // 设备串号信息：sn
				jsonObject.put("requirementType", "");
				jsonObject.put("productSeriesCode", productSeriesSelectCode);// 产品系列（必填）
				jsonObject.put("productModelCode", productModelTypeSelectCode);// 产品型号
				jsonObject.put("warrantyStat", warrantyStat);// 【自动加载】	保修类型
				jsonObject.put("mrmode", mrmode);
				jsonObject.put("issnexist", issnexist_bl);
				jsonObject.put("canrepair", canrepair_bl);
				jsonObject.put("canreturn", canreturn_bl);
				jsonObject.put("useGenernalImei", useGenernalImei_bl);
				jsonObject.put("productDesc", materialCode); // 产品描述（物料编码）
				LogUtils.i("dev_a", "body = " + jsonObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ShopHttpClient client = new ShopHttpClient(getContext(), sb.toString());
			client.setRequestMethod(1);
			client.setPostBody(jsonObject.toString());
			client.setListener(new ResponseListener<String>() {
				@Override
				public void onResponse(String response, String statusCode, String msg) {
					if (pd != null && pd.isShowing()) {
						dismissPDialog();
					}
					if ("-1".equalsIgnoreCase(statusCode)) {
						Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
					} else if ("1".equalsIgnoreCase(statusCode)) {
						LogUtils.i("dev_a", "pickUp  = " + response);
						String srNo = "";
						try {
							JSONObject jsonObject = new JSONObject(response);
							if (jsonObject.has("srNo")) {
								srNo = jsonObject.getString("srNo");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						clearInput();
						start(OrderSubmitSuccessFragment.newInstance(COMPLAIN_ORDER_NO, srNo), 2);
					} else {
						Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
					}
				}
			});
			client.request();
		} catch (Exception e) {
			LogUtils.e(TAG, e);
		}
	}

	/**
	 * Resets the form after a successful submit. clearCheck makes the gender listener check the
	 * third button and set userGenderX to 3, and checking the middle rank button resets
	 * priorityCode to 2 through the rank listener when another level was chosen. Emptying the IMEI
	 * and SN text starts no lookup, because only focus loss and editor actions do. The dropped
	 * model and description lists make their dialogs show hints until a new series or model is
	 * picked.
	 */
	private void clearInput() {
		relaceUser();
		userTelEt.setText("");
		userNameTv.setText("");
		userGenderRg.clearCheck();
		userAddressTv.setText("");
		authenticationGuaranteeTv.setText("");
		userServiceTypeLargeTv.setText("");
		userServiceTypeSmallTv.setText("");
		((RadioButton) userServiceRankRg.getChildAt(1)).setChecked(true);    //中
		userServiceDescribeEdittext.setText("");
		meidEt.setText("");
		snEt.setText("");
		productDescribeTv.setText("");
		productSeriesTv.setText("");
		productModelTv.setText("");
		simpleCodeCheckBox.setChecked(false);
		getmCurrentProviceCode = null;
		getmCurrentCityCode = null;
		warrantyStat = "";
		mrmode = null;
		issnexist_bl = false;
		useGenernalImei_bl = false;
		canrepair_bl = false;
		canreturn_bl = false;
	}

	@Override
	public void showProgress() {
		showPDialog();
	}

	@Override
	public void addRightsBaseResult(List<RightsBaseBean> data, String imei, String sn, boolean isImeied) {
		if (isImeied) {
			meidEt.setText(imei);
		} else {
			snEt.setText(sn);
		}
		meidEt.clearFocus();
		snEt.clearFocus();
		frocused = false;
		if (data != null && data.size() > 0) {
			rightsBaseBean = data.get(0);
			if (getDataByImeiSn == 0) {
				if (data.get(0).getSnimei() != null) {
					snEt.setText(rightsBaseBean.getSnimei());
				}
			} else if (getDataByImeiSn == 1) {
				if (rightsBaseBean.getImei() != null) {
					String[] imeis = rightsBaseBean.getImei().split(",");
					if (imeis != null && imeis.length > 0) {
						meidEt.setText(imeis[0]);
					}
				}
			}
			String canrepair = rightsBaseBean.getIsGuaranteeFlag();
			String canreturn = rightsBaseBean.getIsChangeFlag();
			issnexist_bl = true;
			useGenernalImei_bl = true;
			canrepair_bl = "Y".equalsIgnoreCase(canrepair);
			canreturn_bl = "Y".equalsIgnoreCase(canreturn);
			// Only W and OOW map to a label; any other status leaves the previous label shown,
			// while warrantyStat still takes the new value.
			if (data.get(0).getWarrStatus() == null) {
				authenticationGuaranteeTv.setText(null);
			} else if (data.get(0).getWarrStatus().equals("W")) {
				authenticationGuaranteeTv.setText(getString(R.string.paone_warr_status));
			} else if (data.get(0).getWarrStatus().equals("OOW")) {
				authenticationGuaranteeTv.setText(getString(R.string.serve_warr_status));
			}
			warrantyStat = rightsBaseBean.getWarrStatus();
			mrmode = rightsBaseBean.getMainteModeCode();
			if (mrmode != null) {
				mCode = rightsBaseBean.getItemCode();
			}
			// The product offering is a model code. getProductModel finds the series that contains
			// it; the series is then selected, the model options rebuilt and materials requested,
			// and the progress stays open until the material chain ends. Without an offering or a
			// matching series, the progress closes here.
			if (!TextUtils.isEmpty(rightsBaseBean.getProductOffering())) {
				productModelTypeSelectCode = rightsBaseBean.getProductOffering();
				ProductModelListBean productModel = getProductModel();
				if (productModel != null) {
					productSeriesSelectCode = productModel.productserieCode;
					setModelDatas();
					productSeriesTv.setText(productModel.productserieName);
					productModelTv.setText(rightsBaseBean.getProductType());
					getMaterialDescPresenter.GetMaterialDesc(getActivity(), 2052, IPreferences.getToken(), data.get(0).getProductOffering());
				} else {
					hideProgress();
				}
			} else {
				hideProgress();
			}
			mrmode = rightsBaseBean.getMainteModeCode();
			if (mrmode != null) {
				mCode = rightsBaseBean.getItemCode();
			}
		} else {
			// Without a record, the order is treated as out of warranty with mode 1000 and all
			// four flags false, and a not-found toast names the identifier type.
			hideProgress();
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
			authenticationGuaranteeTv.setText(getString(R.string.serve_warr_status));
		}
	}

	@Override
	public void addGetProductModel(ArrayList<ProductModelListBean> response) {

	}

	@Override
	public void GetMaterialDescResult(List<MaterialListBean> materialListBeanList) {
		// Replaces the description options with the new list, which is empty when null. When a
		// device record supplied mCode, an item-code lookup follows and keeps the progress open;
		// otherwise the chain ends here. mCode is not cleared, so a later manual model choice also
		// triggers the item-code lookup.
		materialListBean = materialListBeanList;
		materialListObjectList = new ArrayList<CommonObject>();
		if (materialListBean != null && materialListBean.size() > 0) {
			for (int i = 0; i < materialListBean.size(); i++) {
				MaterialListBean materialList = materialListBean.get(i);
				CommonObject commonObject = new CommonObject();
				commonObject.commonObjCode = materialList.materialCode;
				commonObject.commonObjName = materialList.materialDesc;
				materialListObjectList.add(commonObject);
			}
		}
		if (!TextUtils.isEmpty(mCode)) {
			requestParameterListener.GetMaterialDescByItemCode(getActivity(), 2052, IPreferences.getToken(), mCode);
		} else {
			hideProgress();
		}
	}

	@Override
	public void addSrCategoryBeanResult(ArrayList<SrCategoryBean> data) {
		// A non-empty response replaces the cached categories; an empty one keeps the earlier
		// options, so the dialog can still open from them. Choosing a category rebuilds the
		// subtypes and auto-selects a single one.
		try {
			if (data != null && data.size() > 0) {
				srCategoryBeanList = data;
				srCategoryObjectList = new ArrayList<CommonObject>();
				for (int i = 0; i < srCategoryBeanList.size(); i++) {
					SrCategoryBean srCategoryBean = srCategoryBeanList.get(i);
					CommonObject commonObject = new CommonObject();
					commonObject.commonObjName = srCategoryBean.srtypeName;
					commonObject.commonObjCode = srCategoryBean.srtypeCode;
					srCategoryObjectList.add(commonObject);
				}
			}
			if (srCategoryObjectList != null && srCategoryObjectList.size() > 0) {
				DialogUtils.showModelListDailog(_mActivity, srCategoryObjectList, new ListenerItemInfo() {
					@Override
					public void getItemInfo(int itemPoint) {
						serviceTypeLargeSelectCode = srCategoryObjectList.get(itemPoint).commonObjCode;
						setServiceTsypeDatas();
						setSubType();
					}
				}, userServiceTypeLargeTv);
			} else {
				IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.servicetype_large_hint));
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void addProductModelBeanResult(ArrayList<ProductModelListBean> data) {
		// A non-empty series list replaces every database row, each inserted with its position,
		// and rebuilds the series options. The dialog opens only if the user asked for it; an
		// empty response shows a hint only in that case and leaves older data in place.
		try {
			if (data != null && data.size() > 0) {
				//清空数据
				dbDao.deleteAllData();
				//逐条插入数据
				for (int i = 0; i < data.size(); i++) {
					dbDao.insertData(data.get(i), i);
				}
				modelListBeen = data;
				productModelObjectList = new ArrayList<CommonObject>();
				for (int j = 0; j < modelListBeen.size(); j++) {
					ProductModelListBean productModelListBean = modelListBeen.get(j);
					CommonObject commonObject = new CommonObject();
					commonObject.commonObjName = productModelListBean.productserieName;
					commonObject.commonObjCode = productModelListBean.productserieCode;
					productModelObjectList.add(commonObject);
				}
				if (isShowModelListDailog) {
					showModelListDailog();
				}
			} else {
				if (isShowModelListDailog) {
					IUtility.ToastUtils(_mActivity, _mActivity.getString(R.string.product_series_hint));
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Clears the pending flag first, then lists every series; a pick stores its code, clears the
	 * model and description text and rebuilds the model options for that series.
	 */
	private void showModelListDailog() {
		isShowModelListDailog = false;
		DialogUtils.showProductListDailog(getActivity(), modelListBeen, new DialogUtils.GetProductListListener() {
			@Override
			public void getProductList(ProductModelListBean productModelListBean, int position) {
				productSeriesSelectCode = productModelListBean.getProductSeriesCode();
				productSeriesTv.setText(productModelListBean.getProductSeriesName());
				productModelTv.setText("");
				productDescribeTv.setText("");
				setModelDatas();
			}
		});
	}

	@Override
	public void GetMaterialDescByItemCodeResult(MaterialListBean materialListBeanList) {
		if (materialListBeanList != null) {
			itemCode = materialListBeanList.getMaterialCode();
			updateMaterialUI(materialListBean);
		}
		hideProgress();
	}

	@Override
	public void addGetInvoiceInfo(ArrayList<InvoiceInfoBean> data) {

	}

	@Override
	public void addGetRightsBaseDataBySn(List<RightsBaseBean> data) {

	}

	@Override
	public void hideProgress() {
		if (pd != null) {
			dismissPDialog();
		}
	}

	/**
	 * Each failure callback shows the message, releases frocused so another focus lookup can
	 * start, and closes the progress.
	 */
	@Override
	public void showLoadFailMsg(String msg) {
		IUtility.ToastUtils(_mActivity, msg);
		frocused = false;
		hideProgress();
	}

	@Override
	public void showNoNetworkMsg(String msg) {
		IUtility.ToastUtils(_mActivity, msg);
		frocused = false;
		hideProgress();
	}

	@Override
	public void showDataIsEmptyMsg(String msg) {
		IUtility.ToastUtils(_mActivity, msg);
		frocused = false;
		hideProgress();
	}

	/**
	 * Looks up a contact by the stored phoneNumber, signed with the same timespan and validate
	 * pair as the other requests. Status 1 with at least one contact fills the form from the first
	 * one; an empty list changes nothing; -1 and any other status show msg.
	 */
	public void getContactInfo() {
		showPDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("langId", "2052");
		params.put("mobilePhone", phoneNumber);
		String nowTime = "" + new Date().getTime();
		params.put("timespan", nowTime);
		params.put("validate", IPreferences.getUserToken(nowTime));
		ShopHttpClient client = new ShopHttpClient(_mActivity, ShopUrlUtil.GET_CONTACT_INFO, params);
		client.setListener(new ResponseListener<ArrayList<ContactInfoBean>>() {
			@Override
			public void onResponse(ArrayList<ContactInfoBean> response, String statusCode, String msg) {
				if (pd != null && pd.isShowing()) {
					dismissPDialog();
				}
				Log.e("dev_b", "getContactInfo====" + msg);
				if ("-1".equalsIgnoreCase(statusCode)) {
					IUtility.ToastUtils(_mActivity, msg);
				} else if ("1".equals(statusCode)) {
					Log.e("dev_b", "statusCode====" + statusCode);
					if (response != null && response.size() > 0) {
						contactInfoBean = response.get(0);
						Log.e("dev_b", "contactInfoBean====" + contactInfoBean.contactName);
						updateUserUI(contactInfoBean);
					} else {
						Log.e("dev_b", "contactInfoBean==== null");
					}
				} else {
					IUtility.ToastUtils(_mActivity, msg);
				}
			}
		});
		client.request();
	}

	/**
	 * Walks every series and its models and returns the first series containing
	 * productModelTypeSelectCode, compared ignoring case, or null when none matches or no data is
	 * cached. The code must be non-null; addRightsBaseResult sets it from a non-empty offering
	 * just before calling.
	 */
	private ProductModelListBean getProductModel() {
		if (modelListBeen != null && modelListBeen.size() > 0) {
			for (int i = 0; i < modelListBeen.size(); i++) {
				ProductModelListBean modelListBean = modelListBeen.get(i);
				ArrayList<ModelListBean> modelList = modelListBean.modelList;
				for (int j = 0; j < modelList.size(); j++) {
					String modelCode = modelList.get(j).productModelCode;
					if (productModelTypeSelectCode.equalsIgnoreCase(modelCode)) {
						return modelListBean;
					}
				}
			}
		}
		return null;
	}

	/**
	 * UI数据检查
	 */
	private void checkUiData() {
		// Checks run in a fixed order and stop at the first failure, which sets isOK false and
		// shows one toast. IMEI and SN are optional but, when given, need at least 8 trimmed
		// characters: empty passes, "1234567" fails, and eight zeros pass. The address is checked
		// by its city code, and the service and product fields by their shown text.
		String regex = IPreferences.getPhoneNumberRegex();
		if (TextUtils.isEmpty(regex)) {//没有校验规则时只检查是否为空
			if (TextUtils.isEmpty(userTelEt.getText().toString())) {
				isOK = false;
				IUtility.ToastUtils(_mActivity, getResources().getString(R.string.phone_not_hint));
				return;
			}
		} else {//按校验规则检查手机号
			// matches requires the whole text to fit the saved pattern, not just a part of it.
			if (!userTelEt.getText().toString().matches(regex)) {
				isOK = false;
				IUtility.ToastUtils(getActivity(), getActivity().getResources().getString(R.string.please_input_right_number));
				return;
			}
		}

		if (TextUtils.isEmpty(userNameTv.getText().toString())) {
			isOK = false;
			IUtility.ToastUtils(_mActivity, getResources().getString(R.string.name_not_null_hint));
		} else if (TextUtils.isEmpty(getmCurrentCityCode)) {
			isOK = false;
			IUtility.ToastUtils(_mActivity, getResources().getString(R.string.city_null_hint));
		} else if (TextUtils.isEmpty(userServiceTypeLargeTv.getText().toString())) {
			isOK = false;
			IUtility.ToastUtils(_mActivity, getResources().getString(R.string.service_type_large_not_null_hint));
		} else if (TextUtils.isEmpty(userServiceTypeSmallTv.getText().toString())) {
			isOK = false;
			IUtility.ToastUtils(_mActivity, getResources().getString(R.string.service_type_small_not_null_hint));
		} else if (TextUtils.isEmpty(userServiceDescribeEdittext.getText().toString())) {
			isOK = false;
			IUtility.ToastUtils(_mActivity, getResources().getString(R.string.service_describe_not_null_hint));
		} else if (!TextUtils.isEmpty(meidEt.getText().toString().trim()) && meidEt.getText().toString().trim().length() < 8) {
			isOK = false;
			IUtility.ToastUtils(_mActivity, getResources().getString(R.string.imei_not_null_hint));
		} else if (!TextUtils.isEmpty(snEt.getText().toString().trim()) && snEt.getText().toString().trim().length() < 8) {
			isOK = false;
			IUtility.ToastUtils(_mActivity, getResources().getString(R.string.sn_not_null_hint));
		} else if (TextUtils.isEmpty(productSeriesTv.getText().toString())) {
			isOK = false;
			IUtility.ToastUtils(_mActivity, getResources().getString(R.string.product_list_null_hint));
		} else if (TextUtils.isEmpty(productModelTv.getText().toString())) {
			isOK = false;
			IUtility.ToastUtils(_mActivity, getResources().getString(R.string.product_model_null_hint));
		} else if (TextUtils.isEmpty(productDescribeTv.getText().toString())) {
			isOK = false;
			IUtility.ToastUtils(_mActivity, getResources().getString(R.string.product_describe_null_hint));
		} else {
			isOK = true;
		}
	}

	@Override
	public void onDestroy() {
		// Drops the cached option lists and requests a garbage collection once the fragment is
		// destroyed.
		super.onDestroy();
		modelListBeen = null;
		productModelObjectList = null;
		srCategoryObjectList = null;
		srSubtypeObjectList = null;
		relaceUser();
		System.gc();
	}

	/**
	 * Drops the model and description option lists; clearInput and onDestroy both call it.
	 */
	private void relaceUser() {
		productModelTypeObjectList = null;
		materialListObjectList = null;
	}

	@Override
	public void onClick(View v) {
		// Only the three section layouts are registered with this listener, and a tap on any of
		// them hides the keyboard.
		if (v.getId() == R.id.ll_comlain_info || v.getId() == R.id.ll_comlain_info_service || v.getId() == R.id.ll_comlain_info_machine) {
			hideIMM();
		}
	}

	/**
	 * Shows a province and city picker without the district level; a pick writes both codes and
	 * the city name, the same fields that updateUserUI and the saved country info write.
	 */
	private void showProvinceCityAlerDialog(List<ProvinceBean> mProvinceList) {
		SeletProvinceCityAlerDialog seletProvinceCityAlerDialog = new SeletProvinceCityAlerDialog(getContext(), mProvinceList) {
			@Override
			public void clickCallBack(AdressInfoBean adressInfoBean) {
				getmCurrentProviceCode = adressInfoBean.getProvinceCode();
				getmCurrentCityCode = adressInfoBean.getCityCode();
				userAddressTv.setText(adressInfoBean.getCityName());
			}
		};
		Window win = seletProvinceCityAlerDialog.getWindow();
		seletProvinceCityAlerDialog.hideDistrict();
		win.setBackgroundDrawableResource(R.drawable.dialog_shape);//修改背景
		seletProvinceCityAlerDialog.setDialogSize(0.4, 0.4);//修改边框
		seletProvinceCityAlerDialog.show();
	}

	/**
	 * Requests the province and city list, signed with the timespan and validate pair, and reads
	 * the answer under the provinceList key as a ProvinceBean list. The progress closes before the
	 * status is examined. Any status other than 1, an empty status or an empty list shows a
	 * failure toast, and exceptions in the handler are ignored.
	 */
	private void getProvinceAndCitys() {
		showProgress();
		String url = ShopNetworkUtils.getBusinessUrl("/base/getProvinceAndCity/" + "1" + "?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("langId", "2052");
		String nowTime = "" + new Date().getTime();
		params.put("timespan", nowTime);
		params.put("validate", IPreferences.getUserToken(nowTime));
		ShopHttpClient client = new ShopHttpClient(getActivity(), url, params);
		client.setListener(new ResponseListener<ArrayList<ProvinceBean>>() {
			@Override
			public void onResponse(ArrayList<ProvinceBean> response, String statusCode, String msg) {
				hideProgress();
				try {
					if (!TextUtils.isEmpty(statusCode)) {
						if (statusCode.equals("1")) {
							if (null != response && response.size() > 0) {
								showProvinceCityAlerDialog(response);
							} else {
								IUtility.ToastUtils(getActivity(), "获取城市列表失败");
							}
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
		client.addResult("provinceList", new TypeToken<ArrayList<ProvinceBean>>() {
		}.getType());
		client.request();
	}
}
