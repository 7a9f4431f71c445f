/*
 * Request body for submitting an order. It carries the same cart lines as the confirm step plus
 * the coupon, payment type, remark, delivery slot and address id.
 */
package com.obrirel.lekang.entity.post;

import java.util.List;

/**
 * 提交订单
 */
public class PostOrderSubmit {

    private List<Info> itemList;
    /**
     * Leave this null when no coupon is applied.
     */
    private String couponNo;
    private String payType; // WECHAT_PAY / ALIPAY
    private String remark;
    private String ruleId; // 配送时间段
    /**
     * Takes the id of the chosen Address.
     */
    private String userAddressId;

    public void setItemList(List<Info> itemList) {
        this.itemList = itemList;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    /**
     * Matches PostOrderConfirm.Info field for field, so lines built for confirmation can be
     * rebuilt here with the same values.
     */
    public static class Info {
        private String cartId;
        private String skuNo;
        private int count;

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
