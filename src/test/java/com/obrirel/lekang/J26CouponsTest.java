/*
 * Checks the coupon screen against the server. The three counts at the top must equal what
 * couponCount returns, and the default tab must list exactly the unused coupons. A row shows
 * either a cash amount or a discount rate, depending on the coupon. The test makes its own count
 * request and compares the screen with that answer. Rows are laid out by hand so their views can
 * be reached, and the go-use button must lead to the category screen.
 */
package com.obrirel.lekang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrirel.lekang.activity.CategoryActivity;
import com.obrirel.lekang.activity.CouponActivity;
import com.obrirel.lekang.adapter.CouponAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J26CouponsTest {
    private Backend backend;
    /**
     * The signed-in user's token, used for the test's own couponCount request.
     */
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
    public void theUnusedTabListsTheUnusedCouponsAndTheCountsMatchTheServer() {
        // visible() attaches the activity to a window, which the isShown checks on row views rely
        // on.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().visible().get();
        // couponCount is posted with an empty body, and the counts come back in its data object.
        JsonObject counts = backend.post("shop-api/coupon/couponCount", "", token).getAsJsonObject("data");
        // The count texts are compared as strings with the server's values, polling on the unused
        // count until the screen has loaded.
        Backend.waitUntil(() -> text(coupons, R.id.tv_no_use_number).equals(counts.get("unusedCount").getAsString()));
        assertEquals(counts.get("usedCount").getAsString(), text(coupons, R.id.tv_has_use_number));
        assertEquals(counts.get("expiredCount").getAsString(), text(coupons, R.id.tv_out_time_number));

        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        CouponAdapter adapter = (CouponAdapter) list.getAdapter();
        // The default tab lists only unused coupons, so its size must equal the unused count.
        Backend.waitUntil(() -> adapter.getData().size() == counts.get("unusedCount").getAsInt());
        assertEquals("新人满减券", adapter.getData().get(0).getTitle());
        assertEquals(0, adapter.getData().get(1).getStatus());

        // measure(0, 0) leaves both dimensions unspecified; the explicit layout then gives the
        // list 1080 by 5000 so the first two rows get view holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Row 0 is a cash-off coupon and row 1 a discount coupon; each must show only its own set
        // of views.
        View amount = list.findViewHolderForAdapterPosition(0).itemView, discount = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("5", ((TextView) amount.findViewById(R.id.tv_money)).getText().toString());
        assertTrue(amount.findViewById(R.id.tv_money).isShown() && amount.findViewById(R.id.tv_single_content).isShown());
        assertFalse(amount.findViewById(R.id.tv_ze_content).isShown());
        // The discount coupon shows its rate in tv_ze_number, while tv_money stays hidden.
        assertEquals("8.5", ((TextView) discount.findViewById(R.id.tv_ze_number)).getText().toString());
        assertTrue(discount.findViewById(R.id.tv_ze_content).isShown());
        assertFalse(discount.findViewById(R.id.tv_money).isShown());
        // The go-use button on row 0 starts the category screen, checked through the recorded
        // intent.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stv_go_use).performClick();
        Intent next = shadowOf(coupons).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
    }

    private static String text(CouponActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
