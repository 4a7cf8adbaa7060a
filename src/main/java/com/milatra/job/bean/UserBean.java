/*
 * Holds one record of member, merchant, provider and registration values as mutable fields, each
 * with a plain getter and setter; no method does more than read or replace one field. Each setter
 * stores exactly the reference it is given, null included, and each getter returns that same
 * reference, so values read back unchanged no matter the order they were written. Fields declared
 * as Object carry no type guarantee, so readers must check or cast what they get, while the String
 * fields can be used directly.
 */
package com.milatra.job.bean;

/**
 * Only the implicit no-argument constructor exists, so every field starts as null until its setter
 * runs. There is no equals, hashCode or toString, so instances compare by identity and print in
 * Object's default form.
 */
public class UserBean {
    /**
     * Object-typed fields like this one accept a value of any class, so a caller of the getter
     * must test with instanceof before casting. A wrong cast fails only where the value is used,
     * with ClassCastException, not when it is set.
     */
    private Object address;
    private Object addressCode;
    private Object authority;
    /**
     * One of the String-typed fields: its setter rejects non-String arguments at compile time, so
     * code reading it needs no cast.
     */
    private String authorizationDocument;
    private Object authorizedVideo;
    private Object bankCardNo;
    private Object birth;
    private Object businessForm;
    private Object businessLicenseNo;
    private Object businessOperation;
    private Object businessScope;
    private Object businessSort;
    private Object businessType;
    private String createBy;
    /**
     * Kept as text, so any ordering or date arithmetic needs parsing by the caller. updateTime
     * below is typed Object, so the two cannot be compared without first checking what updateTime
     * holds.
     */
    private String createTime;
    private Object defaultValue;
    private Object email;
    /**
     * Nothing here checks that the id is non-null, non-empty or unique, so two instances may hold
     * the same id.
     */
    private String id;
    private Object idCard;
    private Object imgBusinessLicense;
    private Object imgIdCardBack;
    private Object imgIdCardFront;
    private Object individualBusiness;
    private Object industryId;
    private Object invoiceCategoryId;
    /**
     * Despite the is prefix this is an Object, not a boolean. It starts as null rather than false,
     * and a caller must decide how to treat null and whatever type has been stored.
     */
    private Object isBindTaxDisk;
    private Object isMessageReminder;
    private String memberId;
    private String memberName;
    /**
     * memberId above is a String, but this field is an Object, and nothing in this class links or
     * keeps the two in step.
     */
    private Object memberShipId;
    private Object merchantCode;
    private Object merchantId;
    private Object merchantName;
    private Object nation;
    private Object openDate;
    private String phone;
    private Object postCode;
    /**
     * This and the other status fields are free Strings; no set of allowed values and no order of
     * transitions is enforced, so the state is whatever the last setter call wrote.
     */
    private String processState;
    private Object providerCode;
    private Object providerId;
    private Object providerName;
    private Object registerRequestNo;
    private String registerStatus;
    private Object remark;
    private Object sex;
    private String signRegisterStatus;
    private Object signUrl;
    private String status;
    private Object updateBy;
    private Object updateTime;
    private Object validDate;

    /**
     * Returns the stored reference itself rather than a copy, so a mutable object placed here can
     * be altered through the returned reference and the change shows in this bean.
     */
    public Object getAddress() {
        return address;
    }

    public Object getAddressCode() {
        return addressCode;
    }

    public Object getAuthority() {
        return authority;
    }

    public String getAuthorizationDocument() {
        return authorizationDocument;
    }

    public Object getAuthorizedVideo() {
        return authorizedVideo;
    }

    public Object getBankCardNo() {
        return bankCardNo;
    }

    public Object getBirth() {
        return birth;
    }

    public Object getBusinessForm() {
        return businessForm;
    }

    public Object getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public Object getBusinessOperation() {
        return businessOperation;
    }

    public Object getBusinessScope() {
        return businessScope;
    }

    public Object getBusinessSort() {
        return businessSort;
    }

