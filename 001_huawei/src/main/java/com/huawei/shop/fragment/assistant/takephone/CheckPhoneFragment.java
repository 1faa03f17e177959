/*
 * Shows a repair order's detection details. onCreateView inflates the layout and initView binds
 * every widget field; upDataUi then fills those widgets from a RepairBean, a list of estimated
 * spare parts and a list of repair methods, so it must only run after the view exists or the
 * fields are still null. upDataUi also parses document-id arrays for the device picture and the
 * NFF report. Tapping either label goes through onClick to downLoadFile, which reads the file type
 * from the label's extension and starts a download only for jpg, txt or png.
 */
package com.huawei.shop.fragment.assistant.takephone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.shop.adapter.MaintenanceUseMaterialAdapter;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.common.bean.detail.RepairitemBean;
import com.huawei.shop.fragment.EDMFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShowDetailDialogUtils;
import com.huawei.shop.widget.ListViewScroll;

import java.util.ArrayList;

/**
 * 检测信息
 *
 */
public class CheckPhoneFragment extends EDMFragment implements View.OnClickListener {

    private TextView isroot;                    //是否root
    private TextView softwareversion;           //软件版本号
    private TextView faulttype1;                //大类故障现象
    private TextView faultuubtype1;             //故障现象

    /* 最终判定状态 */
    private TextView warrantystatow;

    /* 保修状态 */
    private TextView warrantyStatSytem;

    private TextView repairsolution;            //维修方案
    private TextView remark;                    //备注
    private TextView picTv;                     //故障机图片
    private TextView nffTv;                     //无故障检测报告(NFF)

    /**
     * Only upDataUi changes this area's visibility, and only to VISIBLE; nothing here hides it
     * again once shown.
     */
    private LinearLayout ll_detection_result;   //检测结果区域
    private TextView detection_maintenance_result;//检测结果

    /**
     * Each fee label below is filled by the same rule in upDataUi: the exact text "0.0" is shown
     * as "0.00", and any other value goes through IUtility.deassign.
     */
    private TextView quotewithTax;               //含税报价
    private TextView favorablequotewithtax;      //优惠含税报价
    private TextView logisticsfee;               //物流费用
    private TextView repairfee;                  //维修费
    private TextView flavorablerepairfee;        //优惠维修费
    private TextView tax;                        //税费
    private TextView flavorabletax;              //优惠税费

    private TextView itemfee;                    //项目费
    private TextView flavorableitemfee;          //优惠项目费

    private TextView forecast_repair_method;    //预估维修方式
    private ListViewScroll lv_show_frorecast_material;//预估使用备件


    /**
     * Passes a null list-page listener to the superclass; the other constructor forwards the
     * caller's listener instead.
     */
    public CheckPhoneFragment() {
        super(null);
    }

