/*
 * Robolectric tests that drive the shared dialogs on a bare activity, the way the app's screens
 * use them. Each test opens a dialog, checks the visible labels or turns its wheels, taps a
 * button, then checks both the value handed to the callback and that the dialog closed. Wheel
 * positions are item indexes, so each turn translates a date field into an index.
 */
package com.dalsalix.common.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalsalix.common.R;
import com.dalsalix.common.scrollerpicker.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup runs the activity through create, start and resume, so dialogs have a window to
        // attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The confirm dialog of the cart, order, address and settings jobs. */
    @Test
    public void alertShowsTitleMessageButtonsAndEachButtonCallsItsListener() {
        List<String> calls = new ArrayList<>();
        AlertIOSDialog alert = new AlertIOSDialog(activity).builder().setTitle("警告").setMsg("确定清除当前商品？")
                .setPositive("确定", v -> calls.add("positive")).setNegative("取消", v -> calls.add("negative"));
        alert.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertShown(dialog, R.id.tv_title, "警告");
        assertShown(dialog, R.id.tv_msg, "确定清除当前商品？");
        assertShown(dialog, R.id.tv_positive, "确定");
        assertShown(dialog, R.id.tv_negative, "取消");

        dialog.findViewById(R.id.tv_positive).performClick();
        // The positive listener ran exactly once and the click also dismissed the dialog.
        assertEquals(List.of("positive"), calls);
        assertFalse(dialog.isShowing());

        // Reuses the Dialog fetched after the first show, so the test also requires show to reopen
        // the same instance.
        alert.show();
        dialog.findViewById(R.id.tv_negative).performClick();
        assertEquals(List.of("positive", "negative"), calls);
        assertFalse(dialog.isShowing());
    }

    /** The birthday picker of the profile screen: a preset date, wheels turned, OK. */
    @Test
    public void timeSelectHandsThePickedDateToItsCaller() {
        List<String> picked = new ArrayList<>();
        // Preset 1990-05-01 with format ymd, so the year, month and day wheels must be visible.
        TimeSelectDialog dialog = new TimeSelectDialog(activity, "1990-05-01", "ymd");
        dialog.setOnDateSelectFinished(picked::add);
        dialog.show();
        settle();

        // Index 95 on a year wheel starting at 1900 is 1995; month index 7 is August and day index
        // 14 is the 15th, giving 1995-08-15.
        turn(dialog, R.id.year, 1995 - 1900);
        turn(dialog, R.id.month, 7);
        turn(dialog, R.id.day, 14);
        // The start label follows the wheels before OK is pressed.
        assertEquals("1995-08-15", ((TextView) dialog.findViewById(R.id.tv_tclBeginTime)).getText().toString());
        dialog.findViewById(R.id.tv_tclOk).performClick();

        assertEquals(List.of("1995-08-15"), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void doubleTimeSelectHandsThePickedStartAndEnd() {
        List<String> picked = new ArrayList<>();
        DoubleTimeSelectDialog dialog = new DoubleTimeSelectDialog(activity, "2024-03-05 08:30", "all");
        dialog.setOnDateSelectFinished((start, end) -> {
            picked.add(start);
            picked.add(end);
        });
        dialog.show();
        settle();

        // On the start side, day index 9 is the 10th and hour 9 with minute 30 gives 09:30, while
        // month and year keep the preset: 2024-03-10 09:30.
        turn(dialog, R.id.day, 9);
        turn(dialog, R.id.hour, 9);
        turn(dialog, R.id.minute, 30);
        // Tapping the end label moves the wheels to the end time; month index 5 is June and day
        // index 19 is the 20th, giving 2024-06-20 18:00.
        dialog.findViewById(R.id.tv_tclEndTime).performClick();
        turn(dialog, R.id.month, 5);
        turn(dialog, R.id.day, 19);
        turn(dialog, R.id.hour, 18);
        turn(dialog, R.id.minute, 0);
        dialog.findViewById(R.id.tv_tclOk).performClick();

        // The callback receives the start first, then the end.
        assertEquals(List.of("2024-03-10 09:30", "2024-06-20 18:00"), picked);
        assertFalse(dialog.isShowing());
    }

    private static void assertShown(Dialog dialog, int id, String text) {
        TextView view = dialog.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(text, view.getText().toString());
    }

    /** Lets the dialog's delayed first tap on the start label run, as it does right after opening. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void turn(Dialog dialog, int wheelId, int item) {
        WheelView wheel = dialog.findViewById(wheelId);
        // Checking visibility first makes a format that hides a wheel fail here instead of
        // silently moving a hidden wheel.
        assertEquals(View.VISIBLE, wheel.getVisibility());
        wheel.setCurrentItem(item);
    }
}
