/*
 * Has the same five public fields as PartnerCodeBean and describes one product model reference.
 */
package com.huawei.shop.bean.assistant;

public class ProductModelBean {
    public String[] KeyAttributes;
    public String Id;
    public String LogicalName;
    public String RowVersion;
    public String Name;

}
