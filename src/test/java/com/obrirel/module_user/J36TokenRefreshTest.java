/*
 * Covers MainActivity's first request meeting an expired token. With a valid refresh token, the
 * app stores a new token and the badge matches the server, and login is not opened. With the
 * refresh token also expired, the stored user is cleared and LoginActivityNew is started. setUp
 * signs in and then expires the tokens on the server, so the user field keeps the old token to
 * compare against.
 */
package com.obrirel.module_user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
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

/** MainActivity's first call (the cart badge) meets the expired token. */
@RunWith(RobolectricTestRunner.class)
public class J36TokenRefreshTest {
    private Backend backend;
    private User user;

    @Before
    public void setUp() {
        backend = new Backend();
        user = backend.signIn();
        backend.server.expireTokens();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheNewOneStored() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stored token differing from the one signed in with shows that the refreshed token
        // has been saved.
        Backend.waitUntil(() -> !user.getToken().equals(UserDB.getInstance().getUser().getToken()));

        String token = UserDB.getInstance().getUser().getToken();
        // The count is read with the new token, which the server must accept.
        int count = backend.get("shop-api/cart/sum-quantity", token).get("data").getAsInt();
        Backend.waitUntil(() -> badge(main) != null && badge(main).getBadgeNumber() == count);
        assertFalse(opened(main, LoginActivityNew.class));
    }

    @Test
    public void aFailedRefreshClearsTheUserAndOpensTheLoginScreen() {
        backend.server.expireRefreshTokens();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitUntil(() -> UserDB.getInstance().getUser() == null);
        Backend.waitUntil(() -> opened(main, LoginActivityNew.class));
    }

    /**
     * Consumes started activities while it searches, so a second call on the same activity sees
     * only those left.
     */
    private static boolean opened(MainActivity main, Class<?> screen) {
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; )
            if (started.getComponent().getClassName().equals(screen.getName())) return true;
        return false;
    }

    private static QBadgeView badge(MainActivity main) {
        return ReflectionHelpers.getField(main, "cartBadgeView");
    }
}
