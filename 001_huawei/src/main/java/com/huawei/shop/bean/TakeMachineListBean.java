/*
 * One entry of a pickup query result, held in public fields: a list of GrabnoticeBean, an int item
 * type and a RepairBean record.
 */
package com.huawei.shop.bean;

import com.huawei.shop.common.bean.detail.GrabnoticeBean;
import com.huawei.shop.common.bean.detail.RepairBean;

import java.util.ArrayList;

/**
 * @Description 取机查询返回
 */

public class TakeMachineListBean {

    public ArrayList<GrabnoticeBean> grabnoticeList;

    public int itemType;
    public RepairBean repairBean;
}
