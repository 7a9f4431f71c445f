/*
 * Holds an order-confirmation quote: coupon count and list, postage figures, product and order
 * totals, and the delivery-date rules built from OrderConfirmTime entries. Every value is stored
 * as given, and nothing in this class computes one value from another.
 */
package com.obrirel.lekang.entity.response;

import com.obrirel.lekang.entity.Coupon;
import com.obrirel.lekang.entity.OrderConfirmTime;

import java.util.List;

public class ResponseOrderConfirm {

    /**
     * Stored separately from couponList, so this count need not match the list's size.
     */
    private int activeCouponCount;
    private List<Coupon> couponList;
    private double deprecatedPostage;
    private double postage; // 邮费
    private double productAmount; // 商品总价
    /**
     * totalAmount is not derived from productAmount and postage in this class. Read it as given
     * rather than recomputing it, since sums of doubles can carry rounding error.
     */
    private double totalAmount; // 订单总价

    // 预发货日期
    private List<OrderConfirmTime> rules;

    public int getActiveCouponCount() {
        return activeCouponCount;
    }

    public void setActiveCouponCount(int activeCouponCount) {
        this.activeCouponCount = activeCouponCount;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public double getDeprecatedPostage() {
        return deprecatedPostage;
    }

    public void setDeprecatedPostage(double deprecatedPostage) {
        this.deprecatedPostage = deprecatedPostage;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public double getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(double productAmount) {
        this.productAmount = productAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<OrderConfirmTime> getRules() { return rules; }

    public void setRules(List<OrderConfirmTime> rules) { this.rules = rules; }
}
