/*
 * Carries the fields of an identity card record as strings: holder details, issuing authority,
 * validity, and references to front and back card images. It has only getters and setters, with no
 * checks or conversion, so every value stays exactly as set and unset fields are null.
 */
package com.milatra.job.bean;

public class IDCardBean {

    private String address;
    private String authority;
    /**
     * Birth and validDate are kept as plain strings; no date format is parsed or checked here.
     */
    private String birth;
    private String idCard;
    /**
     * Both image fields are strings, and nothing here says whether they hold paths, links or
     * encoded data.
     */
    private String imgIdCardBack;
    private String imgIdCardFront;
    private String name;
    private String nation;
    /**
     * The postal code is held as text, so leading zeros survive as set.
     */
    private String postCode;
    private String sex;
    private String validDate;

    public String getAddress() {
        return address;
    }

    public String getAuthority() {
        return authority;
    }

    public String getBirth() {
        return birth;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getImgIdCardBack() {
        return imgIdCardBack;
    }

    public String getImgIdCardFront() {
        return imgIdCardFront;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getSex() {
        return sex;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setImgIdCardBack(String imgIdCardBack) {
        this.imgIdCardBack = imgIdCardBack;
    }

    public void setImgIdCardFront(String imgIdCardFront) {
        this.imgIdCardFront = imgIdCardFront;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
