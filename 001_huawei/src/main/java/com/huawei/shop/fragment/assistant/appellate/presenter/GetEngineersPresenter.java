/*
 * Contract for loading engineers for a language identifier and token.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetEngineersPresenter {
    void GetEngineers(Context context, String Langid, String token);
}
