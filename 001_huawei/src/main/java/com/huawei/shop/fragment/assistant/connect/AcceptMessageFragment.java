/*
 * Displays one customer-call incident as labelled text fields filled from two sources. onCreate
 * takes the "mobilePhone" argument and asks IncidentDetailUtils for cloud account data, whose
 * callback writes the cloud account and member level views. setIncidentDetail supplies the
 * incident bean, and upDataUi copies its first IncidentInfoBean into every view, including those
 * same two, so whichever result arrives later is what shows. Because the bean may arrive before or
 * after onCreateView, both setIncidentDetail and initView call upDataUi. Click listeners on the
 * long text views and the voice view read state that upDataUi leaves behind, and destroy drops
 * that state.
 */
package com.huawei.shop.fragment.assistant.connect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.shop.bean.NumberInfoBean;
import com.huawei.shop.common.bean.detail.IncidentDetailBean;
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.common.help.IncidentDetailUtils;
import com.huawei.shop.fragment.EDMFragment;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShowDetailDialogUtils;
import com.huawei.shop.utils.log.LogUtils;

import java.util.ArrayList;

/**
 * 客户来电
 * 
 */
public class AcceptMessageFragment extends EDMFragment {

	private static final String TAG = AcceptMessageFragment.class
			.getSimpleName();

	private TextView numberingNo, // 请求单编号
			contactPhone, // 电话号码
			contactName, // 联系人姓名
			genderCode, // 联系人性别
			cityName, // 电话归属地
			cloudaccount, // 云商店账号
			contactGrade, // 联系人等级
			senderName, // 快递员姓名
			senderTel, // 快递员电话
			sn, // 序列号
			productSeries, // 机型代码
			productModel, // 产品型号
			acceptDescribeTv, // 问题描述
			warrantyStat, // 保修状态
			SentenceState, // 判罚状态
			hasParts, // 是否有零件
			attachDesc, // 配件描述
			syspurchaseDate, // 购买时间
			invoiceNo, // 发票号码
			voice,
			feedbackFaultType, // 故障类型
			feedbakDesc, // 维修描述
			apperaranceRemark, incidentRemakr;

	/**
	 * Holds the bean passed to setIncidentDetail; only a non-null bean is ever stored, and
	 * initView reads it to fill views created after the bean arrived.
	 */
	private IncidentDetailBean incidentDetailBean;// 单子Bean

	private ArrayList<IncidentInfoBean> incidentInfo;

	/**
	 * First entry of incidentInfo, set by upDataUi; the two remark click listeners show nothing
	 * until it is set.
	 */
	private IncidentInfoBean infoBean;

	/**
	 * Feedback description with newlines replaced, kept so the dialog shows the same text as the
	 * view; stays null until upDataUi sees a non-null description.
	 */
	private String replaceFeedbackdes;

	/**
	 * Passes a null listener; this public no-argument form is the one the framework uses when it
	 * recreates the fragment.
	 */
	public AcceptMessageFragment() {
		super(null);
	}

