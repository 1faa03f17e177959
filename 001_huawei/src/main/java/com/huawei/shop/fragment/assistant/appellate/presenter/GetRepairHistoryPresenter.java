/*
 * Contract for requesting the repair history of one imei, with language id and token.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetRepairHistoryPresenter {
     void GetRepairHistory(Context context, String langId, String imei, String token);
}
