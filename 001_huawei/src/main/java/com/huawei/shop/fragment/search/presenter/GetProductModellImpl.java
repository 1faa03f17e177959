/*
 * Presenter for the product model list. It shows progress, checks connectivity, and asks a new
 * SearchModelImpl for the models with itself as the SetOnProductModelListener. It then hands the
 * list or the failure message to the product view, hiding progress on either outcome.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.fragment.search.model.SearchModel;
import com.huawei.shop.fragment.search.model.SearchModelImpl;
import com.huawei.shop.fragment.search.view.GetProductView;
import com.huawei.shop.utils.IUtility;

import java.util.ArrayList;

public class GetProductModellImpl implements GetProductModelPresenter, SearchModelImpl.SetOnProductModelListener {

    private static final String TAG = GetProductModellImpl.class.getSimpleName();
    private GetProductView getProductView;
    private SearchModel searchModel;

    public GetProductModellImpl( GetProductView getProductView) {
        this.getProductView = getProductView;
        this.searchModel = new SearchModelImpl();
    }


    @Override
    public void getProductModel(Context context, String customer_code, String priceindicator) {
        getProductView.showProgress();
        if (!IUtility.isNetworkAvailable(context)) {
            getProductView.hideProgress();
            getProductView.showErrorToast("无网络连接");
        } else {
            searchModel.getProductModel(context, customer_code,priceindicator,this);
        }
    }

    @Override
    public void onGetProductModelSuccess(ArrayList<ProductModelListBean> productModelArrayList) {
        // A null list is skipped, but progress is still hidden below.
        if (null != productModelArrayList) {
            getProductView.addGetProductModel(productModelArrayList);
        }

        getProductView.hideProgress();
    }

    @Override
    public void onGetProductModelFailure(String msg) {
        getProductView.hideProgress();
        getProductView.showLoadFailMsg(msg);
    }
}
