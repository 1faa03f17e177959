/*
 * Queries rights data for a device, either by a combined snimei value or by imei or sn alone, and
 * passes the results to a fault-facility view. The three request methods each show progress and
 * call the matching model method with this presenter as listener. Because of that, all of them
 * share the same success, failure and no-network callbacks. The failure and no-network paths hide
 * progress before showing their message.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.search.RightsBaseBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.FaultFacilityInfoView;

import java.util.List;

public class GetRightsBaseImpl implements GetRightsBasePresenter, AppellateOrderModelImpl.OnGetRightsBaseListener {
    private AppellateOrderModel appellateOrderModel;
    private FaultFacilityInfoView faultFacilityInfoView;


    private static final String TAG = "GetRightsBaseImpl";

    public GetRightsBaseImpl(FaultFacilityInfoView faultFacilityInfoView) {
        this.faultFacilityInfoView = faultFacilityInfoView;
        appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetRightsBaseData(Context context, String snimei, String langType, String countryCode) {
        faultFacilityInfoView.showProgress();
        appellateOrderModel.GetRightsBaseData(context, snimei, langType, countryCode, this);
    }

    @Override
    public void GetRightsBaseDataByImei(Context context, String imei, String langType, String countryCode) {
        faultFacilityInfoView.showProgress();
        appellateOrderModel.GetRightsBaseDataByImei(context, imei, langType, countryCode, this);
    }

    @Override
    public void GetRightsBaseDataBySn(Context context, String sn, String langType, String countryCode) {
        faultFacilityInfoView.showProgress();
        appellateOrderModel.GetRightsBaseDataBySn(context, sn, langType, countryCode, this);
    }

    @Override
    public void onGetRightsBaseSuccess(List<RightsBaseBean> list, String imei, String sn, boolean isImeied) {
        // Along with the list, the model reports back the imei, the sn and the isImeied flag,
        // which tells the view which lookup produced it. This callback does not hide progress.
        faultFacilityInfoView.addRightsBaseResult(list, imei, sn, isImeied);
    }

    @Override
    public void onGetRightsBaseFailure(String msg) {
        faultFacilityInfoView.hideProgress();
        faultFacilityInfoView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        faultFacilityInfoView.hideProgress();
        faultFacilityInfoView.showNoNetworkMsg(msg);
    }

}
