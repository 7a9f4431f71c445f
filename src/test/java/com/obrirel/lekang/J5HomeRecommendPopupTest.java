package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class J5HomeRecommendPopupTest {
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
    public void thePopupShowsOnTheFirstResumeAndNotAgainAfterItWasDismissed() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitUntil(() -> latest() != null && latest().isShowing() && latest().getContentView().findViewById(R.id.iv_background) != null);
        PopupWindow popup = latest();

        popup.getContentView().findViewById(R.id.iv_close).performClick();
        Backend.waitUntil(() -> !popup.isShowing());
        main.pause().resume();
        // The dismiss and the resume each asked again; the server has no popup left for this session.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            Backend.waitUntil(() -> true);
            assertSame("popup shown again", popup, latest());
        }
        JsonObject answer = backend.get("shop-api/system/recommend", null);
        assertEquals(0, answer.get("code").getAsInt());
        assertNull(answer.get("data"));
    }

    private static PopupWindow latest() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
