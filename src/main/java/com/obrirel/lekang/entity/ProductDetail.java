/*
 * Holds a product's header data: default SKU number, main image, name, number and the estimate
 * object. The JSON key "comment" fills goodsEstimate, and every other field maps by its own name
 * through plain getters and setters.
 */
package com.obrirel.lekang.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 商品详情
 */
public class ProductDetail {

    /**
     * No default is applied. This stays null until set, so callers must check it before using it
     * to pick a SKU.
     */
    private String defaultSkuNo;
    // 主图
    private String mainImgUrl;
    // 商品名称
    private String productName;
    // 商品编号
    private String productNo;

    @SerializedName("comment")
    private GoodsEstimate goodsEstimate;

    public GoodsEstimate getGoodsEstimate() { return goodsEstimate; }

    public void setGoodsEstimate(GoodsEstimate goodsEstimate) { this.goodsEstimate = goodsEstimate; }

    /**
     * @return 默认展示SKU编号
     */
    public String getDefaultSkuNo() {
        return defaultSkuNo;
    }

    public void setDefaultSkuNo(String defaultSkuNo) {
        this.defaultSkuNo = defaultSkuNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }
}
