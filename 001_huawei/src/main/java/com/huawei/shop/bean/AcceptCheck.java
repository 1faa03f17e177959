/*
 * Holds seven independent boolean flags: returning customer, within guarantee, economy warranty,
 * IMEI found, virtual IMEI found, in warranty and full maintenance. Each flag starts false and has
 * a plain getter and setter. setCleanAcceptCheck puts every flag back to false.
 */
package com.huawei.shop.bean;

public class AcceptCheck {

    private boolean isChangeFlag;//老用户标识
    private boolean isGuaranteeFlag;//保修期内标识
    private boolean economyIsWarranty;//是否经济保修标识
    private boolean canFindImei;//是否查询到imei
    private boolean isGenernalImei;//是否查询到虚拟imei
    private boolean isWarranty;// 是否保内标识
    private boolean isFullMaintenance;//是否全面保养

    public boolean isChangeFlag() {
        return isChangeFlag;
    }

    public void setChangeFlag(boolean changeFlag) {
        isChangeFlag = changeFlag;
    }

    public boolean isGuaranteeFlag() {
        return isGuaranteeFlag;
    }

    public void setGuaranteeFlag(boolean guaranteeFlag) {
        isGuaranteeFlag = guaranteeFlag;
    }

    public boolean isEconomyIsWarranty() {
        return economyIsWarranty;
    }

    public void setEconomyIsWarranty(boolean economyIsWarranty) {
        this.economyIsWarranty = economyIsWarranty;
    }

    public boolean isCanFindImei() {
        return canFindImei;
    }

    public void setCanFindImei(boolean canFindImei) {
        this.canFindImei = canFindImei;
    }

    public boolean isGenernalImei() {
        return isGenernalImei;
    }

    public void setGenernalImei(boolean genernalImei) {
        isGenernalImei = genernalImei;
    }

    public boolean isWarranty() {
        return isWarranty;
    }

    public void setWarranty(boolean warranty) {
        isWarranty = warranty;
    }

    public boolean isFullMaintenance() {
        return isFullMaintenance;
    }

    public void setFullMaintenance(boolean fullMaintenance) {
        isFullMaintenance = fullMaintenance;
    }

    /**
     * Resets by calling each setter rather than assigning the fields, so any logic later added to
     * a setter also runs. Afterwards the object reads exactly like a newly constructed one. Call
     * it before reusing an instance so that no flag set earlier carries over.
     */
    public void setCleanAcceptCheck(){
        setChangeFlag(false);
        setGuaranteeFlag(false);
        setEconomyIsWarranty(false);
        setCanFindImei(false);
        setGenernalImei(false);
        setWarranty(false);
        setFullMaintenance(false);
    }
}
