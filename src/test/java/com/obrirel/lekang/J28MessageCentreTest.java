/*
 * Checks the message centre: the list of message kinds with their latest text and unread badges,
 * the message list for each kind, and what opening, deleting and clearing messages do on the
 * server. After each action the test reads the same data back from shop-api/message/page with the
 * signed-in token, so the server's state is checked and not only the screen. Rows are read by
 * measuring and laying out each RecyclerView by hand before walking its children, and confirmation
 * dialogs are answered through the latest dialog's positive button.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.web_view.WebViewActivity;
import com.google.gson.JsonElement;
import com.obrirel.lekang.activity.CouponActivity;
import com.obrirel.lekang.activity.MyMessageCenterActivity;
import com.obrirel.lekang.activity.MyMessageCenterDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class J28MessageCentreTest {
    private Backend backend;
    /**
     * Kept from sign-in so serverMessages can query the server as the same user.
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
    public void openingAMessageMarksItReadAndDeletingOrClearingRemovesThem() {
        // The controller is kept so the centre can be paused and resumed later, which is when the
        // badge is checked again.
        ActivityController<MyMessageCenterActivity> controller = Robolectric.buildActivity(MyMessageCenterActivity.class).setup();
        MyMessageCenterActivity centre = controller.get();
        RecyclerView kinds = centre.findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> texts(kinds, R.id.tv_title).size() == 3);
        assertEquals(List.of("订单消息", "系统消息", "活动公告"), texts(kinds, R.id.tv_title));
        assertEquals("配送时间延长至晚上9点", texts(kinds, R.id.tv_content).get(1));
        // shown returns the badge text only while the badge is visible; "1" means the second kind
        // has one unread message.
        assertEquals("1", shown(kinds.getChildAt(1), R.id.tv_number));

        kinds.getChildAt(1).performClick();
        Intent toDetail = shadowOf(centre).getNextStartedActivity();
        // The second kind row opens the detail with TYPE 1, the same type that serverMessages(1)
        // reads below.
        assertEquals(1, toDetail.getIntExtra("TYPE", -1));
        MyMessageCenterDetailActivity detail = Robolectric.buildActivity(MyMessageCenterDetailActivity.class, toDetail).setup().get();
        RecyclerView messages = detail.findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> texts(messages, R.id.tv_title).equals(List.of("服务升级", "欢迎使用乐康")));
        // The second row, 欢迎使用乐康, is the unread one, and it carries the MSG001 link checked next.
        assertEquals("未读", shown(messages.getChildAt(1), R.id.stv_read));

        // MSG001 points at the coupons
        messages.getChildAt(1).performClick();
        assertEquals(CouponActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The unread tag disappears once the read is recorded, and the server's copy of the
        // message then has read set to 1.
        Backend.waitUntil(() -> shown(messages.getChildAt(1), R.id.stv_read) == null);
        assertEquals(1, serverMessages(1).get(1).getAsJsonObject().get("read").getAsInt());
        // After the pause and resume, the system kind's badge must be gone.
        controller.pause().resume();
        Backend.waitUntil(() -> shown(kinds.getChildAt(1), R.id.tv_number) == null);

        // A long press asks to delete the row, and confirm accepts the dialog.
        messages.getChildAt(0).performLongClick();
        confirm();
        Backend.waitUntil(() -> texts(messages, R.id.tv_title).equals(List.of("欢迎使用乐康")));
        assertEquals(1, serverMessages(1).size());
        assertEquals("MSG001", serverMessages(1).get(0).getAsJsonObject().get("messageNo").getAsString());

        // The title bar's right text clears every message of this kind; type 2 still has its two
        // messages afterwards, so clearing affects only the open kind.
        detail.findViewById(R.id.tv_title_sure).performClick();
        confirm();
        Backend.waitUntil(() -> texts(messages, R.id.tv_title).isEmpty());
        assertEquals(0, serverMessages(1).size());
        assertEquals(2, serverMessages(2).size());
    }

    @Test
    public void aLinkToAnotherSiteOpensWithoutTheToken() {
        MyMessageCenterActivity centre = Robolectric.buildActivity(MyMessageCenterActivity.class).setup().get();
        RecyclerView kinds = centre.findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> texts(kinds, R.id.tv_title).size() == 3);
        kinds.getChildAt(2).performClick();
        MyMessageCenterDetailActivity detail = Robolectric.buildActivity(MyMessageCenterDetailActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        RecyclerView messages = detail.findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> texts(messages, R.id.tv_title).equals(List.of("草莓季", "产地直播")));

        messages.getChildAt(1).performClick();
        // The link points to another host, so the URL handed to WebViewActivity must be exactly
        // the link, with no token added.
        assertEquals("https://live.example/strawberry", shadowOf(detail).getNextStartedActivity().getStringExtra(WebViewActivity.KEY_URL));
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking that the dialog is showing first makes the test fail plainly when no confirm
        // dialog was opened.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_positive).performClick();
    }

    private List<JsonElement> serverMessages(int type) {
        List<JsonElement> list = new ArrayList<>();
        backend.get("shop-api/message/page?type=" + type + "&pageNo=1&pageSize=10", token)
                .getAsJsonObject("data").getAsJsonArray("list").forEach(list::add);
        return list;
    }

    /** The text of the view if it is shown, else null. */
    private static String shown(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private static List<String> texts(RecyclerView list, int id) {
        // Measuring at 480 by 4000 pixels and then laying out gives every row room, so the
        // children include all rows and not only those laid out before.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // Children without a view of this id are skipped.
            if (view != null) texts.add(view.getText().toString());
        }
        return texts;
    }
}
