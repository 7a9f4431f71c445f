/*
 * A product row on the user's stall. Several fields have setters so a row can be adjusted after
 * parsing, for example after choosing a different SKU.
 */
package com.obrirel.lekang.entity;

/**
 * 我的摊位商品
 */
public class MyStall {

    private String productNo;
    private String name;
    private String productImg;
    private String skuNo;
    private String skuName;
    /**
     * Has a setter but no getter, so it can only be written from Java.
     */
    private String skuInfo; // 规格信息
    private double price;
    /**
     * When true, the product is no longer in effect; the row still keeps its data.
     */
    private boolean loseEfficacy; // 是否失效

    public String getProductNo() {
        return productNo;
    }

    public String getName() {
        return name;
    }

    public String getProductImg() {
        return productImg;
    }

    /**
     * The image, SKU fields and price can be replaced together when the selected SKU changes.
     */
    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuInfo(String skuInfo) {
        this.skuInfo = skuInfo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isLoseEfficacy() {
        return loseEfficacy;
    }
}
