/*
 * Shows one service request as five swipeable tabs and fills every tab from a single detail
 * lookup. newInstance stores the request number and contact phone as arguments, and onCreate reads
 * them and builds the child fragments before any view exists, so initView can hand them to the
 * pager adapter. initView shows a progress dialog and starts the lookup; getIncidentDetailBean
 * receives the result, passes slices of it to each tab and closes the dialog whether or not detail
 * arrived. Tabs built with this fragment as their listener call toListPage to open a preview or
 * print screen, or to go back.
 */
package com.huawei.shop.fragment.assistant.takephone;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.shop.adapter.assistant.takephone.TakePhonePagerAdapter;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.common.bean.detail.IncidentDetailBean;
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.common.bean.detail.RepairRentitlementBean;
import com.huawei.shop.common.bean.detail.RepairitemBean;
import com.huawei.shop.common.help.IncidentDetailUtils;
import com.huawei.shop.ext.widget.tabpage.TabPageIndicator;
import com.huawei.shop.ext.widget.tabpage.UnderlinePageIndicator;
import com.huawei.shop.fragment.assistant.takephone.persenter.PrintPersenter;
import com.huawei.shop.main.R;
import com.huawei.shop.widget.PrintPopView;

import java.util.ArrayList;

public class TakePhoneInfoFragment extends BaseMainFragment implements ViewPager.OnPageChangeListener, ToListPageListener, IncidentDetailUtils.SrDetailCallback {
	private TextView sr_number_take_phone;
	private RelativeLayout orderBackRl;
	private String mNumber;//srno
	private String mobilePhone;// 手机号
	private ViewPager vPager;
	protected FragmentStatePagerAdapter mAdapter;
	private TabPageIndicator mIndicator;
	private UnderlinePageIndicator mIndicatorLine;
	private String[] titles;
	

	private ArrayList<Fragment> mFragments;

    private AcceptPhoneFragment acceptFragment;
    private CheckPhoneFragment checkFragment;
    private RelatePhoneFragment relateFragment;
    private ObtainPhoneFragment obtainFragment;
    private RepairPhoneFragment repairFragment;
    
    private PrintPopView ppv;
	
	private PrintPersenter persenter;
	
	private boolean isShowDetectioned;
	
	/**
	 * Holds the whole estimated-item list, not just its first entry; it is replaced only when the
	 * new list is non-empty with a non-null first element, so otherwise the previous value is
	 * passed on.
	 */
	private ArrayList<RepairitemBean> repairitemEstimatedVo;
	
	/**
	 * The keys "arg_number" and "mobilePhone" must match the ones onCreate reads back.
	 */
	public static TakePhoneInfoFragment newInstance(String orderNo,String contactPhoneNum){
		Bundle args = new Bundle();
		TakePhoneInfoFragment fragment = new TakePhoneInfoFragment();
		args.putString("arg_number", orderNo);
		args.putString("mobilePhone", contactPhoneNum);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * These codes come back through toListPage from the tabs; FINISH_CODE is also sent to three
	 * tabs as their "edm_code" argument.
	 */
	public static final int FINISH_CODE = 1;//完成
	public static final int REQAITER_CODE = 2;//转移接单人
	public static final int TURNREPAIR_CODE = 3;//转送修
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// init
		persenter = new PrintPersenter(activity);	
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		// Without arguments mNumber and mobilePhone stay null and are still shown and used for the
		// lookup.
		if (bundle != null) {
			mNumber = bundle.getString("arg_number");
			mobilePhone = bundle.getString("mobilePhone");
		}

		mFragments = new ArrayList<Fragment>();
		// The titles array is paired by index with mFragments in the pager adapter, so its order
		// must follow initData.
		titles = _mActivity.getResources().getStringArray(R.array.takePhoneOrdersListTab);

        initData();
	}

