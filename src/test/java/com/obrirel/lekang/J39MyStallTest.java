/*
 * Walks the stall screen through a full edit cycle against a signed-in Backend. It adds a product
 * picked on the category screen, changes its SKU in a popup, adds a similar product from the more
 * popup, and deletes the first row after confirming. Each step is checked on the server through
 * stall(), which lists the user's stall entries, and on the rows of the stall list. holder lets
 * the main looper run 20 ms before it asks for a row, so polling it inside Backend.waitUntil gives
 * the list frames to lay out. popupView and popupList return views only while the latest popup is
 * showing, which keeps waits from matching one that has closed.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.obrirel.lekang.activity.CategoryActivity;
import com.obrirel.lekang.activity.StallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class J39MyStallTest {
    private Backend backend;
    private String token;

    @Before
    public void setUp() {
        backend = new Backend();
        // Signing in before each test gives stall() the token it queries with.
        token = backend.signIn().getToken();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aPickedProductShowsInTheStallChangesItsSkuGetsASimilarOneAddedAndIsDeleted() {
        StallActivity stall = Robolectric.buildActivity(StallActivity.class).setup().get();
        RecyclerView rows = stall.findViewById(R.id.recycler_view);
        // The stall's address label is the sign that the stall header has loaded from the server.
        Backend.waitUntil(() -> ((TextView) stall.findViewById(R.id.tv_address)).getText().toString().equals("文一路农贸市场A-12"));
        assertEquals("乐康用户", ((TextView) stall.findViewById(R.id.tv_name)).getText().toString());

        // 选品: the category page in add-to-stall mode; its buy icon adds the product's default SKU
        stall.findViewById(R.id.iv_choice).performClick();
        Intent pick = shadowOf(stall).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), pick.getComponent().getClassName());
        // The category screen is built from the captured intent, so it opens in whatever mode the
        // stall asked for.
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, pick).setup().get();
        RecyclerView products = category.findViewById(R.id.recycler_view_product);
        Backend.waitUntil(() -> holder(products, 0) != null && holder(products, 0).findViewById(R.id.stv_buy) != null);
        holder(products, 0).findViewById(R.id.stv_buy).performClick();
        // The server must hold exactly one stall entry before the row is looked for.
        Backend.waitUntil(() -> stall().size() == 1);
        assertEquals("S100101", stall().get(0).getAsJsonObject().get("skuNo").getAsString());
        // The first product is at adapter position 1; position 0 of the stall list is not a
        // product row.
        Backend.waitUntil(() -> holder(rows, 1) != null && text(holder(rows, 1), R.id.tv_name).equals("上海青"));
        assertEquals("500g", text(holder(rows, 1), R.id.stv_specification));

        // the SKU chip: choose 1kg in the popup
        holder(rows, 1).findViewById(R.id.stv_specification).performClick();
        // The SKU popup is ready once its quantity field exists and its list has a second entry.
        Backend.waitUntil(() -> popupView(R.id.et_number) != null && holder(popupList(), 1) != null);
        // Position 1 in the popup list is the SKU the server then reports as S100102.
        holder(popupList(), 1).performClick();
        popupView(R.id.stv_buy).performClick();
        // Both the server and the row's chip must change; the server's answer is awaited first.
        Backend.waitUntil(() -> "S100102".equals(stall().get(0).getAsJsonObject().get("skuNo").getAsString()));
        Backend.waitUntil(() -> text(holder(rows, 1), R.id.stv_specification).equals("1kg"));

        // 更多: similar products (the other leafy greens), one of them added to the stall
        holder(rows, 1).findViewById(R.id.tv_more).performClick();
        Backend.waitUntil(() -> popupView(R.id.tv_close) != null && holder(popupList(), 0) != null
                && holder(popupList(), 0).findViewById(R.id.tv_name) != null); // not the empty view
        // A row in the similar-products popup holds the name and the weight in one label,
        // separated by two tabs.
        assertEquals("菠菜\t\t400g", text(holder(popupList(), 0), R.id.tv_name));
        holder(popupList(), 0).findViewById(R.id.stv_buy).performClick();
        // Two entries on the server and a third adapter position on screen show that the similar
        // product was added.
        Backend.waitUntil(() -> stall().size() == 2 && holder(rows, 2) != null);
        assertEquals("已加入摊位", ShadowToast.getTextOfLatestToast());

        // swipe menu delete, confirmed
        holder(rows, 1).findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定清除当前商品？", ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        confirm.findViewById(R.id.tv_positive).performClick();
        Backend.waitUntil(() -> stall().size() == 1);
        // Deleting row 1 removed the first product added, so the similar one remains and now sits
        // at row 1.
        assertEquals("S100201", stall().get(0).getAsJsonObject().get("skuNo").getAsString());
        assertEquals("菠菜", text(holder(rows, 1), R.id.tv_name));
    }

    private JsonArray stall() {
        return backend.get("shop-api/user-stall/list", token).getAsJsonArray("data");
    }

    private static View holder(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // lets the next frame lay the list out
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        // Returns null when the row is not laid out yet, which callers treat as not ready.
        return h == null ? null : h.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView popupList() {
        View v = popupView(R.id.recycler_view);
        // The id may match a view that is not a list, or nothing at all; both give null.
        return v instanceof RecyclerView ? (RecyclerView) v : null;
    }

    /** A view of the popup window shown last. */
    private static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A dismissed or never-shown popup yields null, so waits keep polling instead of reading
        // stale views.
        return popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(id);
    }
}
