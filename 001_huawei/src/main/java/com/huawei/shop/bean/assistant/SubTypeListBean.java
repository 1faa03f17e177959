/*
 * One sub-category entry, the element type of subTypeList in the category beans.
 */
package com.huawei.shop.bean.assistant;

public class SubTypeListBean {

    //序列号类别中小类别名称",
    public String srsubtypeName;
    //"序列号类别中小类别编码"
    public String srsubtypeCode;
}
