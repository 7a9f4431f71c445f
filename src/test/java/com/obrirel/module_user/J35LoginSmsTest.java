/*
 * Walks SMS sign-in end to end. With no one-click number set, tapping the user area of the 我的 tab
 * opens LoginActivityNew, which passes on to LoginSMSActivity. There the test checks the phone
 * field's formatting. It also checks that the agreement box and the number's length are enforced
 * before any code is sent. A valid number must send a code and start the resend countdown, and
 * entering the server's last code must sign in. The test hands the SMS result back to the login
 * screen itself and ends on the 我的 tab showing the user.
 */
package com.obrirel.module_user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.obrirel.lekang.Backend;
import com.obrirel.lekang.MainActivity;
import com.obrirel.lekang.MyTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class J35LoginSmsTest {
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
    public void theServersCodeSignsInAndTheMyTabShowsTheUser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = MyTab.open(main);
        shadowOf(main).clearNextStartedActivities(); // the home page may have opened its H5 preloading page
        my.findViewById(com.obrirel.lekang.R.id.rl_user_info).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class, toLogin).setup().get();
        Backend.waitUntil(() -> true);
        Intent toSms = shadowOf(login).getNextStartedActivity(); // no one-click on this device
        assertEquals(LoginSMSActivity.class.getName(), toSms.getComponent().getClassName());
        ActivityController<LoginSMSActivity> smsScreen = Robolectric.buildActivity(LoginSMSActivity.class, toSms).setup();
        LoginSMSActivity sms = smsScreen.get();

        EditText phone = sms.findViewById(R.id.et_Phone);
        phone.setText(Backend.MOBILE);
        // The field regroups the entered digits as 3, 4 and 4 with spaces between them.
        assertEquals("138 0013 8000", phone.getText().toString());
        sms.findViewById(R.id.btn_next).performClick();
        assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        // No code stored for the number shows that no send request reached the server.
        assertNull(backend.server.lastSmsCode(Backend.MOBILE));
        sms.<CheckBox>findViewById(R.id.cb_check).setChecked(true);
        phone.setText("1234567");
        sms.findViewById(R.id.btn_next).performClick();
        // With the agreement accepted, seven digits are still rejected, and again no code is sent.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.lastSmsCode("1234567"));

        phone.setText(Backend.MOBILE);
        sms.findViewById(R.id.btn_next).performClick();
        Backend.waitUntil(() -> sms.findViewById(R.id.ll_login_sms).getVisibility() == View.VISIBLE);
        assertEquals("验证码已发送至手机 " + Backend.MOBILE, sms.<TextView>findViewById(R.id.tv_my_phone).getText().toString());
        TextView again = sms.findViewById(R.id.tv_get_code);
        // The countdown text ends in 秒\t重新获取 while the resend button stays disabled.
        Backend.waitUntil(() -> again.getText().toString().endsWith("秒\t重新获取"));
        assertFalse(again.isEnabled());

        // No button is pressed after this, so entering the code alone starts the sign-in.
        sms.<EditText>findViewById(R.id.item_edittext).setText(backend.server.lastSmsCode(Backend.MOBILE));
        Backend.waitUntil(sms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
        smsScreen.pause().stop().destroy(); // the finished screen goes, and with it the resend countdown
        // The SMS screen's OK result is given to the login screen here, matched by the intent that
        // started it; the login screen must then finish.
        shadowOf(login).receiveResult(toSms, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());

        User user = UserDB.getInstance().getUser();
        assertEquals(Backend.MOBILE, user.getMobile());
        // Code 0 shows the server accepts the newly stored token.
        assertEquals(0, backend.get("shop-api/cart/sum-quantity", user.getToken()).get("code").getAsInt());
        Backend.waitUntil(() -> my.<TextView>findViewById(com.obrirel.lekang.R.id.tv_name).getText().toString().equals("乐康用户"));
        assertEquals(View.GONE, my.findViewById(com.obrirel.lekang.R.id.tv_go_login).getVisibility());
    }
}
