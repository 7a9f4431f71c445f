/*
 * Checks the personal center tab of the main screen for a signed-in user and for a signed-out
 * user. Signed in, the test places one order and reads the unused-coupon total from the server. It
 * then waits until the tab shows the hotline, one awaiting-payment order, the coupon count and the
 * notification mark, and checks the name and the masked phone. Signed out, every entry except
 * settings must start the login activity. openTab builds MainActivity, opens the tab through MyTab
 * and clears the starts made during launch; text reads a TextView inside that tab.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obrirel.lekang.activity.SystemSettingActivity;
import com.obrirel.module_user.LoginActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J30PersonalCenterTest {
    private Backend backend;
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signedInTheTabShowsTheServersUserCountsAndHotline() {
        String token = backend.signIn().getToken();
        // This one submitted order is what makes the awaiting-payment marker read 1 below.
        Orders.submit(backend, token, "");
        // The coupon total is taken from the server before the tab opens, so the label is compared
        // with the server's own figure rather than a fixed number.
        int unused = backend.get("shop-api/coupon/page?pageNo=1&pageSize=10&status=0", token).getAsJsonObject("data").get("total").getAsInt();
        openTab();
        // The four values load separately, so the wait covers them together before any single
        // assertion runs.
        Backend.waitUntil(() -> text(R.id.tv_call_service).equals("客服电话：400-820-1234")
                && text(R.id.tv_marker_wait_pay).equals("1") && !text(R.id.tv_coupon).isEmpty()
                && tab.findViewById(R.id.iv_notification_mark).getVisibility() == View.VISIBLE);
        assertEquals(unused + "张未使用", text(R.id.tv_coupon));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_marker_wait_pay).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_marker_sending).getVisibility());
        assertEquals("乐康用户", text(R.id.tv_name));
        assertEquals("138****8000", text(R.id.tv_phone));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_go_login).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_bind_wechat).getVisibility());
    }

    @Test
    public void signedOutItShowsGoLoginAndEveryEntryButSettingsAsksToSignIn() {
        openTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_go_login).getVisibility());
        assertEquals("去登录", text(R.id.tv_go_login));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_user_content).getVisibility());
        // Each click must start the login activity; started() fails outright if a click started
        // nothing.
        for (int entry : new int[]{R.id.rl_user_info, R.id.tv_all_order, R.id.iv_await_pay, R.id.iv_after_service,
                R.id.stv_check, R.id.tv_address_manager, R.id.iv_notification, R.id.tv_feedback, R.id.tv_fa_piao, R.id.tv_share}) {
            tab.findViewById(entry).performClick();
            assertEquals(LoginActivityNew.class.getName(), started().getComponent().getClassName());
        }
        // Settings is the one entry that opens without signing in.
        tab.findViewById(R.id.tv_setting).performClick();
        assertEquals(SystemSettingActivity.class.getName(), started().getComponent().getClassName());
    }

    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = MyTab.open(main);
        shadowOf(main).clearNextStartedActivities();
    }

    private Intent started() {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }
}
