/*
 * Callbacks for the other-service view: progress control, a failure message that carries a status
 * string, a no-network message, and result lists for requirement types, engineers and
 * give-up-repair reasons.
 */
package com.huawei.shop.fragment.assistant.appellate.view;

import com.huawei.shop.bean.GiftSettmentBean;
import com.huawei.shop.bean.assistant.EngineerBean;
import com.huawei.shop.bean.assistant.GiveuprepairreasonBean;

import java.util.ArrayList;

/**
 * 接口: 其他服务信息
 */
public interface OtherPointInfoView {
    void showProgress();
    void hideProgress();
    void showLoadFailMsg(String msg, String status);
    void showNoNetworkMsg(String msg);
    void addGetRequiRementType(ArrayList<GiftSettmentBean> DefaultSettlementBeen);
    void addGetEngineersResult(ArrayList<EngineerBean> engineerBeanArrayList);
    void addGetGiveuprepairreason(ArrayList<GiveuprepairreasonBean> giveuprepairreasonBeen);
}
