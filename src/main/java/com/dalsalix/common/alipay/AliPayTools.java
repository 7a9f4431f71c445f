/*
 * Runs an Alipay app payment: a new thread calls the blocking PayTask.payV2 with the signed order
 * string, then posts the result map to the Activity's UI thread and reports onSuccess or onError
 * to the callback.
 */
package com.dalsalix.common.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝 App 支付：PayTask.payV2 会阻塞，放在子线程调用，结果回到主线程。resultStatus 为 9000 才算支付成功。
 */
public class AliPayTools {

    /**
     * Only this resultStatus counts as success; any other status goes to onError with the memo
     * text.
     */
    private static final String PAY_SUCCESS = "9000";

    private static final AliPayTools INSTANCE = new AliPayTools();

    private AliPayTools() {
    }

    public static AliPayTools getInstance() {
        return INSTANCE;
    }

    /**
     * @param orderInfo 服务端签好名的订单信息（payInfo.appParam）
     */
    public void aliPay(final Activity activity, final String orderInfo, final OnAliPayResultCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // true asks the SDK to show its loading indicator while the call blocks this
                // worker thread.
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PAY_SUCCESS.equals(result.get("resultStatus"))) {
                            callBack.onSuccess(result.get("result"));
                        } else {
                            callBack.onError(result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
