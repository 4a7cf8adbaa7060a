/*
 * Holds one banner entry: an image resource id, a second int field named imgResourceUrl, and a
 * title. All three are set by the constructor and can be changed later through setters.
 */
package com.milatra.job.bean;

public class BannerBean {

    private int imgResourceId;
    /**
     * This field is an int, not a string, so only numeric values can be stored in it.
     */
    private int imgResourceUrl;
    private String title;

    public BannerBean(int imgResourceId, int imgResourceUrl, String title) {
        this.imgResourceId = imgResourceId;
        this.imgResourceUrl = imgResourceUrl;
        this.title = title;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public int getImgResourceUrl() {
        return imgResourceUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setImgResourceId(int imgResourceId) {
        this.imgResourceId = imgResourceId;
    }

    public void setImgResourceUrl(int imgResourceUrl) {
        this.imgResourceUrl = imgResourceUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints all three fields, with the title in single quotes; a null title prints as null.
     */
    @Override
    public String toString() {
        return "BannerBean{" +
                "imgResourceId=" + imgResourceId +
                ", imgResourceUrl=" + imgResourceUrl +
                ", title='" + title + '\'' +
                '}';
    }
}
