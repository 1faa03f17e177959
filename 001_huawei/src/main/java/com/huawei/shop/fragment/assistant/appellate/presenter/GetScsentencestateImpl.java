/*
 * Loads the list of sentence states and shows them in an other-info view, which is held in a field
 * named faultFacilityInfoView. A request shows progress and registers this presenter as the
 * model's listener. Each reply path ends with progress hidden, and failures carry a status code
 * along with the message.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.SentenceStateListBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.OtherInfoView;

import java.util.ArrayList;

public class GetScsentencestateImpl implements GetScsentencestatePresenter, AppellateOrderModelImpl.OnGetScsentencestateListener {
    private AppellateOrderModel appellateOrderModel;
    private OtherInfoView faultFacilityInfoView;


    private static final String TAG = "GetScsentencestateImpl";

    public GetScsentencestateImpl(OtherInfoView faultFacilityInfoView) {
        this.faultFacilityInfoView = faultFacilityInfoView;
        appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetScsentencestate(Context context, String langId, String token) {

        faultFacilityInfoView.showProgress();
        appellateOrderModel.GetScsentencestate(context, langId, token, this);
    }

    @Override
    public void onGetScsentencestateSuccess(ArrayList<SentenceStateListBean> data) {
        // A null list skips only the view update, and the hideProgress call below still runs.
        if (data != null) {
            faultFacilityInfoView.addGetScsentencestateResult(data);
        }
        faultFacilityInfoView.hideProgress();
    }

    @Override
    public void onGetScsentencestateFailure(String statusCode, String msg) {
        faultFacilityInfoView.hideProgress();
        // Both the status code and the message go to the view exactly as they came from the model.
        faultFacilityInfoView.showLoadFailMsg(statusCode, msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        faultFacilityInfoView.hideProgress();
        faultFacilityInfoView.showNoNetworkMsg(msg);
    }

}
