/*
 * Robolectric tests of the shared error handling behind every request, run through CartApi against
 * a local Backend that each test starts signed in and stops afterwards. Answer collects either a
 * value or an error, and each test waits on a condition before checking the result, the toast and
 * the stored user. They cover a business error reported by the server, a token the server no
 * longer knows, and an expired token.
 */
package com.dalsalix.network.observer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.obrirel.lekang.Backend;
import com.obrirel.lekang.Backend.Answer;
import com.obrirel.lekang.api.CartApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The error paths every job's requests rest on, through CartApi and BaseObserver against the server. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorPathsTest {
    private Backend backend;
    private User user;

    @Before
    public void setUp() {
        backend = new Backend();
        user = backend.signIn();
        // BaseObserver broadcasts through the top activity
        Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void businessErrorReachesOnErrorWithTheServersMessage() {
        Answer<BaseResponse> added = new Answer<>();
        CartApi.getInstance().addCartProduct("S200401", 1, added); // its product is off sale
        Backend.waitUntil(() -> added.error != null || added.value != null);

        // The value stays null and the error carries the server message, which the observer also
        // shows as a toast.
        assertNull(added.value);
        assertEquals("商品已下架", added.error.message);
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownTokenClearsTheUserAndSendsToLogin() {
        // the account is removed elsewhere, so the stored token is no longer known
        backend.post("shop-api/passport/delete", "", user.getToken());
        Answer<BaseDataResponse<Integer>> total = new Answer<>();
        CartApi.getInstance().getCartTotalNumber(total);
        // Waits for the login broadcast, the signal this path sends.
        Backend.waitUntil(() -> broadcast("com.obrirel.lekang.login_GO"));

        // An unknown token clears the stored user, shows the relogin toast and delivers no value.
        assertNull(UserDB.getInstance().getUser());
        assertEquals("当前登录信息已失效,请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(total.value);
    }

    @Test
    public void expiredTokenAsksForARefresh() {
        // The tokens still exist on the server but are expired, a case the client handles apart
        // from an unknown token.
        backend.server.expireTokens();
        Answer<BaseDataResponse<Integer>> total = new Answer<>();
        CartApi.getInstance().getCartTotalNumber(total);
        Backend.waitUntil(() -> broadcast("com.obrirel.lekang.login_refresh_token "));

        // An expired token keeps the stored user and token and asks for a refresh instead of
        // sending the user to login.
        assertEquals(user.getToken(), UserDB.getInstance().getUser().getToken());
        assertFalse(broadcast("com.obrirel.lekang.login_GO"));
        assertNull(total.value);
    }

    private static boolean broadcast(String action) {
        // Scans every broadcast the application has sent so far in this test, matching the action
        // exactly.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) return true;
        }
        return false;
    }
}
