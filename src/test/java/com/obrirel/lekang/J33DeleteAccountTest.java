package com.obrirel.lekang;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import com.dalsalix.base.bean.User;
import com.obrirel.lekang.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
    public void afterConfirmingTheServerNoLongerKnowsTheUser() {
        User user = backend.signIn();
        String token = user.getToken();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.tv_delete_user).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("确认注销", ((TextView) warning.findViewById(com.dalsalix.common.R.id.tv_positive)).getText().toString());
        assertEquals(0, backend.get("shop-api/user/info", token).get("code").getAsInt());

        warning.findViewById(com.dalsalix.common.R.id.tv_positive).performClick();
        Backend.waitUntil(() -> backend.get("shop-api/user/info", token).get("code").getAsInt() == 1001001001);
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals("the same number signs up anew", user.getUserNo(), backend.signIn().getUserNo());
    }
}
