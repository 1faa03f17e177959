/*
 * Callbacks for the customer-history view: progress control, failure and no-network messages, and
 * the incident history list.
 */
package com.huawei.shop.fragment.assistant.appellate.view;

import com.huawei.shop.bean.assistant.IncidentHistoryBean;

import java.util.List;

/**
 * 接口: 客户历史
 */
public interface HistoryInfoView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void showNoNetworkMsg(String msg);

    void addGetIncidentkResult(List<IncidentHistoryBean> list);

}
