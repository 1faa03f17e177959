/*
 * Describes one entitlement: code, name, type, start and end dates as strings, a serial, and total
 * and available counts.
 */
package com.huawei.shop.bean.assistant;

public class SelectRightsDataListBean {

    public String entitlementCode; //: EntitlementCode（string）：权益代码
    public String entitlementName; //: EntitlementName（string）：权益名称
    public String entitlementType; //: EntitlementType（string）：权益类型
    public String startDate; //: StartDate（string）：开始日期
    public String endDate; //: EndDate（string）：结束日期
    public String hw_entitlementsn; //: Hwentitlementsn（string）：权益串号
    /**
     * Both counts are ints that start at 0 and are set independently, and nothing here keeps
     * availableQty within entitlementTotal.
     */
    public int entitlementTotal; //: EntitlementTotal（integer）：权益总数
    public int availableQty; //: AvailableQty（integer）：有效数量
    public boolean entitlementIsused; // EntitlementIsused (boolean): 是否是延保


}
