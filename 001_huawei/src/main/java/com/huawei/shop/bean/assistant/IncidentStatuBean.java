/*
 * Maps one incident status code to its display name as two public strings.
 */
package com.huawei.shop.bean.assistant;

public class IncidentStatuBean {
    public String statusCode; //状态代码
    public String statusName; //状态名称
}
