/*
 * Callbacks for the fault-information view: progress control, failure and no-network messages, and
 * the list of user fault types.
 */
package com.huawei.shop.fragment.assistant.appellate.view;

import com.huawei.shop.bean.assistant.UserFaultTypeBean;

import java.util.ArrayList;

/**
 * 接口: 故障信息
 */
public interface HitchInfoView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void showNoNetworkMsg(String msg);

    void addGetUserFaultTypeResult(ArrayList<UserFaultTypeBean> userFaultTypeBeen);
}
