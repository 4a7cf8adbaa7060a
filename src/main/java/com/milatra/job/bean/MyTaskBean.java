/*
 * Describes one task entry, pairing its title, code, type, fee and industry names with several
 * status strings covering bidding, signing, completion, confirmation and settlement. Every status
 * is a raw string with no validation, so the code that reads this bean decides what each value
 * means. The class has plain getters and setters only. Unset strings are null and an unset fee is
 * 0.0.
 */
package com.milatra.job.bean;

public class MyTaskBean {

    /**
     * The status fields are plain strings rather than enums, so any value the source sends is
     * stored unchanged.
     */
    private String biddingStatus;
    /**
     * childTaskId, taskMemberId and taskCode are three separate identifiers. None is checked for
     * presence or kept consistent with the others.
     */
    private String childTaskId;
    private String completionStatus;
    /**
     * Held as a double and not formatted here. TaskAdapter formats its own beans' fee through
     * MoneyFormatter before display.
     */
    private double fee;
    private String industryName;
    private String izConfirmation;
    private String settlementStatus;
    /**
     * Kept as a plain string, so any ordering done on it directly would be by text.
     */
    private String subcontractTime;
    private String taskCode;
    private String taskMemberId;
    private String taskSignStatus;
    private String taskType;
    private String title;
    private String twoIndustryName;

    public String getBiddingStatus() {
        return biddingStatus;
    }

    public String getChildTaskId() {
        return childTaskId;
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    public double getFee() {
        return fee;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIzConfirmation() {
        return izConfirmation;
    }

    public String getSettlementStatus() {
        return settlementStatus;
    }

    public String getSubcontractTime() {
        return subcontractTime;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskMemberId() {
        return taskMemberId;
    }

    public String getTaskSignStatus() {
        return taskSignStatus;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTitle() {
        return title;
    }

    public String getTwoIndustryName() {
        return twoIndustryName;
    }

    public void setBiddingStatus(String biddingStatus) {
        this.biddingStatus = biddingStatus;
    }

    public void setChildTaskId(String childTaskId) {
        this.childTaskId = childTaskId;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setIzConfirmation(String izConfirmation) {
        this.izConfirmation = izConfirmation;
    }

    public void setSettlementStatus(String settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public void setSubcontractTime(String subcontractTime) {
        this.subcontractTime = subcontractTime;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskMemberId(String taskMemberId) {
        this.taskMemberId = taskMemberId;
    }

    public void setTaskSignStatus(String taskSignStatus) {
        this.taskSignStatus = taskSignStatus;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTwoIndustryName(String twoIndustryName) {
        this.twoIndustryName = twoIndustryName;
    }
}
