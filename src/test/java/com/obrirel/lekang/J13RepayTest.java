/*
 * Places an unpaid Alipay order straight through the API in setUp, using the default address, then
 * opens its detail screen as an order card does. The test taps pay, picks WeChat in the payment
 * popup and confirms. It checks that the popup's price matches the server's payAmount, that the
 * server records the new payment type and that the payment web page opens for the same order
 * number.
 */
package com.obrirel.lekang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalix.web_view.WebViewActivity;
import com.obrirel.lekang.activity.MyOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class J13RepayTest {
    private Backend backend;
    private String token, orderNo;

    @Before
    public void setUp() {
        backend = new Backend();
        token = backend.signIn().getToken();
        // Submit needs an address id, so the default address is fetched first.
        String addressId = backend.get("shop-api/user-address/get-default", token).getAsJsonObject("data").get("id").getAsString();
        orderNo = backend.post("shop-api/order/submit", "{\"itemList\":[{\"skuNo\":\"S100101\",\"count\":2}],\"payType\":\"ALIPAY\","
                + "\"ruleId\":\"1_0\",\"userAddressId\":\"" + addressId + "\",\"remark\":\"\"}", token)
                .getAsJsonObject("data").get("orderNo").getAsString();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void repayingAnUnpaidOrderFromItsDetailCallsRepayForItAndOpensThePaymentPage() {
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                        .putExtra(MyOrderDetailActivity.KEY_ORDER_NUMBER, orderNo)).setup().get();
        TextView pay = detail.findViewById(R.id.stv_immediate_payment);
        // The label is a countdown such as 去支付14:59; only minutes 14 or 15 match, so this both
        // waits for the detail to load and requires a freshly created order.
        Backend.waitUntil(() -> pay.getText().toString().matches("去支付1[45]:\\d\\d"));

        pay.performClick();
        // The payment popup is not among the activity's views, so it is taken from the shadow
        // application's latest popup.
        PopupWindow payWay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        double payAmount = backend.get("shop-api/order/get?orderNo=" + orderNo, token).getAsJsonObject("data").get("payAmount").getAsDouble();
        // %.2f turns a payAmount of 7.0 into 7.00, the form the popup shows.
        assertEquals(String.format("%.2f", payAmount), payWay.getContentView().<TextView>findViewById(R.id.tv_price).getText().toString());
        payWay.getContentView().findViewById(R.id.rl_we_xin).performClick();
        // rl_we_xin picks the method and tv_bottom_title confirms it; the server's paymentType is
        // then polled because the request goes out asynchronously.
        payWay.getContentView().findViewById(R.id.tv_bottom_title).performClick();
        Backend.waitUntil(() -> "微信支付".equals(backend.get("shop-api/order/get?orderNo=" + orderNo, token)
                .getAsJsonObject("data").get("paymentType").getAsString()));

        Intent[] page = new Intent[1];
        Backend.waitUntil(() -> (page[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        assertTrue(page[0].getStringExtra(WebViewActivity.KEY_URL).contains("orderNo=" + orderNo));
    }
}
