// Stands in for the Alipay SDK's PayTask (com.alipay:alipaysdk-android): the Alipay app and servers aren't here, and
// the served SDK's payV2 can't complete under Robolectric. Billing: every payment is cancelled (unpaid) unless a test
// has called approvePayments(true); the orders paid so far are what the provider's notice tells the shop's server.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PayTask {
    private static volatile boolean approving;
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    /**
     * The activity is ignored here, unlike the Alipay SDK, which uses it to open its payment
     * pages.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: the payments that follow go through (true) or are cancelled by the user (false, the default). */
    public static void approvePayments(boolean approve) {
        approving = approve;
    }

    /** The provider's notice: whether the trade with this out_trade_no has been paid. */
    public static boolean paid(String outTradeNo) {
        return PAID.contains(outTradeNo);
    }

    /** Pays the order string: resultStatus 9000 when payments are approved, else 6001 (cancelled by the user). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String tradeNo = null;
        for (String pair : String.valueOf(orderInfo).split("&")) {
            if (pair.startsWith("out_trade_no=")) tradeNo = pair.substring("out_trade_no=".length());
        }
        if (approving && tradeNo != null) {
            PAID.add(tradeNo);
            result.put("resultStatus", "9000");
            // A paid result holds only out_trade_no, whereas the Alipay SDK returns the signed
            // alipay_trade_app_pay_response JSON.
            result.put("result", "{\"out_trade_no\":\"" + tradeNo + "\"}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
