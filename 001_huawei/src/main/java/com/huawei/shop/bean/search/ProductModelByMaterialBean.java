/*
 * Pairs a material code with the product model it maps to, as two strings held through plain
 * getters and setters with no checks.
 */
package com.huawei.shop.bean.search;

/***
 * 维修产品型号查询
 */
public class ProductModelByMaterialBean {
    private String materialCode;// 物料行
    private String productModel;// 产品型号

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }
}
