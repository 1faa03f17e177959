/*
 * Holds the appearance and fault answers for a submission: damage flags for flooded, dropped,
 * scratched, strained and opened, a remark, three feedback fault type slots and a description. It
 * is Serializable and carries no logic, and the accessors set and read each field independently.
 */
package com.huawei.shop.bean.assistant;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime computes one from the fields, so changing them
 * breaks reading back copies serialized before.
 */
public class SubmitHitchAppreaceBean implements Serializable {

    /**
     * Boxed Booleans let null mean unanswered; code that unboxes one must handle null or it will
     * get a NullPointerException.
     */
    private Boolean hasFlooded;
    private Boolean hasDropped;
    private Boolean hasOtherappearanceProblem;
    private String apperaranceRemark;
    /**
     * These are three independent strings, and nothing here requires feedbackfaulttype2 or
     * feedbackfaulttype3 to be set after the first.
     */
    private String feedbackfaulttype;
    private String feedbackfaulttype2;
    private String feedbackfaulttype3;
    private String feedbackDesc;
    private Boolean hasScratched;
    private Boolean hasStrained;
    private Boolean hasOpened;

    public Boolean getHasScratched() {
        return hasScratched;
    }

    public void setHasScratched(Boolean hasScratched) {
        this.hasScratched = hasScratched;
    }

    public Boolean getHasStrained() {
        return hasStrained;
    }

    public void setHasStrained(Boolean hasStrained) {
        this.hasStrained = hasStrained;
    }

    public Boolean getHasOpened() {
        return hasOpened;
    }

    public void setHasOpened(Boolean hasOpened) {
        this.hasOpened = hasOpened;
    }

    public String getFeedbackfaulttype() {
        return feedbackfaulttype;
    }

    public void setFeedbackfaulttype(String feedbackfaulttype) {
        this.feedbackfaulttype = feedbackfaulttype;
    }

    public String getFeedbackfaulttype2() {
        return feedbackfaulttype2;
    }

    public void setFeedbackfaulttype2(String feedbackfaulttype2) {
        this.feedbackfaulttype2 = feedbackfaulttype2;
    }

    public String getFeedbackfaulttype3() {
        return feedbackfaulttype3;
    }

    public void setFeedbackfaulttype3(String feedbackfaulttype3) {
        this.feedbackfaulttype3 = feedbackfaulttype3;
    }

    public String getFeedbackDesc() {
        return feedbackDesc;
    }

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

    public Boolean getHasFlooded() {
        return hasFlooded;
    }

    public void setHasFlooded(Boolean hasFlooded) {
        this.hasFlooded = hasFlooded;
    }

    public Boolean getHasDropped() {
        return hasDropped;
    }

    public void setHasDropped(Boolean hasDropped) {
        this.hasDropped = hasDropped;
    }

    public Boolean getHasOtherappearanceProblem() {
        return hasOtherappearanceProblem;
    }

    public void setHasOtherappearanceProblem(Boolean hasOtherappearanceProblem) {
        this.hasOtherappearanceProblem = hasOtherappearanceProblem;
    }

    /**
     * Returned as given; the class never trims or validates the remark.
     */
    public String getApperaranceRemark() {
        return apperaranceRemark;
    }

    public void setApperaranceRemark(String apperaranceRemark) {
        this.apperaranceRemark = apperaranceRemark;
    }
}
