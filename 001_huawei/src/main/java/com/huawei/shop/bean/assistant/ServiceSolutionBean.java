/*
 * Pairs a repairPlanCode with its repairPlanName in two public mutable fields.
 */
package com.huawei.shop.bean.assistant;

public class ServiceSolutionBean {
    public String repairPlanCode;
    public String repairPlanName;
}