	/**
	 * Add order fixes the tab indices: accept 0, check 1, relate 2, repair 3, obtain 4. Only the
	 * accept tab gets the phone and only the obtain tab gets the request number; the accept, check
	 * and obtain tabs get this fragment as their listener.
	 */
	private void initData(){

        acceptFragment = new AcceptPhoneFragment(this);
		Bundle acceptbundle=new Bundle();
        acceptbundle.putInt("edm_code", TakePhoneInfoFragment.FINISH_CODE);
		acceptbundle.putString("mobilePhone", mobilePhone);
        acceptFragment.setArguments(acceptbundle);
        mFragments.add(acceptFragment);

        checkFragment = new CheckPhoneFragment(this);
		Bundle checkbundle=new Bundle();
        checkbundle.putInt("edm_code", TakePhoneInfoFragment.FINISH_CODE);
        checkFragment.setArguments(checkbundle);
        mFragments.add(checkFragment);

        relateFragment = new RelatePhoneFragment();
        mFragments.add(relateFragment);

        repairFragment= new RepairPhoneFragment();
        mFragments.add(repairFragment);


 		obtainFragment = new ObtainPhoneFragment(this);
 		Bundle bundle=new Bundle();
 		bundle.putString("srNo", mNumber);
 		bundle.putInt("edm_code", TakePhoneInfoFragment.FINISH_CODE);
 		obtainFragment.setArguments(bundle);
        mFragments.add(obtainFragment);

	}
	
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.assistant_take_phone_viewpager_fragment, container, false);
	
		initView(view);
		return view;
	}
	private void initView(View view){
		sr_number_take_phone = (TextView) view.findViewById(R.id.sr_number_take_phone);
		sr_number_take_phone.setText(mNumber);

		orderBackRl = (RelativeLayout) view.findViewById(R.id.order_back_rl);
		vPager = (ViewPager) view.findViewById(R.id.connect_order_pager);
		mIndicator = (TabPageIndicator) view.findViewById(R.id.connect_order_table_indicator);
		mIndicatorLine = (UnderlinePageIndicator) view.findViewById(R.id.order_type_indicatorline);
		
		ppv=(PrintPopView)view.findViewById(R.id.iv_PrintPopView);
		ppv.setSrNo(mNumber, persenter);
		
	    //  查询工单信息
		showPDialog();
		 IncidentDetailUtils.getInstance().getIncidentDetailListBean(_mActivity, mNumber, this);
		
		initEvent();
	}
	
	private void initEvent() {
		orderBackRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                pop();
			}
		});
		mAdapter = new TakePhonePagerAdapter(getChildFragmentManager(), mFragments, titles);
		// With five pages, a limit of 5 keeps every page alive once built instead of destroying
		// those out of view.
		vPager.setOffscreenPageLimit(5);
		vPager.setAdapter(mAdapter);
		mIndicator.setViewPager(vPager);
		mIndicator.setOnPageChangeListener(this);
		// Index 4 is the obtain tab, the last one, so the screen opens there; the underline
		// indicator below is set to the same index to stay in step.
		mIndicator.setCurrentItem(4);
		mIndicatorLine.setFades(false);
		mIndicatorLine.setSelectedColor(getResources().getColor(R.color.text_color07));
		mIndicatorLine.setViewPager(vPager);
		// Page changes flow from the underline indicator to the tab indicator and on to this
		// fragment, whose page callbacks do nothing.
		mIndicatorLine.setOnPageChangeListener(mIndicator);
		mIndicatorLine.setCurrentItem(4);
		
	}

	@Override
	public boolean onBackPressedSupport() {
		pop();
		return super.onBackPressedSupport();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void toListPage(int code,String...object ) {
		if(object!=null&&object.length>0){
			if(code==FINISH_CODE){
				//	 显示 检测详情预览
				PreviewFragment previewFragment = new PreviewFragment();
				Bundle bundle = new Bundle();
				bundle.putString("preview", object[0]);
				previewFragment.setArguments(bundle);
				start(previewFragment);
			}else if(code==REQAITER_CODE){//转移接单人
				startToPrint(false,object);	
			}else if(code==TURNREPAIR_CODE){//转送修
				startToPrint(true,object);	
			}	
		}else {
            pop();
		}
	}
	
	
	/**
	 * The first value is passed as the print screen's request number; toListPage has already
	 * checked that at least one value exists.
	 */
	private void startToPrint(boolean isTurnRepaired,String...object){
		PrintFragment printFragment = new PrintFragment();
		Bundle bundle = new Bundle();
		bundle.putString("srNo", object[0]);
		bundle.putBoolean("isShowDetectioned", isShowDetectioned);
		printFragment.setArguments(bundle);
		printFragment.setIsTurnRepair(isTurnRepaired);
		start(printFragment);
	}

	@Override
	public void getIncidentDetailBean(IncidentDetailBean datailVo) {
		IncidentInfoBean incidentVo=null;
		RepairBean repairVo=null;
		RepairitemBean repairitemVo=null;
		RepairRentitlementBean repairrentitlementVo=null;
		
			// A null detail only closes the progress dialog.
			if(datailVo!=null){
				if(datailVo.incidentInfo!=null&&datailVo.incidentInfo.size()>0&&datailVo.incidentInfo.get(0)!=null){
				   incidentVo=datailVo.incidentInfo.get(0);
				}
				if(datailVo.repair!=null&&datailVo.repair.size()>0&&datailVo.repair.get(0)!=null){
					repairVo=datailVo.repair.get(0);
				}
				if(datailVo.repairitem!=null&&datailVo.repairitem.size()>0&&datailVo.repairitem.get(0)!=null){
					repairitemVo=datailVo.repairitem.get(0);
				}
				if(datailVo.repairrentitlement!=null&&datailVo.repairrentitlement.size()>0&&datailVo.repairrentitlement.get(0)!=null){
					repairrentitlementVo=datailVo.repairrentitlement.get(0);
				}
				if(datailVo.repairitemEstimated!=null&&datailVo.repairitemEstimated.size()>0&&datailVo.repairitemEstimated.get(0)!=null){
					repairitemEstimatedVo=datailVo.repairitemEstimated;
				}
				
				if(acceptFragment!=null){
				   acceptFragment.upDataUi(incidentVo);
				}
				
	    		// Both print actions are enabled only once non-null detail has arrived.
	    		if(ppv != null){
	    			ppv.setPrintDetectionEnabled(true);
	    			ppv.setPrintRepairEnabled(true);
	    		}
				
				if(checkFragment!=null){
					checkFragment.upDataUi(repairVo,repairitemEstimatedVo,datailVo.repairMethod);
				}		
				
				if(relateFragment!=null){
					relateFragment.upDataUi(incidentVo,repairVo);
				}	
				
				if(repairFragment!=null){
					repairFragment.upDataUi(repairVo,datailVo.repairitem);
				}	
				
				if(obtainFragment!=null){
					obtainFragment.upDataUi(repairVo,repairrentitlementVo);
				}
			}
			dismissPDialog();
		
	}
	

	
	
	@Override
	public void onDestroy() {
	
		super.onDestroy();
		  // The print view is released after the parent's teardown, and the presenter and view are
		  // then dropped.
		  ppv.ondestroy();		
	    persenter = null;
        ppv = null;  
        System.gc();
	}
	
    
}
