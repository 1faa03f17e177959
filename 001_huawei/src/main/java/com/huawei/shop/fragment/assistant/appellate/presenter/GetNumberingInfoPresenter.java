/*
 * Contract for looking up numbering details by a scanned numbering value, language identifier and
 * token.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetNumberingInfoPresenter {
    void GetNumberingInfo(Context context, String Langid, String ScanNumbering, String token);
}
