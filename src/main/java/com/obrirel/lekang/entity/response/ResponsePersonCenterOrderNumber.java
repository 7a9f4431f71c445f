/*
 * Holds four per-state order counts for the personal center: awaiting payment, awaiting receipt,
 * after-sale in progress and finished. Each count is an int, so an unset count reads 0 rather than
 * null. Nothing here rejects negative values.
 */
package com.obrirel.lekang.entity.response;

/**
 * 个人中心订单处理中的数量
 */
public class ResponsePersonCenterOrderNumber {

    // 待付款（未支付）
    private int toBePayCount;

    // 待收货
    private int receivingCount;

    // 执行中售后
    private int postSaleCount;

    // 已完成
    private int finishedCount;

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public int getPostSaleCount() {
        return postSaleCount;
    }

    public void setPostSaleCount(int postSaleCount) {
        this.postSaleCount = postSaleCount;
    }

    public int getReceivingCount() {
        return receivingCount;
    }

    public void setReceivingCount(int receivingCount) {
        this.receivingCount = receivingCount;
    }

    public int getToBePayCount() {
        return toBePayCount;
    }

    public void setToBePayCount(int toBePayCount) {
        this.toBePayCount = toBePayCount;
    }
}
