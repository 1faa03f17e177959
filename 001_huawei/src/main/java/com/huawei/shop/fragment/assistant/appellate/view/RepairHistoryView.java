/*
 * Callbacks for the repair-history view: progress control, failure and no-network messages, and
 * the list of repair history entries.
 */
package com.huawei.shop.fragment.assistant.appellate.view;

import com.huawei.shop.bean.assistant.RepairHislist;

import java.util.ArrayList;

/**
 * 接口: 维修历史
 */
public interface RepairHistoryView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void showNoNetworkMsg(String msg);

    void addGetRepairHistoryResult(ArrayList<RepairHislist> repairHislistBeen);


}
