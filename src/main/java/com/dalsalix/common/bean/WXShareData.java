/*
 * Holds the values for one share request as a mutable bean whose setters each return the same
 * instance, so a caller can fill it in one chained expression and read it back through the
 * getters. No value is checked, converted or derived: each getter returns exactly what its setter
 * last stored. Fields never set stay null, except shareType.
 */
package com.dalsalix.common.bean;

public class WXShareData {
    private String title;

    private String description;

    /**
     * Starts at 1 rather than the int default of 0, so a caller that never calls setShareType
     * still reads 1.
     */
    private int shareType = 1;

    private String imgUrl;// 图片的网络url

    private String imagePath;// 同一设备

    private byte[] imageData;

    private String webPageUrl;

    private byte[] thumbData;

    public String getTitle() {
        return title;
    }

    public WXShareData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public WXShareData setDescription(String description) {
        this.description = description;
        return this;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    /**
     * Stores the array reference as given, with no copy, so later writes into the caller's array
     * show up in getThumbData; setImageData behaves the same way.
     */
    public WXShareData setThumbData(byte[] thumbData) {
        this.thumbData = thumbData;
        return this;
    }

    public int getShareType() {
        return shareType;
    }

    public WXShareData setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public WXShareData setImageData(byte[] imageData) {
        this.imageData = imageData;
        return this;
    }

    public String getImagePath() {
        return imagePath;
    }

    public WXShareData setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public WXShareData setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public WXShareData setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    @Override
    public String toString() {
        // Leaves out imageData and thumbData, so the byte arrays never appear in the text,
        // whatever their size.
        return "WXShareData{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", shareType=" + shareType +
                ", imgUrl='" + imgUrl + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", webPageUrl='" + webPageUrl + '\'' +
                '}';
    }
}
