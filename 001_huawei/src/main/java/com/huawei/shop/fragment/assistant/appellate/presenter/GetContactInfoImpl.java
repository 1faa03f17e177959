/*
 * Presenter that looks up ContactInfoBean records through the order model, using a mobile phone
 * number, a language and a token, and passes them to a BaseInfoView. The request shows progress.
 * The success, failure and no-network callbacks each hide it, and only success delivers data. The
 * language is passed as a String here, where the numbering and business-type presenters use an
 * int.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.ContactInfoBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.BaseInfoView;

import java.util.List;

public class GetContactInfoImpl implements GetContactInfoPresenter, AppellateOrderModelImpl.OnGetContactInfoListener {
    private static final String TAG = GetContactInfoImpl.class.getSimpleName();
    private BaseInfoView baseInfoView;

    private AppellateOrderModel appellateOrderModel;

    public GetContactInfoImpl(BaseInfoView baseInfoView) {
        this.baseInfoView = baseInfoView;
        this.appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetContactInfoData(Context context, String language, String MobilePhone, String token) {
        baseInfoView.showProgress();
        appellateOrderModel.GetContactInfo(context, language, MobilePhone, token,this);
    }

    @Override
    public void onGetContactInfoSuccess(List<ContactInfoBean> contactInfoBean) {
        // The list is forwarded as received, including null or empty, before progress is hidden.
        baseInfoView.GetContactInfoResult(contactInfoBean);
        baseInfoView.hideProgress();
    }

    @Override
    public void onGetContactInfoFailure(String msg) {
        baseInfoView.hideProgress();
        baseInfoView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        baseInfoView.hideProgress();
        baseInfoView.showNoNetworkMsg(msg);
    }
}
