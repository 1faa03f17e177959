/*
 * Callbacks for the major public-opinion view; the failure message carries a status string
 * alongside its text, and the results are sentence-state lists and the outcome of creating an
 * accepted incident.
 */
package com.huawei.shop.fragment.assistant.appellate.view;

import com.huawei.shop.bean.assistant.GetCreateAcceptIncidentBean;
import com.huawei.shop.bean.assistant.SentenceStateListBean;

import java.util.ArrayList;

/**
 * 接口: 重大舆情
 */
public interface OtherInfoView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg,String status);

    void showNoNetworkMsg(String msg);

    void addGetScsentencestateResult(ArrayList<SentenceStateListBean> sentenceStateListBeen);

    void addCreateAcceptIncidentResult(GetCreateAcceptIncidentBean getCreateAcceptIncidentBean);
}
