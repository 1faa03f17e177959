/*
 * Contract for creating a numbering record from a CreateNumberingBean, an integer language value
 * and a token.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.CreateNumberingBean;

public interface CreateNumberingPresenter {
    void GetCreateNumberingResultData(Context context, int language, String token, CreateNumberingBean createNumberingBean);
}
