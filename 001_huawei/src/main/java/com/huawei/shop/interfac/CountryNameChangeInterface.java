/*
 * Single callback that hands a list of DeviceValueBalanBean items to the implementer.
 */
package com.huawei.shop.interfac;

import com.huawei.shop.bean.search.DeviceValueBalanBean;

import java.util.List;

public interface CountryNameChangeInterface {
	public void callback(List<DeviceValueBalanBean> deviceValueBalanBeabList);

}
