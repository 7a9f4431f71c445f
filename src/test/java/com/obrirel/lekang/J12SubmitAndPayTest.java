/*
 * Submits an order from the confirmation screen and follows it through the stub server. submit
 * reuses the cart-to-confirmation path and taps pay. It waits for the web payment page intent,
 * then takes the newest entry of the server's order page and checks that the intent's URL names
 * it. One test checks the unpaid order's lines and the cart left behind. The other turns on
 * PayTask approval and waits for the order to be marked paid.
 */
package com.obrirel.lekang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.dalsalix.web_view.WebViewActivity;
import com.google.gson.JsonObject;
import com.obrirel.lekang.activity.OrderConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J12SubmitAndPayTest {
    private Backend backend;
    private String token;

    @Before
    public void setUp() {
        backend = new Backend();
        token = backend.signIn().getToken();
    }

    @After
    public void tearDown() {
        // Approval is static PayTask state, so it is switched off after every test to keep it out
        // of the next one.
        PayTask.approvePayments(false);
        backend.stop();
    }

    /** Submits from the confirmation; returns the order the server then lists as unpaid and checks the payment page opened for it. */
    private JsonObject submit() {
        OrderConfirmActivity confirm = J11OrderConfirmTest.confirmFromCart();
        confirm.findViewById(R.id.stv_pay).performClick();
        // A one-element array lets the lambda store the intent it found, since a local captured by
        // a lambda must be effectively final.
        Intent[] page = new Intent[1];
        Backend.waitUntil(() -> (page[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        // The first entry of page one is taken as the order just submitted.
        JsonObject order = backend.get("shop-api/order/page?pageNo=1&pageSize=10", token)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertTrue(page[0].getStringExtra(WebViewActivity.KEY_URL).contains("orderNo=" + order.get("orderNo").getAsString()));
        assertTrue(confirm.isFinishing());
        return order;
    }

    @Test
    public void submittingLeavesAnUnpaidOrderWithTheCartLinesAndOpensThePaymentPage() {
        JsonObject order = submit();
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("S100101", order.getAsJsonArray("itemList").get(0).getAsJsonObject().get("skuNo").getAsString());
        assertEquals(2, order.getAsJsonArray("itemList").get(0).getAsJsonObject().get("count").getAsInt());
        assertEquals("王师傅", order.get("receiver").getAsString());
        JsonObject cart = backend.get("shop-api/cart/get-detail", token).getAsJsonObject("data");
        // The cart keeps a single line, S200401, which did not go into the order.
        assertEquals(1, cart.get("total").getAsInt());
        assertEquals("S200401", cart.getAsJsonArray("list").get(0).getAsJsonObject().get("skuNo").getAsString());
        // Without approval, asking for pay_result leaves the status at 0.
        backend.get("shop-api/order/pay_result?orderNo=" + order.get("orderNo").getAsString(), token);
        assertEquals(0, orderStatus(order));
    }

    @Test
    public void aPaymentTheProviderApprovesIsMarkedPaidByPayResult() {
        PayTask.approvePayments(true);
        JsonObject order = submit();
        // Polled, since the status changes through requests the app sends on its own after
        // submitting.
        Backend.waitUntil(() -> orderStatus(order) == 1);
    }

    private int orderStatus(JsonObject order) {
        return backend.get("shop-api/order/get?orderNo=" + order.get("orderNo").getAsString(), token)
                .getAsJsonObject("data").get("status").getAsInt();
    }
}
