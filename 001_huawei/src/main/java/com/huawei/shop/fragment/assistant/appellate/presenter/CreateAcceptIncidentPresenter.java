/*
 * Contract for starting incident creation from a CreateSrBean; CreateAcceptIncidentImpl implements
 * it.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.CreateSrBean;

public interface CreateAcceptIncidentPresenter {
    void CreateAcceptIncidentData(Context context, CreateSrBean createSrBean);
}
