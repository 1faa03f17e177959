/*
 * Holds one stock row for a service point: point code, warehouse and its attribute, item code with
 * local and English descriptions, and three quantities, all set and read through plain accessors.
 */
package com.huawei.shop.bean.search;

/**
 * 网点库存查询
 */

public class PointStockBean {

    private String customerCode;// 网点工号 customercode
    private String subinv;// 仓库 subinv
    private String subinvAttr;// 仓库属性 subinvAttr
    private String itemNo;// 物料编码 itemNo
    /**
     * Capitalised like the matching fields in ItemPriceBean; the setter's lowercase parameter
     * keeps the assignment unambiguous without this.
     */
    private String ItemDesc;// 物料描述(本地语言) ItemDesc
    private String ItemDescUS;// 物料描述(英文) ItemDescUS
    /**
     * The three quantities are stored as given and none is derived: setting onhandQty to 10 and
     * reservationQty to 3 does not make availableQty 7; it stays 0 until its own setter runs.
     */
    private int onhandQty;// 现有量 onhandQty
    private int reservationQty;// 预留量 reservationQty
    private int availableQty;// 可用量 availableQty


    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getSubinv() {
        return subinv;
    }

    public void setSubinv(String subinv) {
        this.subinv = subinv;
    }

    public String getSubinvAttr() {
        return subinvAttr;
    }

    public void setSubinvAttr(String subinvAttr) {
        this.subinvAttr = subinvAttr;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        ItemDesc = itemDesc;
    }

    public String getItemDescUS() {
        return ItemDescUS;
    }

    public void setItemDescUS(String itemDescUS) {
        ItemDescUS = itemDescUS;
    }

    public int getOnhandQty() {
        return onhandQty;
    }

    public void setOnhandQty(int onhandQty) {
        this.onhandQty = onhandQty;
    }

    public int getReservationQty() {
        return reservationQty;
    }

    public void setReservationQty(int reservationQty) {
        this.reservationQty = reservationQty;
    }

    public int getAvailableQty() {
        return availableQty;
    }

    /**
     * Accepts any int, including negative values.
     */
    public void setAvailableQty(int availableQty) {
        this.availableQty = availableQty;
    }
}
