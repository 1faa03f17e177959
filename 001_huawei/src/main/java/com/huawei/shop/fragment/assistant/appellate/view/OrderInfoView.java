/*
 * Callbacks for the reservation-order view: progress control, failure and no-network messages, and
 * the list of reservations.
 */
package com.huawei.shop.fragment.assistant.appellate.view;

import com.huawei.shop.bean.assistant.ReservationBean;

import java.util.List;

/**
 * 接口: 预约单基本信息
 */
public interface OrderInfoView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void showNoNetworkMsg(String msg);

    void addGetOrderInfoResult(List<ReservationBean> list);
}