	public AcceptMessageFragment(ToListPageListener listPage) {
		super(listPage);
	}

	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must hold a Bundle here; the "mobilePhone" value goes to the lookup as
		// is, even when absent and therefore null.
		String phone = getArguments().getString("mobilePhone");
		getCloudInfoFromNet(phone);
	}

	private void getCloudInfoFromNet(String mobilePhone) {
		IncidentDetailUtils.getInstance().getCloudInfo(_mActivity, mobilePhone,
				new IncidentDetailUtils.getCloudInfoCallBack() {

					@Override
					public void getCloudInfo(NumberInfoBean info) {
						updateUI(info);
					}
				});
	}

	private void updateUI(NumberInfoBean info) {
		// A null result leaves both views untouched; otherwise these two values replace whatever
		// upDataUi wrote earlier, and a later upDataUi overwrites them again.
		if (info != null) {
			setTextData(cloudaccount, info.cloudId);
			setTextData(contactGrade, info.rank);
		}
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_accept_message_shop,
				container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		numberingNo = (TextView) view.findViewById(R.id.accept_a_order_number_tv);
		contactPhone = (TextView) view.findViewById(R.id.accept_a_tel_number_tv);
		contactName = (TextView) view.findViewById(R.id.accept_a_name_tv);
		genderCode = (TextView) view.findViewById(R.id.accept_a_sex_tv);
		cityName = (TextView) view.findViewById(R.id.accept_a_city_tv);
		cloudaccount = (TextView) view.findViewById(R.id.accept_a_cloudid_tv);
		contactGrade = (TextView) view.findViewById(R.id.accept_a_memberlevel_tv);
		senderName = (TextView) view.findViewById(R.id.accept_a_sendername_tv);
		senderTel = (TextView) view.findViewById(R.id.accept_a_sendernum_tv);
		sn = (TextView) view.findViewById(R.id.accept_a_sn_tv);
		productSeries = (TextView) view.findViewById(R.id.accept_a_productSeries_tv);
		productModel = (TextView) view.findViewById(R.id.accept_a_productModel_tv);
		acceptDescribeTv = (TextView) view.findViewById(R.id.accept_a_describe_tv);
		warrantyStat = (TextView) view.findViewById(R.id.accept_a_warrantyStat_tv);
		SentenceState = (TextView) view
				.findViewById(R.id.accept_a_SentenceState_tv);
		hasParts = (TextView) view.findViewById(R.id.hasParts_tv);
		attachDesc = (TextView) view.findViewById(R.id.attachDesc_tv);
		syspurchaseDate = (TextView) view.findViewById(R.id.syspurchaseDate_tv);
		invoiceNo = (TextView) view.findViewById(R.id.invoiceNo_tv);
		voice = (TextView) view.findViewById(R.id.voice_tv);
		feedbackFaultType = (TextView) view.findViewById(R.id.accept_a_feedbackFaultType_tv);
		feedbakDesc = (TextView) view.findViewById(R.id.accept_a_feedbakDesc_tv);
		apperaranceRemark = (TextView) view.findViewById(R.id.accept_a_apperaranceRemark_tv);
		incidentRemakr = (TextView) view.findViewById(R.id.accept_a_incidentRemakr_tv);
		// The dialog opens only when the stored feedback has non-whitespace content; a null value
		// or one of only spaces opens nothing.
		feedbakDesc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(replaceFeedbackdes != null && !TextUtils.isEmpty(replaceFeedbackdes.trim())){
					ShowDetailDialogUtils.showDetailDialog(AcceptMessageFragment.this.getActivity(), feedbakDesc, replaceFeedbackdes);
				}
			}
		});
		apperaranceRemark.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(infoBean != null){
					ShowDetailDialogUtils.showDetailDialog(AcceptMessageFragment.this.getActivity(), apperaranceRemark, infoBean.hw_apperaranceremark);
				}
			}
		});
		incidentRemakr.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(infoBean != null){
					ShowDetailDialogUtils.showDetailDialog(AcceptMessageFragment.this.getActivity(), incidentRemakr, infoBean.hw_remark);
				}
			}
		});
		// Covers the case where setIncidentDetail ran before the view existed: the stored bean is
		// rendered now that the TextViews are bound.
		if (incidentDetailBean != null) {
			upDataUi();
		}
		voice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes the doc ids that upDataUi parsed from hw_voice; this class assigns
				// imgDocIds nowhere else, so an incident without voice data leaves it unset here.
				downloadImg(imgDocIds);
			}
		});
	}

	private void upDataUi() {
		 if (incidentDetailBean != null) {
			 // Only the first incident entry is displayed; a null or empty list leaves every view
			 // as it was.
			 incidentInfo = incidentDetailBean.incidentInfo; 
		} 
		// Any exception while filling views is only logged, so the views after the failing step
		// keep their previous text.
		try { 
			if (incidentInfo != null && incidentInfo.size() > 0) { 
				if (incidentInfo != null) { 
					infoBean = incidentInfo.get(0);
					if (infoBean != null) {
						setTextData(numberingNo, infoBean.hw_numberinginfo);
						// Gender code 1 shows 男, 2 shows 女, and any other value, such as 0, shows
						// 保密.
						if(1 == infoBean.hw_genderCode){
							setTextData(genderCode, "男");
						}else if(2 == infoBean.hw_genderCode){
							setTextData(genderCode, "女");
						}else{
							setTextData(genderCode, "保密");
						}
						setTextData(contactPhone, infoBean.hw_contactphonenum);
						setTextData(acceptDescribeTv, infoBean.hw_productdesc);
						if(infoBean.hw_hasparts){
							setTextData(hasParts, "是");
						}else{
							setTextData(hasParts, "否");
						}
						setTextData(attachDesc, infoBean.hw_attachDesc);
						setTextData(contactGrade, infoBean.hw_memberlevel);
						setTextData(contactName, infoBean.hw_contactname);
						setTextData(cityName, infoBean.cityName);
						setTextData(cloudaccount, infoBean.hw_cloudaccount);
						setTextData(senderName, infoBean.hw_sendername);
						setTextData(senderTel, infoBean.hw_sendernum);
						setTextData(sn, infoBean.productserialnumber);
						setTextData(productSeries, infoBean.hw_productseries);
						setTextData(productModel, infoBean.hw_producttype);
						setTextData(warrantyStat, infoBean.hw_warrantystat);
						setTextData(SentenceState, infoBean.hw_sentencestate);
						setTextData(syspurchaseDate, infoBean.hw_purchasedate);
						setTextData(invoiceNo, infoBean.hw_invoiceno);
						// Only a non-empty hw_voice is parsed; the first doc id becomes the view
						// text and the whole array is kept for the voice click listener.
						if(!IUtility.isEmpty(infoBean.hw_voice)){
							//说明有音频
							String []docIds = IUtility.parasDocId(infoBean.hw_voice);
							imgDocIds = docIds;
							setTextData(voice, docIds[0]);
						}
						// Fault types join left to right with "/": for "A", "B", "C" the view
						// shows A/B/C, and for "A", "B", "" it shows A/B. Type 3 is ignored when
						// type 2 is empty, and the view is not written when type 1 is empty.
						if(!TextUtils.isEmpty(infoBean.hw_faulttype1)){
							if(!TextUtils.isEmpty(infoBean.hw_faulttype2)){
								if(!TextUtils.isEmpty(infoBean.hw_faulttype3)){
								setTextData(feedbackFaultType, infoBean.hw_faulttype1 + "/" + infoBean.hw_faulttype2+"/"+infoBean.hw_faulttype3);
								}else{
									setTextData(feedbackFaultType, infoBean.hw_faulttype1 + "/" + infoBean.hw_faulttype2);
								}
						}else{
							setTextData(feedbackFaultType, infoBean.hw_faulttype1);
						}
						  }
						// Newlines become full-width semicolons so the description fits one line,
						// and the dialog shows the same text. A null hw_feedbackdes stays null,
						// and the two remark fields are still set.
						replaceFeedbackdes = infoBean.hw_feedbackdes == null ? null : infoBean.hw_feedbackdes.replaceAll("\n", "；");
						setTextData(feedbakDesc, replaceFeedbackdes);
						setTextData(apperaranceRemark, infoBean.hw_apperaranceremark);
						setTextData(incidentRemakr, infoBean.hw_remark);
					}
				}
			}
		} catch (Exception e) {
			LogUtils.e(TAG, e);
		}
	}
	
	/**
	 * A null bean is ignored, keeping the previous bean and leaving the views unchanged.
	 */
	public void setIncidentDetail(IncidentDetailBean incidentDetailBean){
		if(incidentDetailBean != null){
			this.incidentDetailBean = incidentDetailBean;
			upDataUi();
		}
	}
	


	/**
	 * The entry list is cleared first; when upDataUi set it, it is the same list object as
	 * incidentDetailBean.incidentInfo, so the bean's list is already empty before clearAll runs.
	 * Afterwards the remark listeners find infoBean null and show nothing.
	 */
	public void destroy() {
		if (incidentInfo != null) {
			incidentInfo.clear();
			incidentInfo = null;
		}
		if (incidentDetailBean != null) {
			incidentDetailBean.clearAll();
			incidentDetailBean = null;
		}
		infoBean = null;
		listPage = null;
	}


}
