/*
 * Drives the order list screen against a Backend started for each test and checks that the cancel,
 * buy-again and delete buttons each change what the server stores. It also checks that the server
 * refuses those actions when the order's state does not allow them. Each test signs in during
 * setUp and submits one order through Orders.submit, then reads results back through the backend's
 * HTTP API rather than trusting the screen alone. The list helpers rows and text come from
 * J14OrderListTest. confirm acts on the latest dialog, so it must follow the click that opens it.
 */
package com.obrirel.lekang;

import static com.obrirel.lekang.J14OrderListTest.list;
import static com.obrirel.lekang.J14OrderListTest.rows;
import static com.obrirel.lekang.J14OrderListTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrirel.lekang.activity.CartActivity;
import com.obrirel.lekang.activity.MyOrderRecodesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class J16OrderActionsTest {
    private Backend backend;
    private String token;

    @Before
    public void setUp() {
        backend = new Backend();
        token = backend.signIn().getToken();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void cancelDeleteAndBuyAgainEachChangeTheServer() {
        String orderNo = Orders.submit(backend, token, "");
        // Before buy-again the cart's first entry is S200401, which is why the re-bought SKU is
        // looked for at index 1 and the size is 2 afterwards.
        assertEquals("S200401", cart().getAsJsonArray("list").get(0).getAsJsonObject().get("skuNo").getAsString());

        MyOrderRecodesActivity orders = Robolectric.buildActivity(MyOrderRecodesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderRecodesActivity.class)
                        .putExtra("selectedTabPosition", 0).putExtra("key_mode", 1)).setup().get();
        RecyclerView list = list(orders, 0);
        // rows lays the list out and returns its child count; the tv_status check also requires
        // that the single child is a bound order row.
        Backend.waitUntil(() -> rows(list) == 1 && list.getChildAt(0).findViewById(R.id.tv_status) != null);

        list.getChildAt(0).findViewById(R.id.stv_status_cancel_order).performClick();
        confirm("您确定取消订单？");
        Backend.waitUntil(() -> rows(list) == 1 && text(list.getChildAt(0), R.id.tv_status).equals("已取消"));
        // Status 3 is the stored value for the order the row now shows as cancelled.
        assertEquals(3, Orders.get(backend, token, orderNo).get("status").getAsInt());

        list.getChildAt(0).findViewById(R.id.stv_buy_again).performClick();
        // The start is asynchronous; peek leaves the intent in place so getNextStartedActivity
        // below can take it.
        Backend.waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals(CartActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        JsonObject first = cart().getAsJsonArray("list").get(1).getAsJsonObject();
        assertEquals("S100101", first.get("skuNo").getAsString());
        assertEquals(2, first.get("count").getAsInt());
        assertEquals(2, cart().getAsJsonArray("list").size());

        list.getChildAt(0).findViewById(R.id.stv_delete_order).performClick();
        confirm("您确定删除订单？");
        Backend.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        rows(list);
        // After the delete the list still has a child at position 0, but it carries no tv_status,
        // and the server's page total drops to 0.
        assertNull("the row stays", list.getChildAt(0).findViewById(R.id.tv_status));
        assertEquals(0, backend.get("shop-api/order/page?pageNo=1&pageSize=10", token).getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void actionsTheOrdersButtonsDoNotOfferAreRefused() {
        String orderNo = Orders.submit(backend, token, "");
        // A freshly submitted, unpaid order is refused delete, buy-again and delivery-time
        // changes, each with its own message.
        assertEquals("订单无法删除", refusal("order/hide", orderNo));
        assertEquals("订单无法再次购买", refusal("order/buyAgain", orderNo));
        assertEquals("订单无法修改配送时间", refusal("order/modify_send_rule", orderNo));
        // The cancel answer is not checked; the refused second cancel proves the first took
        // effect, and the total of 1 shows that cancelling does not hide the order.
        backend.post("shop-api/order/cancel", "{\"orderNo\":\"" + orderNo + "\"}", token);
        assertEquals("订单无法取消", refusal("order/cancel", orderNo));
        assertEquals(1, backend.get("shop-api/order/page?pageNo=1&pageSize=10", token).getAsJsonObject("data").get("total").getAsInt());
    }

    /**
     * One body with orderNo and a fixed ruleId serves every action path, including
     * modify_send_rule; a code of 0 fails the test, otherwise the server message is returned.
     */
    private String refusal(String path, String orderNo) {
        JsonObject answer = backend.post("shop-api/" + path, "{\"orderNo\":\"" + orderNo + "\",\"ruleId\":\"1_0\"}", token);
        assertNotEquals(0, answer.get("code").getAsInt());
        return answer.get("message").getAsString();
    }

    private JsonObject cart() {
        return backend.get("shop-api/cart/get-detail", token).getAsJsonObject("data");
    }

    /**
     * Uses ShadowDialog.getLatestDialog, so it must run right after the click that opened the
     * dialog; it checks that the dialog is showing and its message, then taps tv_positive.
     */
    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        dialog.findViewById(R.id.tv_positive).performClick();
    }
}
