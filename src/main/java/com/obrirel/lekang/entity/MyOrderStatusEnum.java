/*
 * Order-state constants, each carrying an int code that can be read from the field or through
 * getType.
 */
package com.obrirel.lekang.entity;

public enum  MyOrderStatusEnum {
    AWAIT_PAY(0), // 待付款
    /**
     * COLLECT_ORDER and PREPARE_GOODS share code 1, so a code does not always pick out one
     * constant.
     */
    COLLECT_ORDER(1),
    PREPARE_GOODS(1),
    SHIPMENTS_ING(2), // 配送中
    CANCELLED(8), // 已取消

    COMPLETED(4),
    COMPLETED_BE_EVALUATED(5), // 待评价
    COMPLETED_EVALUATED(6), // 已评价

    AFTER_SALE_ING(7), // 售后中
    AFTER_SALE_COMPLETED(10), // 已售后
    ;

    public int type;
    MyOrderStatusEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
