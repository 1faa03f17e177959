/*
 * Holds one part price result: country, item code, local and English descriptions, discount and
 * fault types, price with its currency, and available quantity, read and written through plain
 * accessors.
 */
package com.huawei.shop.bean.search;

/**
 * 配件定价查询
 */
public class ItemPriceBean {

    private String country;// 代表国家
    private String itemNO;// 代表物料行
    /**
     * The two description fields start with a capital letter; their setters assign them without
     * this because the parameter names differ in case and so do not shadow the fields.
     */
    private String ItemDesc;// 代表物料行描述(本地语言)
    private String ItemDescUS;// 代表物料行描述(英文)
    private String priceType;// 折扣类型
    private String failType;// 故障类型
    /**
     * An int, so it holds whole amounts only; the currency it is counted in comes from the
     * currency field.
     */
    private int price;// 销售价格
    private String currency;// 货币类型
    private int availableQty;// 可用量

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getItemNO() {
        return itemNO;
    }

    public void setItemNO(String itemNO) {
        this.itemNO = itemNO;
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

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getFailType() {
        return failType;
    }

    public void setFailType(String failType) {
        this.failType = failType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getAvailableQty() {
        return availableQty;
    }

    public void setAvailableQty(int availableQty) {
        this.availableQty = availableQty;
    }
}
