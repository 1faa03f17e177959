/*
 * Looks up reservations by contact phone and shows them in an order-info view. A request shows
 * progress and passes this presenter as the listener to the AppellateOrderModelImpl it creates.
 * Each of the three replies ends with progress hidden.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.ReservationBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.OrderInfoView;

import java.util.List;

public class GetReservationImpl implements GetReservationPresenter, AppellateOrderModelImpl.OnGetReservationListener {
    private AppellateOrderModel appellateOrderModel;
    private OrderInfoView orderInfoView;


    private static final String TAG = "GetReservationImpl";

    public GetReservationImpl(OrderInfoView orderInfoView) {
        this.orderInfoView = orderInfoView;
        appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetReservation(Context context, String langId, String contactPhone, String token) {
        orderInfoView.showProgress();
        // contactPhone is the lookup key, and it is handed to the model along with the language id
        // and token.
        appellateOrderModel.GetReservation(context, langId, contactPhone, token, this);
    }

    @Override
    public void onGetReservationSuccess(List<ReservationBean> data) {
        // There is no null check, so the list goes to the view as it came, and progress is hidden
        // only after the view has taken it.
        orderInfoView.addGetOrderInfoResult(data);
        orderInfoView.hideProgress();
    }

    @Override
    public void onGetReservationFailure(String msg) {
        orderInfoView.hideProgress();
        orderInfoView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        orderInfoView.hideProgress();
        orderInfoView.showNoNetworkMsg(msg);
    }

}
