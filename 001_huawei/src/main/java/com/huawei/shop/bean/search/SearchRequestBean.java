/*
 * Bundles one query's settings as six string properties with plain getters and setters; it is
 * Serializable, so it can be stored or passed whole.
 */
package com.huawei.shop.bean.search;

import java.io.Serializable;

/**
 * 查询条件：查询类型、输入内容、产品系列与型号
 */
public class SearchRequestBean implements Serializable {

    /**
     * No value is checked or required here; any field left unset stays null.
     */
    private String type;
    private String name;
    /**
     * Series and model are each kept as a separate code and name, set independently, so nothing
     * here keeps a code and its name in step.
     */
    private String productserieCode;
    private String productserieName;
    private String productModelCode;
    private String productmodelName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductserieCode() {
        return productserieCode;
    }

    public void setProductserieCode(String productserieCode) {
        this.productserieCode = productserieCode;
    }

    public String getProductserieName() {
        return productserieName;
    }

    public void setProductserieName(String productserieName) {
        this.productserieName = productserieName;
    }

    public String getProductModelCode() {
        return productModelCode;
    }

    public void setProductModelCode(String productModelCode) {
        this.productModelCode = productModelCode;
    }

    public String getProductmodelName() {
        return productmodelName;
    }

    public void setProductmodelName(String productmodelName) {
        this.productmodelName = productmodelName;
    }
}
