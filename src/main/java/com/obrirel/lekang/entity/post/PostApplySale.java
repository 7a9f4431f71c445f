/*
 * Request body for an after-sale application, filled field by field through setters.
 */
package com.obrirel.lekang.entity.post;

/**
 * 申请售后
 */
public class PostApplySale {

    private String orderNo;
    private int type; // 售后类型 PostSaleType.value
    private String reason;
    /**
     * Multiple uploaded images go in one string, joined with commas, such as the links returned in
     * AppFile.
     */
    private String imgUrls; // 图片地址，逗号分隔

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }
}
