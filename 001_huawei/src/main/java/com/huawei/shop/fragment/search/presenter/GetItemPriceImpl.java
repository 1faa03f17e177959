/*
 * Presenter for an item price lookup by token and item number. It shows progress, checks
 * connectivity and calls a new SearchModelImpl with itself as listener. It then forwards the rows
 * or the failure message to the price view, hiding progress on every finishing path.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.huawei.shop.fragment.search.model.SearchModel;
import com.huawei.shop.fragment.search.model.SearchModelImpl;
import com.huawei.shop.fragment.search.view.SearchModelPriceView;
import com.huawei.shop.utils.IUtility;

import java.util.List;

public class GetItemPriceImpl implements GetItemPricePresenter, SearchModelImpl.OnGetItemPriceListener {
    private static final String TAG = GetItemPriceImpl.class.getSimpleName();
    private SearchModelPriceView searchView;
    private SearchModel searchModel;

    public GetItemPriceImpl( SearchModelPriceView searchView) {
        this.searchView = searchView;
        this.searchModel = new SearchModelImpl();
    }

    @Override
    public void GetItemPricePresenter(Context context, String token, String itemNO) {
        searchView.showProgress();
        if (!IUtility.isNetworkAvailable(context)) {
            searchView.hideProgress();
            searchView.showErrorToast("无网络连接");
        } else {
            searchModel.getItemPriceData(context, token,itemNO ,this);
        }
    }

    @Override
    public void onGetItemPriceSuccess(List<LinkedTreeMap<String, String>> getItemPriceBeans) {
        if (null != getItemPriceBeans) {
            searchView.addGetItemPriceResult(getItemPriceBeans);
        }

        searchView.hideProgress();
    }

    @Override
    public void onGetItemPriceFailure(String msg) {
        searchView.hideProgress();
        searchView.showLoadFailMsg(msg);
    }
}
