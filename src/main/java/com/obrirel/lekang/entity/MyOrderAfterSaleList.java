/*
 * One after-sale record, tying an after-sale number to its order, amount and status. Its line
 * items reuse the order item type.
 */
package com.obrirel.lekang.entity;

import java.util.List;

/**
 * 售后记录
 */
public class MyOrderAfterSaleList {

    private String postSaleNo;
    private String orderNo;
    private String createTime;
    private double amount;
    private int status; // 0 处理中（可取消） 2 已完成
    private String statusName;
    /**
     * Uses MyOrder.Product, so order screens and after-sale screens share one item shape.
     */
    private List<MyOrder.Product> orderItemList;

    public String getPostSaleNo() {
        return postSaleNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public List<MyOrder.Product> getOrderItemList() {
        return orderItemList;
    }
}
