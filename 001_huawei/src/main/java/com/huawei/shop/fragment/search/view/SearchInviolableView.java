/*
 * Callbacks for a search screen: show and hide progress, receive rights results as a string-keyed
 * map, base rights as a bean list and a material description bean, and report error codes.
 */
package com.huawei.shop.fragment.search.view;

import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.search.RightsBaseBean;

import java.util.HashMap;
import java.util.List;

public interface SearchInviolableView {
    void showProgress();

    void hideProgress();

    void addRightsListResult(HashMap<String, Object> rightsDatas);

    void addRightsBaseResult(List<RightsBaseBean> datas);

    void GetMaterialDescResult(MaterialListBean datas);

    void showErrorToast(String errorCode);

    void showLoadFailMsg(String errorCode);

}
