/*
 * Connects a view, reached through DoUpRightsDataShowViewListener, to NetRightsListDataModel for
 * the rights list. getNetRightsDataMore shows progress and starts one request with this presenter
 * as the callback. A success forwards a non-null list to the view and hides progress; a failure
 * hides progress and shows the message.
 */
package com.huawei.shop.fragment.assistant.connect.help.mdle;

import android.content.Context;

import com.huawei.shop.bean.assistant.RightsDataListBean;
import com.huawei.shop.fragment.assistant.connect.help.DoUpRightsDataShowViewListener;

import java.util.ArrayList;

public class SelectRightsDataModelPresenter implements NetRightsListDataModel.OnGetRightsListListener {
    //1.收放共同接口
    private NetSeclectRightsDatasModelListener netSeclectDatasModelListener;
    private DoUpRightsDataShowViewListener upDataShowViewListener;

    public SelectRightsDataModelPresenter(DoUpRightsDataShowViewListener upDataShowViewListener){
        this.upDataShowViewListener = upDataShowViewListener;
        // The view is stored without a null check and used in every callback, so it must be
        // non-null.
        this.netSeclectDatasModelListener = new NetRightsListDataModel();
    }

    /**********************************************1.RightsDataListBean***********************************************/
    //返回调用
    @Override
    public void onGetRightsListSuccess(ArrayList<RightsDataListBean> data) {
        // A null body is skipped, yet progress is hidden either way.
        if(data != null){
            upDataShowViewListener.addGetRightsBeanResult(data);
        }
        upDataShowViewListener.hideProgress();
    }

    //失败调用
    @Override
    public void onGetRightsListFailure(String msg) {
        // msg comes straight from the reply and may be null or empty.
        upDataShowViewListener.hideProgress();
        upDataShowViewListener.showLoadFailMsg(msg);
    }

    /**********************************************2.RightsDataListBean数据获取总的***********************************************/
    //开始获取方法
    public void getNetRightsDataMore(Context context, String snimei, String repairStatus, String countryCode, String priviCodeList, String priviCode, String languageType){
        //1.添加所有要访问的东东...
        getRightsBeanData(context, snimei, repairStatus, countryCode, priviCodeList, priviCode, languageType);
    }

    //1.RightsDataListBean
    private void getRightsBeanData(Context context, String snimei, String repairStatus, String countryCode, String priviCodeList, String priviCode, String languageType){
        // The optional privilege codes pass through unchanged; the model leaves them out of the
        // request when they are empty.
        upDataShowViewListener.showProgress();
        netSeclectDatasModelListener.getRightsListData(context, snimei, repairStatus, countryCode, priviCodeList, priviCode, languageType, this);
    }

}
