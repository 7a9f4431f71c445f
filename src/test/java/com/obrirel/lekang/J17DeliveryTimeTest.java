/*
 * Checks that a paid order's delivery slot can be changed from the order detail screen and that
 * the choice reaches the server. After paying, the detail shows the sorting status with the modify
 * button visible. The test opens the slot popup, picks tomorrow in the left list and the third
 * slot in the right list, and submits. It then waits for both the screen and Orders.get to show
 * tomorrow's date with that slot.
 */
package com.obrirel.lekang;

import static com.obrirel.lekang.J14OrderListTest.rows;
import static com.obrirel.lekang.J14OrderListTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.obrirel.lekang.activity.MyOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class J17DeliveryTimeTest {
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
    public void theNewSlotIsStored() {
        String orderNo = Orders.submit(backend, token, "");
        // Paying puts the order into the 分拣中 status that the wait below expects.
        Orders.pay(backend, token, orderNo);

        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                        .putExtra(MyOrderDetailActivity.KEY_ORDER_NUMBER, orderNo)).setup().get();
        Backend.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_status_name).equals("分拣中"));
        View modify = detail.findViewById(R.id.stv_modify_delivery_time);
        assertEquals(View.VISIBLE, modify.getVisibility());
        modify.performClick();
        // The popup appears only after the click's work is done, so the application's latest
        // PopupWindow is polled until one is showing.
        Backend.waitUntil(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView days = popup.findViewById(R.id.recycler_view_left), slots = popup.findViewById(R.id.recycler_view_right);
        // Counting from the end keeps the index on tomorrow whether today is listed: with three
        // rows it is 1, with two it is 0.
        int day = rows(days) - 2; // today is offered while one of its slots has not begun
        assertEquals("明天", text(days.getChildAt(day), R.id.tv_name));
        days.getChildAt(day).performClick();
        // The day click rebinds the slot list, so it is laid out again before getChildAt(2) reads
        // the third slot.
        rows(slots);
        assertEquals("14:00-16:00", text(slots.getChildAt(2), R.id.tv_name));
        slots.getChildAt(2).performClick();
        popup.findViewById(R.id.stv_submit).performClick();

        // Tomorrow is now plus 24 hours, formatted in the default time zone to match the date part
        // of the arrival text.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24 * 3600_000L));
        Backend.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_arrive_time).equals(tomorrow + " 14:00-16:00"));
        assertEquals(tomorrow + " 14:00-16:00", Orders.get(backend, token, orderNo).get("estimatedArrivalTime").getAsString());
    }
}
