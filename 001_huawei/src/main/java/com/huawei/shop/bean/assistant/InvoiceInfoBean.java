/*
 * A public string record of one accepted request: time, SR number, model, IMEI, category and
 * status.
 */
package com.huawei.shop.bean.assistant;

public class InvoiceInfoBean {
    public String acceptTime;
    public String srNo;
    public String productModel;
    public String imei;
    public String srCategory;

    /**
     * Prints only acceptTime, so the other five fields never appear in its output.
     */
    @Override
    public String toString() {
        return "InvoiceInfoBean{" +
                " acceptTime='" + acceptTime + '\'' +
                '}';
    }

    public String statusCode;
}
