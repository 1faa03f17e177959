/*
 * Callbacks for the incoming-call view: progress control, failure and no-network messages, the
 * numbering-creation result passed together with an error string, and the business-type list.
 */
package com.huawei.shop.fragment.assistant.appellate.view;

import com.huawei.shop.bean.BussTypeListBean;
import com.huawei.shop.bean.CreateNumberingResultBean;

import java.util.ArrayList;

/**
 * 接口: 来电信息
 */
public interface CallInfoView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void showNoNetworkMsg(String msg);

    void getCreateNumberingResult(CreateNumberingResultBean saleOrderDetailBeanList,
                                  String error);

    void addGetBussinessType(ArrayList<BussTypeListBean> list);
}
