/*
 * Follows a product deep link from the splash screen to the product page. With the agreement and
 * guide flags set to false in setUp, SplashActivity hands the link to MainActivity after its
 * delay, and MainActivity starts WebViewActivity for the product. The test builds each recorded
 * intent in turn, checks the page's title and loaded URL, and requires the main screen to stay
 * open beneath the page.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalsalix.base.preference.PreferenceBasicUtil;
import com.dalsalix.web_view.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class J43ProductLinkTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend();
        // Agreement accepted and guide seen, stored as AppAgreeDialog1 and GuideActivity store them.
        PreferenceBasicUtil.getInstance().setBoolean("SP_KEY_show_first_app_agree_dialog_1", false);
        PreferenceBasicUtil.getInstance().setBoolean("sp_key_guide_code_1", false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void productLinkOpensTheProductPageOverTheMainScreen() {
        // setClass points the link directly at SplashActivity so buildActivity can use it. The URI
        // carries productNo P1002.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lekangchunxian://product?productNo=P1002"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // The 500 ms idle covers the splash screen's delay before it starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Intent toPage;
        // MainActivity may start other screens first; the loop skips them until WebViewActivity
        // and fails if the recorded starts run out.
        do {
            toPage = shadowOf(main).getNextStartedActivity();
            assertNotNull("no product page", toPage);
        } while (!WebViewActivity.class.getName().equals(toPage.getComponent().getClassName()));
        // The expected URL uses P1002 from the link and an empty token, because no one signed in.
        String url = "https://h5.mall.example/#/pages/commodityDet/commodityDet?productNo=P1002&token=";

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, toPage).setup().get();
        assertEquals("商品详情", page.getTitle().toString());
        assertEquals(url, shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
        assertFalse(main.isFinishing());
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
