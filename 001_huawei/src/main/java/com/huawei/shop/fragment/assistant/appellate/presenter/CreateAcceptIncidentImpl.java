/*
 * Presenter that sends a CreateSrBean to the order model and passes the outcome to an
 * OtherInfoView. Starting a request shows the view's progress indicator, and each of the three
 * callbacks (success, failure, no network) hides it again. The presenter builds its own model and
 * passes itself as the listener, so the view and the model never reference each other.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.CreateSrBean;
import com.huawei.shop.bean.assistant.GetCreateAcceptIncidentBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.OtherInfoView;

public class CreateAcceptIncidentImpl implements CreateAcceptIncidentPresenter, AppellateOrderModelImpl.OnCreateAcceptIncidentListener {
    private static final String TAG = CreateAcceptIncidentImpl.class.getSimpleName();
    private OtherInfoView otherInfoView;
    private AppellateOrderModel appellateOrderModel;
    /**
     * The view is kept for the presenter's whole life, and every callback calls it without a null
     * check, so it must not be null.
     */
    public CreateAcceptIncidentImpl(OtherInfoView otherInfoView) {
        this.otherInfoView = otherInfoView;
        this.appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void CreateAcceptIncidentData(Context context, CreateSrBean createSrBean) {
        // Progress is shown before the request starts, so the hide call in whichever callback
        // fires closes the same cycle.
        otherInfoView.showProgress();
        appellateOrderModel.CreateAcceptIncidentData(context, createSrBean,this);
    }

    @Override
    public void onCreateAcceptIncidentSuccess(GetCreateAcceptIncidentBean getCreateAcceptIncidentBean) {
        // A null result skips the view update, but progress is still hidden below.
        if (getCreateAcceptIncidentBean!=null){
            otherInfoView.addCreateAcceptIncidentResult(getCreateAcceptIncidentBean);
        }
        otherInfoView.hideProgress();
    }

    @Override
    public void onCreateAcceptIncidentFailure(String statusCode,String msg) {
        otherInfoView.hideProgress();
        otherInfoView.showLoadFailMsg(statusCode, msg);

    }

    @Override
    public void onNoNetwork(String msg) {
        otherInfoView.hideProgress();
        otherInfoView.showNoNetworkMsg(msg);
    }
}
