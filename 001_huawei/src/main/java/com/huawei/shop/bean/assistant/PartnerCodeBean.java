/*
 * An entity reference: key attribute names, id, logical name, row version and display name, all
 * public.
 */
package com.huawei.shop.bean.assistant;

public class PartnerCodeBean {
    public String[] KeyAttributes;
    public String Id;
    public String LogicalName;
    public String RowVersion;
    public String Name;
}
