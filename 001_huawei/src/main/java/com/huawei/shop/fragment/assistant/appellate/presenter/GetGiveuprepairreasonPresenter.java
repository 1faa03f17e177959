/*
 * Contract for loading give-up repair reasons for a language identifier and token.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetGiveuprepairreasonPresenter {
    void GetGiveuprepairreason(Context context, String langid, String token);
}
