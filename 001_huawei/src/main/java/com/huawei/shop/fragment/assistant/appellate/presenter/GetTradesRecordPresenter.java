/*
 * Contract for requesting trade records selected by an id and a type.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetTradesRecordPresenter {
     void GetTradesRecord(Context context, String id, String type);
}
