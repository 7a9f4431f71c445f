/*
 * Checks the settings screen's clear-cache action. A 64 KiB file is written to the app's cache
 * directory so that the size label is not zero, and clearing must ask for confirmation first.
 * After the dialog is confirmed and the main looper has run for two seconds, the test checks the
 * toast, the label and that the file is gone.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.obrirel.lekang.activity.SystemSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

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
        // 64 * 1024 = 65536 bytes, about 0.06M, which is enough that the label cannot show 0.00M.
        Files.write(cached.toPath(), new byte[64 * 1024]);
        // Storage permissions are granted before the activity is built, so any check it makes on
        // start finds them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertNotEquals("0.00M", size.getText().toString());

        settings.findViewById(R.id.tv_clear_cache).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定清除本地缓存？", ((TextView) confirm.findViewById(com.dalsalix.common.R.id.tv_msg)).getText().toString());
        confirm.findViewById(com.dalsalix.common.R.id.tv_positive).performClick();
        // Two seconds of simulated main-looper time covers delayed work that follows the
        // confirmation; the results are read only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00M", size.getText().toString());
        assertFalse(cached.exists());
    }
}
