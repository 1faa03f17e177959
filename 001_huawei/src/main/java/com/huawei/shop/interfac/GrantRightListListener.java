/*
 * Reports the outcome of the getGrantRightListBySnImei lookup. Success delivers a
 * CanGrantRightBean list, while an error message arrives through separate general-failure and
 * network-failure callbacks.
 */
package com.huawei.shop.interfac;

import com.huawei.shop.bean.CanGrantRightBean;

import java.util.ArrayList;

public interface GrantRightListListener {

	public void getGrantRightListBySnImei(
			ArrayList<CanGrantRightBean> canGrantRightBeanList);

	public void getGrantRightListBySnImeiFailed(String errorMessage);

	public void getGrantRightListBySnImeiFailedForNet(String errorMessage);
}
