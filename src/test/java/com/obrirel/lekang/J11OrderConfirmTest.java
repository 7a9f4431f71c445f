/*
 * Checks the order confirmation screen as it is reached from the cart. confirmFromCart, also used
 * by the submit tests, opens CartActivity and waits for the checkout button to show a count. It
 * taps the button and builds OrderConfirmActivity from the intent the cart started. The test then
 * compares the screen's address, contact, first delivery slot and amounts with the seed data and
 * the server's own time slots.
 */
package com.obrirel.lekang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrirel.lekang.activity.CartActivity;
import com.obrirel.lekang.activity.OrderConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J11OrderConfirmTest {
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

    /** Checks out the cart's selected lines as the cart screen does and opens the confirmation with its intent. */
    static OrderConfirmActivity confirmFromCart() {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        TextView commit = cart.findViewById(R.id.stv_commit);
        // The label shows its count only once the cart data has arrived, so the click acts on a
        // loaded cart.
        Backend.waitUntil(() -> commit.getText().toString().startsWith("去结算("));
        commit.performClick();
        // Robolectric records the started intent without launching it, so the confirmation is
        // built by hand from that same intent, extras included.
        Intent intent = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), intent.getComponent().getClassName());
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        // Delivery time and contact are both awaited so the checks never read them half-loaded.
        Backend.waitUntil(() -> text(confirm, R.id.tv_delivery_time).length() > 0
                && text(confirm, R.id.tv_person_and_phone).length() > 0);
        return confirm;
    }

    static String text(OrderConfirmActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDefaultAddressTheFirstSlotAndTheServersAmounts() {
        OrderConfirmActivity confirm = confirmFromCart();
        assertEquals("文一路农贸市场\t杭州市西湖区文一路88号\tA-12", text(confirm, R.id.tv_address));
        assertEquals("王师傅\t\t13800138000", text(confirm, R.id.tv_person_and_phone));
        // The expected text is built from the server's first day and that day's first child, so
        // the check holds whatever days the stub returns.
        JsonObject day = Orders.firstDay(backend, token), slot = day.getAsJsonArray("children").get(0).getAsJsonObject();
        assertEquals(day.get("name").getAsString() + " " + slot.get("name").getAsString(), text(confirm, R.id.tv_delivery_time));
        // 上海青 3.50 × 2; under the free-delivery amount the delivery fee of 5.00 is added
        assertEquals("¥7.00", text(confirm, R.id.tv_total_price));
        assertEquals("¥5.00", text(confirm, R.id.tv_shipping_free_pay));
        // 7.00 of goods plus 5.00 delivery gives 12.00.
        assertEquals("12.00", text(confirm, R.id.tv_total_pay_price));
        assertEquals("共2张，0张可用", text(confirm, R.id.tv_discount_coupon_number));
    }
}
