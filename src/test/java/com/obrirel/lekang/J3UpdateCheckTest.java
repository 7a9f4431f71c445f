/*
 * Drives the settings screen and the main screen against a Backend that is created before each
 * test and stopped after it, and checks the update flow from version check to saved APK. The
 * version request and the download finish asynchronously, so each step waits with
 * Backend.waitUntil before it reads dialogs, toasts or started intents through Robolectric
 * shadows. The first test publishes nothing and relies on the backend's default version being
 * newer than the app. The other tests call publishAppVersion before building their activity, so
 * the first request already sees that version.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.obrirel.lekang.activity.SystemSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

/** J3: the update check of the settings screen and the forced one at start-up. */
@RunWith(RobolectricTestRunner.class)
public class J3UpdateCheckTest {
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialogAndDownloadsTheApkItNames() throws Exception {
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        // The mark only becomes visible once the version answer has arrived, so this wait makes
        // sure the click below has data to act on.
        Backend.waitUntil(() -> settings.findViewById(R.id.iv_update_mark).getVisibility() == View.VISIBLE);

        settings.findViewById(R.id.tv_update).performClick();
        Backend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must show the server's changelog exactly, with its lines joined by a newline.
        assertEquals("1、新增一键登录\n2、优化购物车", shadowOf(dialog).getMessage().toString());

        // The positive button starts the download, and the install intent is only recorded once
        // the file is complete, so the test waits for that intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The expected file name carries the version string 1.0.2 and sits in the app's external
        // cache directory.
        File apk = new File(app.getExternalCacheDir(), "lekangchunxian1.0.2.apk");
        // Asks the server for the same URL the app used and checks that it points at the test
        // server. The URL is then fetched directly so the saved file can be compared byte for
        // byte.
        String url = backend.get("shop-api/system/version?type=1", null).getAsJsonObject("data").get("url").getAsString();
        assertTrue(url.startsWith(backend.server.baseUrl()));
        byte[] served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body();
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void theSameVersionOnTheServerGivesTheLatestToastAndNoDialog() {
        // Publishing 1.0.1 makes the server version equal to the app's, so the expected result is
        // a toast, no dialog and a hidden update mark.
        backend.server.publishAppVersion("1", "1.0.1", 0);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_update).performClick();
        Backend.waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.GONE, settings.findViewById(R.id.iv_update_mark).getVisibility());
    }

    @Test
    public void atStartUpAForcedNewerVersionShowsTheUpdateDialogThatCannotBeDismissed() {
        // With 1 as the last argument, the dialog at start-up is expected to be non-cancelable and
        // to hide its negative button.
        backend.server.publishAppVersion("1", "1.1.0", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("no 以后再说", View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }
}
