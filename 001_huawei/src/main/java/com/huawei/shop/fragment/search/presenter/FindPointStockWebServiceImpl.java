/*
 * Presenter for the point-stock search. It checks connectivity, then hands the customer,
 * subinventory attribute, item and row-window arguments to a new SearchModelImpl. The outcome
 * comes back through this object's own listener callbacks, which forward the results or the
 * failure message to the attachment view.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

import com.huawei.shop.bean.search.PointStockBean;
import com.huawei.shop.fragment.search.model.SearchModel;
import com.huawei.shop.fragment.search.model.SearchModelImpl;
import com.huawei.shop.fragment.search.view.SearchAttachmentView;
import com.huawei.shop.utils.IUtility;

import java.util.List;

public class FindPointStockWebServiceImpl implements FindPointStockWebServicePresenter, SearchModelImpl.OnFindPointStockWebServiceListener{
    private static final String TAG = FindPointStockWebServiceImpl.class.getSimpleName();
    private SearchAttachmentView searchView;
    private SearchModel searchModel;

    public FindPointStockWebServiceImpl(SearchAttachmentView searchView) {
        this.searchView = searchView;
        this.searchModel = new SearchModelImpl();
    }
    @Override
    public void SearchPointStock(Context context, String customerCode, String subinvAttr, String itemNo, int beginRow, int endRow) {
        // With no network the model is never called; instead the view's progress indicator is
        // hidden and a no-network toast is shown.
        if (!IUtility.isNetworkAvailable(context)) {
            searchView.hideProgress();
            searchView.showErrorToast("无网络连接");
        } else {
            searchModel.findPointStockWebServiceData(context, customerCode, subinvAttr, itemNo, beginRow, endRow, this);
        }
    }

    @Override
    public void onFindPointStockWebServiceSuccess(List<PointStockBean> pointStockBean) {
        // A null list is dropped silently; unlike the failure path, success leaves the progress
        // indicator untouched.
        if (null != pointStockBean) {
            searchView.addFindPointStockResult(pointStockBean);
        }
    }


    @Override
    public void onFindPointStockWebServiceFailure(String msg) {
        searchView.showLoadFailMsg(msg);
    }


}
