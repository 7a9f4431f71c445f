/*
 * Checks that the native share command ends in a single-chat WeChat share carrying the product's
 * share URL. CommandPost executes the command and starts PuppetActivity, which the test builds
 * from the recorded intent. The test then waits for the share popup, taps the friend icon and
 * rebuilds the SDK request from the extras of the intent sent to the WeChat package.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import com.dalsalix.base.BaseApplication;
import com.obrirel.lekang.activity.PuppetActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class J40ShareToWeChatTest {
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend = new Backend();
        // The static field keeps its value across tests in the same JVM, so it is cleared before
        // WeChatApp.install to stop earlier tests leaking an api object into this one.
        BaseApplication.api = null; // a fresh app process
        WeChatApp.install(app);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theProductPageShareHandsWeChatAWebPageMessageWithTheProductShareUrl() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "NativeShareFunction");
        params.put("productNo", "P1001");
        new CommandPost().execute(params, null);
        // Robolectric records activity starts instead of launching them, so the test builds
        // PuppetActivity itself from the recorded intent.
        Intent puppetIntent = shadowOf(app).getNextStartedActivity();
        PuppetActivity puppet = Robolectric.buildActivity(PuppetActivity.class, puppetIntent).setup().get();
        // Waits until the popup is showing and its content is inflated, because the friend icon
        // only exists once the layout is in.
        Backend.waitUntil(() -> popup() != null && popup().getContentView().findViewById(R.id.iv_share_friend) != null);

        popup().getContentView().findViewById(R.id.iv_share_friend).performClick();
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The SDK request is rebuilt from the intent extras. WXSceneSession is the single-chat
        // scene, and the title and URL must come from product P1001.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("上海青", req.message.title);
        assertEquals("http://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=P1001&shareType=1",
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // After handing off the share, PuppetActivity is expected to finish itself.
        Backend.waitUntil(puppet::isFinishing);
    }

    /**
     * Returns null both when no popup exists and when the latest one has been dismissed, so waits
     * treat a closed popup as absent.
     */
    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }
}
