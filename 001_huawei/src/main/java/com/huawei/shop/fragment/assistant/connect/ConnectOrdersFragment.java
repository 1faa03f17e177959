/*
 * Hosts a three-tab pager for one service request, identified by the number passed to newInstance,
 * with accept, detection and connect child pages. On creation it starts two loads: the incident
 * detail and a set of selection lists. The incident detail callback hands the first incident-info
 * and first repair entry to the connect page and the whole bean to the other two pages, while the
 * selection-list callbacks forward non-empty lists only to the connect page. Child pages report
 * back through toListPage, which opens the success or preview screen, and through
 * isShowDetectioned, which toggles one print option.
 */
package com.huawei.shop.fragment.assistant.connect;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.assistant.ChargePayTypeBean;
import com.huawei.shop.bean.assistant.GiveuprepairreasonBean;
import com.huawei.shop.bean.assistant.ScsentencestateAndRepairplanBean;
import com.huawei.shop.common.bean.detail.IncidentDetailBean;
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.common.help.IncidentDetailUtils;
import com.huawei.shop.ext.widget.tabpage.TabPageIndicator;
import com.huawei.shop.ext.widget.tabpage.UnderlinePageIndicator;
import com.huawei.shop.fragment.assistant.OrderSubmitSuccessFragment;
import com.huawei.shop.fragment.assistant.connect.help.DoUpDataShowViewListener;
import com.huawei.shop.fragment.assistant.connect.help.mdle.SelectDataModelPresenter;
import com.huawei.shop.fragment.assistant.takephone.PreviewFragment;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.fragment.assistant.takephone.persenter.PrintPersenter;
import com.huawei.shop.interfac.ShowPrintItemListener;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.widget.PrintPopView;

import java.util.ArrayList;

