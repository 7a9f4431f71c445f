/*
 * Signs in during setUp and opens the 我的 tab to see the signed-in state. It then reaches
 * SystemSettingActivity through the setting entry and taps sign out. It checks that the stored
 * user is gone and that the same tab view now shows 去登录 and hides the user content.
 */
package com.obrirel.module_user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalsalix.base.db.UserDB;
import com.obrirel.lekang.Backend;
import com.obrirel.lekang.MainActivity;
import com.obrirel.lekang.MyTab;
import com.obrirel.lekang.R;
import com.obrirel.lekang.activity.SystemSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J37SignOutTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend();
        backend.signIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signingOutClearsTheUserAndTheMyTabOffersLoginAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = MyTab.open(main);
        assertEquals(View.GONE, my.findViewById(R.id.tv_go_login).getVisibility());
        // Drops launch activities so the next one read is the settings screen the click starts.
        shadowOf(main).clearNextStartedActivities();
        my.findViewById(R.id.tv_setting).performClick();
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class, toSettings).setup().get();

        settings.findViewById(R.id.tv_login_out).performClick();
        // The settings screen finishing marks the sign-out as done.
        Backend.waitUntil(settings::isFinishing);
        assertNull(UserDB.getInstance().getUser());
        // The tab is not reopened, so these checks show the view updated in place.
        TextView goLogin = my.findViewById(R.id.tv_go_login);
        assertEquals(View.VISIBLE, goLogin.getVisibility());
        assertEquals("去登录", goLogin.getText().toString());
        assertEquals(View.GONE, my.findViewById(R.id.ll_user_content).getVisibility());
    }
}
