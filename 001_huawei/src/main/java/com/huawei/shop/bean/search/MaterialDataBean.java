/*
 * One accessory material: code, description and item type have getters only, while the three stock
 * quantities have setters so they can be filled in after the material itself.
 */
package com.huawei.shop.bean.search;

import java.io.Serializable;

/**
 * 附件物料（getMaterial 的 materialList 的一项），库存数量由 findPointStock 的结果填入
 */
public class MaterialDataBean implements Serializable {

    private String materialCode;
    private String materialDesc;
    private String itemTypeName;
    /**
     * Quantities are strings and stay null until set, so display code must handle a missing value;
     * nothing here checks that they are numeric.
     */
    private String onhandQty;
    private String availableQty;
    private String reservationQty;

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public String getOnhandQty() {
        return onhandQty;
    }

    public void setOnhandQty(String onhandQty) {
        this.onhandQty = onhandQty;
    }

    public String getAvailableQty() {
        return availableQty;
    }

    public void setAvailableQty(String availableQty) {
        this.availableQty = availableQty;
    }

    public String getReservationQty() {
        return reservationQty;
    }

    public void setReservationQty(String reservationQty) {
        this.reservationQty = reservationQty;
    }
}
