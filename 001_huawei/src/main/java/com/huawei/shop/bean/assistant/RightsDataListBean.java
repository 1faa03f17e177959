/*
 * Holds one right a device can use: its name and code, the charged item, how many uses it allows
 * and has left, its validity window and serial number. Most fields have a getter and a setter;
 * servicePrivilegeCode and productNo have getters only.
 */
package com.huawei.shop.bean.assistant;

/**
 * 设备可用权益（getDeviceCanUseRightInfo 的 body 的一项）
 */
public class RightsDataListBean {

    private String privilegeName; // 权益名称
    private String privilegeCode; // 权益编号
    private String servicePrivilegeName; // 扣费项目
    private String servicePrivilegeCode; // 扣费项目编码（ES05/ES06/ES07 不到付运费）
    /**
     * Plain ints, so a missing count reads as 0; nothing here checks that usableCount stays within
     * totalCount.
     */
    private int totalCount; // 权益总上限
    private int usableCount; // 可用
    /**
     * Validity dates are kept as the strings received; nothing in this class parses or compares
     * them.
     */
    private String startDate;
    private String endDate;
    private String productNo; // 权益串号
    private boolean entitlementIsused;

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getPrivilegeCode() {
        return privilegeCode;
    }

    public void setPrivilegeCode(String privilegeCode) {
        this.privilegeCode = privilegeCode;
    }

    public String getServicePrivilegeName() {
        return servicePrivilegeName;
    }

    public void setServicePrivilegeName(String servicePrivilegeName) {
        this.servicePrivilegeName = servicePrivilegeName;
    }

    public String getServicePrivilegeCode() {
        return servicePrivilegeCode;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getUsableCount() {
        return usableCount;
    }

    public void setUsableCount(int usableCount) {
        this.usableCount = usableCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setEntitlementIsused(boolean entitlementIsused) {
        this.entitlementIsused = entitlementIsused;
    }
}
