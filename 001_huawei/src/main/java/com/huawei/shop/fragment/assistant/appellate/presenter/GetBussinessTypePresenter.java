/*
 * Contract for loading the BussTypeListBean list for a language and token.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetBussinessTypePresenter {
    void GetBussinessTypeData(Context context, int language, String token);
}
