/*
 * Keeps, in one lazily created shared instance, three complaint lists with their paging data: open
 * orders, closed orders and documents. Screens store a list and its PagerVoBean with the setters
 * and read them back elsewhere through getInstance.
 */
package com.huawei.shop.fragment.serviceRequest.help;

import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.bean.assistant.PagerVoBean;

import java.util.ArrayList;
import java.util.List;

public class ComplaintListHelp {

    private static ComplaintListHelp instance = null;
    private PagerVoBean pagerVoBean;
    private PagerVoBean closePagerVoBean;
    private PagerVoBean documentPagerVoBean;
    /**
     * orderList and closeOrderList start as empty lists, but documentOrderList and all three
     * PagerVoBean fields stay null until set, so code reading those must handle null.
     */
    private List<ComplaintBean> orderList = new ArrayList<ComplaintBean>();
    private List<ComplaintBean> closeOrderList = new ArrayList<ComplaintBean>();
    private List<ComplaintBean> documentOrderList;

    public static ComplaintListHelp getInstance() {

        if (instance == null) {
            instance = new ComplaintListHelp();
        }
        return instance;
    }

    private ComplaintListHelp() {
    }

    public List<ComplaintBean> getOrderList() {
        return orderList;
    }

    /**
     * Setters replace the held reference rather than copying it, so later changes to the passed
     * list are visible to every reader. Passing null makes the matching getter return null.
     */
    public void setOrderList(List<ComplaintBean> orderList) {
        this.orderList = orderList;
    }

    public List<ComplaintBean> getCloseOrderList() {
        return closeOrderList;
    }

    public void setCloseOrderList(List<ComplaintBean> closeOrderList) {
        this.closeOrderList = closeOrderList;
    }

    public List<ComplaintBean> getDocumentOrderList() {
        return documentOrderList;
    }

    public void setDocumentOrderList(List<ComplaintBean> documentOrderList) {
        this.documentOrderList = documentOrderList;
    }

    public PagerVoBean getPagerVoBean() {
        return pagerVoBean;
    }

    public void setPagerVoBean(PagerVoBean pagerVoBean) {
        this.pagerVoBean = pagerVoBean;
    }

    public PagerVoBean getClosePagerVoBean() {
        return closePagerVoBean;
    }

    public void setClosePagerVoBean(PagerVoBean closePagerVoBean) {
        this.closePagerVoBean = closePagerVoBean;
    }


    public PagerVoBean getDocumentPagerVoBean() {
        return documentPagerVoBean;
    }

    public void setDocumentPagerVoBean(PagerVoBean documentPagerVoBean) {
        this.documentPagerVoBean = documentPagerVoBean;
    }
}
