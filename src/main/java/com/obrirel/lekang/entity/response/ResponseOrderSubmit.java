/*
 * Carries the result of submitting or re-paying an order: the order number plus the parameters
 * handed to the payment SDK. Only appParam has a getter; the other PayInfoDTO fields are read when
 * the whole object is serialized to JSON.
 */
package com.obrirel.lekang.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 提交订单 / 重新支付的结果
 */
public class ResponseOrderSubmit {

    private String orderNo;
    private PayInfoDTO payInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public PayInfoDTO getPayInfo() {
        return payInfo;
    }

    /**
     * 支付参数：支付宝取 appParam；微信支付把整个对象转成 JSON 交给 WechatPay。
     */
    public static class PayInfoDTO {
        private String appParam;
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field has another name, and this annotation keeps the
         * JSON key as package in both directions.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppParam() {
            return appParam;
        }
    }
}
