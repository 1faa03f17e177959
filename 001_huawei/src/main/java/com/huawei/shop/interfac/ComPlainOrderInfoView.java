/*
 * Callbacks through which results reach a screen: address data in an AdressInfoBean,
 * RightsBaseBean entries looked up by IMEI, a MaterialListBean list and contact details. It also
 * covers showing and hiding progress and messages for a load failure or a missing network. Nothing
 * in the interface fixes the order of these calls.
 */
package com.huawei.shop.interfac;

import com.huawei.shop.bean.AdressInfoBean;
import com.huawei.shop.bean.assistant.ContactInfoBean;
import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.search.RightsBaseBean;

import java.util.ArrayList;
import java.util.List;

public interface ComPlainOrderInfoView {

	public void getCityInfoList(AdressInfoBean data);

	public void getImeiInfo(List<RightsBaseBean> rightsBaseBean2);

	public void getProductDesc(ArrayList<MaterialListBean> materialListBeanList);

	public void showProgress();

	public void hideProgress();

	public void showLoadFailMsg(String errorMessage);

	public void onNoNetwork(String msg);

	/**
	 * 获取联系人信息成功后，刷新界面
	 * 
	 * @param cacheContents 联系人列表
	 */
	public void onGetContactInfoSuccess(List<ContactInfoBean> cacheContents);
}
