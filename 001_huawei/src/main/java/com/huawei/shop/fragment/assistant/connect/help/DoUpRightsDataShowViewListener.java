/*
 * Callbacks a view implements to get loading state, failure messages, and the loaded rights data
 * list.
 */
package com.huawei.shop.fragment.assistant.connect.help;

import com.huawei.shop.bean.assistant.RightsDataListBean;

import java.util.ArrayList;

public interface DoUpRightsDataShowViewListener {

    void showLoadFailMsg(String message);

    void showProgress();

    void hideProgress();

    void addGetRightsBeanResult(ArrayList<RightsDataListBean> rightsDataListBeanslist);

}
