/*
 * Exercises the user info screen against a Backend. A nickname is edited in a popup, an avatar is
 * chosen from a list the server supplies, and a birthday is picked on a wheel dialog; each is
 * checked on the server and on screen. The nickname test reaches the screen the way a user does,
 * by clicking the personal center row and building UserInfoActivity from the intent it started, so
 * the tab on MainActivity can be checked for the new name too. The birthday tests let the picker
 * settle for 300 ms before turning its wheels, then read the picker's own label.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.base.db.UserDB;
import com.dalsalix.common.scrollerpicker.WheelView;
import com.obrirel.lekang.activity.UserInfoActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class J31UserInfoTest {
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
    public void aNewNicknameIsStoredByTheServerAndShowsOnTheTab() {
        String token = backend.signIn().getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = MyTab.open(main);
        shadowOf(main).clearNextStartedActivities();
        tab.findViewById(R.id.rl_user_info).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
        // Building the activity from the captured intent passes along whatever extras the tab put
        // in it.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        assertEquals("乐康用户", info.<TextView>findViewById(R.id.tv_user_name).getText().toString());

        info.findViewById(R.id.rl_user_name).performClick();
        // The nickname editor is a PopupWindow, so it is found through the application shadow
        // rather than through the activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().<EditText>findViewById(R.id.et_content).setText("小乐的菜摊");
        popup.getContentView().findViewById(R.id.tv_bottom_title).performClick();

        // Waiting on the tab's label shows that the new name reached MainActivity as well; the
        // server and the info screen are checked once it has.
        Backend.waitUntil(() -> tab.<TextView>findViewById(R.id.tv_name).getText().toString().equals("小乐的菜摊"));
        assertEquals("小乐的菜摊", backend.get("shop-api/user/info", token).getAsJsonObject("data").get("nickName").getAsString());
        assertEquals("小乐的菜摊", info.<TextView>findViewById(R.id.tv_user_name).getText().toString());
    }

    @Test
    public void anAvatarPickedFromTheServersListIsStoredByTheServer() {
        String token = backend.signIn().getToken();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_head).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView heads = popup.findViewById(R.id.recycler_view);
        // The avatar list is filled from the server; the test expects four rows before it clicks
        // the third one, at position 2.
        Backend.waitUntil(() -> heads.getChildCount() == 4);
        heads.getChildAt(2).performClick();
        popup.findViewById(R.id.stv_submit).performClick();

        // The save finishes asynchronously, so the server is polled until the chosen entry's link
        // is stored.
        Backend.waitUntil(() -> backend.get("shop-api/user/info", token).getAsJsonObject("data")
                .get("headImgUrl").getAsString().equals("https://img.shop.example/head/3.png"));
    }

    @Test
    public void aPickedBirthdayIsStoredByTheServerAndStaysOnTheLabel() {
        String token = backend.signIn().getToken();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the picker re-reads its wheels 200 ms after it opens
        // Index 85 = 1985 - 1900 selects 1985 when the year wheel starts at 1900, which the prefix
        // check below confirms.
        picker.<WheelView>findViewById(com.dalsalix.common.R.id.year).setCurrentItem(1985 - 1900);
        String picked = picker.<TextView>findViewById(com.dalsalix.common.R.id.tv_tclBeginTime).getText().toString();
        assertTrue(picked.startsWith("1985-"));
        picker.findViewById(com.dalsalix.common.R.id.tv_tclOk).performClick();

        // The birthday is stored in the user's stallNo field with a midnight time suffix; the test
        // waits for the local record, then checks the server holds the same string.
        Backend.waitUntil(() -> (picked + " 00:00:00").equals(UserDB.getInstance().getUser().getStallNo()));
        assertEquals(picked + " 00:00:00", backend.get("shop-api/user/info", token).getAsJsonObject("data").get("stallNo").getAsString());
        // The label keeps the date alone, without the time part.
        assertEquals(picked, info.<TextView>findViewById(R.id.tv_birthday).getText().toString());
    }

    @Test
    public void aJanuaryBirthdayCanMoveToTheThirtyFirst() {
        backend.signIn();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Seeding the label with a January date makes the picker open on January 1990, which the
        // assertion below relies on.
        info.<TextView>findViewById(R.id.tv_birthday).setText("1990-01-15");
        info.findViewById(R.id.rl_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // With a zero-based day wheel, index 30 is the 31st. The label must then read the 31st, so
        // January's day wheel has to offer 31 entries.
        picker.<WheelView>findViewById(com.dalsalix.common.R.id.day).setCurrentItem(30);
        assertEquals("1990-01-31", picker.<TextView>findViewById(com.dalsalix.common.R.id.tv_tclBeginTime).getText().toString());
    }
}
