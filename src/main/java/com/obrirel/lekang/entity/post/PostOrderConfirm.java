/*
 * Request body for confirming an order, made up of a list of cart lines.
 */
package com.obrirel.lekang.entity.post;

import java.util.List;

/**
 * 确认订单
 */
public class PostOrderConfirm {

    private List<Info> itemList;

    public void setItemList(List<Info> itemList) {
        this.itemList = itemList;
    }

    /**
     * One line: a cart id, a SKU number and a quantity. It has the same shape as the submit
     * request's Info.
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
