/*
 * Callbacks for a product model lookup: show and hide progress, receive the loaded model list, and
 * report error codes.
 */
package com.huawei.shop.fragment.search.view;

import com.huawei.shop.bean.assistant.ProductModelListBean;

import java.util.ArrayList;

public interface GetProductView {
    void showProgress();

    void hideProgress();

    void addGetProductModel(ArrayList<ProductModelListBean> modelListBeans);

    void showErrorToast(String errorCode);

    void showLoadFailMsg(String errorCode);

}
