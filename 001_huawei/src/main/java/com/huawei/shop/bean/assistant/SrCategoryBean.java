/*
 * Describes one serial-number category as a name, a code and its list of sub-categories, reachable
 * both as public fields and through getters and setters.
 */
package com.huawei.shop.bean.assistant;

import java.util.ArrayList;

public class SrCategoryBean {

    //序列号类别中类别名称",
    public String srtypeName;
    //"序列号类别中类别编码",
    public String srtypeCode;
    //"subTypeList": "序列号类别中小类别列表"
    public ArrayList<SubTypeListBean> subTypeList;

    public String getSrtypeName() {
        return srtypeName;
    }

    public void setSrtypeName(String srtypeName) {
        this.srtypeName = srtypeName;
    }

    public String getSrtypeCode() {
        return srtypeCode;
    }

    public void setSrtypeCode(String srtypeCode) {
        this.srtypeCode = srtypeCode;
    }

    public ArrayList<SubTypeListBean> getSubTypeList() {
        return subTypeList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getSubTypeList; null is accepted.
     */
    public void setSubTypeList(ArrayList<SubTypeListBean> subTypeList) {
        this.subTypeList = subTypeList;
    }
}