    public Object getBusinessType() {
        return businessType;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public Object getEmail() {
        return email;
    }

    /**
     * Returns null until setId runs, since no constructor assigns it.
     */
    public String getId() {
        return id;
    }

    public Object getIdCard() {
        return idCard;
    }

    public Object getImgBusinessLicense() {
        return imgBusinessLicense;
    }

    public Object getImgIdCardBack() {
        return imgIdCardBack;
    }

    public Object getImgIdCardFront() {
        return imgIdCardFront;
    }

    public Object getIndividualBusiness() {
        return individualBusiness;
    }

    public Object getIndustryId() {
        return industryId;
    }

    public Object getInvoiceCategoryId() {
        return invoiceCategoryId;
    }

    /**
     * Can return null or any type a writer stored, so a caller cannot assume Boolean without
     * checking.
     */
    public Object getIsBindTaxDisk() {
        return isBindTaxDisk;
    }

    public Object getIsMessageReminder() {
        return isMessageReminder;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public Object getMemberShipId() {
        return memberShipId;
    }

    public Object getMerchantCode() {
        return merchantCode;
    }

    public Object getMerchantId() {
        return merchantId;
    }

    public Object getMerchantName() {
        return merchantName;
    }

    public Object getNation() {
        return nation;
    }

    public Object getOpenDate() {
        return openDate;
    }

    public String getPhone() {
        return phone;
    }

    public Object getPostCode() {
        return postCode;
    }

    public String getProcessState() {
        return processState;
    }

    public Object getProviderCode() {
        return providerCode;
    }

    public Object getProviderId() {
        return providerId;
    }

    public Object getProviderName() {
        return providerName;
    }

    public Object getRegisterRequestNo() {
        return registerRequestNo;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getSex() {
        return sex;
    }

    public String getSignRegisterStatus() {
        return signRegisterStatus;
    }

    public Object getSignUrl() {
        return signUrl;
    }

    public String getStatus() {
        return status;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getValidDate() {
        return validDate;
    }

    /**
     * Overwrites without comparing to the old value; passing null clears the field.
     */
    public void setAddress(Object address) {
        this.address = address;
    }

    public void setAddressCode(Object addressCode) {
        this.addressCode = addressCode;
    }

    public void setAuthority(Object authority) {
        this.authority = authority;
    }

    public void setAuthorizationDocument(String authorizationDocument) {
        this.authorizationDocument = authorizationDocument;
    }

    public void setAuthorizedVideo(Object authorizedVideo) {
        this.authorizedVideo = authorizedVideo;
    }

    public void setBankCardNo(Object bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBirth(Object birth) {
        this.birth = birth;
    }

    public void setBusinessForm(Object businessForm) {
        this.businessForm = businessForm;
    }

    public void setBusinessLicenseNo(Object businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public void setBusinessOperation(Object businessOperation) {
        this.businessOperation = businessOperation;
    }

    public void setBusinessScope(Object businessScope) {
        this.businessScope = businessScope;
    }

    public void setBusinessSort(Object businessSort) {
        this.businessSort = businessSort;
    }

    public void setBusinessType(Object businessType) {
        this.businessType = businessType;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    /**
     * Replaces the id with no check, so calling it twice keeps only the second value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(Object idCard) {
        this.idCard = idCard;
    }

    public void setImgBusinessLicense(Object imgBusinessLicense) {
        this.imgBusinessLicense = imgBusinessLicense;
    }

    public void setImgIdCardBack(Object imgIdCardBack) {
        this.imgIdCardBack = imgIdCardBack;
    }

    public void setImgIdCardFront(Object imgIdCardFront) {
        this.imgIdCardFront = imgIdCardFront;
    }

    public void setIndividualBusiness(Object individualBusiness) {
        this.individualBusiness = individualBusiness;
    }

    public void setIndustryId(Object industryId) {
        this.industryId = industryId;
    }

    public void setInvoiceCategoryId(Object invoiceCategoryId) {
        this.invoiceCategoryId = invoiceCategoryId;
    }

    /**
     * Accepts any object, e.g. Boolean.TRUE from one writer and the string "1" from another. Both
     * are stored unchanged, so getIsBindTaxDisk may return either type depending on which call
     * came last.
     */
    public void setIsBindTaxDisk(Object isBindTaxDisk) {
        this.isBindTaxDisk = isBindTaxDisk;
    }

    public void setIsMessageReminder(Object isMessageReminder) {
        this.isMessageReminder = isMessageReminder;
    }

    /**
     * Changing memberId leaves memberShipId untouched; callers that need both updated must set
     * each one.
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberShipId(Object memberShipId) {
        this.memberShipId = memberShipId;
    }

    public void setMerchantCode(Object merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setMerchantId(Object merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(Object merchantName) {
        this.merchantName = merchantName;
    }

    public void setNation(Object nation) {
        this.nation = nation;
    }

    public void setOpenDate(Object openDate) {
        this.openDate = openDate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostCode(Object postCode) {
        this.postCode = postCode;
    }

    /**
     * Stores the state text as given, empty string included, with no check against registerStatus
     * or status.
     */
    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public void setProviderCode(Object providerCode) {
        this.providerCode = providerCode;
    }

    public void setProviderId(Object providerId) {
        this.providerId = providerId;
    }

    public void setProviderName(Object providerName) {
        this.providerName = providerName;
    }

    public void setRegisterRequestNo(Object registerRequestNo) {
        this.registerRequestNo = registerRequestNo;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public void setSignRegisterStatus(String signRegisterStatus) {
        this.signRegisterStatus = signRegisterStatus;
    }

    public void setSignUrl(Object signUrl) {
        this.signUrl = signUrl;
    }

    /**
     * Only this field changes; the other status fields keep their values, so they can disagree
     * after partial updates.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Like every setter here it touches no other field, so the setters may be called in any order
     * and repeated calls simply overwrite.
     */
    public void setValidDate(Object validDate) {
        this.validDate = validDate;
    }
}
