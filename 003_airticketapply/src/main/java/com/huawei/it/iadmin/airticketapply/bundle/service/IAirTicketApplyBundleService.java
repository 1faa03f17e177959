package com.huawei.it.iadmin.airticketapply.bundle.service;

import android.os.Bundle;

public interface IAirTicketApplyBundleService {
    /**
     * PluginApp registers the implementation under this alias, so callers must use the same string
     * to look it up.
     */
    String SERVICES_ALISA = "AirTicketApplyBundle";


    /**
     * 商旅：跳申请单到机票
     *
     * @param bundle
     */
    public void toAirTicketApplyByTrNo(Bundle bundle);

    /**
     * 商旅：跳申请单到机票订单详情
     *
     * @param bundle
     */
    public void toAirOrderDetailByTrNo(Bundle bundle);

    /**
     * 取消订单
     * @param bundle
     */
    public void cancelOrder(Bundle bundle);


    /**
     * 点评订单
     * @param bundle
     */
    public void toEvaluateAirByOrderNo(Bundle bundle);

}
