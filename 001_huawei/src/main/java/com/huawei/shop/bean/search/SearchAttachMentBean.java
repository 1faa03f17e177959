/*
 * Carries a product model code, a product series code and a free input string, held as plain
 * strings and passed around through getters and setters without checks.
 */
package com.huawei.shop.bean.search;

public class SearchAttachMentBean {

    private String productModelCode;//产品型号code
    private String productserieCode;//产品系列code
    /**
     * No restriction on content; null until set.
     */
    private String inputData;

    public String getProductModelCode() {
        return productModelCode;
    }

    public void setProductModelCode(String productModelCode) {
        this.productModelCode = productModelCode;
    }

    public String getProductserieCode() {
        return productserieCode;
    }

    public void setProductserieCode(String productserieCode) {
        this.productserieCode = productserieCode;
    }

    public String getInputData() {
        return inputData;
    }

    public void setInputData(String inputData) {
        this.inputData = inputData;
    }
}