public class ConnectOrdersFragment extends BaseMainFragment implements ViewPager.OnPageChangeListener, DoUpDataShowViewListener,
		IncidentDetailUtils.SrDetailCallback,ToListPageListener, ShowPrintItemListener {

	private static final String TAG = ConnectOrdersFragment.class.getSimpleName();
	private AcceptMessageFragment acceptMessageFragment;
	private DetectionMessageFragment detectionMessageFragment;
	private ConnectMessageFragment connectMessageFragment;
	/**
	 * Filled in onCreate in tab order: index 0 accept, 1 detection, 2 connect. The adapter returns
	 * these same instances and mTitle is read at the same positions, so the title array needs at
	 * least three entries.
	 */
	private Fragment[] fragments = new Fragment[3];
	private ViewPager vPager;
	private TabPageIndicator mIndicator;
	private UnderlinePageIndicator mIndicatorLine;
	private static final String SUBMIT_ORDER = "connect_SubmitOrder";
	private static final String GIVEUP_ORDER = "giveup_SubmitOrder";
	/**
	 * Result codes that child pages pass to toListPage; the value 3 is also the literal stored
	 * under "edm_code" in the accept and detection page arguments.
	 */
	public static final int FINISH_CODE = 1;
	public static final int GIVEUP_CODE = 2;
	public static final int EDM_CODE = 3;
	private RadioButton orderSubmitRbut;


	//返回
	private RelativeLayout imageOrderBackRl;
	// 标题
	private String[] mTitle;
	private String mNumber;
	private String mobilePhone;

	private ProgressDialog dialog;

	/**
	 * Stores the request number and phone under the keys that onCreate reads back; without these
	 * arguments both stay null and the detail request is made with a null number.
	 */
	public static ConnectOrdersFragment newInstance(String mNumber, String mobilePhone) {
		Bundle args = new Bundle();
		ConnectOrdersFragment fragment = new ConnectOrdersFragment();
		args.putString("arg_number", mNumber);
		args.putString("mobilePhone", mobilePhone);
		fragment.setArguments(args);
		LogUtils.i("dinghj", "ConnectOrdersFragment srNo = " + mNumber);
		return fragment;
	}

	private PrintPersenter persenter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Created here, before onCreate and onCreateView run, because initView passes it to the
		// print pop-up view.
		persenter = new PrintPersenter(activity);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Closed by dismissMeDialog, which the incident detail callback calls on both its
		// empty path and its success path, or by onDestroy if still showing.
		dialog = showProgress(_mActivity,
				"",
				"",
				true, true);
		if (dialog != null) {
			dialog.show();
		}
		seclectDatasModelPresenter = new SelectDataModelPresenter(this);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mNumber = bundle.getString("arg_number");
			mobilePhone = bundle.getString("mobilePhone");
		}
		// The connect page gets the request number and this fragment. The accept and detection
		// pages get this fragment as their page listener and the EDM code in their arguments, and
		// only the accept page also receives the phone number.
		connectMessageFragment=ConnectMessageFragment.newInstance(mNumber,ConnectOrdersFragment.this);

		acceptMessageFragment=new AcceptMessageFragment(this);
		Bundle acceptbundle=new Bundle();
		acceptbundle.putInt("edm_code", 3);
		acceptbundle.putString("mobilePhone",mobilePhone);
		acceptMessageFragment.setArguments(acceptbundle);
		detectionMessageFragment=new DetectionMessageFragment(this);
		Bundle detectionbundle=new Bundle();
		detectionbundle.putInt("edm_code", 3);
		detectionMessageFragment.setArguments(detectionbundle);
		// Results come back through getIncidentDetailBean, which writes into all three pages, so
		// the pages are created before this call.
		IncidentDetailUtils.getInstance().getIncidentDetailListBean(getActivity(),mNumber,
				ConnectOrdersFragment.this);
		// Lists delivered to the add...Result methods below are forwarded only to the connect
		// page, and only when non-empty.
		seclectDatasModelPresenter.getNetDataMore(getContext(), "2052", IPreferences.getToken());
		fragments[0]=acceptMessageFragment;
		fragments[1]=detectionMessageFragment;
		fragments[2] = connectMessageFragment;
		mTitle = getActivity().getResources().getStringArray(R.array.connectOrdersListTab);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_complaint_order_shop, container, false);
		initView(view);
		return view;
	}

	private TextView number_srno;
	private void initView(View view) {
		number_srno=(TextView)view.findViewById(R.id.number_srno);
		number_srno.setText(mNumber);
		//返回
		imageOrderBackRl = (RelativeLayout) view.findViewById(R.id.image_view_order_back_rl);
		vPager = (ViewPager) view.findViewById(R.id.connect_order_pager);
		mIndicator = (TabPageIndicator) view.findViewById(R.id.connect_order_table_indicator);
		mIndicatorLine = (UnderlinePageIndicator) view.findViewById(R.id.order_type_indicatorline);
		ppv = (PrintPopView) view.findViewById(R.id.iv_PrintPopView);
		// The print view gets the request number and the presenter from onAttach; detection
		// printing starts enabled and is later switched by isShowDetectioned.
		ppv.setSrNo(mNumber, persenter);
		ppv.setPrintDetectionEnabled(true);
		ppv.setPrintServiceEnabled(true);
		initEvent();
	}

	private void initEvent() {
		imageOrderBackRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop();
			}
		});
		adapter = new MyFragmentAdapter(getChildFragmentManager());
		vPager.setOffscreenPageLimit(1);
		vPager.setAdapter(adapter);
		mIndicator.setViewPager(vPager);
		mIndicator.setOnPageChangeListener(this);
		// Opens on the connect page at index 2 rather than on the first tab.
		mIndicator.setCurrentItem(2);

		mIndicatorLine.setFades(false);
		mIndicatorLine.setSelectedColor(getResources().getColor(R.color.text_color07));
		mIndicatorLine.setViewPager(vPager);
		// The underline indicator forwards page changes to the tab indicator, which forwards them
		// to this fragment, whose page callbacks do nothing.
		mIndicatorLine.setOnPageChangeListener(mIndicator);
		mIndicatorLine.setCurrentItem(2);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int position) {
	}
	/**
	 * Needs incidentInfo and repair to be non-null and non-empty, otherwise no page is updated;
	 * only the first element of each list is used. Any exception thrown while filling the pages is
	 * logged and not rethrown.
	 */
	@Override
	public void getIncidentDetailBean(IncidentDetailBean incidentDetail) {
		try {
		if(incidentDetail==null||incidentDetail.incidentInfo==null||incidentDetail.repair==null
		||incidentDetail.incidentInfo.size()<=0||incidentDetail.repair.size()<=0){
			dismissMeDialog();
			return;
		}
		IncidentInfoBean incidentInfoBean=incidentDetail.incidentInfo.get(0);
		RepairBean repairBean=incidentDetail.repair.get(0);
			LogUtils.e("收件",incidentDetail.toString());
			connectMessageFragment.setIncidentDetail(incidentDetail, incidentInfoBean, repairBean);
		// Hands this fragment to the connect page as the listener object it keeps for
		// repair-method changes.
		connectMessageFragment.setIsRepairMethodIsChanged(ConnectOrdersFragment.this);
		acceptMessageFragment.setIncidentDetail(incidentDetail);
		detectionMessageFragment.setIncidentDetail(incidentDetail);
		dismissMeDialog();
		} catch (Exception e) {
			LogUtils.e(e);
		}
	}
	/**
	 * Skips the dismiss when the host activity is already finishing, and does nothing if the
	 * dialog was never created or is already hidden.
	 */
	private void dismissMeDialog() {
		if (!_mActivity.isFinishing() && dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	@Override
	public void isShowDetectioned(boolean isShowDetectioned) {
		ppv.setPrintDetectionEnabled(isShowDetectioned);
	}

	/**
	 * Code 1 opens the success screen with the submit tag and code 2 with the give-up tag, both
	 * carrying the request number. Code 3 opens the preview page with the first extra string under
	 * the "preview" key, and is ignored when no string is given. Any other code does nothing.
	 */
	@Override
	public void toListPage(int code,String... object) {
		if (code == FINISH_CODE) {
			start(OrderSubmitSuccessFragment.newInstance(SUBMIT_ORDER,
					mNumber));
		}else if(code==GIVEUP_CODE){
			start(OrderSubmitSuccessFragment.newInstance(GIVEUP_ORDER,
					mNumber));
		}else if(code==EDM_CODE&&object!=null&&object.length>0){
			PreviewFragment previewFragment = new PreviewFragment();
			Bundle bundle=new Bundle();
			bundle.putString("preview", object[0]);
			previewFragment.setArguments(bundle);
			start(previewFragment);
		}
	}

	/**
	 * Uses showPDialog and dismissPDialog, not the dialog field created in onCreate, so this
	 * indicator is separate from the detail-loading dialog.
	 */
	@Override
	public void showProgress() {
		showPDialog();
	}
	@Override
	public void addChargePayTypeBeanResult(ArrayList<ChargePayTypeBean> chargePayTypeList) {
		try {
			// Null or empty lists are ignored, so the connect page keeps whatever it had before;
			// any exception is only printed.
			if (chargePayTypeList != null&&chargePayTypeList.size()>0) {
				Log.e("machao", "ChargePayTypeBean===="+chargePayTypeList.get(0).chargeTypeCode);
				connectMessageFragment.setSelectChargePayTypeDatas(chargePayTypeList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public boolean onBackPressedSupport() {
		pop();
		return super.onBackPressedSupport();
	}

	@Override
	public void addGiveuprepairreasonBeanResult(ArrayList<GiveuprepairreasonBean> giveuprepairreasonList) {
		try {
			if (giveuprepairreasonList != null&&giveuprepairreasonList.size()>0) {
				Log.e("machao", "GiveuprepairreasonBean===="+giveuprepairreasonList.get(0).reasonName);
				connectMessageFragment.setSelectGiveuprepairreasonDatas(giveuprepairreasonList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void addScsentencestateAndRepairplanResult(ArrayList<ScsentencestateAndRepairplanBean> scsentencestateAndRepairplanList) {
		try {
			if (scsentencestateAndRepairplanList != null&&scsentencestateAndRepairplanList.size()>0) {
				connectMessageFragment.initScsentencestateAndRepairplanData(scsentencestateAndRepairplanList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void hideProgress() {
		dismissPDialog();
	}

	/**
	 * Failures are only logged; no message is shown to the user.
	 */
	@Override
	public void showLoadFailMsg(String message) {
		Log.e("machao", "showLoadFailMsg===="+message);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	MyFragmentAdapter adapter;

	/**
	 * Returns the prebuilt instances from fragments instead of creating new ones, so getCount is 3
	 * and getPageTitle relies on mTitle having an entry for each position.
	 */
	public class MyFragmentAdapter extends FragmentStatePagerAdapter {

		public MyFragmentAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {

			return fragments[position];
		}

		@Override
		public int getCount() {
			return fragments == null ? 0 : fragments.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitle[position];
		}
	}
	private PrintPopView ppv;
	private SelectDataModelPresenter seclectDatasModelPresenter;
	/**
	 * Closes the detail dialog if still showing and releases the print pop-up view before dropping
	 * references to it and to the presenter.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		ppv.ondestroy();
		persenter =  null;
		ppv = null;
		System.gc();
	}
}
