/*
 * Runs the app from its launcher activity against a local Backend and prints what ends up on
 * screen instead of asserting anything. It resolves the launcher intent and builds that activity
 * through its full start-up. It then lets queued main-thread work and background replies run for a
 * while. Finally it prints every shown text of the window, of a showing dialog and of a showing
 * popup, plus the next activity the screen asked to start.
 */
package com.obrirel.lekang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Start command, not a test: runs the app from its launcher activity against the replacement backend and prints
 * the screen that shows. Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Backend at " + backend.server.baseUrl() + ", application " + app.getClass().getName());
        // The launcher intent names the activity class, which is then loaded reflectively because
        // only its name is known here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Twenty rounds each advance the main looper by 100ms of virtual time and sleep 50ms of
        // real time, about 2 virtual seconds and 1 real second, so delayed tasks run and
        // background network replies can reach the main thread.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView());
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("Popup: " + popup.getClass().getName());
            print(popup.getContentView());
        }
        // Only the first queued activity start is printed.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) System.out.println("Starting: " + started.getComponent().getClassName());
        backend.stop();
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so a whole hidden subtree is
        // skipped.
        if (!view.isShown()) return;
        // Any TextView subclass counts, including buttons and edit fields; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
