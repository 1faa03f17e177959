/*
 * Callbacks for model price search: show and hide progress, receive item prices and product models
 * as lists of Gson LinkedTreeMap string maps, and report error codes.
 */
package com.huawei.shop.fragment.search.view;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public interface SearchModelPriceView {
    void showProgress();

    void hideProgress();

    void addGetItemPriceResult(List<LinkedTreeMap<String, String>> Q_modelPriceList);

    void addGetProductModelByMaterialData(List<LinkedTreeMap<String, String>> modelListBeans);

    void showErrorToast(String errorCode);

    void showLoadFailMsg(String errorCode);

}
