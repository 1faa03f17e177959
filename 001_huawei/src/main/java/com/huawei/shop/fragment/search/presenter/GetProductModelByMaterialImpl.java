/*
 * Presenter that looks up product models for a material code. It shows progress on the model-price
 * view, checks connectivity, and asks a new SearchModelImpl for the data with itself as listener.
 * Its view type is the same one GetItemPriceImpl reports to, and both callbacks below end by
 * hiding progress.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.huawei.shop.fragment.search.model.SearchModel;
import com.huawei.shop.fragment.search.model.SearchModelImpl;
import com.huawei.shop.fragment.search.view.SearchModelPriceView;
import com.huawei.shop.utils.IUtility;

import java.util.List;

public class GetProductModelByMaterialImpl implements GetProductModelByMaterialPresenter, SearchModelImpl.OnGetProductModelByMaterialListener {
    private static final String TAG = GetProductModelByMaterialImpl.class.getSimpleName();
    private SearchModelPriceView searchModelPriceView;
    private SearchModel searchModel;

    public GetProductModelByMaterialImpl( SearchModelPriceView searchModelPriceView) {
        this.searchModelPriceView = searchModelPriceView;
        this.searchModel = new SearchModelImpl();
    }

    @Override
    public void GetProductModelByMaterialData(Context context, String langId, String token, String materialCode) {
        searchModelPriceView.showProgress();
        // The no-network branch hides the just-shown progress and shows a toast, since no model
        // callback will follow.
        if (!IUtility.isNetworkAvailable(context)) {
            searchModelPriceView.hideProgress();
            searchModelPriceView.showErrorToast("无网络连接");
        } else {
            searchModel.GetProductModelByMaterialData(context, langId,token,materialCode,this);
        }
    }

    @Override
    public void onGetProductModelByMaterialDataSuccess(List<LinkedTreeMap<String, String>> productModelByMaterialData) {
        // Rows are Gson LinkedTreeMaps of string pairs; a null list skips the view, but progress
        // is still hidden.
        if (null != productModelByMaterialData) {
            searchModelPriceView.addGetProductModelByMaterialData(productModelByMaterialData);
        }

        searchModelPriceView.hideProgress();
    }

    @Override
    public void onGetProductModelByMaterialFailure(String msg) {
        searchModelPriceView.hideProgress();
        searchModelPriceView.showLoadFailMsg(msg);
    }
}
