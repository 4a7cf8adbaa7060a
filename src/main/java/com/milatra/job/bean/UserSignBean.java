/*
 * Holds five text values for one signing record, each read and replaced through a plain getter and
 * setter with no checks. Every field is null until set and returns exactly the String last stored.
 */
package com.milatra.job.bean;

public class UserSignBean {
    private String agreementType;
    private String contractId;
    private String merchantName;
    private String signStatus;
    private String viewPdfUrl;

    public String getAgreementType() {
        return agreementType;
    }

    public String getContractId() {
        return contractId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getViewPdfUrl() {
        return viewPdfUrl;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setViewPdfUrl(String viewPdfUrl) {
        this.viewPdfUrl = viewPdfUrl;
    }

    /**
     * Lists the fields in a fixed order that differs from their declaration order, quoting each
     * value. A null field prints as 'null' inside the quotes, e.g. signStatus='null', so an unset
     * field and the string "null" look the same.
     */
    @Override
    public String toString() {
        return "UserSignBean{" +
                "agreementType='" + agreementType + '\'' +
                ", signStatus='" + signStatus + '\'' +
                ", contractId='" + contractId + '\'' +
                ", viewPdfUrl='" + viewPdfUrl + '\'' +
                ", merchantName='" + merchantName + '\'' +
                '}';
    }
}
