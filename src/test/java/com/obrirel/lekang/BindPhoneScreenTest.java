/*
 * Opens the bind-phone screen with openId and wxName extras and checks its number field and
 * send-code button without any backend. The field must group digits 3-4-4 with spaces as they are
 * typed. The button must toast an error for an empty or ten-digit number. Only a full eleven
 * digits open a dialog.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.obrirel.lekang.activity.UserInfoBindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** UserInfoBindPhoneActivity, opened by its manifest entry with its extras: its own input handling. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneScreenTest {

    @Test
    public void typingGroupsTheNumber344AndSendCodeChecksItBeforeLoading() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserInfoBindPhoneActivity.class)
                .putExtra("openId", "oWx7Lekang0001").putExtra("wxName", "微信小乐");
        UserInfoBindPhoneActivity screen = Robolectric.buildActivity(UserInfoBindPhoneActivity.class, open).setup().get();
        EditText phone = screen.findViewById(R.id.et_phone_number);

        screen.findViewById(R.id.btn_send_code).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(phone, "1381234567");
        assertEquals("a digit short", "138 1234 567", phone.getText().toString());
        screen.findViewById(R.id.btn_send_code).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // No dialog for the ten-digit number, so the format check runs before any loading dialog
        // appears.
        assertNull(ShadowDialog.getLatestDialog());

        // Cleared first so the eleven digits are not appended to the earlier ten.
        phone.setText("");
        type(phone, "13812345678");
        assertEquals("138 1234 5678", phone.getText().toString());
        screen.findViewById(R.id.btn_send_code).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void type(EditText field, String digits) {
        // Inserts one character at a time at the cursor, as a keyboard would, so any text watcher
        // on the field runs once per keystroke and can regroup as it goes.
        for (char c : digits.toCharArray()) field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
    }
}
