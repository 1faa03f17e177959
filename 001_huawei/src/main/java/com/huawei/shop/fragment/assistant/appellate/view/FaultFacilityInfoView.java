/*
 * Callbacks for the faulty-device view: progress control and error messages, then results for
 * product models, material descriptions (as a list or as one item by code), invoice info, and
 * rights-base data, which arrives either with an error text, creation date and flag or through
 * addGetRightsBaseDataBySn.
 */
package com.huawei.shop.fragment.assistant.appellate.view;

import com.huawei.shop.bean.assistant.InvoiceInfoBean;
import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.bean.search.RightsBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口: 故障设备信息
 */
public interface FaultFacilityInfoView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void showNoNetworkMsg(String msg);

    void addGetProductModel(ArrayList<ProductModelListBean> productModelListBeen);

    void GetMaterialDescResult(List<MaterialListBean> list);

    void GetMaterialDescByItemCodeResult(MaterialListBean materialListBean);

    void addGetInvoiceInfo(ArrayList<InvoiceInfoBean> invoiceInfoBeen);

    void addRightsBaseResult(List<RightsBaseBean> list, String errStr,String createDate, boolean isCreateDate);

    void addGetRightsBaseDataBySn(List<RightsBaseBean> list);
}
