/*
 * Order list item parsed by Gson, with the orderNo, createTime, payAmount and itemList keys
 * renamed into Java fields. showButtons carries numeric action codes that decide which buttons a
 * row offers. remainingTime is the only field with a setter, so a countdown can be updated in
 * place. Each line item is a nested Product, which the after-sale list reuses.
 */
package com.obrirel.lekang.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单列表项。订单号、金额、时间、商品与 Invoice 同源（order/page），键名相同。
 */
public class MyOrder {

    /**
     * The order number; it arrives under the JSON key orderNo.
     */
    @SerializedName("orderNo")
    private String orderNumber;
    @SerializedName("createTime")
    private String orderTime;
    /**
     * 见 MyOrderStatusEnum
     */
    private int myOrderState;
    private String orderStateName;
    /**
     * Amount actually paid, held as a double and taken from payAmount.
     */
    @SerializedName("payAmount")
    private double paymentPrice;
    /**
     * 剩余支付时间（毫秒）
     */
    private long remainingTime;
    /**
     * 0 去支付 1 取消订单 2 修改配送时间 3 再次购买 4 删除订单 5 申请售后 6 取消售后 7 查看售后进度 8 开发票 9 去评价
     */
    private List<Integer> showButtons;
    /**
     * Invoice state and number for this order, passed through as received.
     */
    private int invoiceState;
    private String invoiceNo;
    private String postSaleNo;
    /**
     * The order's line items, read from itemList.
     */
    @SerializedName("itemList")
    private List<Product> products;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getMyOrderState() {
        return myOrderState;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public double getPaymentPrice() {
        return paymentPrice;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    /**
     * Lets the caller write a decremented value back, so the countdown persists on the item
     * instead of being recomputed from the parse.
     */
    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public List<Integer> getShowButtons() {
        return showButtons;
    }

    public int getInvoiceState() {
        return invoiceState;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getPostSaleNo() {
        return postSaleNo;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * 订单中的商品
     */
    public static class Product {

        private String productNo;
        private String productName;
        private String imgUrl;
        private String skuNo;
        private String skuName;
        /**
         * Quantity of this SKU in the order, used with price and productUnit when the line is
         * shown.
         */
        private int count;
        private double price; // 单价
        private String productUnit; // 计量单位
        private double subtotal; // 小计

        public String getProductNo() {
            return productNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public String getSkuName() {
            return skuName;
        }

        public int getCount() {
            return count;
        }

        public double getPrice() {
            return price;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public double getSubtotal() {
            return subtotal;
        }
    }
}
