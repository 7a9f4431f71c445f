/*
 * Request body for reviewing an order. It holds text, comma-joined image links, rating fields and
 * the product's name and image.
 */
package com.obrirel.lekang.entity.post;

/**
 * 订单评价
 */
public class PostProductComment {

    private String orderNo;
    private String content;
    private String imgUrls; // 图片地址，逗号分隔
    /**
     * Comment channel code, sent as given.
     */
    private int commentWay;
    private int praiseType; // 1 差评 2 中评 3 好评
    /**
     * Star rating, sent alongside praiseType as a separate value.
     */
    private int starMark;
    /**
     * The reviewed product's name and image are sent with the review itself.
     */
    private String productName;
    private String productImage;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setCommentWay(int commentWay) {
        this.commentWay = commentWay;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public void setStarMark(int starMark) {
        this.starMark = starMark;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }
}
