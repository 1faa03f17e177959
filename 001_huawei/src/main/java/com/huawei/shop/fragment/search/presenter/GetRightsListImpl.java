/*
 * Presenter for the rights list query by country and SN. It shows progress on the rights view,
 * checks connectivity and calls a new SearchModelImpl with itself as listener. It then passes the
 * result map or the failure message back, hiding progress on each outcome.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

import com.huawei.shop.fragment.search.model.SearchModel;
import com.huawei.shop.fragment.search.model.SearchModelImpl;
import com.huawei.shop.fragment.search.view.SearchInviolableView;
import com.huawei.shop.utils.IUtility;

import java.util.HashMap;

public class GetRightsListImpl implements GetRightsListPresenter, SearchModelImpl.OnGetRightsListListener {
    private static final String TAG = "GetRightsBaseImpl";
    private SearchInviolableView searchView;
    private SearchModel searchModel;

    public GetRightsListImpl(SearchInviolableView searchView) {
        this.searchView = searchView;
        this.searchModel = new SearchModelImpl();
    }

    @Override
    public void GetRightsListData(Context context, String country, String sn) {
        searchView.showProgress();
        if (!IUtility.isNetworkAvailable(context)) {
            searchView.hideProgress();
            searchView.showErrorToast("无网络连接");
        } else {
            searchModel.GetRightsListData(context, country,sn,this);
        }
    }

    @Override
    public void onGetRightsListSuccess(HashMap<String, Object> rightsList) {
        if (null != rightsList) {
            searchView.addRightsListResult(rightsList);
        }

        searchView.hideProgress();
    }

    @Override
    public void onGetRightsListFailure(String msg) {
        searchView.hideProgress();
        searchView.showLoadFailMsg(msg);
    }
}
