/*
 * Contract for rights lookups. One method takes a combined snimei value, and the other two take
 * only an imei or only an sn.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetRightsBasePresenter {
    void GetRightsBaseData(Context context, String snimei, String langType, String countryCode);
    void GetRightsBaseDataByImei(Context context, String imei, String langType, String countryCode);
    void GetRightsBaseDataBySn(Context context, String sn, String langType, String countryCode);
}
