/*
 * Shows the detection and quote details of a service request from the first repair entry of an
 * incident detail bean, plus a list of forecast materials and the forecast repair method. The bean
 * arrives through setIncidentDetail, which may run before or after the view exists: initView
 * renders a bean already stored, and setIncidentDetail renders at once. Fee fields holding exactly
 * "0.0" are shown as "0.00". Two labels show document names from the hw_devicephoto and
 * hw_nffreport fields, and tapping one starts a download chosen by the file extension in the
 * label.
 */
package com.huawei.shop.fragment.assistant.connect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.shop.adapter.MaintenanceUseMaterialAdapter;
import com.huawei.shop.common.bean.detail.IncidentDetailBean;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.common.bean.detail.RepairitemBean;
import com.huawei.shop.fragment.EDMFragment;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShowDetailDialogUtils;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.widget.ListViewScroll;

import java.util.ArrayList;

public class DetectionMessageFragment extends EDMFragment {
	private TextView isroot, softwareversion, faulttype1, faultuubtype1,warrantystatow,
			repairsolution, remark, warrantyStatSytem, quotewithTax, favorablequotewithtax,
			logisticsfee, repairfee, flavorablerepairfee, itemfee, flavorableitemfee, tax,
			flavorabletax,NFFReport,hitchMachinePic,forecast_repair_method;

	private RepairBean pageInfos;
	private TextView priceCurrency;
	private ArrayList<RepairBean> detailBean;
	private ArrayList<RepairitemBean> forecastMaterialList;
	private ListViewScroll lv_show_frorecast_material;
	private IncidentDetailBean incidentDetailBean;

	private LinearLayout ll_detection_result;
	private TextView detection_maintenance_result;

	/**
	 * Passes a null page listener to the base class.
	 */
	public DetectionMessageFragment() {
		super(null);
	}

	public DetectionMessageFragment(ToListPageListener listPage) {
		super(listPage);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_detection_message_shop, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		isroot = (TextView) view.findViewById(R.id.detection_whether_or_not_root);
		softwareversion = (TextView) view.findViewById(R.id.detection_software_version);
		faulttype1 = (TextView) view.findViewById(R.id.detection_large_fault_phenomena);
		faultuubtype1 = (TextView) view.findViewById(R.id.detection_failure_phenomena);
		warrantystatow=(TextView)view.findViewById(R.id.detection_a_SentenceState_tv);
		warrantyStatSytem=(TextView)view.findViewById(R.id.detection_a_warrantyStat_tv);
		repairsolution=(TextView)view.findViewById(R.id.detection_maintenance_scheme);
		remark=(TextView)view.findViewById(R.id.detection_remarks);
		quotewithTax=(TextView)view.findViewById(R.id.quotewithTax_tv);
		favorablequotewithtax=(TextView)view.findViewById(R.id.favorablequotewithtax_tv);
		logisticsfee=(TextView)view.findViewById(R.id.logisticsfee_tv);
		repairfee=(TextView)view.findViewById(R.id.repairfee_tv);
		flavorablerepairfee=(TextView)view.findViewById(R.id.flavorablerepairfee_tv);
		itemfee=(TextView)view.findViewById(R.id.itemfee_tv);
		flavorableitemfee=(TextView)view.findViewById(R.id.flavorableitemfee_tv);
		tax=(TextView)view.findViewById(R.id.tax_tv);
		flavorabletax=(TextView)view.findViewById(R.id.flavorabletax_tv);
		NFFReport=(TextView)view.findViewById(R.id.nff_report);
		hitchMachinePic=(TextView)view.findViewById(R.id.hitch_machine_pic);

		forecast_repair_method = (TextView)view.findViewById(R.id.forecast_repair_text_tv);
		lv_show_frorecast_material = (ListViewScroll)view.findViewById(R.id.lv_show_frorecast_material);

		ll_detection_result = (LinearLayout) view.findViewById(R.id.ll_detection_result);
		detection_maintenance_result = (TextView) view.findViewById(R.id.detection_maintenance_result);
		// Renders data that setIncidentDetail stored before the views were inflated.
		if(incidentDetailBean!=null)
			upDataUi();
		initeEvent();
	}

