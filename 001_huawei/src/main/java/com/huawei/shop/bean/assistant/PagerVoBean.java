/*
 * A Serializable paging summary: total records, page size, total pages and current page, all ints
 * defaulting to 0.
 */
package com.huawei.shop.bean.assistant;

import java.io.Serializable;

public class PagerVoBean implements Serializable {

    public int totalRecords; // 总记录数
    public int pageSize; // 每页记录数
    public int totalPages; // 总页数
    public int curPage; // 第几页
}
