/*
 * Checks one-click sign-in. With jverification.phone set to Backend.MOBILE, tapping the cart tab
 * while signed out opens LoginActivityNew. That screen signs in without starting LoginSMSActivity
 * and finishes with RESULT_OK. The user is stored with that number, and the cart badge then
 * matches the server's count. The property is set before each test and cleared after it, because
 * the verification stub reads it on every call.
 */
package com.obrirel.module_user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrirel.lekang.Backend;
import com.obrirel.lekang.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import q.rorbin.badgeview.QBadgeView;

/** Without the setting the login screen falls back to SMS: J35LoginSmsTest goes that way. */
@RunWith(RobolectricTestRunner.class)
public class J34OneClickLoginTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend();
        System.setProperty("jverification.phone", Backend.MOBILE);
    }

    @After
    public void tearDown() {
        System.clearProperty("jverification.phone");
        backend.stop();
    }

    @Test
    public void oneClickSignsInAsThisDevicesNumberAndTheCartBadgeShows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets start-up work run before started activities are cleared.
        Backend.waitUntil(() -> true);
        shadowOf(main).clearNextStartedActivities(); // the home page may have opened its H5 preloading page
        main.<BottomNavigationView>findViewById(com.obrirel.lekang.R.id.bottom_view)
                .findViewById(com.obrirel.lekang.R.id.i_shopingcar).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class, toLogin).setup().get();
        // The stub posts its answers on the main looper, so this wait is what lets the sign-in run
        // and the screen finish.
        Backend.waitUntil(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Drains every activity the login screen started; none of them may be the SMS screen.
        for (Intent started; (started = shadowOf(login).getNextStartedActivity()) != null; )
            assertNotEquals(LoginSMSActivity.class.getName(), started.getComponent().getClassName());
        User user = UserDB.getInstance().getUser();
        assertEquals(Backend.MOBILE, user.getMobile());
        int count = backend.get("shop-api/cart/sum-quantity", user.getToken()).get("data").getAsInt();
        // The badge may be created late, so the wait covers a missing badge as well as a wrong
        // number.
        Backend.waitUntil(() -> badge(main) != null && badge(main).getBadgeNumber() == count);
    }

    private static QBadgeView badge(MainActivity main) {
        return ReflectionHelpers.getField(main, "cartBadgeView");
    }
}
