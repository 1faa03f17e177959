/*
 * Callbacks for the trade-record view: progress control, error messages, and records delivered as
 * a list of string-keyed maps.
 */
package com.huawei.shop.fragment.assistant.appellate.view;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 接口: 交易记录
 */
public interface TradesRecordView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void showNoNetworkMsg(String msg);

    void addTradesRecordResult(ArrayList<HashMap<String, Object>> arrayList);
}
