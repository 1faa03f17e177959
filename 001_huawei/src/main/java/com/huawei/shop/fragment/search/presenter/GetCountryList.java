/*
 * Contract for requesting rights list data by language type and IMEI.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

public interface GetCountryList {
    void getRightsListData(Context context, String langType, String s_imei);
}
