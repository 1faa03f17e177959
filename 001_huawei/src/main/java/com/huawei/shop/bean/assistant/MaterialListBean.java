package com.huawei.shop.bean.assistant;

/**
 * 物料（产品描述）：materialList 的一项，或 getProductDescByItemCode 的 result
 */
public class MaterialListBean {

    public String materialCode; // 物料编码
    public String materialDesc; // 物料描述

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }
}
