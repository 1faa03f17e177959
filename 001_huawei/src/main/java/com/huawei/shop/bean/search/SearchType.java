package com.huawei.shop.bean.search;

/**
 * 查询类型（search_type.json 的 searchType 的一项）
 */
public class SearchType {

    private String name;
    private String number; // 类型编码，"1" 为 SR 单号

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
