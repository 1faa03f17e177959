/*
 * Same shape as SrCategoryBean, but with public fields only and no accessors.
 */
package com.huawei.shop.bean.assistant;

import java.util.ArrayList;

public class SrCategoryTypeBean {

    //类别名称",
    public String srtypeName;
    //"类别编码",
    public String srtypeCode;

    public ArrayList<SubTypeListBean> subTypeList;
}
