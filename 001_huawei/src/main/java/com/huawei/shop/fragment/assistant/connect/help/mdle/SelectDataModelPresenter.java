/*
 * Sits between a view, reached through DoUpDataShowViewListener, and NetSeclectDatasModel.
 * getNetDataMore starts three requests and shows progress before each one. Each model callback
 * lands here: a success forwards a non-null list to the matching add method of the view and hides
 * progress, and a failure hides progress and shows the message. The model is created in the
 * constructor, and the presenter passes itself as the callback for all three requests, so one
 * instance handles every reply.
 */
package com.huawei.shop.fragment.assistant.connect.help.mdle;

import android.content.Context;

import com.huawei.shop.bean.assistant.ChargePayTypeBean;
import com.huawei.shop.bean.assistant.GiveuprepairreasonBean;
import com.huawei.shop.bean.assistant.ScsentencestateAndRepairplanBean;
import com.huawei.shop.fragment.assistant.connect.help.DoUpDataShowViewListener;

import java.util.ArrayList;

public class SelectDataModelPresenter implements NetSeclectDatasModel.OnGetChargeTypeListener, NetSeclectDatasModel.OnGetGiveuprepairreasonListener, NetSeclectDatasModel.OnGetScsentencestateAndRepairplanListener {

    //1.收放共同接口
    private NetSeclectDatasModelListener netSeclectDatasModelListener;
    private DoUpDataShowViewListener upDataShowViewListener;

    /**
     * The view is stored without a null check and every callback calls it, so it must be non-null.
     */
    public SelectDataModelPresenter(DoUpDataShowViewListener upDataShowViewListener){
        this.upDataShowViewListener = upDataShowViewListener;
        this.netSeclectDatasModelListener = new NetSeclectDatasModel();
    }

    /**********************************************1.ChargePayTypeBean***********************************************/
    //chargePayTypeBean返回调用
    @Override
    public void onGetChargeTypeSuccess(ArrayList<ChargePayTypeBean> chargePayTypeBean) {
        // A null list is not forwarded, but hideProgress runs either way.
        if(chargePayTypeBean != null){
            upDataShowViewListener.addChargePayTypeBeanResult(chargePayTypeBean);
        }
        upDataShowViewListener.hideProgress();
    }

    //chargePayTypeBean失败调用
    @Override
    public void onGetChargeTypeFailure(String msg) {
        // Progress is hidden before the message is shown; msg is the reply's errorDesc and may be
        // null.
        upDataShowViewListener.hideProgress();
        upDataShowViewListener.showLoadFailMsg(msg);
    }

    /**********************************************2.GiveuprepairreasonBean***********************************************/
    //giveuprepairreasonBean返回调用
    @Override
    public void onGiveuprepairreasonSuccess(ArrayList<GiveuprepairreasonBean> giveuprepairreasonBean) {
        if(giveuprepairreasonBean != null){
            upDataShowViewListener.addGiveuprepairreasonBeanResult(giveuprepairreasonBean);
        }
        upDataShowViewListener.hideProgress();
    }

    //giveuprepairreasonBean失败调用
    @Override
    public void onGiveuprepairreasonFailure(String msg) {
        upDataShowViewListener.hideProgress();
        upDataShowViewListener.showLoadFailMsg(msg);
    }


    /**********************************************3.ScsentencestateAndRepairplan(解决方案+状态)***********************************************/
    //开始获取方法
    public void getNetDataMore(Context context, String langId, String token){
        //1.添加所有要访问的东东...
        ChargePayTypeBeanData(context, langId, token);
        // The requests go out back to back without waiting on one another. The view gets three
        // showProgress calls and one hideProgress for each reply that reaches a callback.
        ScsentencestateAndRepairplanData(context, langId, token);
        giveuprepairreasonBeanData(context, langId, token);
    }

    //1.ChargePayTypeBean
    private void ChargePayTypeBeanData(Context context, String langId, String token){
        upDataShowViewListener.showProgress();
        // Passing this makes onGetChargeTypeSuccess or onGetChargeTypeFailure the receiver of the
        // reply.
        netSeclectDatasModelListener.getChargeType(context, langId, token, this);
    }

    //2.ScsentencestateAndRepairplan
    private void ScsentencestateAndRepairplanData(Context context, String langId, String token){
        upDataShowViewListener.showProgress();
        netSeclectDatasModelListener.getScsentencestateAndRepairplan(context, langId, token, this);
    }

    //3.GiveuprepairreasonBean
    private void giveuprepairreasonBeanData(Context context, String langId, String token){
        upDataShowViewListener.showProgress();
        netSeclectDatasModelListener.getGiveuprepairreason(context, langId, token, this);
    }

    //ScsentencestateAndRepairplanBean返回调用
    @Override
    public void onGetScsentencestateAndRepairplanSuccess(ArrayList<ScsentencestateAndRepairplanBean> scsentencestateAndRepairplanBean) {
        // Same rule as the other two lists: only a non-null list is forwarded, and progress is
        // hidden either way.
        if(scsentencestateAndRepairplanBean != null){
            upDataShowViewListener.addScsentencestateAndRepairplanResult(scsentencestateAndRepairplanBean);
        }
        upDataShowViewListener.hideProgress();
    }

    //ScsentencestateAndRepairplanBean失败调用
    @Override
    public void onGetScsentencestateAndRepairplanFailure(String msg) {
        upDataShowViewListener.hideProgress();
        upDataShowViewListener.showLoadFailMsg(msg);
    }
}
