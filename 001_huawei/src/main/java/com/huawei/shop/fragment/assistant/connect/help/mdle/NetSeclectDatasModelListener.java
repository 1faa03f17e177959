/*
 * Contract for the three lookups in NetSeclectDatasModel. Each takes a Context, a language id, a
 * validate value and the matching nested callback, and reports through that callback instead of
 * returning a value.
 */
package com.huawei.shop.fragment.assistant.connect.help.mdle;

import android.content.Context;

public interface NetSeclectDatasModelListener {
    void getChargeType(Context context, String langId, String validate, NetSeclectDatasModel.OnGetChargeTypeListener onGetChargeTypeListener);
    void getScsentencestateAndRepairplan(Context context, String langId, String validate, NetSeclectDatasModel.OnGetScsentencestateAndRepairplanListener onGetScsentencestateAndRepairplanListener);
    void getGiveuprepairreason(Context context, String langId, String validate, NetSeclectDatasModel.OnGetGiveuprepairreasonListener onGetGiveuprepairreasonListener);
}
