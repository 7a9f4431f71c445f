/*
 * Reviews a completed order and checks the stored review. Before the review the order's
 * showButtons includes 9, and afterwards it does not. An empty text is refused with the field's
 * hint. A three-star review is then stored with praiseType 2 under the order. Reviews are read
 * from the product's public comment page and kept only when they carry an orderNo.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrirel.lekang.activity.MyOrderEstimateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class J21ReviewOrderTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aReviewWithThreeStarsIsStoredWithPraiseTypeTwo() {
        String token = backend.signIn().getToken();
        String orderNo = Orders.completed(backend, token);
        // showButtons is compared as JSON text, so any element containing the digit 9 passes.
        assertTrue(Orders.get(backend, token, orderNo).getAsJsonArray("showButtons").toString().contains("9"));

        MyOrderEstimateActivity review = Robolectric.buildActivity(MyOrderEstimateActivity.class,
                new Intent().putExtra(MyOrderEstimateActivity.KEY_ORDER, orderNo)).setup().get();
        // once the order is in, an empty text is refused with the field's hint
        Backend.waitUntil(() -> {
            // Submitting inside the poll repeats until the order has loaded and the hint toast
            // appears; until then a tap is not refused with that toast.
            review.findViewById(R.id.stv_submit).performClick();
            return "请输入您的评价".equals(ShadowToast.getTextOfLatestToast());
        });
        // The refused submit must leave no review made from an order.
        assertEquals(0, reviews().size());

        ((ViewGroup) review.findViewById(R.id.rating_bar)).getChildAt(2).performClick();
        // The star tapped just above is the third, which gives the starMark of 3 checked below.
        review.<EditText>findViewById(R.id.et_reason).setText("还行，叶子有点蔫");
        review.findViewById(R.id.stv_submit).performClick();
        // The activity finishes only after the server accepts the review.
        Backend.waitUntil(review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = reviews().get(0).getAsJsonObject();
        assertEquals("还行，叶子有点蔫", stored.get("content").getAsString());
        assertEquals(3, stored.get("starMark").getAsInt());
        // Three stars are stored with praiseType 2.
        assertEquals(2, stored.get("praiseType").getAsInt());
        assertEquals(orderNo, stored.get("orderNo").getAsString());
        // Once reviewed, the order no longer offers button 9.
        assertFalse(Orders.get(backend, token, orderNo).getAsJsonArray("showButtons").toString().contains("9"));
    }

    /** The reviews made in the app (those of an order) on the page of the order's product. */
    private JsonArray reviews() {
        // The comment page is requested without a token; entries with an empty orderNo are
        // dropped, leaving only reviews made from an order.
        JsonArray mine = new JsonArray();
        backend.get("shop-api/product-comment/page?productNo=P1001&status=0&pageNo=1&pageSize=10", null)
                .getAsJsonObject("data").getAsJsonArray("list").forEach(e -> {
                    if (!e.getAsJsonObject().get("orderNo").getAsString().isEmpty()) mine.add(e);
                });
        return mine;
    }
}
