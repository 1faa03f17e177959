/*
 * Callbacks for the basic-information view: progress show and hide, failure and no-network
 * messages, and delivery of contact lists and numbering info.
 */
package com.huawei.shop.fragment.assistant.appellate.view;

import com.huawei.shop.bean.NumberInfoBean;
import com.huawei.shop.bean.assistant.ContactInfoBean;

import java.util.List;

/**
 * 接口: 基本信息
 */
public interface BaseInfoView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void showNoNetworkMsg(String msg);

    void GetContactInfoResult(List<ContactInfoBean> list);

    void addGetNumberingInfoResult(NumberInfoBean numberInfoBean);

}
