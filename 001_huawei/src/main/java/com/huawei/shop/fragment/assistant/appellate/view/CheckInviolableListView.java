/*
 * Callbacks for a rights-list check: progress control, error messages, and the result as a
 * string-keyed map.
 */
package com.huawei.shop.fragment.assistant.appellate.view;

import java.util.HashMap;

public interface CheckInviolableListView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void showNoNetworkMsg(String msg);

    void addRightsListResult(HashMap<String, Object> map);
}
