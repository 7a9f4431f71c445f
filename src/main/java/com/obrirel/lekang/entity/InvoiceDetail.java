/*
 * Holds one invoice request and its result: buyer details, amount, type, document links and status
 * codes. Three getters turn codes into display labels: getStateName reads status, getItemTypeName
 * reads itemType and getTypeName reads invoiceType. None of them reads isRedFlush. Each label
 * method has a fallback branch, so an unexpected or missing code still yields text rather than an
 * error.
 */
package com.obrirel.lekang.entity;

public class InvoiceDetail {

    private String userNo;
    private String userName;
    private String userTaxpayerNum;
    private String userEmail;
    private String requestNo;
    /**
     * The amount is a plain double; no rounding is done here.
     */
    private double amount;
    /**
     * 开票类型
     * <p>
     * ELEC_INVOICE: 电子发票普通发票， ELEC_SPECIAL_INVOICE:电子专用发票
     */
    private String invoiceType;
    private String invoicePcUrl;
    private String invoiceNo;
    private String invoicePdf;
    private String createTime;
    /**
     * 一级明细分类 1 大类开票 2明细开票
     */
    private int itemType;
    /**
     * 状态：1开票中 2开票成功 9开票失败
     */
    private int status;
    /**
     * 是否红冲
     */
    private int isRedFlush;

    /**
     * Codes 1, 2 and 9 get their own labels. Code 0, which is also the default before a value is
     * set, and any other code report not invoiced.
     */
    public String getStateName() {
        switch (status) {
            case 1:
                return "开票中";
            case 2:
                return "开票成功";
            case 9:
                return "开票失败";
        }
        return "未开票";
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Only 1 gives the category-level label; 2, 0 or any other value falls into the itemized
     * label.
     */
    public String getItemTypeName() {
        return itemType == 1 ? "大类开票" : "明细开票";
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Calling equals on the constant makes a null check unnecessary. Null, or any value other than
     * ELEC_INVOICE, including ELEC_SPECIAL_INVOICE, gives the special-invoice label.
     */
    public String getTypeName() {
        return "ELEC_INVOICE".equals(getInvoiceType()) ? "电子发票" : "电子专票";
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoicePcUrl() {
        return invoicePcUrl;
    }

    /**
     * Unlike the other setters, this one returns this, so it can start a chain.
     */
    public InvoiceDetail setInvoicePcUrl(String invoicePcUrl) {
        this.invoicePcUrl = invoicePcUrl;
        return this;
    }

    public String getInvoicePdf() {
        return invoicePdf;
    }

    public void setInvoicePdf(String invoicePdf) {
        this.invoicePdf = invoicePdf;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getIsRedFlush() {
        return isRedFlush;
    }

    public void setIsRedFlush(int isRedFlush) {
        this.isRedFlush = isRedFlush;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserTaxpayerNum() {
        return userTaxpayerNum;
    }

    public void setUserTaxpayerNum(String userTaxpayerNum) {
        this.userTaxpayerNum = userTaxpayerNum;
    }
}
