/*
 * Process-wide singleton that keeps the latest pager and latest page of rows for each of the three
 * assistant lists. AcceptListBaseFragment fills it when replies arrive, and subclasses read the
 * pagers back to decide whether to page further. The setters keep the caller's list reference and
 * don't copy it. orderList and takePhoneList start empty, while documentOrderList and all three
 * pagers stay null until their first reply.
 */
package com.huawei.shop.fragment.assistant.connect.help;

import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.bean.assistant.PagerVoBean;

import java.util.ArrayList;
import java.util.List;

public class AcceptListHelp {
    private static AcceptListHelp instance;

    protected PagerVoBean pagerVoBean;
    protected PagerVoBean takePhoneVoBean;
    protected PagerVoBean documentPagerVoBean;

    /**
     * Public, so it can also be replaced without going through setOrderList.
     */
    public List<ComplaintBean> orderList = new ArrayList<ComplaintBean>();
    private List<ComplaintBean> takePhoneList = new ArrayList<ComplaintBean>();
    /**
     * Null until the first document reply with rows.
     */
    private List<ComplaintBean> documentOrderList;


    private AcceptListHelp() {
    }

    /**
     * Created on first use and then shared, so its data outlives the fragments that fill it.
     */
    public static AcceptListHelp getInstance() {
        if (instance == null) {
            instance = new AcceptListHelp();
        }
        return instance;
    }

    public List<ComplaintBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<ComplaintBean> orderList) {
        this.orderList = orderList;
    }

    public List<ComplaintBean> getTakePhoneList() {
        return takePhoneList;
    }

    public void setTakePhoneList(List<ComplaintBean> takePhoneList) {
        this.takePhoneList = takePhoneList;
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

    public PagerVoBean getTakePhoneVoBean() {
        return takePhoneVoBean;
    }

    public void setTakePhoneVoBean(PagerVoBean takePhoneVoBean) {
        this.takePhoneVoBean = takePhoneVoBean;
    }

    public PagerVoBean getDocumentPagerVoBean() {
        return documentPagerVoBean;
    }

    public void setDocumentPagerVoBean(PagerVoBean documentPagerVoBean) {
        this.documentPagerVoBean = documentPagerVoBean;
    }
}
