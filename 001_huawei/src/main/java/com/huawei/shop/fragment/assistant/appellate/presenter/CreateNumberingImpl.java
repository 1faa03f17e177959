/*
 * Presenter that submits a CreateNumberingBean, an integer language value and a token to the order
 * model, then forwards the answer to a CallInfoView. Starting a request shows progress, and each
 * of the three callbacks hides it. On success the view gets both the result bean and the status
 * code. No check on the code happens here, so the view decides how to treat it.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.CreateNumberingBean;
import com.huawei.shop.bean.CreateNumberingResultBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.CallInfoView;

public class CreateNumberingImpl implements CreateNumberingPresenter, AppellateOrderModelImpl.OnCreateNumberingListener {
    private static final String TAG = CreateNumberingImpl.class.getSimpleName();
    private CallInfoView callInfoView;
    private AppellateOrderModel appellateOrderModel;

    public CreateNumberingImpl(CallInfoView callInfoView) {
        this.callInfoView = callInfoView;
        this.appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetCreateNumberingResultData(Context context, int language, String token, CreateNumberingBean createNumberingBean) {
        callInfoView.showProgress();
        appellateOrderModel.CreateNumbering(context, language, token, createNumberingBean,this);
    }

    @Override
    public void onCreateNumberingSuccess(CreateNumberingResultBean createNumberingResultBeen, String statusCode) {
        // The result goes to the view without a null check, so the view must cope with a null
        // bean. Progress is hidden afterwards.
        callInfoView.getCreateNumberingResult(createNumberingResultBeen,statusCode);
        callInfoView.hideProgress();
    }

    @Override
    public void onCreateNumberingFailure(String msg) {
        callInfoView.hideProgress();
        callInfoView.showLoadFailMsg(msg);

    }

    @Override
    public void onNoNetwork(String msg) {
        callInfoView.hideProgress();
        callInfoView.showNoNetworkMsg(msg);
    }
}