	private void initeEvent() {
		remark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before data arrives pageInfos is null and the tap does nothing; afterwards the
				// full remark text is shown in a dialog.
				if (pageInfos != null)
					ShowDetailDialogUtils.showDetailDialog(getActivity(), remark, pageInfos.hw_remark);
			}
		});
		NFFReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				downLoadFile(txtDocIDs,NFFReport);
			}
		});
		hitchMachinePic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				downLoadFile(imgDocIds,hitchMachinePic);
			}
		});
	}

	/**
	 * Does nothing when the id array is null. The extension is read from the label text, which
	 * upDataUi sets to element 0 of the same array; only lowercase "jpg", "txt" or "png" start a
	 * download, and any other extension shows a hint toast instead. With two or more elements,
	 * element 1 is passed as the document id, otherwise element 0; for a label "photo.png" and an
	 * array of length 2, the call is downlaodEdm("png", DocId[1]).
	 */
	private void downLoadFile(String[] DocId,TextView tv){
		if(DocId!=null){
			String endName=getEndName(tv.getText().toString());
			if(endName.equals("jpg")||endName.equals("txt")||endName.equals("png")){
				IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.edm_download_hint));
				if(DocId.length>1){
					EdmUpDownloadUtils.downlaodEdm(endName,DocId[1]);
				}else{
					EdmUpDownloadUtils.downlaodEdm(endName,DocId[0]);
				}
			}else{
				IUtility.ToastUtils(_mActivity,_mActivity.getResources().getString(R.string.detection_maintenance_no_look_nff));
			}
		}
	}

	/**
	 * Returns the text after the last dot: for "report.txt", lastIndexOf gives 6, start is 7 and
	 * the result is "txt". Without a dot start becomes 0 and the whole name comes back, and an
	 * empty name gives an empty result.
	 */
	private String getEndName(String name){
		int start=name.lastIndexOf(".")+1;
		String result = "";
		if(name.length()>0){
			result=name.substring(start,name.length());
		}
		return result;
	}

	/**
	 * Reads only the first repair entry. Each fee repeats one rule: the exact string "0.0" is
	 * replaced with "0.00", while any other value, including "0" or null, goes through setTextData
	 * unchanged.
	 */
	private void upDataUi(){
		if(incidentDetailBean!=null) {
			detailBean = incidentDetailBean.repair;
			if(detailBean!=null&&detailBean.size()>0){
				pageInfos = detailBean.get(0);
				if (pageInfos != null) {
					// hw_isroot chooses between two fixed labels.
					if (pageInfos.hw_isroot) {
						isroot.setText("是");
					} else {
						isroot.setText("否");
					}
					setTextData(softwareversion, pageInfos.hw_softwareversion);
					setTextData(faulttype1, pageInfos.hw_faulttype1);
					setTextData(faultuubtype1, pageInfos.hw_faultsubtype1);
					setTextData(warrantystatow,pageInfos.hw_finalsentencestate);
					setTextData(repairsolution, pageInfos.hw_repairsolution);
					setTextData(remark, pageInfos.hw_remark);
					if("0.0".equalsIgnoreCase(pageInfos.hw_quotewithtax)){
						quotewithTax.setText("0.00");
					}else{
						setTextData(quotewithTax, pageInfos.hw_quotewithtax);
					}
					if("0.0".equalsIgnoreCase(pageInfos.hw_favorablequotewithtax )){
						favorablequotewithtax.setText("0.00");
					}else{
						setTextData(favorablequotewithtax, pageInfos.hw_favorablequotewithtax);
					}
					if("0.0".equalsIgnoreCase(pageInfos.hw_logisticsfee )){
						logisticsfee.setText("0.00");
					}else{
						setTextData(logisticsfee, pageInfos.hw_logisticsfee);
					}
					if("0.0".equalsIgnoreCase(pageInfos.hw_repairfee )){
						repairfee.setText("0.00");
					}else{
						setTextData(repairfee, pageInfos.hw_repairfee);
					}
					if("0.0".equalsIgnoreCase(pageInfos.hw_flavorablerepairfee )){
						flavorablerepairfee.setText("0.00");
					}else{
						setTextData(flavorablerepairfee, pageInfos.hw_flavorablerepairfee);
					}
					if("0.0".equalsIgnoreCase(pageInfos.hw_itemfee )){
						itemfee.setText("0.00");
					}else{
						setTextData(itemfee, pageInfos.hw_itemfee);
					}
					if("0.0".equalsIgnoreCase(pageInfos.hw_flavorableitemfee)){
						flavorableitemfee.setText("0.00");
					}else{
						setTextData(flavorableitemfee, pageInfos.hw_flavorableitemfee);
					}
					if("0.0".equalsIgnoreCase(pageInfos.hw_tax)){
						tax.setText("0.00");
					}else{
						setTextData(tax, pageInfos.hw_tax);
					}
					if("0.0".equalsIgnoreCase(pageInfos.hw_flavorabletax)){
						flavorabletax.setText("0.00");
					}else{
						setTextData(flavorabletax, pageInfos.hw_flavorabletax);
					}
					setTextData(warrantyStatSytem, pageInfos.hw_warrantystat);
					// The label shows element 0 of the parsed id array; the array is kept for
					// downLoadFile, which takes its extension from this label.
					if(!IUtility.isEmpty(pageInfos.hw_devicephoto)){
						imgDocIds= IUtility.parasDocId(pageInfos.hw_devicephoto);
						hitchMachinePic.setText(imgDocIds[0]);
					}
					if(!IUtility.isEmpty(pageInfos.hw_nffreport)){
						txtDocIDs= IUtility.parasDocId(pageInfos.hw_nffreport);
						NFFReport.setText(txtDocIDs[0]);
					}

					// The detection result row is made visible only for these two repair solution
					// values; nothing in this class hides it again.
					if("换机".equals(pageInfos.hw_repairsolution)||"退机".equals(pageInfos.hw_repairsolution)){
						ll_detection_result.setVisibility(View.VISIBLE);
						setTextData(detection_maintenance_result, pageInfos.hw_detectresultDesc);
					}
				}
			}
			// Runs even when there is no repair entry. The forecast method is set only when
			// repairMethod has an element.
			MaintenanceUseMaterialAdapter adapter = new MaintenanceUseMaterialAdapter(_mActivity, incidentDetailBean.repairitemEstimated);
			adapter.setIsForecast(true);
			if(incidentDetailBean.repairMethod!=null&&incidentDetailBean.repairMethod.size()>0)
				setTextData(forecast_repair_method, incidentDetailBean.repairMethod.get(0));
			lv_show_frorecast_material.setAdapter(adapter);
		}
	}
	/**
	 * A null bean is ignored and the previous one kept. When called before onCreateView, the view
	 * fields are still null, so upDataUi throws; the exception is only logged, the bean stays
	 * stored and initView renders it later.
	 */
	public void setIncidentDetail(IncidentDetailBean incidentDetailBean) {
		if(incidentDetailBean != null) {
			try {
				this.incidentDetailBean = incidentDetailBean;
				upDataUi();
			} catch (Exception e) {
				LogUtils.e(e);
			}
		}
	}
	/**
	 * Drops the view references, the page listener and the stored bean after the base-class
	 * teardown.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		warrantystatow=null;
		listPage=null;
		NFFReport=null;
		isroot=null;
		softwareversion=null;
		faulttype1=null;
		faultuubtype1=null;
		repairsolution=null;
		warrantyStatSytem=null;
		remark=null;
		quotewithTax=null;
		favorablequotewithtax=null;
		logisticsfee=null;
		repairfee=null;
		flavorablerepairfee=null;
		itemfee=null;
		flavorableitemfee=null;
		tax=null;
		flavorabletax=null;
		warrantystatow=null;
		pageInfos=null;
		NFFReport = null;
		hitchMachinePic = null;
		incidentDetailBean = null;
		detailBean = null;
	}
}
