/*
 * Presenter that looks up InvoiceInfoBean records for a product serial value through the order
 * model and fills a FaultFacilityInfoView with them. Progress is shown when the lookup starts and
 * hidden by whichever callback arrives. FaultFacilityInfoView also receives results from
 * GetMaterialDescImpl and GetMaterialDescByItemCodeImpl, each of which builds its own model.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.InvoiceInfoBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.FaultFacilityInfoView;

import java.util.ArrayList;

public class GetInvoiceInfoImpl implements GetInvoiceInfoPresenter, AppellateOrderModelImpl.GetInvoiceInfoListener {
    private static final String TAG = GetInvoiceInfoImpl.class.getSimpleName();
    private FaultFacilityInfoView faultFacilityInfoView;
    private AppellateOrderModel appellateOrderModel;

    /**
     * The view passed in receives every callback below, and none of them checks it for null.
     */
    public GetInvoiceInfoImpl(FaultFacilityInfoView faultFacilityInfoView) {
        this.faultFacilityInfoView = faultFacilityInfoView;
        this.appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetInvoiceInfo(Context context, String Langid, String ProductSN, String Token) {
        faultFacilityInfoView.showProgress();
        appellateOrderModel.GetInvoiceInfo(context, Langid, ProductSN, Token, this);
    }

    @Override
    public void onGetInvoiceInfoSuccess(ArrayList<InvoiceInfoBean> invoiceInfoBeen) {
        // The list is forwarded without a null check, and progress is hidden after the view has
        // it.
        faultFacilityInfoView.addGetInvoiceInfo(invoiceInfoBeen);
        faultFacilityInfoView.hideProgress();
    }

    @Override
    public void onGetInvoiceInfoFailure(String msg) {
        faultFacilityInfoView.hideProgress();
        faultFacilityInfoView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        faultFacilityInfoView.hideProgress();
        faultFacilityInfoView.showNoNetworkMsg(msg);

    }
}
