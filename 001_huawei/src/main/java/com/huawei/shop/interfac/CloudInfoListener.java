package com.huawei.shop.interfac;

import com.huawei.shop.bean.NumberInfoBean;

/**
 * Receives a NumberInfoBean result through its single callback method.
 */
public interface CloudInfoListener {

	public abstract void getCloudInfo(NumberInfoBean numberInfoBean);

}
