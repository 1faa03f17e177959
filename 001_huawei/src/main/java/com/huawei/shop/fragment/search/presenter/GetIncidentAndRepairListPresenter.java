/*
 * Contract for loading incident and repair records for a row window, type and SN.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

public interface GetIncidentAndRepairListPresenter {
    void GetIncidentAndRepairList(Context context, String customer_code,String price_indicator,int rownum_min,int rownum_max,String type,String sn);
}
