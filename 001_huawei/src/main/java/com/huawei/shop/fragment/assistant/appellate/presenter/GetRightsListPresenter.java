/*
 * Contract for requesting the rights list for one snimei value.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetRightsListPresenter {
     void GetRightsListData(Context context, String snimei, String langType);
}
