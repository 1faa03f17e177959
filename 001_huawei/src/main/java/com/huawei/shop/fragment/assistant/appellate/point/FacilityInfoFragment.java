/*
 * Runs the device-information step of a multi-step order form as a two-tab pager: a device-input
 * page and a service-history page. Both child pages come from static factories, and the code reads
 * their shared singleton instances directly rather than through the pager. The "next" button
 * checks the device page's input, serial-code rules and document state before starting the
 * fault-information step. The "back" button pops this step, copies the device page's bean into the
 * inherited order cache, and announces the menu change over EventBus. The child singletons are
 * torn down in onDestroy.
 */
package com.huawei.shop.fragment.assistant.appellate.point;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.shop.bean.MenuChangeMsg;
import com.huawei.shop.bean.assistant.SubmitBaseInfoBean;
import com.huawei.shop.bean.assistant.SubmitFaultFacilityInfoBean;
import com.huawei.shop.ext.widget.tabpage.TabPageIndicator;
import com.huawei.shop.ext.widget.tabpage.UnderlinePageIndicator;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.fragment.assistant.appellate.point.fault.FaultFacilityInfoFragment;
import com.huawei.shop.fragment.assistant.appellate.point.fault.FaultHistoryServiceInfoFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderFragment;

import org.greenrobot.eventbus.EventBus;

