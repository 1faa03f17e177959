/*
 * Callbacks that GetDtatsShowView drives: progress show and hide around the category and
 * product-model fetches, one result method per data kind, and separate messages for failed loads
 * and empty loads.
 */
package com.huawei.shop.fragment.assistant.complain.netPointService;

import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.bean.assistant.SrCategoryBean;

import java.util.ArrayList;

public interface GetShowCategoryToViewListener {
    void showProgress();

    void hideProgress();

    void addProductModelBeanResult(ArrayList<ProductModelListBean> productModelList);

    void addSrCategoryBeanResult(ArrayList<SrCategoryBean> srCategoryBeanList);

    void GetMaterialDescByItemCodeResult(MaterialListBean materialList);

    void showLoadFailMsg(String msg);

    void showDataIsEmptyMsg(String msg);
}
