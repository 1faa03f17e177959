/*
 * Contract for requesting the user fault types for a language.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetUserFaultTypePresenter {
     void GetUserFaultType(Context context, String langId, String token);
}
