/*
 * Contract for loading the material-description list by integer language, token and code string.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetMaterialDescPresenter {
    void GetMaterialDesc(Context context, int langid, String Token, String ScanSN);
}
