/*
 * Contract for the rights-list lookup, which reports through OnGetRightsListListener instead of
 * returning a value.
 */
package com.huawei.shop.fragment.assistant.connect.help.mdle;

import android.content.Context;

public interface NetSeclectRightsDatasModelListener {
    void getRightsListData(Context context, String snimei, String repairStatus, String countryCode, String priviCodeList, String priviCode, String languageType, NetRightsListDataModel.OnGetRightsListListener onGetRightsListListener);
}
