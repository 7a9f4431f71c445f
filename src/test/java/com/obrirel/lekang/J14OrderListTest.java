/*
 * Creates a cancelled order and an unpaid one through the API, then opens the order list on its
 * second tab, as the profile tab's unpaid icon does. It checks that only the unpaid order appears,
 * with its amount, product line and pay and cancel buttons. The helpers list, rows and text are
 * shared with the detail test. list finds a pager page's fragment by its tag. rows measures and
 * lays the list out at a fixed size so its children exist.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obrirel.lekang.activity.MyOrderRecodesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class J14OrderListTest {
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
    public void theUnpaidTabListsOnlyUnpaidOrdersWithThePayButton() {
        // Cancelled so the tab holds an order it must leave out; a line is then added so the
        // second submit has something to order.
        String cancelled = Orders.submit(backend, token, "");
        backend.post("shop-api/order/cancel", "{\"orderNo\":\"" + cancelled + "\"}", token);
        backend.post("shop-api/cart/add", "{\"skuNo\":\"S400101\",\"count\":1}", token);
        String unpaid = Orders.submit(backend, token, "");

        // the "我的" tab's 待付款 icon
        MyOrderRecodesActivity orders = Robolectric.buildActivity(MyOrderRecodesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderRecodesActivity.class)
                        .putExtra("selectedTabPosition", 1).putExtra("key_mode", 1)).setup().get();
        RecyclerView list = list(orders, 1);
        // Waits for exactly one row and for that row to carry a status view, so the card's own
        // layout is in place before it is read.
        Backend.waitUntil(() -> rows(list) == 1 && list.getChildAt(0).findViewById(R.id.tv_status) != null);
        View card = list.getChildAt(0);
        assertEquals("待付款", text(card, R.id.tv_status));
        assertEquals(String.format("%.2f", Orders.get(backend, token, unpaid).get("payAmount").getAsDouble()), text(card, R.id.tv_price));
        assertEquals("鲈鱼\t\t约600g", text(card, R.id.tv_product_name));
        assertEquals(View.VISIBLE, card.findViewById(R.id.stv_immediate_payment).getVisibility());
        assertTrue(text(card, R.id.stv_immediate_payment).startsWith("去支付"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.stv_status_cancel_order).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.stv_delete_order).getVisibility());

        card.findViewById(R.id.stv_immediate_payment).performClick();
        // Paying from the card opens the payment popup, whose price must equal the card's.
        View payWay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(text(card, R.id.tv_price), text(payWay, R.id.tv_price));
    }

    /** The order list of the pager's page at this position, laid out. */
    static RecyclerView list(MyOrderRecodesActivity orders, int position) {
        // "f" plus the position is the tag ViewPager2's FragmentStateAdapter gives its fragments
        // when item ids default to positions; the page may appear after setup, hence the wait.
        Backend.waitUntil(() -> orders.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        Fragment page = orders.getSupportFragmentManager().findFragmentByTag("f" + position);
        return page.getView().findViewById(R.id.recycler_view);
    }

    /** The list's rows once laid out. */
    static int rows(RecyclerView list) {
        // Exact 480 × 4000 specs give the list room for every row; unmeasured, it would lay out no
        // children and getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildCount();
    }

    static String text(View view, int id) {
        return view.<TextView>findViewById(id).getText().toString();
    }
}
