/*
 * Opens the order detail screen for orders placed through the API and compares it with what the
 * server reports. The first test builds a four-line order with a remark. It checks the lines, the
 * collapsed list that shows three rows and expands to four, the amounts, the creation time,
 * copying the order number and the customer service call. The second pays an order, moves it on in
 * the stub server and checks the delivery person's block and call button. It reuses the order list
 * test's layout and text helpers.
 */
package com.obrirel.lekang;

import static com.obrirel.lekang.J14OrderListTest.rows;
import static com.obrirel.lekang.J14OrderListTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrirel.lekang.activity.MyOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class J15OrderDetailTest {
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
    public void theDetailShowsTheServersLinesAndAmounts() {
        // The submitted order ends with four lines, so these three join whatever the seed cart
        // contributes.
        backend.post("shop-api/cart/add", "{\"skuNo\":\"S300101\",\"count\":1}", token);
        backend.post("shop-api/cart/add", "{\"skuNo\":\"S400101\",\"count\":1}", token);
        backend.post("shop-api/cart/add", "{\"skuNo\":\"S100201\",\"count\":1}", token);
        String orderNo = Orders.submit(backend, token, "放在摊位后面");
        JsonObject order = Orders.get(backend, token, orderNo);

        // as an order card opens it
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                        .putExtra(MyOrderDetailActivity.KEY_ORDER_NUMBER, orderNo)).setup().get();
        RecyclerView lines = detail.findViewById(R.id.recycler_view);
        // Three rows at first: the list starts collapsed and announces the remaining line as one
        // more product.
        Backend.waitUntil(() -> rows(lines) == 3);
        assertEquals("待付款", text(detail.getWindow().getDecorView(), R.id.tv_status_name));
        assertEquals("王师傅\t\t13800138000", text(lines.getRootView(), R.id.tv_name_phone));
        assertTrue(text(lines.getRootView(), R.id.tv_address_name).endsWith("\t\tA-12"));
        assertEquals("上海青\t\t500g", text(lines.getChildAt(0), R.id.tv_name));
        // 7.00 is the first line's price for two of the 3.50 item.
        assertEquals("7.00", text(lines.getChildAt(0), R.id.tv_price));
        assertEquals("还有1种商品", text(lines.getRootView(), R.id.tv_product_more_number));
        // Expanding needs no server call, so rows is read straight away without waiting.
        detail.findViewById(R.id.rl_product_more_click).performClick();
        assertEquals(4, rows(lines));
        assertEquals("菠菜\t\t400g", text(lines.getChildAt(3), R.id.tv_name));

        // Expected amounts come from the server's own order with ¥ and two decimals, so the checks
        // hold whatever the prices are.
        assertEquals(String.format("¥%.2f", order.get("amount").getAsDouble()), text(lines.getRootView(), R.id.tv_product_price));
        assertEquals(String.format("¥%.2f", order.get("postageAmount").getAsDouble()), text(lines.getRootView(), R.id.tv_pay_delivery_cost));
        assertEquals(String.format("¥%.2f", order.get("payAmount").getAsDouble()), text(lines.getRootView(), R.id.tv_pay_price));
        // createTime is shown exactly as the server sends it.
        assertEquals(order.get("createTime").getAsString(), text(lines.getRootView(), R.id.tv_crate_time));
        assertEquals("放在摊位后面", text(lines.getRootView(), R.id.expandable_text));

        assertEquals(orderNo, text(lines.getRootView(), R.id.tv_order_number));
        // Copying puts the number on the ClipboardManager, which Robolectric keeps, so it can be
        // read back below.
        detail.findViewById(R.id.stv_copy).performClick();
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.iv_title_sure).performClick();
        // Waited for, as the dial intent comes only once the screen has its number; peek leaves
        // the intent queued so getNextStartedActivity still returns it.
        Backend.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // customer_phone is read with no token.
        assertEquals("tel:" + backend.get("shop-api/system/customer_phone", null).get("data").getAsString(), dial.getDataString());
    }

    @Test
    public void aDeliveringOrdersDetailShowsThePostmanAndItsCallButtonDialsHim() {
        String orderNo = Orders.submit(backend, token, "");
        // Paid and then moved on by the stub server, so the order reaches delivery before the
        // screen opens.
        Orders.pay(backend, token, orderNo);
        backend.server.advanceOrder(orderNo);

        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                        .putExtra(MyOrderDetailActivity.KEY_ORDER_NUMBER, orderNo)).setup().get();
        // Polled since the status name appears only after the detail request returns.
        Backend.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_status_name).equals("配送中"));
        View postman = detail.findViewById(R.id.ll_post_man);
        assertEquals(View.VISIBLE, postman.getVisibility());
        assertEquals("刘师傅", text(postman, R.id.tv_post_man_name));
        detail.findViewById(R.id.stv_call_postman).performClick();
        // Read without waiting; the number dialled comes with the order detail that is already
        // loaded.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700137000", dial.getDataString());
    }
}
