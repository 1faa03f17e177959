/*
 * A Serializable holder for an incident id, an SR number and a give-up flag, each private with
 * accessors.
 */
package com.huawei.shop.bean.assistant;

import java.io.Serializable;

public class GetCreateAcceptIncidentBean implements Serializable {

    private String incidentId;
    private boolean isGiveUp;

    /**
     * The reader is getIsGiveUp while the writer is setGiveUp. The flag defaults to false until
     * set.
     */
    public boolean getIsGiveUp() {
        return isGiveUp;
    }

    public void setGiveUp(boolean giveUp) {
        isGiveUp = giveUp;
    }

    public String getIncidentId() {
        return incidentId;
    }
    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
    }

    private String srNo;

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }
}
