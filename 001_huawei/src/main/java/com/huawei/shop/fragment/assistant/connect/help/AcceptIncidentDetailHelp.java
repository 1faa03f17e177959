/*
 * Process-wide singleton that gives fragments access to service-order detail beans cached by
 * IncidentDetailUtils, looked up by order number.
 */
package com.huawei.shop.fragment.assistant.connect.help;

import com.huawei.shop.common.bean.detail.IncidentDetailBean;
import com.huawei.shop.common.help.IncidentDetailUtils;

public class AcceptIncidentDetailHelp {
    private static AcceptIncidentDetailHelp instance;
    private IncidentDetailUtils incidentDetailUtils;

    private AcceptIncidentDetailHelp() {
        incidentDetailUtils = IncidentDetailUtils.getInstance();
    }

    /**
     * Created on the first call and shared by every later caller.
     */
    public static AcceptIncidentDetailHelp getInstance() {
        if (instance == null) {
            instance = new AcceptIncidentDetailHelp();
        }
        return instance;
    }

    /**
     * 根据订单号获取IncidentDetailBean
     *
     * @param key 订单号
     */
    public IncidentDetailBean getIncidentDetailBean(String key) {
        // Returns whatever IncidentDetailUtils holds for the key; callers treat null as not
        // fetched yet.
        return incidentDetailUtils.getDetailBeanByKey(key);
    }
}
