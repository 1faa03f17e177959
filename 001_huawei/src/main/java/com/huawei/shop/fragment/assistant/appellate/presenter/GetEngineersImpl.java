/*
 * Presenter that requests the EngineerBean list for a language identifier and token from the order
 * model and shows it in an OtherPointInfoView. Progress is shown when the request starts and
 * hidden in all three callbacks. A failure carries both a status code and a message, and the view
 * receives both unchanged.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.EngineerBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.OtherPointInfoView;

import java.util.ArrayList;

public class GetEngineersImpl implements GetEngineersPresenter, AppellateOrderModelImpl.GetEngineersListener {
    private static final String TAG = GetEngineersImpl.class.getSimpleName();
    private OtherPointInfoView otherPointInfoView;
    private AppellateOrderModel appellateOrderModel;

    public GetEngineersImpl(OtherPointInfoView otherPointInfoView) {
        this.otherPointInfoView = otherPointInfoView;
        this.appellateOrderModel = new AppellateOrderModelImpl();
    }
    @Override
    public void GetEngineers(Context context, String Langid, String token) {
        otherPointInfoView.showProgress();
        appellateOrderModel.GetEngineers(context,Langid,token,this);
    }

    @Override
    public void onGetEngineersSuccess(ArrayList<EngineerBean> getEngineersBean) {
        // A null list leaves the view untouched, while an empty list is still delivered. Progress
        // is hidden in both cases.
        if (getEngineersBean != null) {
            otherPointInfoView.addGetEngineersResult(getEngineersBean);
        }
        otherPointInfoView.hideProgress();
    }

    @Override
    public void onGetEngineersFailure(String statusCode,String msg) {
        otherPointInfoView.hideProgress();
        otherPointInfoView.showLoadFailMsg(statusCode, msg);

    }

    @Override
    public void onNoNetwork(String msg) {
        otherPointInfoView.hideProgress();
        otherPointInfoView.showNoNetworkMsg(msg);

    }
}
