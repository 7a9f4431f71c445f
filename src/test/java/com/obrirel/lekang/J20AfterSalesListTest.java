/*
 * Cancels an after-sale from the after-sale list, checks the result on the server, and then checks
 * the title bar's phone icon. A type 1 after-sale is filed through the API, and
 * MyOrderRecodesActivity is opened in after-sale mode. The test waits for the pager fragment
 * tagged f0 and its card, confirms the cancel dialog, and then checks the card, the stored
 * after-sale status and the order status. Its own rows and text helpers lay lists out at a fixed
 * size to make rows into children.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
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
public class J20AfterSalesListTest {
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
    public void cancellingAnAfterSaleChangesItsStatusOnTheServerAndThePhoneIconDialsTheHotline() {
        String token = backend.signIn().getToken();
        String orderNo = Orders.completed(backend, token);
        JsonObject filed = backend.post("shop-api/post-sale/add", "{\"orderNo\":\"" + orderNo + "\",\"reason\":\"少了一份\",\"type\":1}", token);
        // The answer's JSON is the failure message, so a refused filing shows its cause.
        assertEquals(filed.toString(), 0, filed.get("code").getAsInt());
        String postSaleNo = Orders.get(backend, token, orderNo).get("postSaleNo").getAsString();

        // 我的 -> 售后退款 opens the list in after-sale mode
        MyOrderRecodesActivity sales = Robolectric.buildActivity(MyOrderRecodesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderRecodesActivity.class)
                        .putExtra(MyOrderRecodesActivity.MODE, MyOrderRecodesActivity.MODE_AFTER_SALE)).setup().get();
        assertEquals("售后退款", sales.<TextView>findViewById(R.id.tv_title).getText().toString());
        // f0 is the tag FragmentStateAdapter gives the fragment at position 0; it stays null until
        // the pager attaches that fragment.
        Backend.waitUntil(() -> sales.getSupportFragmentManager().findFragmentByTag("f0") != null);
        Fragment all = sales.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        // The tv_sale_no check requires an after-sale card, not just any single child.
        Backend.waitUntil(() -> rows(list) == 1 && list.getChildAt(0).findViewById(R.id.tv_sale_no) != null);
        View card = list.getChildAt(0);
        assertEquals("售后单号:" + postSaleNo, text(card, R.id.tv_sale_no));
        assertEquals("处理中", text(card, R.id.tv_status));

        card.findViewById(R.id.stv_status_cancel_make).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确认取消售后服务？", text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        dialog.findViewById(R.id.tv_positive).performClick();
        // The list reloads after the cancel; waiting on the toast, the row and its status together
        // avoids reading a card from before the reload.
        Backend.waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && rows(list) == 1
                && list.getChildAt(0).findViewById(R.id.tv_status) != null && text(list.getChildAt(0), R.id.tv_status).equals("已取消"));
        // A cancelled after-sale no longer offers the cancel button.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.stv_status_cancel_make).getVisibility());
        JsonObject stored = backend.get("shop-api/post-sale/page?pageNo=1&pageSize=10", token).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // Status 2 is the stored value for the cancelled after-sale; the order's status then reads
        // 4.
        assertEquals(2, stored.get("status").getAsInt());
        assertEquals(4, Orders.get(backend, token, orderNo).get("status").getAsInt());

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        sales.findViewById(R.id.iv_title_sure).performClick();
        Backend.waitUntil(() -> shadowOf(sales).peekNextStartedActivity() != null);
        Intent dial = shadowOf(sales).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-1234", dial.getDataString());
    }

    /**
     * Laying out 4000 px of height makes every row a child, so getChildCount counts all of them.
     */
    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildCount();
    }

    private static String text(View view, int id) {
        return view.<TextView>findViewById(id).getText().toString();
    }
}
