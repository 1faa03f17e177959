/*
 * Presenter for the rights search screen that runs two independent lookups against one view.
 * Rights base data is fetched by country, SN and snmei through a SearchModelImpl; a material
 * description is fetched by item code through an AppellateOrderModelImpl. Each request shows
 * progress and checks connectivity before reaching its model, passing this object as the listener.
 * Both flows share the view's single progress indicator, and each callback hides it when its
 * request ends.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.search.RightsBaseBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.search.model.SearchModel;
import com.huawei.shop.fragment.search.model.SearchModelImpl;
import com.huawei.shop.fragment.search.view.SearchInviolableView;
import com.huawei.shop.utils.IUtility;

import java.util.List;

public class GetRightsBaseImpl implements GetRightsBasePresenter, SearchModelImpl.OnGetRightsBaseListener, AppellateOrderModelImpl.OnGetMaterialDescByItemCodeListener {
    private static final String TAG = GetRightsBaseImpl.class.getSimpleName();
    private SearchInviolableView searchView;
    private SearchModel searchModel;
    /**
     * Second model, used only by GetMaterialDesc; the rights queries go through searchModel.
     */
    private AppellateOrderModel appellateOrderModel;
    public GetRightsBaseImpl( SearchInviolableView searchView) {
        this.searchView = searchView;
        this.searchModel = new SearchModelImpl();
        this.appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetRightsBaseData(Context context, String country, String sn, String snmei) {
        searchView.showProgress();
        // No network: the model is untouched, progress is hidden and a toast is shown.
        if (!IUtility.isNetworkAvailable(context)) {
            searchView.hideProgress();
            searchView.showErrorToast("无网络连接");
        } else {
            searchModel.GetRightsBaseData(context, country,sn,snmei,this);
        }
    }

    @Override
    public void GetMaterialDesc( Context context, int userId, String token, String materialId) {
        searchView.showProgress();
        if (!IUtility.isNetworkAvailable(context)) {
            searchView.hideProgress();
            searchView.showErrorToast("无网络连接");
        } else {
            appellateOrderModel.getMaterialDescByItemCode(context,userId,token,materialId,this);
        }
    }

    @Override
    public void onGetMaterialDescByItemCodeSuccess(MaterialListBean materialListBean) {
            // Unlike the rights callback, the bean is handed to the view without a null check.
            searchView.GetMaterialDescResult(materialListBean);
            searchView.hideProgress();
    }

    @Override
    public void onGetMaterialDescByItemCodeFailure(String msg) {
        searchView.hideProgress();
        searchView.showLoadFailMsg(msg);
    }


    @Override
    public void onGetRightsBaseSuccess(List<RightsBaseBean> rightsBaseBean) {
        // A null list skips the view update; progress is still hidden.
        if (null != rightsBaseBean) {
            searchView.addRightsBaseResult(rightsBaseBean);
        }

        searchView.hideProgress();
    }

    @Override
    public void onGetRightsBaseFailure(String msg) {
        searchView.hideProgress();
        searchView.showLoadFailMsg(msg);
    }


    @Override
    public void onNoNetwork(String msg) {

    }
}
