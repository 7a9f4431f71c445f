/*
 * Holds the user's coupon counts by status for the personal center, filled by deserialization and
 * read through plain getters; a count the response omits stays 0.
 */
package com.obrirel.lekang.entity.response;

/**
 * 个人中心各状态优惠券数量
 */
public class ResponsePersonCenterCouponNumber {

    private int unusedCount; // 未使用
    private int usedCount; // 已使用
    private int expiredCount; // 已过期

    public int getUnusedCount() {
        return unusedCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public int getExpiredCount() {
        return expiredCount;
    }
}
