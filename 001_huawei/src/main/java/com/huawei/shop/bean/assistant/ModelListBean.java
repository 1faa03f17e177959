/*
 * A product model's code and name in public fields, readable directly or through the getters;
 * Serializable.
 */
package com.huawei.shop.bean.assistant;

import java.io.Serializable;

/**
 * 产品型号：seriesList[].modelList 的一项
 */
public class ModelListBean implements Serializable {

    public String productModelCode;
    public String productModelName;

    public String getProductModelCode() {
        return productModelCode;
    }

    public String getProductModelName() {
        return productModelName;
    }
}
