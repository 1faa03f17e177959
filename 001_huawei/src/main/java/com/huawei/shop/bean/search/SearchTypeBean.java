/*
 * Wraps a list of SearchType entries; the setter stores, and the getter returns, the same
 * ArrayList reference.
 */
package com.huawei.shop.bean.search;

import java.util.ArrayList;

public class SearchTypeBean {
    private ArrayList<SearchType> searchType;

    public ArrayList<SearchType> getSearchType() {
        return searchType;
    }

    public void setSearchType(ArrayList<SearchType> searchType) {
        this.searchType = searchType;
    }
}
