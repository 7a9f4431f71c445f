/*
 * Covers the order flow timeline reached from the order detail. The first test completes an order
 * and taps the status name to open the flow. It checks the four entries, newest first, and the
 * submission time. Only the delivery step's photo strip is shown, and tapping it opens
 * PicturePreviewActivity with the photo list. The second test files an after-sale through the API
 * and opens the flow from the detail's look-result button. It checks the after-sale step's reason,
 * number and two pictures, then uses the flow endpoint to check that cancelling the after-sale
 * adds a step of its own.
 */
package com.obrirel.lekang;

import static com.obrirel.lekang.J14OrderListTest.rows;
import static com.obrirel.lekang.J14OrderListTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.common.img.PicturePreviewActivity;
import com.google.gson.JsonObject;
import com.obrirel.lekang.activity.MyOrderDetailActivity;
import com.obrirel.lekang.activity.MyOrderStatusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class J18OrderFlowTest {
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
    public void theFlowsEntriesShowAndTheDeliveryPhotoOpensThePreview() {
        // Orders.completed gives an order that the detail shows as 已完成, which the wait below
        // relies on.
        String orderNo = Orders.completed(backend, token);

        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                        .putExtra(MyOrderDetailActivity.KEY_ORDER_NUMBER, orderNo)).setup().get();
        Backend.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_status_name).equals("已完成"));
        detail.findViewById(R.id.tv_status_name).performClick();
        // No wait is used here, so the tap must have started the flow activity before it returns;
        // the intent then builds the flow screen with the same extras.
        Intent toFlow = shadowOf(detail).getNextStartedActivity();
        MyOrderStatusActivity flow = Robolectric.buildActivity(MyOrderStatusActivity.class, toFlow).setup().get();
        RecyclerView entries = flow.findViewById(R.id.recycler_view);
        // Waiting for exactly four rows makes sure every entry is loaded before they are read by
        // index.
        Backend.waitUntil(() -> rows(entries) == 4);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) titles.add(text(entries.getChildAt(i), R.id.accept_station_tv));
        assertEquals(List.of("已送达", "配送中", "支付成功", "订单已提交"), titles);
        // The oldest entry, at index 3, shows the order's createTime as its time.
        assertEquals(Orders.get(backend, token, orderNo).get("createTime").getAsString(), text(entries.getChildAt(3), R.id.accept_time_tv));

        ViewGroup pictures = entries.getChildAt(0).findViewById(R.id.multi_image_view);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        // Only the delivered step shows the picture strip; the delivering step hides it.
        assertEquals(View.GONE, entries.getChildAt(1).findViewById(R.id.multi_image_view).getVisibility());
        // The tap sends the strip's links as the imgs string list extra of the preview intent.
        pictures.getChildAt(0).performClick();
        Intent toPreview = shadowOf(flow).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        assertEquals(List.of("https://img.shop.example/delivery/photo.jpg"), toPreview.getStringArrayListExtra("imgs"));
    }

    @Test
    public void anAfterSalesStepShowsItsNumberAndPicturesAndItsCancellationIsAStepToo() {
        String orderNo = Orders.completed(backend, token);
        List<String> pictures = List.of("https://img.shop.example/after/1.jpg", "https://img.shop.example/after/2.jpg");
        // imgUrls is sent as one comma-joined string, and the step's strip is then expected to
        // hold both pictures in this order.
        backend.post("shop-api/post-sale/add", "{\"orderNo\":\"" + orderNo + "\",\"reason\":\"青菜有烂叶\",\"type\":2,\"imgUrls\":\""
                + String.join(",", pictures) + "\"}", token);
        // The server records the new after-sale's number on the order, and it is read here to
        // compare with the step's text.
        String postSaleNo = Orders.get(backend, token, orderNo).get("postSaleNo").getAsString();

        // the detail of an order in after-sale offers 查看进度
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                        .putExtra(MyOrderDetailActivity.KEY_ORDER_NUMBER, orderNo)).setup().get();
        Backend.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_status_name).equals("售后中"));
        View look = detail.findViewById(R.id.stv_status_look_result);
        assertEquals(View.VISIBLE, look.getVisibility());
        look.performClick();
        MyOrderStatusActivity flow = Robolectric.buildActivity(MyOrderStatusActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView entries = flow.findViewById(R.id.recycler_view);
        // The after-sale adds a fifth entry, placed first because entries are newest first.
        Backend.waitUntil(() -> rows(entries) == 5);
        View step = entries.getChildAt(0);
        assertEquals("申请售后", text(step, R.id.accept_station_tv));
        assertEquals("青菜有烂叶", text(step, R.id.tv_remarks));
        assertEquals("售后单号：" + postSaleNo, text(step, R.id.tv_after_service_no));
        ViewGroup strip = step.findViewById(R.id.multi_image_view);
        assertEquals(2, strip.getChildCount());
        // Tapping the second picture still passes the whole list, not only the link that was
        // tapped.
        strip.getChildAt(1).performClick();
        assertEquals(pictures, shadowOf(flow).getNextStartedActivity().getStringArrayListExtra("imgs"));

        // The cancel is a GET with postSaleNo in the query; its answer is not checked, and the
        // flow read below shows its effect.
        backend.get("shop-api/post-sale/cancel?postSaleNo=" + postSaleNo, token);
        // With type=0 the flow comes straight from the server; its first element, the newest step,
        // must be the cancellation and keep the after-sale number.
        JsonObject last = backend.get("shop-api/order/flow?orderNo=" + orderNo + "&type=0", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("售后已取消", last.get("title").getAsString());
        assertEquals(postSaleNo, last.get("postSaleNo").getAsString());
    }
}
