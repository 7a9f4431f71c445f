package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obrirel.lekang.activity.SystemSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.time.Duration;

/** J37 settings (clear cache) and J3 update check from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class J37SystemSettingTest {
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
    public void clearingTheCacheAsksFirstThenReportsSuccessAndTheNewSize() throws Exception {
        File cached = new File(app.getCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[64 * 1024]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertNotEquals("0.00M", size.getText().toString());

        settings.findViewById(R.id.tv_clear_cache).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定清除本地缓存？", ((TextView) confirm.findViewById(com.dalsalix.common.R.id.tv_msg)).getText().toString());
        confirm.findViewById(com.dalsalix.common.R.id.tv_positive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00M", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialogAndDownloadsTheApkItNames() throws Exception {
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        Backend.waitUntil(() -> settings.findViewById(R.id.iv_update_mark).getVisibility() == View.VISIBLE);

        settings.findViewById(R.id.tv_update).performClick();
        Backend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1、新增一键登录\n2、优化购物车", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(app.getExternalCacheDir(), "lekangchunxian1.0.2.apk");
        String url = backend.get("shop-api/system/version?type=1", null).getAsJsonObject("data").get("url").getAsString();
        assertTrue(url.startsWith(backend.server.baseUrl()));
        byte[] served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body();
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void theSameVersionOnTheServerGivesTheLatestToastAndNoDialog() {
        backend.server.publishAppVersion("1", "1.0.1", 0);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_update).performClick();
        Backend.waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.GONE, settings.findViewById(R.id.iv_update_mark).getVisibility());
    }
}
