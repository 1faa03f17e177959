/*
 * Loads service categories and product models for a view. The Set entry methods raise the progress
 * indicator and ask a SetOrSavaDatas instance to fetch, passing this object as the callback. The
 * callbacks then forward results or messages to the GetShowCategoryToViewListener. Two flags
 * record which fetches have answered, so progress is hidden only once every fetch that was started
 * has completed, whether it succeeded, failed or came back empty. Material lookup by item code
 * bypasses both the flags and the progress indicator.
 */
package com.huawei.shop.fragment.assistant.complain.netPointService;

import android.content.Context;

import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.bean.assistant.SrCategoryBean;

import java.util.ArrayList;

/**
 * 描 述：“网点投诉”界面数据的获取和显示
 */
public class GetDtatsShowView implements SetNetRequestParameterListener, SetOrSavaDatas.SetOnCategoryAndTypeListener
        , SetOrSavaDatas.SetOnProductModelListener, SetOrSavaDatas.OnGetMaterialDescByItemCodeListener {

    /**
     * The view that receives progress changes, results and messages; it is supplied by the
     * constructor.
     */
    private GetShowCategoryToViewListener showCategoryToViewListener;
    /**
     * The fetcher is created in the constructor rather than passed in, so every request goes
     * through SetOrSavaDatas.
     */
    private GetNetDatasListener showProductModelToViewListener;

    /**
     * stateF marks the category fetch as answered or not requested, and stateS marks the
     * product-model fetch the same way; each callback sets its own flag and hides progress only
     * when both are true.
     */
    private boolean stateF;
    private boolean stateS;


    public GetDtatsShowView(GetShowCategoryToViewListener listener) {
        this.showCategoryToViewListener = listener;
        showProductModelToViewListener = new SetOrSavaDatas();
    }


    @Override
    public void SetSrCategoryAndType(Context context, String langId, String timespan) {
        // Two requests start under one showProgress; hideProgress runs once both have finished.
        stateF = false;
        stateS = false;
        // Both flags are cleared before either request is issued, so whichever callback arrives
        // first still sees the other flag false.
        showCategoryToViewListener.showProgress();
        //初始化类别
        showProductModelToViewListener.getSrCategoryAndType(context, langId, timespan, this);
        //初始化产品模块
        showProductModelToViewListener.getProductModel(context, langId, timespan, this);
    }

    @Override
    public void SetProductModel(Context context, String langId, String timespan) {
        // Only the product-model fetch runs here, so the category flag is preset to true; the
        // product-model callback then finds both flags set and hides progress.
        stateF = true;
        stateS = false;
        showCategoryToViewListener.showProgress();
        showProductModelToViewListener.getProductModel(context, langId, timespan, this);
    }

    @Override
    public void SetSrCategoryAndType2(Context context, String langId, String timespan) {
        // Mirror of SetProductModel: the product-model flag is preset, so the category callback
        // alone completes the pair.
        stateF = false;
        stateS = true;
        showCategoryToViewListener.showProgress();
        showProductModelToViewListener.getSrCategoryAndType(context, langId, timespan, this);
    }

    @Override
    public void GetMaterialDescByItemCode(Context context, int langId, String Token, String productModel) {
        // Not tied to the progress indicator or to the two flags; results and failures go straight
        // to the view.
        showProductModelToViewListener.getMaterialDescByItemCode(context, langId, Token, productModel, this);
    }

    /**
     * 服务大类的请求
     */
    @Override
    public void onGetCategoryAndTypeSuccess(ArrayList<SrCategoryBean> srCategoryBeanList) {
        // Example: after SetSrCategoryAndType both flags are false. If this callback arrives
        // first, stateF becomes true while stateS is still false, so progress stays up until the
        // product-model callback sets stateS.
        stateF = true;
        showCategoryToViewListener.addSrCategoryBeanResult(srCategoryBeanList);
        if (stateF && stateS) showCategoryToViewListener.hideProgress();
    }

    @Override
    public void onGetCategoryAndTypeFailure(String msg) {
        // A failure counts as completion, so progress is still cleared once the other fetch has
        // also answered; it is hidden before the message is shown.
        stateF = true;
        if (stateF && stateS) showCategoryToViewListener.hideProgress();
        showCategoryToViewListener.showLoadFailMsg(msg);
    }

    @Override
    public void onGetCategoryAndTypeIsEmpty(String msg) {
        // An empty category list goes to showDataIsEmptyMsg, whereas an empty product-model list
        // goes to showLoadFailMsg.
        stateF = true;
        if (stateF && stateS) showCategoryToViewListener.hideProgress();
        showCategoryToViewListener.showDataIsEmptyMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {

    }


    /**
     * 请求产品型号
     */
    @Override
    public void onGetProductModelSuccess(ArrayList<ProductModelListBean> productModelArrayList) {
        // Results reach the view before progress is hidden; the failure and empty paths hide
        // progress first.
        showCategoryToViewListener.addProductModelBeanResult(productModelArrayList);
        stateS = true;
        if (stateF && stateS) showCategoryToViewListener.hideProgress();
    }

    @Override
    public void onGetProductModelFailure(String msg) {
        stateS = true;
        if (stateF && stateS) showCategoryToViewListener.hideProgress();
        showCategoryToViewListener.showLoadFailMsg(msg);
    }

    @Override
    public void onGetProductModelIsEmpty(String msg) {
        // An empty product-model list still completes the pair, then its message is shown as a
        // load failure.
        stateS = true;
        if (stateF && stateS) showCategoryToViewListener.hideProgress();
        showCategoryToViewListener.showLoadFailMsg(msg);

    }

    @Override
    public void onGetMaterialDescByItemCodeSuccess(MaterialListBean materialListBeanList) {
        showCategoryToViewListener.GetMaterialDescByItemCodeResult(materialListBeanList);
    }

    @Override
    public void onGetMaterialDescByItemCodeFailure(String msg) {
        showCategoryToViewListener.showLoadFailMsg(msg);
    }


    public interface GetShowProductModelToViewListener {


    }


}
