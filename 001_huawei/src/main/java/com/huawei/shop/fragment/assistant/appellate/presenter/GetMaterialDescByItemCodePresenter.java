/*
 * Contract for the single-bean material lookup, taking a context, an integer language, a token and
 * a code string.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetMaterialDescByItemCodePresenter {
    void GetMaterialDescByItemCode(Context context, int langid, String Token, String ScanSN);
}
