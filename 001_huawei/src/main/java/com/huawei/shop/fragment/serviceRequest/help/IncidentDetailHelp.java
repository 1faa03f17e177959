/*
 * Lazily creates one shared helper that looks up an IncidentDetailBean by incident number. It does
 * this by delegating to the IncidentDetailUtils instance, which the instance initializer fetches
 * once when the helper is built.
 */
package com.huawei.shop.fragment.serviceRequest.help;

import com.huawei.shop.common.bean.detail.IncidentDetailBean;
import com.huawei.shop.common.help.IncidentDetailUtils;

public class IncidentDetailHelp {
    private  IncidentDetailHelp() {

    }

    private static IncidentDetailHelp instance;

    private IncidentDetailUtils incidentDetailUtils;
    public static IncidentDetailHelp getInstance() {
        if (instance == null) {
            instance = new IncidentDetailHelp();
        }
        return instance;
    }
    {
        incidentDetailUtils = IncidentDetailUtils.getInstance();
    }

    public IncidentDetailBean getIncidentDetailBean(String incidentnumber) {
        return incidentDetailUtils.getDetailBeanByKey(incidentnumber);
    }
}
