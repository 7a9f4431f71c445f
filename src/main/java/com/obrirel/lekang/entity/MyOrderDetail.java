/*
 * Holds one order's detail for display: money amounts, delivery address, receiver and courier
 * contacts, invoice data, product lines and a numeric status. Apart from getStatusName, every
 * method only reads or writes one field. There are no checks and no copying, so values come back
 * exactly as they were set. getStatusName is the only derived value. It turns status into a
 * Chinese label and does not depend on the separately stored statusTitle and statusMessage
 * strings.
 */
package com.obrirel.lekang.entity;

import java.util.List;

public class MyOrderDetail {

    /**
     * The amount fields are doubles, and nothing in this class relates them to each other.
     * payAmount is not computed from amount, discountAmount and postageAmount, so each one must be
     * set on its own.
     */
    private double amount;
    private int city;
    private int countTime;
    /**
     * Times are kept as raw strings with no parsing or format check, so whatever text was set is
     * returned unchanged.
     */
    private String createTime;
    private String postSaleNo;
    private String createUserNo;
    private String description;
    private String detailAddress;
    private double discountAmount;
    /**
     * province and city are primitive ints and read 0 when never set, but district is an Integer
     * and reads null. Callers must null-check district before unboxing it.
     */
    private Integer district;
    private String estimatedArrivalTime;
    private String mobile;
    private String orderNo;
    private double payAmount;
    private String paymentType;
    private double postageAmount;
    private int productCount;
    private int province;
    private String receiver;
    /**
     * status is the code read by getStatusName. statusMessage and statusTitle are independent
     * strings and are never derived from it.
     */
    private int status;
    private String statusMessage;
    private String statusTitle;
    /**
     * The elements are of the nested MyOrder.Product type. The getter returns the stored reference
     * itself, so changes made to that list are seen by this object.
     */
    private List<MyOrder.Product> list;
    /**
     * These integer codes get no meaning in this class, and the list is null until set.
     */
    private List<Integer> showButtons;
    private String stallNo;
    private String marketName;
    /**
     * There is no mapping for this int here, and it reads 0 until set.
     */
    private int invoiceState;
    private String invoiceNo;
    private String postmanName;
    private String postmanMobile;
    private String postmanImgUrl;

    /**
     * Maps status through a switch: 0 unpaid, 1 sorting, 2 shipping, 3 cancelled, 4 completed, 5
     * after-sale in progress, 6 after-sale completed. Any other code keeps the initial empty
     * string, so status 7 returns "". These codes differ from MyOrderStatusEnum, where CANCELLED
     * carries 8 and no constant carries 3. Don't convert between the two by value.
     */
    public String getStatusName() {
        String typeName = "";
        switch (this.getStatus()) {
            case 0:
                typeName = "未支付";
                break;
            case 1:
                typeName = "分拣中";
                break;
            case 2:
                typeName = "发货中";
                break;
            case 3:
                typeName = "已取消";
                break;
            case 4:
                typeName = "已完成";
                break;
            case 5:
                typeName = "售后处理中";
                break;
            case 6:
                typeName = "售后已完成";
                break;
        }
        return typeName;
    }

    public String getStatusTitle() { return statusTitle; }

    public void setStatusTitle(String statusTitle) { this.statusTitle = statusTitle; }

    public String getStallNo() {
        return stallNo;
    }

    public void setStallNo(String stallNo) {
        this.stallNo = stallNo;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public int getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(int invoiceState) {
        this.invoiceState = invoiceState;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getPostmanName() {
        return postmanName;
    }

    public void setPostmanName(String postmanName) {
        this.postmanName = postmanName;
    }

    public String getPostmanMobile() {
        return postmanMobile;
    }

    public void setPostmanMobile(String postmanMobile) {
        this.postmanMobile = postmanMobile;
    }

    public String getPostmanImgUrl() {
        return postmanImgUrl;
    }

    public void setPostmanImgUrl(String postmanImgUrl) {
        this.postmanImgUrl = postmanImgUrl;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getCountTime() {
        return countTime;
    }

    public void setCountTime(int countTime) {
        this.countTime = countTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPostSaleNo() {
        return postSaleNo;
    }

    public void setPostSaleNo(String postSaleNo) {
        this.postSaleNo = postSaleNo;
    }

    public String getCreateUserNo() {
        return createUserNo;
    }

    public void setCreateUserNo(String createUserNo) {
        this.createUserNo = createUserNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Integer getDistrict() {
        return district;
    }

    public void setDistrict(Integer district) {
        this.district = district;
    }

    public String getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(String estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public double getPostageAmount() {
        return postageAmount;
    }

    public void setPostageAmount(double postageAmount) {
        this.postageAmount = postageAmount;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted. Values outside 0 to 6 are stored, but they give an empty label from
     * getStatusName.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public List<MyOrder.Product> getList() {
        return list;
    }

    public void setList(List<MyOrder.Product> list) {
        this.list = list;
    }

    public List<Integer> getShowButtons() {
        return showButtons;
    }

    public void setShowButtons(List<Integer> showButtons) {
        this.showButtons = showButtons;
    }
}
