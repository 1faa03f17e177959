/*
 * Callback contract for receiving four kinds of selection lists: charge pay types, sentence
 * states, service solutions and give-up-repair reasons. Each list arrives as an ArrayList of its
 * own bean type.
 */
package com.huawei.shop.fragment.assistant.connect.help;

import com.huawei.shop.bean.assistant.ChargePayTypeBean;
import com.huawei.shop.bean.assistant.GiveuprepairreasonBean;
import com.huawei.shop.bean.assistant.SentenceStateBean;
import com.huawei.shop.bean.assistant.ServiceSolutionBean;

import java.util.ArrayList;

public interface GetSelectDataListner {
	public void setSelectChargePayTypeDatas(ArrayList<ChargePayTypeBean> chargePayTypeList);
	public void setSelectStatusDatas(ArrayList<SentenceStateBean> statusList);
	public void setSelectSolutionDatas(ArrayList<ServiceSolutionBean> solutionList);
	public void setSelectGiveuprepairreasonDatas(ArrayList<GiveuprepairreasonBean> giveuprepairreasonList);
}
