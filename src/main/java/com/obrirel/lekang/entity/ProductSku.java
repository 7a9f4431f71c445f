/*
 * One product SKU with its price, original price, image and a selection flag. The image is
 * settable so a SKU without its own picture can be given one.
 */
package com.obrirel.lekang.entity;

/**
 * 商品规格
 */
public class ProductSku {

    private String skuNo;
    private String skuName;
    private String attrs; // 规格信息
    private double price;
    private double deprecatedPrice; // 原价
    private String imgUrl;
    /**
     * UI selection state, changed only through the setter.
     */
    private boolean selected;

    public String getSkuNo() {
        return skuNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getAttrs() {
        return attrs;
    }

    public double getPrice() {
        return price;
    }

    public double getDeprecatedPrice() {
        return deprecatedPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Allows filling in a missing SKU image, for example with the product's main image.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
