/*
 * Covers push handling: the registration ID upload after sign-in, message dialogs, and
 * notification taps routed by targetType. push() sends the receive broadcast limited to this app's
 * package and category. tapNotification sends a notification event, expects exactly one posted
 * notification and fires its content intent. started() reads activity starts from the application
 * shadow in order and discards other screens, so a test can walk the launch chain from
 * SplashActivity to MainActivity to PuppetActivity, which opens the target screen.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalsalix.base.preference.PreferenceBasicUtil;
import com.dalsalix.base.utils.ActivityManager;
import com.obrirel.lekang.activity.CouponActivity;
import com.obrirel.lekang.activity.MyOrderDetailActivity;
import com.obrirel.lekang.activity.PuppetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class J42PushTest {
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend = new Backend();
        // no activity left from another test: the app starts from nothing
        ReflectionHelpers.<List<Activity>>getField(ActivityManager.getInstance(), "activities").clear();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void afterSignInTheServerHoldsTheRegistrationIdAndAPushedMessageShowsItsText() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The condition is always true, so the call only serves as one settle step for pending
        // work before the ID is read.
        Backend.waitUntil(() -> true);
        String id = JPushInterface.getRegistrationID(app);
        assertFalse(id.isEmpty());
        // The SDK already has a non-empty ID, but the server must not hold it while no user is
        // signed in.
        assertNull("sent while signed out", backend.server.registrationId(Backend.MOBILE));

        backend.signIn();
        app.sendBroadcast(new Intent("com.obrirel.lekang.login_success")); // as the login screens do
        // The upload is triggered by the login_success broadcast, so the server holds the ID for
        // this mobile only after it.
        Backend.waitUntil(() -> id.equals(backend.server.registrationId(Backend.MOBILE)));

        // A message event, as opposed to a notification event, must open a dialog whose msg view
        // shows the pushed text.
        push(new Intent().putExtra(JPushInterface.EXTRA_EVENT, "message").putExtra(JPushInterface.EXTRA_MESSAGE, "今日蔬菜到货"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("今日蔬菜到货", ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void tappingAnOrderNotificationWhileTheAppRunsOpensThatOrdersDetail() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // targetType 0 carries an order number in targetNo.
        tapNotification("{\"targetType\":0,\"targetNo\":\"O2001\"}");
        // PuppetActivity is built from its recorded intent; it must start the order detail for
        // O2001 and then finish.
        PuppetActivity puppet = Robolectric.buildActivity(PuppetActivity.class, started(PuppetActivity.class)).setup().get();
        assertEquals("O2001", started(MyOrderDetailActivity.class).getStringExtra(MyOrderDetailActivity.KEY_ORDER_NUMBER));
        assertTrue(puppet.isFinishing());
    }

    @Test
    public void tappingACouponNotificationStartsTheAppAndOpensTheCoupons() {
        // Marks the agreement and the guide as done, so the splash screen goes straight on to
        // MainActivity.
        PreferenceBasicUtil.getInstance().setBoolean("SP_KEY_show_first_app_agree_dialog_1", false);
        PreferenceBasicUtil.getInstance().setBoolean("sp_key_guide_code_1", false);
        // With no activities left from setUp, the tap must start the app from SplashActivity.
        // targetType 2 needs no targetNo.
        tapNotification("{\"targetType\":2,\"targetNo\":\"\"}");
        Intent launch = started(SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The 500 ms idle covers the splash screen's delay before it starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        Robolectric.buildActivity(PuppetActivity.class, started(PuppetActivity.class)).setup();
        assertNotNull(started(CouponActivity.class));
    }

    /** The push service's broadcast as the JPush stand-in sends it. */
    private void push(Intent intent) {
        app.sendBroadcast(intent.setAction(JPushInterface.ACTION_RECEIVE_MESSAGE)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName()));
        Backend.waitUntil(() -> true);
    }

    /** A notification arrives and the user taps it. */
    private void tapNotification(String extras) {
        // The notification event carries the message id, title, alert text and the JSON routing
        // extras the app reads on tap.
        push(new Intent().putExtra(JPushInterface.EXTRA_EVENT, "notification").putExtra(JPushInterface.EXTRA_MSG_ID, "m1")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "乐康").putExtra(JPushInterface.EXTRA_ALERT, "点击查看")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification must be posted for one push, so a duplicate or a missing one
        // fails here.
        assertEquals(1, shown.size());
        try {
            // PendingIntent.send declares a checked exception, which is wrapped in an
            // AssertionError so a failed send fails the test.
            shown.get(0).contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Backend.waitUntil(() -> true);
    }

    /** The next activity started of this class, skipping others. */
    private Intent started(Class<? extends Activity> screen) {
        Intent next;
        // Each pass consumes one recorded start. When the queue runs out, the assertion names the
        // screen that was never started.
        do {
            next = shadowOf(app).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + " not started", next);
        } while (!screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }
}