    public CheckPhoneFragment(ToListPageListener listPage) {
        super(listPage);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_detection_message_shop, container, false);
        // Binding happens here, before the view is returned, so upDataUi and onClick can rely on
        // the widget fields being set.
        initView(view);
        return view;
    }

    private void initView(View view) {
        isroot = (TextView) view.findViewById(R.id.detection_whether_or_not_root);
        softwareversion = (TextView) view.findViewById(R.id.detection_software_version);
        faulttype1 = (TextView) view.findViewById(R.id.detection_large_fault_phenomena);
        faultuubtype1 = (TextView) view.findViewById(R.id.detection_failure_phenomena);
        warrantystatow = (TextView) view.findViewById(R.id.detection_a_SentenceState_tv);
        warrantyStatSytem = (TextView) view.findViewById(R.id.detection_a_warrantyStat_tv);
        repairsolution = (TextView) view.findViewById(R.id.detection_maintenance_scheme);
        remark = (TextView) view.findViewById(R.id.detection_remarks);
        quotewithTax = (TextView) view.findViewById(R.id.quotewithTax_tv);
        favorablequotewithtax = (TextView) view.findViewById(R.id.favorablequotewithtax_tv);
        logisticsfee = (TextView) view.findViewById(R.id.logisticsfee_tv);
        repairfee = (TextView) view.findViewById(R.id.repairfee_tv);
        flavorablerepairfee = (TextView) view.findViewById(R.id.flavorablerepairfee_tv);
        tax = (TextView) view.findViewById(R.id.tax_tv);
        flavorabletax = (TextView) view.findViewById(R.id.flavorabletax_tv);
        picTv = (TextView) view.findViewById(R.id.hitch_machine_pic);
        itemfee = (TextView) view.findViewById(R.id.itemfee_tv);
        flavorableitemfee = (TextView) view.findViewById(R.id.flavorableitemfee_tv);
        // Both document labels share this fragment as their listener, and onClick tells them apart
        // by view id.
        picTv.setOnClickListener(this);
        nffTv = (TextView) view.findViewById(R.id.nff_report);
        nffTv.setOnClickListener(this);


        forecast_repair_method = (TextView) view.findViewById(R.id.forecast_repair_text_tv);
        lv_show_frorecast_material = (ListViewScroll) view.findViewById(R.id.lv_show_frorecast_material);

        ll_detection_result = (LinearLayout) view.findViewById(R.id.ll_detection_result);
        detection_maintenance_result = (TextView) view.findViewById(R.id.detection_maintenance_result);
    }

    /**
     * Does nothing when vo is null. Of repairMethod, only the first element is ever used;
     * repairitemEstimatedVo goes to the adapter as given.
     */
    public void upDataUi(final RepairBean vo, ArrayList<RepairitemBean> repairitemEstimatedVo, ArrayList<String> repairMethod) {

        if (vo != null) {
            // hw_isroot is a boolean, so the label shows the localized yes or no string rather
            // than raw data.
            isroot.setText(vo.hw_isroot ? _mActivity.getString(R.string.yes_hint) : _mActivity.getString(R.string.no_hint));
            softwareversion.setText(IUtility.deassign(vo.hw_softwareversion));
            faulttype1.setText(IUtility.deassign(vo.hw_faulttype1));
            faultuubtype1.setText(IUtility.deassign(vo.hw_faultsubtype1));
            warrantystatow.setText(IUtility.deassign(vo.hw_finalsentencestate));
            repairsolution.setText(IUtility.deassign(vo.hw_repairsolution));
            remark.setText(IUtility.deassign(vo.hw_remark));

            // The match is exact text, so "0.00" or "0" is not caught and passes through deassign
            // unchanged. A null value fails the comparison and also goes to deassign.
            if ("0.0".equalsIgnoreCase(vo.hw_quotewithtax)) {
                quotewithTax.setText("0.00");
            } else {
                quotewithTax.setText(IUtility.deassign(vo.hw_quotewithtax));
            }


            if ("0.0".equalsIgnoreCase(vo.hw_favorablequotewithtax)) {
                favorablequotewithtax.setText("0.00");
            } else {
                favorablequotewithtax.setText(IUtility.deassign(vo.hw_favorablequotewithtax));
            }
            if ("0.0".equalsIgnoreCase(vo.hw_logisticsfee)) {
                logisticsfee.setText("0.00");
            } else {
                logisticsfee.setText(IUtility.deassign(vo.hw_logisticsfee));
            }
            if ("0.0".equalsIgnoreCase(vo.hw_repairfee)) {
                repairfee.setText("0.00");
            } else {
                repairfee.setText(IUtility.deassign(vo.hw_repairfee));
            }
            if ("0.0".equalsIgnoreCase(vo.hw_flavorablerepairfee)) {
                flavorablerepairfee.setText("0.00");
            } else {
                flavorablerepairfee.setText(IUtility.deassign(vo.hw_flavorablerepairfee));
            }
            if ("0.0".equalsIgnoreCase(vo.hw_itemfee)) {
                itemfee.setText("0.00");
            } else {
                itemfee.setText(IUtility.deassign(vo.hw_itemfee));
            }
            if ("0.0".equalsIgnoreCase(vo.hw_flavorableitemfee)) {
                flavorableitemfee.setText("0.00");
            } else {
                flavorableitemfee.setText(IUtility.deassign(vo.hw_flavorableitemfee));
            }
            if ("0.0".equalsIgnoreCase(vo.hw_tax)) {
                tax.setText("0.00");
            } else {
                tax.setText(IUtility.deassign(vo.hw_tax));
            }
            if ("0.0".equalsIgnoreCase(vo.hw_flavorabletax)) {
                flavorabletax.setText("0.00");
            } else {
                flavorabletax.setText(IUtility.deassign(vo.hw_flavorabletax));
            }
            warrantyStatSytem.setText(IUtility.deassign(vo.hw_warrantystat));

            // The label shows element 0 of the parsed array, and downLoadFile later takes the
            // extension from this label text. When the photo field is empty, imgDocIds is not
            // reassigned and the label keeps its earlier text.
            if (!IUtility.isEmpty(vo.hw_devicephoto)) {
                imgDocIds = IUtility.parasDocId(vo.hw_devicephoto);
                picTv.setText(imgDocIds[0]);
            }
            if (!IUtility.isEmpty(vo.hw_nffreport)) {
                txtDocIDs = IUtility.parasDocId(vo.hw_nffreport);
                nffTv.setText(txtDocIDs[0]);
            }

            // The vo parameter is final so this listener can capture it. A tap opens a detail
            // dialog showing the same remark text the label received.
            remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vo != null) {
                        ShowDetailDialogUtils.showDetailDialog(getActivity(), remark, IUtility.deassign(vo.hw_remark));
                    }
                }
            });

            MaintenanceUseMaterialAdapter adapter = new MaintenanceUseMaterialAdapter(_mActivity, repairitemEstimatedVo);
            // The forecast flag is set on the adapter before it is attached to the list.
            adapter.setIsForecast(true);
            // The forecast method is set only when repairMethod has an element.
            if (repairMethod != null && repairMethod.size() > 0)
                setTextData(forecast_repair_method, repairMethod.get(0));
            lv_show_frorecast_material.setAdapter(adapter);

            // The detection result area is shown only when the repair solution equals one of these
            // two exact strings; any other value, null included, leaves it untouched.
            if ("换机".equals(vo.hw_repairsolution) || "退机".equals(vo.hw_repairsolution)) {
                ll_detection_result.setVisibility(View.VISIBLE);
                setTextData(detection_maintenance_result, vo.hw_detectresultDesc);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Each label downloads from its own array: imgDocIds for the picture, txtDocIDs for the
        // NFF report.
        if (v.getId() == R.id.hitch_machine_pic) {
            downLoadFile(imgDocIds, picTv);
        } else if (v.getId() == R.id.nff_report) {
            downLoadFile(txtDocIDs, nffTv);
        }
    }

    /**
     * 下载文件
     *
     * @param DocId 文档ID数组
     * @param tv    显示文件名的控件
     */
    private void downLoadFile(String[] DocId, TextView tv) {
        // A null array means upDataUi never parsed a document for this label, so a tap does
        // nothing and shows no toast.
        if (DocId != null) {
            String endName = getEndName(tv.getText().toString());
            // The comparison is case-sensitive, so a name ending in ".JPG" is rejected and gets
            // the cannot-view toast.
            if (endName.equals("jpg") || endName.equals("txt") || endName.equals("png")) {
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.edm_download_hint));
                // With two or more parsed elements, element 1 is sent for download; with a single
                // element, element 0 is used.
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
     * 获取文件扩展名
     *
     * @param fullName 文件全名
     * @return 最后一个"."之后的部分，空名称返回空串
     */
    private String getEndName(String fullName) {
        // For "a.b.jpg", lastIndexOf gives 3 and the result is "jpg". A name with no dot gives -1
        // + 1 = 0, so the whole name comes back and is then rejected by downLoadFile's type check.
        if (fullName.length() > 0) {
            return fullName.substring(fullName.lastIndexOf(".") + 1, fullName.length());
        } else {
            return "";
        }
    }
}