public class FacilityInfoFragment extends AppellateOrderBaseFragment implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Tab titles, read in iniData; getPageTitle indexes this array by pager position, so it needs
	 * at least as many entries as fragments.
	 */
	private String[] mTitle;
	private Fragment[] fragments = new Fragment[2];

	private ViewPager vPager;
	private TabPageIndicator mIndicator;
	private UnderlinePageIndicator mIndicatorLine;
	private Button back;
	private TextView next;
	private SubmitBaseInfoBean submitBaseInfo;

	public FacilityInfoFragment() {
	}

	public FacilityInfoFragment(SubmitBaseInfoBean submitBaseInfo) {
		this.submitBaseInfo = submitBaseInfo;
	}

	/**
	 * Stores the bean both in the field and in the arguments bundle, so onCreate can recover it
	 * after the system recreates the fragment through the no-argument constructor.
	 */
	public static FacilityInfoFragment newInstance(
			SubmitBaseInfoBean submitBaseInfo) {
		FacilityInfoFragment fragment = new FacilityInfoFragment(submitBaseInfo);
		Bundle args = new Bundle();
		args.putSerializable("submitBaseInfo", submitBaseInfo);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			submitBaseInfo = (SubmitBaseInfoBean) getArguments().getSerializable("submitBaseInfo");
		}
		// Runs in onCreate, before onCreateView, so that both child pages and the titles exist by
		// the time intEvent builds the adapter.
		iniData();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflates with a null parent, so the layout params of the root in the layout file are not
		// resolved against the container.
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.fragment_fault_info, null);
		initView(view);

		return view;
	}

	private void initView(View rootView) {
		vPager = (ViewPager) rootView.findViewById(R.id.fault_info_pager);
		mIndicator = (TabPageIndicator) rootView
				.findViewById(R.id.fault_info_table_indicator);
		mIndicatorLine = (UnderlinePageIndicator) rootView
				.findViewById(R.id.fault_info_indicator_line);
		back = (Button) rootView.findViewById(R.id.fault_info_back);
		next = (TextView) rootView.findViewById(R.id.fault_info_next);

		intEvent();
	}

	private void intEvent() {
		MyFragmentAdapter adapter = new MyFragmentAdapter(
				getChildFragmentManager());
		// A limit of 2 keeps both pages alive while switching tabs, so the history page and the
		// device page keep their state.
		vPager.setOffscreenPageLimit(2);
		vPager.setAdapter(adapter);
		mIndicator.setViewPager(vPager);
		mIndicator.setOnPageChangeListener(this);
		mIndicator.setCurrentItem(0);
		vPager.setPageMargin(50);
		mIndicatorLine.setFades(false);
		mIndicatorLine.setSelectedColor(getResources().getColor(
				R.color.text_color07));
		mIndicatorLine.setViewPager(vPager);
		// Chains the listeners: the underline forwards page changes to the tab indicator, which in
		// turn forwards them to this fragment's onPageSelected.
		mIndicatorLine.setOnPageChangeListener(mIndicator);
		mIndicatorLine.setCurrentItem(0);

		back.setOnClickListener(this);
		next.setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static instances that the child pages expose through getInstance, so a later
		// step starts from fresh pages.
		FaultFacilityInfoFragment.getInstance().destroy();
		FaultHistoryServiceInfoFragment.getInstance().destroy();
	}

	private void iniData() {
		mTitle = getActivity().getResources().getStringArray(
				R.array.fault_info_list);
		fragments[0] = FaultFacilityInfoFragment.newInstance(submitBaseInfo);
		fragments[1] = FaultHistoryServiceInfoFragment.newInstance();
	}

	public class MyFragmentAdapter extends FragmentStatePagerAdapter {

		public MyFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments[position];
		}

		@Override
		public int getCount() {
			return fragments.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitle[position];
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Page 1 is the history tab; it receives the IMEI currently held by the device page each
		// time it is shown.
		if (position == 1) {
			FaultHistoryServiceInfoFragment historyServiceInfoFragment = (FaultHistoryServiceInfoFragment) fragments[position];
			historyServiceInfoFragment
					.setImelCode(FaultFacilityInfoFragment.getInstance()
							.getImeNumber());
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * 单据、发票号、购买日期中是否有任一项缺失
	 * */
	public boolean getIsUpload() {
		// Returns true when at least one of document id, invoice number or purchase date is
		// missing. For example, a document id of "D1", an empty invoice number and a set date
		// gives true here, but false in CheckIsUpload.
		if (TextUtils.isEmpty(IPreferences.getDocId())
				|| TextUtils.isEmpty(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getInvoiceNo())
				|| FaultFacilityInfoFragment.getInstance().getSubmitBaseInfo()
						.getPurchaseDate() == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Opposite combination to getIsUpload: true only when the document id, the invoice number and
	 * the purchase date are all missing.
	 */
	public boolean CheckIsUpload() {
		if (TextUtils.isEmpty(IPreferences.getDocId())
				&& TextUtils.isEmpty(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getInvoiceNo())
				&& FaultFacilityInfoFragment.getInstance().getSubmitBaseInfo()
						.getPurchaseDate() == null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Back: pops this step first, then flags the cache and snapshots the device page's values
		// so the form can be refilled later, then tells the menu to highlight the user-info step.
		if (viewId == R.id.fault_info_back) {// 返回上一步
			pop();
			appellateOrderCacheBean.setFacilityClicklast(true);
			saveFacilityCache();
			MenuChangeMsg menuChangeMsg = new MenuChangeMsg();
			menuChangeMsg.setMenuId(AppellateOrderFragment.USER_INFO_OPTION);
			EventBus.getDefault().post(menuChangeMsg);

		} else if (viewId == R.id.fault_info_next) {// 下一步
			// Switches to the device tab before validating, so any message shown refers to fields
			// that are visible.
			if (vPager.getCurrentItem() != 0) {
				vPager.setCurrentItem(0);
			}

			String toastString = FaultFacilityInfoFragment.getInstance()
					.checkInputState();
			// The proceeding branch runs only when the returned message equals the
			// please_input_complete resource string; any other message is shown as a toast and the
			// step does not advance.
			if (toastString
					.equals(getActivity().getResources().getString(
							R.string.please_input_complete))) {
				// The serial-code rules are tested in order: a device that cannot use an unknown
				// serial code is rejected first.
				if (FaultFacilityInfoFragment.getInstance()
						.getCheckCannotallowUnknownsn()) {// 不能填写无码的
					IUtility.ToastUtils(_mActivity, _mActivity.getResources()
							.getString(R.string.can_not_recode));
				} else if (FaultFacilityInfoFragment.getInstance()
						.getCheckCanallowUnknownsn() && getIsUpload()) {
					IUtility.ToastUtils(
							getActivity(),
							FaultFacilityInfoFragment.getInstance()
									.checkVoiceInputState());
				} else {// 可以填无码的
					// The IMEI acceptance check applies only when none of the three maintenance or
					// guarantee-style conditions holds; a failing check returns without any toast.
					if (!FaultFacilityInfoFragment.getInstance()
							.isSystemMaintanance()
							&& !FaultFacilityInfoFragment.getInstance()
									.SystemMaintanance()
							&& !FaultFacilityInfoFragment.getInstance()
									.noCheckFirstJudgeGuaranteeStyle()) {
						if (!FaultFacilityInfoFragment.acceptCheck
								.isGenernalImei()) {
							return;
						}
					}

					LogUtils.e(
							"simon",
							"submitBaseInfo==" + submitBaseInfo
									+ "srNo==" + submitBaseInfo.getSrNo());
					SubmitFaultFacilityInfoBean faultFacilityInfo = FaultFacilityInfoFragment
							.getInstance().getSubmitBaseInfo();
					// Opens the fault-information step with request code 2, passing the base info,
					// the device bean and the shared acceptance check object.
					start(FaultInfoFragment.newInstance(
							submitBaseInfo,
							faultFacilityInfo,
							FaultFacilityInfoFragment.acceptCheck), 2);
					MenuChangeMsg changeMsg = new MenuChangeMsg();
					// Moves the menu highlight to the fault-information step once that step has
					// been started.
					changeMsg.setMenuId(AppellateOrderFragment.FAULT_INFO_OPTION);
					EventBus.getDefault().post(changeMsg);
				}
			} else {
				IUtility.ToastUtils(getActivity(), toastString);
			}
		}
	}

	// 缓存数据
	private void saveFacilityCache() {

		// Copies each value from the device page's current bean into the cache bean inherited from
		// the base fragment. The device page singleton must still exist here, which holds because
		// the back handler calls this method before onDestroy clears it.
		appellateOrderCacheBean.setImei(FaultFacilityInfoFragment.getInstance()
				.getSubmitBaseInfo().getImei());
		appellateOrderCacheBean.setSn(FaultFacilityInfoFragment.getInstance()
				.getSubmitBaseInfo().getSn());

		appellateOrderCacheBean
				.setProductSeries(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getProductSeries());
		appellateOrderCacheBean
				.setProductModel(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getProductModel());
		appellateOrderCacheBean
				.setWarrantyStat(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getWarrantyStat());

		appellateOrderCacheBean
				.setHasParts(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getHasParts());
		appellateOrderCacheBean
				.setHasBattery(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getHasBattery());
		appellateOrderCacheBean
				.setHasCharger(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getHasCharger());
		appellateOrderCacheBean
				.setHasEarphone(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getHasEarphone());

		appellateOrderCacheBean
				.setHasOther(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getHasOther());
		appellateOrderCacheBean
				.setPurchaseDate(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getPurchaseDate());
		appellateOrderCacheBean
				.setInvoiceNo(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getInvoiceNo());
		appellateOrderCacheBean
				.setVoice(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getVoice());
		appellateOrderCacheBean
				.setProductDesc(FaultFacilityInfoFragment.getInstance()
						.getSubmitBaseInfo().getProductDesc());
		
		// Includes the repair, serial-existence, return and general-IMEI flags as well, so a
		// restored form keeps the same validation outcome.
		appellateOrderCacheBean
		.setCanrepair(FaultFacilityInfoFragment.getInstance()
				.getSubmitBaseInfo().isCanrepair());
		appellateOrderCacheBean
		.setIssnexist(FaultFacilityInfoFragment.getInstance()
				.getSubmitBaseInfo().issnexist());
		appellateOrderCacheBean
		.setCanreturn(FaultFacilityInfoFragment.getInstance()
				.getSubmitBaseInfo().isCanreturn());
		appellateOrderCacheBean
		.setUseGenernalImei(FaultFacilityInfoFragment.getInstance()
				.getSubmitBaseInfo().isUseGenernalImei());
	}

}
