/*
 * Starts a WeChat app payment from a server-supplied JSON string and routes the later result back
 * to the caller. doPay copies the fields into a PayReq, stores the callback and sends the request
 * through BaseApplication.api; onResp, called when the result returns, takes the stored callback
 * exactly once. Only one payment can be pending, because a new doPay replaces the previous
 * callback.
 */
package com.dalsalix.common.alipay;

import com.dalsalix.base.BaseApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 微信 App 支付：由服务端下发的支付参数组装 PayReq 发给微信，结果经 WXPayEntryActivity 调 onResp 回来。
 */
public class WechatPay {

    private static final WechatPay INSTANCE = new WechatPay();

    /**
     * Set by doPay and cleared before use in onResp, so a duplicate or late onResp finds null and
     * does nothing.
     */
    private WechatPayResultCallBack mCallBack;

    private WechatPay() {
    }

    public static WechatPay getInstance() {
        return INSTANCE;
    }

    /**
     * @param payParam 支付参数 JSON：appid、partnerid、prepayid、package、noncestr、timestamp、sign
     */
    public void doPay(String payParam, WechatPayResultCallBack callBack) {
        // Throws if payParam is not valid JSON or not an object; missing or null keys become null
        // fields rather than errors.
        JsonObject param = JsonParser.parseString(payParam).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = getString(param, "appid");
        req.partnerId = getString(param, "partnerid");
        req.prepayId = getString(param, "prepayid");
        req.packageValue = getString(param, "package");
        req.nonceStr = getString(param, "noncestr");
        req.timeStamp = getString(param, "timestamp");
        req.sign = getString(param, "sign");
        mCallBack = callBack;
        // false means the request never reached WeChat, so no onResp will follow: the callback is
        // cleared and the error reported directly.
        if (!BaseApplication.api.sendReq(req)) {
            mCallBack = null;
            callBack.onError("调起微信支付失败");
        }
    }

    /**
     * 微信返回的 errCode：0 成功，-2 用户取消，其余为失败（-1 等）
     */
    public void onResp(int errCode) {
        // Read then clear, so each payment's callback fires at most once.
        WechatPayResultCallBack callBack = mCallBack;
        mCallBack = null;
        if (callBack == null) {
            return;
        }
        if (errCode == 0) {
            callBack.onSuccess();
        } else if (errCode == -2) {
            callBack.onCancel();
        } else {
            callBack.onError(String.valueOf(errCode));
        }
    }

    private static String getString(JsonObject param, String key) {
        // getAsString also converts numbers, so a numeric timestamp becomes its decimal text.
        return param.has(key) && !param.get(key).isJsonNull() ? param.get(key).getAsString() : null;
    }

    public interface WechatPayResultCallBack {
        void onSuccess();

        void onError(String error);

        void onCancel();
    }
}
