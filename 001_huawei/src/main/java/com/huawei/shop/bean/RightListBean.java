/*
 * Groups two public lists for a device: base equity rights and value balance entries. Each list
 * stays null until assigned.
 */
package com.huawei.shop.bean;

import com.huawei.shop.bean.search.DeviceValueBalanBean;
import com.huawei.shop.bean.search.RightsListBean;

import java.util.ArrayList;

public class RightListBean {
    public ArrayList<RightsListBean> deviceBaseEquity;
    public ArrayList<DeviceValueBalanBean> deviceValueBalan;
}
