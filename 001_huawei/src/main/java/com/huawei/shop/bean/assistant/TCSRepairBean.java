/*
 * Holds one repair record: product category, fault and service codes, billing item, take,
 * acceptance, purchase and finish times, status, partner, window type, model, warranty detail and
 * serial numbers. Most fields are public and also have a getter and setter, so callers may use
 * either route; type has no accessor and can be reached only as a field. All values, the times
 * included, are strings stored as received with no parsing.
 */
package com.huawei.shop.bean.assistant;

/**
 * The public fields and the accessors read the same storage, so a write through one route is seen
 * by the other.
 */
public class TCSRepairBean {

    //"产品分类编码",
    public String itemCode;
    //"产品分类 中文名称",
    public String itemName;
    //"问题代码",
    public String fault;
    //"服务方法",
    public String repair;
    //"服务受理时间",
    public String taketime;
    //"计费项目代码",
    public String spendItemCode;
    //"计费项目名称",
    public String spendItemName;
    //"维修完成时间",
    public String finishtime;
    //"维修状态",
    public String repairStatus;
    //"新料号",
    public String newpsid;
    //"购买日期",
    public String purchasedate;
    //"受理时间",
    public String accepttime;
    //"序列号厂商编码",
    public String srno;
    //"新SN",
    public String newsn;

    /**
     * Partner has accessors, but the type field just below has none.
     */
    public String partner;
    //"窗口"
    public String type;

    public String productModelCode;
    //"repairSite"
    public String warrantyDetail;

    /**
     * Lowercase sn here, unlike the capitalised Sn field in SubmitFaultFacilityInfoBean; Java
     * matches names by case.
     */
    public String sn;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getProductModelCode() {
        return productModelCode;
    }

    public void setProductModelCode(String productModelCode) {
        this.productModelCode = productModelCode;
    }

    public String getWarrantyDetail() {
        return warrantyDetail;
    }

    public void setWarrantyDetail(String warrantyDetail) {
        this.warrantyDetail = warrantyDetail;
    }

    public String getSpendItemName() {
        return spendItemName;
    }

    public void setSpendItemName(String spendItemName) {
        this.spendItemName = spendItemName;
    }

    public String getFault() {
        return fault;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public String getSpendItemCode() {
        return spendItemCode;
    }

    public void setSpendItemCode(String spendItemCode) {
        this.spendItemCode = spendItemCode;
    }

    public String getFinishtime() {
        return finishtime;
    }

    /**
     * The time strings here are stored unparsed, so sorting or comparing them as text is only
     * correct if every value uses the same sortable format.
     */
    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public String getRepairStatus() {
        return repairStatus;
    }

    public void setRepairStatus(String repairStatus) {
        this.repairStatus = repairStatus;
    }

    public String getNewpsid() {
        return newpsid;
    }

    public void setNewpsid(String newpsid) {
        this.newpsid = newpsid;
    }

    public String getPurchasedate() {
        return purchasedate;
    }

    /**
     * Spelled purchasedate in lower case, while SubmitFaultFacilityInfoBean uses purchaseDate, so
     * the two classes do not share one property name.
     */
    public void setPurchasedate(String purchasedate) {
        this.purchasedate = purchasedate;
    }

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getNewsn() {
        return newsn;
    }

    public void setNewsn(String newsn) {
        this.newsn = newsn;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getRepair() {
        return repair;
    }

    public void setRepair(String repair) {
        this.repair = repair;
    }

    public String getTaketime() {
        return taketime;
    }

    public void setTaketime(String taketime) {
        this.taketime = taketime;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
