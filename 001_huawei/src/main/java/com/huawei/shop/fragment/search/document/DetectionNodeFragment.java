/*
 * Shows the detection stage of a repair work order, using the first repair record and the
 * estimated repair items from the incident detail. onCreateView inflates the layout, and initView
 * binds every view before getData picks the record and calls upDataUi to fill the text fields, the
 * fee block and the forecast material list. Taps on the photo and report links go through onClick
 * to downLoadFile, which asks EdmUpDownloadUtils for the file. Results come back through the
 * receiver registered in onAttach, which calls onSuccess or onFaild. onSuccess passes a text or
 * image path to the list-page listener, and does nothing when the no-argument constructor left
 * that listener null.
 */
package com.huawei.shop.fragment.search.document;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.fragmentation.anim.DefaultNoAnimator;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.mcloud.edm.IEDMResult;
import com.huawei.mcloud.edm.LocalReceiver;
import com.huawei.shop.adapter.MaintenanceUseMaterialAdapter;
import com.huawei.shop.common.bean.detail.ForecastMaterialBean;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.common.bean.detail.RepairitemBean;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShowDetailDialogUtils;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.widget.ListViewScroll;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测节点的UI和逻辑实现
 */

@SuppressWarnings("deprecation")
public class DetectionNodeFragment extends CloseSrBaseFragment implements IEDMResult, View.OnClickListener {

    /**
     * Gets the downloaded file path in onSuccess. It stays null with the no-argument constructor,
     * and then finished downloads are not passed on.
     */
    private ToListPageListener listPage;

    private Button mBtnNext;

    private TextView mTvContent;

    /**
     * Bundle key read in onCreate. When the key is absent, getString returns null and mMenu stays
     * null.
     */
    private static final String ARG_MENU = "arg_menu";

    private String mMenu;

    private TextView detectionAWarrantyStatTv;
    private LinearLayout ll_detection_result;
    private TextView detectionASentenceStateTv, detection_maintenance_result;
    // 是否root
    private TextView detectionWhetherOrNotRoot, detectionSoftwareVersion;
    private TextView detectionLargeFaultPhenomena, detectionFailurePhenomena;
    private TextView detectionMaintenanceScheme, forecast_repair_text_tv;
    private TextView detectionRemarks;
    private TextView detectionMaintenanceCostNormal;
    private TextView detectionMaintenanceCostNormalDiscount;
    private TextView detectionLogisticsCost;
    private TextView detectionMaterialCostNormal;
    private TextView detectionMaterialCostDiscount;
    private TextView detectionTaxNormal;
    private TextView detectionTaxDiscount;
    private TextView detectionCurrency;
    private TextView detectionTotalAmountNormal;
    private TextView detectionTotalAmountDiscount;
    private TextView hitchMachinePic, NFFReport;

    private TextView detectionDetermineStoreWarranty;
    // 预估材料
    private ListViewScroll lv_show_frorecast_material;
    private List<ForecastMaterialBean> forecastMaterialList;
    /**
     * First repair record of the incident. Only getData sets it; upDataUi and the remarks click
     * handler read it.
     */
    private RepairBean pageInfos;
    private ArrayList<RepairBean> detailBean;
    /**
     * Estimated repair items that the forecast material list shows.
     */
    private ArrayList<RepairitemBean> repairitemEstimatedVo;
    /**
     * Created in every onAttach with this fragment as its result listener, and unregistered in
     * onDestroy.
     */
    private LocalReceiver localReceiver;
    // 故障照片唯一标识符
    private String[] imgDocId;
    // NFF报告唯一标识符
    private String[] txtDocId;
    /**
     * Last image or text path reported by onSuccess, kept after being passed to the listener.
     */
    private String ivPath;
    private String txtPath;

    /**
     * Use this constructor when downloaded files must be opened, because onSuccess only forwards
     * paths through listPage.
     */
    public DetectionNodeFragment(ToListPageListener listPage) {
        this.listPage = listPage;
    }

    public DetectionNodeFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Sets up the download helper with the activity. onAttach runs before onCreateView, so
        // this happens before either link can be tapped.
        EdmUpDownloadUtils.init(activity);

