/*
 * Signs in the seed user, adds one line to the server cart, then drives CartActivity against the
 * stub server. Selecting a line, changing a quantity and deleting must each reach the server cart,
 * and the bottom bar's totals must follow. Screen text is asserted right after taps. Server
 * effects are polled with waitUntil because the app sends them asynchronously. The helpers read
 * the server cart through get-detail and lay the RecyclerView out by hand so there are rows to
 * tap.
 */
package com.obrirel.lekang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obrirel.lekang.activity.CartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class J10CartTest {
    private Backend backend;
    private String token;
    private CartActivity cart;
    private RecyclerView rows;

    @Before
    public void setUp() {
        backend = new Backend();
        token = backend.signIn().getToken();
        // The test later expects three rows, so this added line joins two the seed user's cart
        // already holds.
        backend.post("shop-api/cart/add", "{\"skuNo\":\"S300101\",\"count\":1}", token);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void selectingChangingQuantityAndDeletingChangeTheServerCart() {
        ActivityController<CartActivity> c = Robolectric.buildActivity(CartActivity.class).setup();
        cart = c.get();
        rows = cart.findViewById(R.id.rv_shop_cart);
        Backend.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        c.visible();
        assertEquals("23.80", text(R.id.tv_original_price)); // 3.50 × 2 + 16.80, the off-sale line left out
        assertEquals("去结算(2)", text(R.id.stv_commit));

        // The totals are read straight after the tap, before any server answer, so they come from
        // the screen's own recalculation; the server's selected flag is polled afterwards.
        tapInRow(rowOf("S300101"), R.id.iv_select);
        assertEquals("7.00", text(R.id.tv_original_price));
        assertEquals("去结算(1)", text(R.id.stv_commit));
        Backend.waitUntil(() -> line("S300101").get("selected").getAsInt() == 1);

        // Add and then less on S100101 each wait for the server count, 3 and then back to 2, so
        // each request is confirmed before the next tap.
        tapInRow(rowOf("S100101"), R.id.stv_add);
        Backend.waitUntil(() -> line("S100101").get("count").getAsInt() == 3);
        tapInRow(rowOf("S100101"), R.id.stv_less);
        Backend.waitUntil(() -> line("S100101").get("count").getAsInt() == 2);

        // Delete asks for confirmation in a dialog; tv_positive is that dialog's confirm button
        // from the common module.
        cart.findViewById(R.id.tv_title_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.dalsalix.common.R.id.tv_positive).performClick();
        Backend.waitUntil(() -> serverCart().size() == 1);
        assertEquals("S300101", serverCart().get(0).getAsJsonObject().get("skuNo").getAsString());
        Backend.waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        // After the delete no line is selected, so commit only toasts instead of checking out.
        cart.findViewById(R.id.stv_commit).performClick();
        assertEquals("请选择商品后再结算", ShadowToast.getTextOfLatestToast());
    }

    private String text(int id) {
        return ((TextView) cart.findViewById(R.id.rl_bottom).findViewById(id)).getText().toString();
    }

    private int rowOf(String skuNo) {
        com.obrirel.lekang.adapter.CartAdapter a = (com.obrirel.lekang.adapter.CartAdapter) rows.getAdapter();
        // Finds the SKU in the adapter's data rather than on screen, since tap positions are
        // adapter positions.
        for (int i = 0; i < a.getData().size(); i++) if (a.getData().get(i).getSkuNo().equals(skuNo)) return i;
        throw new AssertionError("no row for " + skuNo);
    }

    private void tapInRow(int position, int id) {
        // Measures and lays out in a fixed 1080 × 5000 area so every row gets a view holder;
        // otherwise findViewHolderForAdapterPosition can return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " laid out", holder != null);
        holder.itemView.findViewById(id).performClick();
    }

    private JsonArray serverCart() {
        // Each call is a fresh GET, so waitUntil conditions built on it poll the server on every
        // pass.
        return backend.get("shop-api/cart/get-detail", token).getAsJsonObject("data").getAsJsonArray("list");
    }

    private JsonObject line(String skuNo) {
        for (JsonElement e : serverCart()) if (e.getAsJsonObject().get("skuNo").getAsString().equals(skuNo)) return e.getAsJsonObject();
        throw new AssertionError("no cart line " + skuNo);
    }
}
