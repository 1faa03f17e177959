/*
 * Holds one search request: the typed input, the option chosen within a criterion, and the
 * criterion itself. All three are strings with getters and setters.
 */
package com.huawei.shop.bean;

/**
 *  起个被查询时的参数类型名、价格、颜色、库存
 */

public class SearchBean {

    /**
     * The empty constructor adds nothing to the default one, so all three fields start null until
     * set.
     */
    public  SearchBean(){

    }
    private String inputInfo;

    private String searchCriteriaOptions;//价格 排序类型  颜色 型号

    private String searchCriteria;//price  level  kind

    public String getInputInfo() {
        return inputInfo;
    }

    public void setInputInfo(String inputInfo) {
        this.inputInfo = inputInfo;
    }

    public String getSearchCriteriaOptions() {
        return searchCriteriaOptions;
    }

    public void setSearchCriteriaOptions(String searchCriteriaOptions) {
        this.searchCriteriaOptions = searchCriteriaOptions;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }
}
