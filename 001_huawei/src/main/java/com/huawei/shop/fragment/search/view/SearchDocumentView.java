/*
 * Callbacks for document search: show and hide progress, receive the incident and repair list, and
 * report error codes as a toast or a load-failure message.
 */
package com.huawei.shop.fragment.search.view;

import com.huawei.shop.bean.search.GetIncidentAndRepairListBean;

import java.util.List;

public interface SearchDocumentView {
    void showProgress();

    void hideProgress();

    void addGetIncidentAndRepairListResult(List<GetIncidentAndRepairListBean> incidentAndRepairListBeans);

    void showErrorToast(String errorCode);

    void showLoadFailMsg(String errorCode);

}
