package com.dalsalix.common.alipay;

/**
 * 支付宝支付结果回调（主线程）
 */
public interface OnAliPayResultCallBack {

    /** result 为支付宝返回的 result 字段 */
    void onSuccess(String result);

    /** msg 为支付宝返回的 memo 字段 */
    void onError(String msg);
}
