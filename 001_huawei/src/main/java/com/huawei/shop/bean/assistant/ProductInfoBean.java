package com.huawei.shop.bean.assistant;

/**
 * Prices and quantity are strings and must be parsed before any arithmetic.
 */
public class ProductInfoBean {
    public String PRODUCT_NAME; // PRODUCT_NAME (string): 产品名称
    public String PRODUCT_PRICE; // PRODUCT_PRICE (string): 产品单价
    public String PRODUCT_QUANTITY; // PRODUCT_QUANTITY (string): 产品数量
    public String PRODUCT_SALE_PRICE; // PRODUCT_SALE_PRICE (string): 产品销售价格
    public String IMEI; // IMEI (string): 产品识别码
}
