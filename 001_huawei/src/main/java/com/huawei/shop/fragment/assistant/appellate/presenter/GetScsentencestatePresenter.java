/*
 * Contract for requesting the list of sentence states for a language.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetScsentencestatePresenter {
     void GetScsentencestate(Context context, String langId, String token);
}
