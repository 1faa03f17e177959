/*
 * Plain holder of paging counters: current page, page size, total records and total pages.
 */
package com.huawei.shop.dashBoard.bean;

public class PageBean {
    public int curPage;
    public int pageSize;
    public int totalRecords;
    public int totalPages;

}
