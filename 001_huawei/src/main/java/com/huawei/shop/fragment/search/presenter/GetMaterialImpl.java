/*
 * Presenter for material lookup by language, input flag, token, product model and material series.
 * It shows progress on the attachment view, checks connectivity, then passes the arguments in that
 * order to a new SearchModelImpl with itself as listener. Results and failures come back through
 * the two callbacks below.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

import com.huawei.shop.bean.search.MaterialDataBean;
import com.huawei.shop.fragment.search.model.SearchModel;
import com.huawei.shop.fragment.search.model.SearchModelImpl;
import com.huawei.shop.fragment.search.view.SearchAttachmentView;
import com.huawei.shop.utils.IUtility;

import java.util.List;

public class GetMaterialImpl implements GetMaterialPresenter, SearchModelImpl.OnGetMaterialListener {
    private static final String TAG = GetMaterialImpl.class.getSimpleName();
    private SearchAttachmentView searchView;
    private SearchModel searchModel;

    public GetMaterialImpl( SearchAttachmentView searchView) {
        this.searchView = searchView;
        this.searchModel = new SearchModelImpl();
    }

    @Override
    public void GetMaterialData(Context context, String langId, String inputFlag, String token,  String productModel, String materialSeries) {
        searchView.showProgress();
        // Without a network the model is not called, so no callback will hide the progress shown
        // above; it is hidden here instead.
        if (!IUtility.isNetworkAvailable(context)) {
            searchView.hideProgress();
            searchView.showErrorToast("无网络连接");
        } else {
            searchModel.GetMaterialData(context, langId,inputFlag,token,productModel,materialSeries ,this);
        }
    }

    @Override
    public void onGetMaterialDataSuccess(List<MaterialDataBean> materialDataBean) {
        // Only non-null lists reach the view. Progress is hidden on every path.
        if (null != materialDataBean) {
            searchView.addGetMaterialData(materialDataBean);
        }
        searchView.hideProgress();
    }

    @Override
    public void onGetMaterialDataFailure(String msg) {
        // Progress is hidden before the failure message is shown.
        searchView.hideProgress();
        searchView.showLoadFailMsg(msg);
    }
}
