/*
 * Callbacks a view implements to get loading state, failure messages, and the loaded lists of
 * repair plans, give-up reasons and charge pay types.
 */
package com.huawei.shop.fragment.assistant.connect.help;

import com.huawei.shop.bean.assistant.ChargePayTypeBean;
import com.huawei.shop.bean.assistant.GiveuprepairreasonBean;
import com.huawei.shop.bean.assistant.ScsentencestateAndRepairplanBean;

import java.util.ArrayList;

public interface DoUpDataShowViewListener {
    void showLoadFailMsg(String message);

    void showProgress();

    void hideProgress();

    void addScsentencestateAndRepairplanResult(ArrayList<ScsentencestateAndRepairplanBean> list);

    void addGiveuprepairreasonBeanResult(ArrayList<GiveuprepairreasonBean> infoList);

    void addChargePayTypeBeanResult(ArrayList<ChargePayTypeBean> infoList);

}
