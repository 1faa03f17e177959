/*
 * Presenter for the incident and repair list search. It shows progress, checks connectivity, then
 * asks a new SearchModelImpl for one row window of records, passing itself as the listener. The
 * success and failure callbacks both hide the progress indicator, so a request that reaches the
 * model ends with it hidden whichever way it finishes.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

import com.huawei.shop.bean.search.GetIncidentAndRepairListBean;
import com.huawei.shop.fragment.search.model.SearchModel;
import com.huawei.shop.fragment.search.model.SearchModelImpl;
import com.huawei.shop.fragment.search.view.SearchDocumentView;
import com.huawei.shop.utils.IUtility;

import java.util.List;

public class GetIncidentAndRepairListImpl implements GetIncidentAndRepairListPresenter, SearchModelImpl.OnGetIncidentAndRepairListListener{
    private static final String TAG = GetIncidentAndRepairListImpl.class.getSimpleName();
    private SearchDocumentView searchView;
    private SearchModel searchModel;

    public GetIncidentAndRepairListImpl(SearchDocumentView searchView) {
        this.searchView = searchView;
        this.searchModel = new SearchModelImpl();
    }

    @Override
    public void GetIncidentAndRepairList( Context context, String country,String language, int rownum_min, int rownum_max, String type,String sn) {
        searchView.showProgress();
        // The no-network branch hides the progress shown just above, so the indicator does not
        // stay on when no request is sent.
        if (!IUtility.isNetworkAvailable(context)) {
            searchView.hideProgress();
            searchView.showErrorToast("无网络连接");
        } else {
            searchModel.GetIncidentAndRepairListData(context,country, language, rownum_min,  rownum_max,  type, sn, this);
        }
    }

    @Override
    public void onGetIncidentAndRepairListSuccess(List<GetIncidentAndRepairListBean> getIncidentAndRepairListBeans) {
        // A null list skips the view update but still reaches hideProgress below.
        if (null != getIncidentAndRepairListBeans) {
            searchView.addGetIncidentAndRepairListResult(getIncidentAndRepairListBeans);
        }

        searchView.hideProgress();
    }

    @Override
    public void onGetIncidentAndRepairListFailure(String msg) {
        searchView.hideProgress();
        searchView.showLoadFailMsg(msg);
    }
}
