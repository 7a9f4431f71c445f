/*
 * Summarises an order for invoicing. Gson fills the order number, paid amount, time and items from
 * renamed JSON keys, and getStateName turns the numeric invoice state into a label.
 */
package com.obrirel.lekang.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Invoice {

    @SerializedName(value = "orderNo")
    private String number;
    @SerializedName(value = "payAmount")
    private double paymentPrice;
    @SerializedName(value = "createTime")
    private String time;
    @SerializedName(value = "itemList")
    private List<MyOrder.Product> products;
    /**
     * This flag is separate from invoiceState; getStateName does not read it.
     */
    private boolean opened;
    /***
     *     0：未开具发票
     *     1：开具中
     *     2：开具成功
     *     3：红冲成功
     */
    private int invoiceState;
    private String invoiceNo;

    /**
     * States 1, 2 and 3 map to the in-progress, issued and reversed labels. State 0, which is also
     * the default before a value is set, and any unknown number fall through to the not-invoiced
     * label.
     */
    public String getStateName() {
        switch (invoiceState) {
            case 1:
                return "开票中";
            case 2:
                return "已开发票";
            case 3:
                return "冲红";
        }
        return "未开发票";
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public int getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(int invoiceState) {
        this.invoiceState = invoiceState;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public List<MyOrder.Product> getProducts() {
        return products;
    }

    public void setProducts(List<MyOrder.Product> products) {
        this.products = products;
    }

    public double getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(double paymentPrice) {
        this.paymentPrice = paymentPrice;
    }
}
