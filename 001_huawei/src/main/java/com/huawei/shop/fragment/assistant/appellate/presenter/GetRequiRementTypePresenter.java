/*
 * Contract for requesting the list of requirement types for a language.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetRequiRementTypePresenter {
     void GetRequiRementType(Context context, String langId, String token);
}
