/*
 * Runs the binding flow from the personal center tab. After the bind button is clicked, the auth
 * request the SDK started is checked for its package and scope. A login code is then obtained from
 * the backend for the request's appid and a fixed openid. A SendAuth response carrying that code
 * and the request's state is delivered to WXEntryActivity as an intent. The test then waits for
 * the tab to show the bound nickname, and checks the avatar Glide was asked to load and the openId
 * and avatar the server stored.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrirel.lekang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The served WeChat SDK runs; the test plays the WeChat app, and the backend WeChat's servers. */
@RunWith(RobolectricTestRunner.class)
public class J32BindWeChatTest {
    private static final String WECHAT = WeChatApp.PACKAGE, OPENID = "oWx7Lekang0001";
    private final Application app = RuntimeEnvironment.getApplication();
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
    public void withWeChatsAnswerTheTabShowsTheBoundWeChatNicknameAndAvatarFromTheServer() throws Exception {
        String token = backend.signIn().getToken();
        WeChatApp.install(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = MyTab.open(main);
        // The request is looked up on the application shadow, so that list is cleared right before
        // the click.
        shadowOf(app).clearNextStartedActivities();
        tab.findViewById(R.id.iv_bind_wechat).performClick();

        // WeChat's part: it gets the SDK's auth request, its user agrees, it answers the app's callback activity.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(WECHAT, request.getComponent().getPackageName());
        SendAuth.Req auth = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", auth.scope);
        // The appid is parsed from the request's content URI, so the code the backend issues
        // belongs to whatever id the app itself sent.
        String appId = Uri.parse(request.getStringExtra("_mmessage_content")).getQueryParameter("appid");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = backend.server.wechatAuthorize(appId, OPENID);
        // The reply carries the request's state back unchanged.
        resp.state = auth.state;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + appId;
        // The reply reuses the SDK version the request announced; the value falls back to 0 if the
        // extra is absent.
        int sdk = request.getIntExtra("_mmessage_sdkVersion", 0);
        // The reply is addressed to WXEntryActivity inside this app, names the WeChat package as
        // its sender, and carries the same content and SDK-version keys the request used.
        Intent answer = new Intent().setClassName(app, WXEntryActivity.class.getName()).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", WECHAT)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, WECHAT));
        // Building the entry activity is the step that hands the reply to the app; the test
        // delivers it in no other way.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();

        Backend.waitUntil(() -> tab.<TextView>findViewById(R.id.tv_name).getText().toString().equals("微信小乐"));
        assertEquals(View.GONE, tab.findViewById(R.id.iv_bind_wechat).getVisibility());
        // The avatar URL is read from the model of the Glide target tagged on the head view, which
        // is what Glide was asked to load.
        Object avatar = ReflectionHelpers.getField(tab.findViewById(R.id.iv_head).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
        assertEquals("https://img.shop.example/wx/0001.png", avatar);
        JsonObject user = backend.get("shop-api/user/info", token).getAsJsonObject("data");
        assertEquals(OPENID, user.get("openId").getAsString());
        // The loaded avatar and the server's headImgUrl must be the same string.
        assertEquals(avatar, user.get("headImgUrl").getAsString());
    }
}
