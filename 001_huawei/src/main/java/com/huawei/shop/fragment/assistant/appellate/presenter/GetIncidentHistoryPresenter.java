/*
 * Contract for loading incident history for a serial value, language identifier and token.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetIncidentHistoryPresenter {
    void GetIncidentHistory(Context context, String Langid, String Serial, String token);
}