        // Listens for the download broadcast action so results reach onSuccess or onFaild. Each
        // attach creates and registers a new receiver, and onDestroy removes it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawie.action.mcloud.Broadcast.Download");
        localReceiver = new LocalReceiver(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(localReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onAttach, so download results no longer reach this
        // fragment after it is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMenu = args.getString(ARG_MENU);
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_detection_node, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        detectionWhetherOrNotRoot = (TextView) view.findViewById(R.id.detection_whether_or_not_root);
        detectionSoftwareVersion = (TextView) view.findViewById(R.id.detection_software_version);
        detectionLargeFaultPhenomena = (TextView) view.findViewById(R.id.detection_large_fault_phenomena);
        detectionFailurePhenomena = (TextView) view.findViewById(R.id.detection_failure_phenomena);
        detectionMaintenanceScheme = (TextView) view.findViewById(R.id.detection_maintenance_scheme);
        detectionRemarks = (TextView) view.findViewById(R.id.detection_remarks);
        detectionAWarrantyStatTv = (TextView) view.findViewById(R.id.detection_a_warrantyStat_tv);
        detectionASentenceStateTv = (TextView) view.findViewById(R.id.detection_a_SentenceState_tv);
        ll_detection_result = (LinearLayout) view.findViewById(R.id.ll_detection_result);
        detection_maintenance_result = (TextView) view.findViewById(R.id.detection_maintenance_result);
        forecast_repair_text_tv = (TextView) view.findViewById(R.id.forecast_repair_text_tv);
        lv_show_frorecast_material = (ListViewScroll) view.findViewById(R.id.lv_show_frorecast_material);
        detectionMaintenanceCostNormal = (TextView) view.findViewById(R.id.detection_maintenance_cost_normal);
        detectionMaintenanceCostNormalDiscount = (TextView) view.findViewById(R.id.detection_maintenance_cost_discount);
        detectionLogisticsCost = (TextView) view.findViewById(R.id.detection_logistics_cost);
        detectionMaterialCostNormal = (TextView) view.findViewById(R.id.detection_material_cost_normal);
        detectionMaterialCostDiscount = (TextView) view.findViewById(R.id.detection_material_cost_discount);
        detectionTaxNormal = (TextView) view.findViewById(R.id.detection_tax_normal);
        detectionTaxDiscount = (TextView) view.findViewById(R.id.detection_tax_discount);
        detectionTotalAmountNormal = (TextView) view.findViewById(R.id.detection_total_amount_normal);
        detectionTotalAmountDiscount = (TextView) view.findViewById(R.id.detection_total_amount_discount);
        detectionCurrency = (TextView) view.findViewById(R.id.detection_currency);
        NFFReport = (TextView) view.findViewById(R.id.nff_report);
        hitchMachinePic = (TextView) view.findViewById(R.id.hitch_machine_pic);
        // Both links share this fragment's onClick, which tells them apart by view id.
        NFFReport.setOnClickListener(this);
        hitchMachinePic.setOnClickListener(this);

        // Data is loaded only after every view above is bound, because upDataUi writes into all of
        // them.
        getData();
    }

    /**
     * Takes the repair list and the estimated items from the incident detail and shows only
     * element 0 of the repair list. A null incident detail, an empty repair list or a null first
     * record leaves the views at their layout defaults. Exceptions are printed and swallowed.
     */
    private void getData() {
        try {
            if (incidentDetailBean != null) {
                detailBean = incidentDetailBean.repair;
                repairitemEstimatedVo = incidentDetailBean.repairitemEstimated;
                if (detailBean != null && detailBean.size() > 0) {
                    pageInfos = detailBean.get(0);
                    if (pageInfos != null) {
                        upDataUi();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the views from pageInfos in the order written. The whole body sits in one try, so an
     * exception partway through leaves the later fields, the material list and the forecast method
     * unfilled.
     */
    private void upDataUi() {
        try {
            // The boolean root flag is shown as the text 是 or 否, never as true or false.
            if (pageInfos.hw_isroot) {
                setTextData(detectionWhetherOrNotRoot, "是");
            } else {
                setTextData(detectionWhetherOrNotRoot, "否");
            }
            setTextData(detectionSoftwareVersion, pageInfos.hw_softwareversion);
            setTextData(detectionLargeFaultPhenomena, pageInfos.hw_faulttype1);
            setTextData(detectionFailurePhenomena, pageInfos.hw_faultsubtype1);
            setTextData(detectionASentenceStateTv, pageInfos.hw_finalsentencestate);
            setTextData(detectionAWarrantyStatTv, pageInfos.hw_warrantystat);

            setTextData(detectionMaintenanceScheme, pageInfos.hw_repairsolution);
            // The result row is made visible, and its text set, only when the solution is 换机 or
            // 退机. Otherwise the row keeps its layout visibility.
            if ("换机".equals(pageInfos.hw_repairsolution) || "退机".equals(pageInfos.hw_repairsolution)) {
                ll_detection_result.setVisibility(View.VISIBLE);
                setTextData(detection_maintenance_result, pageInfos.hw_detectresultDesc);
            }
            setTextData(detectionRemarks, pageInfos.hw_remark);
            // Tapping the remarks opens a dialog with the full remark, but only when the field
            // shows some text.
            detectionRemarks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(detectionRemarks.getText())) {
                        ShowDetailDialogUtils.showDetailDialog(getActivity(), detectionRemarks, pageInfos.hw_remark);
                    }
                }
            });

            //维修费-----正价
            if ("0.0".equalsIgnoreCase(pageInfos.hw_repairfee)) {
                // Only the exact string 0.0 is rewritten as 0.00. Values such as 0 or 0.00 go
                // through setTextData unchanged, and the same rule applies to every fee field
                // below.
                detectionMaintenanceCostNormal.setText("0.00");
            } else {
                setTextData(detectionMaintenanceCostNormal, pageInfos.hw_repairfee);
            }
            //维修费-----优惠价
            if ("0.0".equalsIgnoreCase(pageInfos.hw_flavorablerepairfee)) {
                detectionMaintenanceCostNormalDiscount.setText("0.00");
            } else {
                setTextData(detectionMaintenanceCostNormalDiscount, pageInfos.hw_flavorablerepairfee);
            }
            //物流费
            if ("0.0".equalsIgnoreCase(pageInfos.hw_logisticsfee)) {
                detectionLogisticsCost.setText("0.00");
            } else {
                setTextData(detectionLogisticsCost, pageInfos.hw_logisticsfee);
            }
            //配件费---正价
            if ("0.0".equalsIgnoreCase(pageInfos.hw_itemfee)) {
                detectionMaterialCostNormal.setText("0.00");
            } else {
                setTextData(detectionMaterialCostNormal, pageInfos.hw_itemfee);
            }
            //配件费----优惠价
            if ("0.0".equalsIgnoreCase(pageInfos.hw_flavorableitemfee)) {
                detectionMaterialCostDiscount.setText("0.00");
            } else {
                setTextData(detectionMaterialCostDiscount, pageInfos.hw_flavorableitemfee);
            }
            //税费---正价
            if ("0.0".equalsIgnoreCase(pageInfos.hw_tax)) {
                detectionTaxNormal.setText("0.00");
            } else {
                setTextData(detectionTaxNormal, pageInfos.hw_tax);
            }
            //税费----优惠价
            if ("0.0".equalsIgnoreCase(pageInfos.hw_flavorabletax)) {
                detectionTaxDiscount.setText("0.00");
            } else {
                setTextData(detectionTaxDiscount, pageInfos.hw_flavorabletax);
            }
            //预估费用总额--正价  quotewithtax
            if ("0.0".equalsIgnoreCase(pageInfos.hw_quotewithtax)) {
                detectionTotalAmountNormal.setText("0.00");
            } else {
                setTextData(detectionTotalAmountNormal, pageInfos.hw_quotewithtax);
            }
            //预估费用总额--优惠价 favorablequotewithtax
            if ("0.0".equalsIgnoreCase(pageInfos.hw_favorablequotewithtax)) {
                detectionTotalAmountDiscount.setText("0.00");
            } else {
                setTextData(detectionTotalAmountDiscount, pageInfos.hw_favorablequotewithtax);
            }
            // 币种
            setTextData(detectionCurrency, pageInfos.currencyName);

            // 故障照片
            if (!IUtility.isEmpty(pageInfos.hw_devicephoto)) {
                // Element 0 of the parsed array becomes the link text, and downLoadFile later
                // takes the file extension from that text.
                imgDocId = IUtility.parasDocId(pageInfos.hw_devicephoto);
                hitchMachinePic.setText(imgDocId[0]);
            }
            // NFF报告
            if (!IUtility.isEmpty(pageInfos.hw_nffreport)) {
                // The report gets the same parsing. txtDocId stays null when the report field is
                // empty, so a tap does nothing.
                txtDocId = IUtility.parasDocId(pageInfos.hw_nffreport);
                NFFReport.setText(txtDocId[0]);
            }

            LogUtils.e("预估物料", repairitemEstimatedVo.toString());
            // The adapter is switched to forecast mode before it is attached to the list.
            MaintenanceUseMaterialAdapter maintenanceUseMaterialAdapter = new MaintenanceUseMaterialAdapter(_mActivity, repairitemEstimatedVo);
            maintenanceUseMaterialAdapter.setIsForecast(true);
            lv_show_frorecast_material.setAdapter(maintenanceUseMaterialAdapter);
            // The forecast method is set only when repairMethod has an element.
            if (incidentDetailBean.repairMethod != null && incidentDetailBean.repairMethod.size() > 0)
                setTextData(forecast_repair_text_tv, incidentDetailBean.repairMethod.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * Picks the type by substring. A path containing .txt is checked first, so a.txt.png counts as
     * text. An empty path, a path with none of .txt, .png or .jpg, or a null listPage is ignored.
     * Both handled cases pass 3 and the path to toListPage.
     */
    @Override
    public void onSuccess(String filepath, String docId, int Progress) {
        if (listPage != null && !TextUtils.isEmpty(filepath)) {
            if (filepath.contains(".txt")) {
                txtPath = filepath;
                listPage.toListPage(3, txtPath);
            } else if (filepath.contains(".png") || filepath.contains(".jpg")) {
                ivPath = filepath;
                listPage.toListPage(3, ivPath);
            }
        }
    }

    @Override
    public void onFaild(String errorMsg, String docId) {
        LogUtils.e("EDMDownlaod", "errorMsg==" + errorMsg + ",docId ==" + docId);
        if (isAdded()) {
            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.edm_download_failed) + EdmUpDownloadUtils.getToastMsg(errorMsg));
        }
    }

    // 页面点击事件
    @Override
    public void onClick(View view) {
        // Only the photo and report ids lead to a download; any other view is ignored.
        if (view.getId() == R.id.hitch_machine_pic) {
            downLoadFile(imgDocId, hitchMachinePic);
        } else if (view.getId() == R.id.nff_report) {
            downLoadFile(txtDocId, NFFReport);
        }
    }

    /**
     * Takes the extension from the link text and the id from the array: element 1 when there are
     * two or more elements, otherwise element 0. For example, text report.txt with the array
     * [report.txt, abc] downloads abc as txt. A null array does nothing, and extensions other than
     * jpg, txt and png only show a toast.
     */
    private void downLoadFile(String[] DocId, TextView tv) {

        if (DocId != null) {
            // 获取文件类型
            String endName = getEndName(tv.getText().toString());
            //暂时只支持查看以下三种格式
            if (endName.equals("jpg") || endName.equals("txt") || endName.equals("png")) {

                // The hint toast appears before the download request is sent.
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.edm_download_hint));
                if (DocId.length > 1) {
                    EdmUpDownloadUtils.downlaodEdm(endName, DocId[1]);
                } else {
                    EdmUpDownloadUtils.downlaodEdm(endName, DocId[0]);
                }
            } else {
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.detection_maintenance_no_look_nff));
            }
        }
    }

    /**
     * Returns the text after the last dot with its case unchanged, so photo.JPG gives JPG, which
     * the lowercase checks in downLoadFile do not match. A name without a dot comes back whole,
     * because lastIndexOf gives -1 and the substring starts at 0. An empty name gives an empty
     * string.
     */
    private String getEndName(String name) {
        String endName = "";
        if (name.length() > 0) {
            endName = name.substring(name.lastIndexOf(".") + 1, name.length());
        }
        return endName;
    }
}
