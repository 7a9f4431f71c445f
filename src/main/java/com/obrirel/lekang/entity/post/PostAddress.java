/*
 * Request body for creating or editing a delivery address. Fields can only be set, never read from
 * Java. When id is left null, the request counts as a create.
 */
package com.obrirel.lekang.entity.post;

/**
 * 新增/修改收货地址（新增时不带 id）
 */
public class PostAddress {

    /**
     * Leave this null for a new address, and set it for an edit.
     */
    private String id;
    private String receiver;
    private String mobile;
    private int sex; // 1 男
    private String marketNo;
    /**
     * Booth number within the market named by marketNo.
     */
    private String stallNo; // 摊位号
    private int isDefault; // 0 默认 1 非默认

    public void setId(String id) {
        this.id = id;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setMarketNo(String marketNo) {
        this.marketNo = marketNo;
    }

    public void setStallNo(String stallNo) {
        this.stallNo = stallNo;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
