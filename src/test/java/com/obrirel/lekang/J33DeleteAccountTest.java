/*
 * Checks account deletion from the user info screen. The warning dialog must be confirmed;
 * afterwards the server no longer recognises the token, the dialog closes and the local user
 * record is cleared. The screen then finishes with a toast, and the personal center tab shows its
 * sign-in prompt. The tab is opened before the deletion so that its change afterwards can be
 * observed.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.obrirel.lekang.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class J33DeleteAccountTest {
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
    public void afterConfirmingTheServerNoLongerKnowsTheUserAndTheAppSignsOut() {
        User user = backend.signIn();
        String token = user.getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = MyTab.open(main);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.tv_delete_user).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("确认注销", ((TextView) warning.findViewById(com.dalsalix.common.R.id.tv_positive)).getText().toString());
        // Code 0 before confirming is the baseline: the token keeps working until the dialog is
        // accepted.
        assertEquals(0, backend.get("shop-api/user/info", token).get("code").getAsInt());

        warning.findViewById(com.dalsalix.common.R.id.tv_positive).performClick();
        // The server side is checked first, by polling user info with the old token until it
        // answers with the code this test expects once the user is gone.
        Backend.waitUntil(() -> backend.get("shop-api/user/info", token).get("code").getAsInt() == 1001001001);
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Clearing the local record is awaited separately, since it can lag behind the server's
        // answer.
        Backend.waitUntil(() -> UserDB.getInstance().getUser() == null);
        assertTrue(info.isFinishing());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_go_login).getVisibility());
        assertEquals("去登录", tab.<TextView>findViewById(R.id.tv_go_login).getText().toString());
        // Signing in again with the same number must yield a new user number, showing the old
        // account was removed and not merely signed out.
        assertNotEquals("the same number signs up anew", user.getUserNo(), backend.signIn().getUserNo());
    }
}
