/*
 * Contract for requesting the rights list for a country and SN.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

public interface GetRightsListPresenter {
    void GetRightsListData(Context context, String country, String sn);

}
