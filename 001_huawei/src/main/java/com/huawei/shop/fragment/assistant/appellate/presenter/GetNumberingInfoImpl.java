/*
 * Presenter that looks up numbering details for a scanned numbering value through the order model
 * and shows the NumberInfoBean in a BaseInfoView. Progress is shown when the lookup starts and
 * hidden by whichever of the success, failure or no-network callbacks fires. GetContactInfoImpl
 * also targets BaseInfoView, so one view type receives both contact and numbering results.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.NumberInfoBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.BaseInfoView;

public class GetNumberingInfoImpl implements GetNumberingInfoPresenter, AppellateOrderModelImpl.OnGetNumberingInfoListener {
    private static final String TAG = GetNumberingInfoImpl.class.getSimpleName();
    private BaseInfoView baseInfoView;
    private AppellateOrderModel appellateOrderModel;

    public GetNumberingInfoImpl(BaseInfoView baseInfoView) {
        this.baseInfoView = baseInfoView;
        this.appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetNumberingInfo(Context context, String Langid, String ScanNumbering, String token) {
        baseInfoView.showProgress();
        appellateOrderModel.GetNumberingInfo(context, Langid, ScanNumbering, token, this);
    }

    @Override
    public void onGetNumberingInfoSuccess(NumberInfoBean numberInfoBeen) {
        // A null bean skips the view update, but progress is still hidden below.
        if (numberInfoBeen != null) {
            baseInfoView.addGetNumberingInfoResult(numberInfoBeen);
        }
        baseInfoView.hideProgress();
    }

    @Override
    public void onGetNumberingInfoFailure(String msg) {
        baseInfoView.hideProgress();
        baseInfoView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        baseInfoView.hideProgress();
        baseInfoView.showNoNetworkMsg(msg);
    }
}
