/*
 * Models one task as listed in a task list, with merchant, provider, industry, fee, time and
 * status fields. TaskAdapter binds it to cards but reads only title, fee, twoIndustryName and
 * createTime; the other fields are carried for other readers. The fields typed Object (attachFile,
 * merchantRegisterTime, feeMin, feeMax and remark) accept any value, so a reader must check the
 * runtime type before casting. Times and the deadline are plain strings with no parsing. Numeric
 * fields read 0 when never set.
 */
package com.milatra.job.bean;

public class TaskCenterBean {

    private String industryId;
    private String industryName;
    /**
     * Typed Object, so whatever was set — a string, a number, a collection or null — comes back
     * unchanged from getAttachFile.
     */
    private Object attachFile;
    private String createBy;
    private String taskType;

    /**
     * TaskAdapter shows this value after a ¥ sign through MoneyFormatter. It stays 0.0 if never
     * set, which displays as a zero fee rather than being hidden.
     */
    private double fee;
    /**
     * Typed Object, unlike the other time fields here, which are strings.
     */
    private Object merchantRegisterTime;
    /**
     * A plain int count that defaults to 0; nothing here limits it to positive values.
     */
    private int taskWorkerNum;

    private String providerCode;
    private String merchantCode;
    /**
     * feeMin and feeMax are Object while fee is a double, so a fee range and a single fee arrive
     * in different types and need separate handling.
     */
    private Object feeMin;
    private String providerId;
    /**
     * This and izSettlement are kept as strings rather than booleans, so they must be compared as
     * text.
     */
    private String izBiddingStatus;
    /**
     * status and taskStatus are two separate string fields. This class does not tie their values
     * together.
     */
    private String status;
    private String izSettlement;
    /**
     * The deadline is a plain string with no parsing, so comparing it with the current time needs
     * conversion elsewhere.
     */
    private String deadline;
    /**
     * TaskAdapter shows createTime exactly as stored. Any sort on this field directly would be by
     * text, not by time.
     */
    private String createTime;
    private String updateTime;
    /**
     * Typed Object, so a reader must check the type before treating it as text.
     */
    private Object remark;
    private String taskCode;
    /**
     * providerName, providerId and providerCode describe the same provider in three fields.
     * Nothing keeps them in step.
     */
    private String providerName;
    private String releaseTime;
    private Object feeMax;

    private String merchantId;
    private String merchantName;
    /**
     * Task body text; TaskAdapter does not read it, so it appears only where other code shows it.
     */
    private String content;
    private String id;
    /**
     * Concatenated into the card title, so a null title displays as the text null.
     */
    private String title;
    /**
     * Shown by TaskAdapter after a fixed label; a null value prints as null text after that label.
     */
    private String twoIndustryName;
    private String auditTime;
    private String busType;
    private String updateBy;
    private String taskStatus;
    /**
     * twoIndustryId and industryId are independent fields, each with its own name field beside it.
     */
    private String twoIndustryId;

    /**
     * Declared apart from the other fields but handled the same way: a plain string with a getter
     * and setter.
     */
    private String subcontractTime;


    public Object getAttachFile() {
        return attachFile;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getBusType() {
        return busType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeadline() {
        return deadline;
    }

    public double getFee() {
        return fee;
    }

    public Object getFeeMax() {
        return feeMax;
    }

    public Object getFeeMin() {
        return feeMin;
    }

    public String getId() {
        return id;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIzBiddingStatus() {
        return izBiddingStatus;
    }

    public String getIzSettlement() {
        return izSettlement;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Object getMerchantRegisterTime() {
        return merchantRegisterTime;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public Object getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getSubcontractTime() {
        return subcontractTime;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getTaskType() {
        return taskType;
    }

    /**
     * Returns 0 when the count was never set.
     */
    public int getTaskWorkerNum() {
        return taskWorkerNum;
    }

    public String getTitle() {
        return title;
    }

    public String getTwoIndustryId() {
        return twoIndustryId;
    }

    public String getTwoIndustryName() {
        return twoIndustryName;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAttachFile(Object attachFile) {
        this.attachFile = attachFile;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setFeeMax(Object feeMax) {
        this.feeMax = feeMax;
    }

    public void setFeeMin(Object feeMin) {
        this.feeMin = feeMin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setIzBiddingStatus(String izBiddingStatus) {
        this.izBiddingStatus = izBiddingStatus;
    }

    public void setIzSettlement(String izSettlement) {
        this.izSettlement = izSettlement;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantRegisterTime(Object merchantRegisterTime) {
        this.merchantRegisterTime = merchantRegisterTime;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubcontractTime(String subcontractTime) {
        this.subcontractTime = subcontractTime;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskWorkerNum(int taskWorkerNum) {
        this.taskWorkerNum = taskWorkerNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTwoIndustryId(String twoIndustryId) {
        this.twoIndustryId = twoIndustryId;
    }

    public void setTwoIndustryName(String twoIndustryName) {
        this.twoIndustryName = twoIndustryName;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
