/*
 * Callbacks for attachment search: show and hide progress, receive material data and point stock
 * lists through separate methods, and report error codes.
 */
package com.huawei.shop.fragment.search.view;

import com.huawei.shop.bean.search.MaterialDataBean;
import com.huawei.shop.bean.search.PointStockBean;

import java.util.List;

public interface SearchAttachmentView {
    void showProgress();

    void hideProgress();

    void addGetMaterialData(List<MaterialDataBean> materialDataBeans);

    void addFindPointStockResult(List<PointStockBean> stockList);

    void showErrorToast(String errorCode);

    void showLoadFailMsg(String errorCode);

}
