/*
 * Exercises the commands an H5 page sends to the app through BaseWebView: login, opening the cart,
 * saving an image and returning home. Pages are opened through IWebViewService as the app's
 * screens open them, and setUp makes bindService return the binder of a real
 * MainProcessCommandService, so page commands pass through that binder into main-process code.
 * Answers come back to the page as javascript: URLs loaded into the web view, which
 * assertCalledBack reads from the shadow's last loaded URL. webView is static so the invoice test
 * can also find a page's web view in its decor view tree.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.web_view.WebViewActivity;
import com.dalsalix.web_view.mainprocess.MainProcessCommandService;
import com.dalsalix.web_view.webviewprocess.BaseWebView;
import com.obrirel.lekang.activity.CartActivity;
import com.obrirel.module_user.LoginActivityNew;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class J41PageCommandsTest {
    /**
     * The page URL ends with an empty token parameter, and before login the tests expect it to
     * stay loaded unchanged.
     */
    private static final String PAGE = "https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=P1001&token=";
    private Backend backend;
    private Application app;

    @Before
    public void setUp() {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        // The system's part of bindService: hand the page side the binder MainProcessCommandService returns.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MainProcessCommandService.class),
                Robolectric.setupService(MainProcessCommandService.class).onBind(new Intent(app, MainProcessCommandService.class)));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void loginAnswersThePageWithTheTokenAfterTheLoginScreenOrAtOnce() {
        // No one is signed in yet, so the login command starts LoginActivityNew and loads nothing
        // into the page, which leaves PAGE as the last URL.
        BaseWebView web = webView(open(app));
        web.post("ToLogin", "{\"callbackname\":\"onLogin\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivityNew.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        // The login screen ends as LoginActivityNew does: user stored, login_success sent, user_token posted.
        String token = backend.signIn().getToken();
        app.sendBroadcast(new Intent("com.obrirel.lekang.login_success"));
        EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.user_token", token));
        // Idling after both the broadcast and the event lets the queued answer to the page run
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertCalledBack(web, "onLogin", token);

        // A second page opened while signed in answers the login command at once, and no login
        // screen is started.
        BaseWebView signedIn = webView(open(app));
        signedIn.takeNativeAction("{\"name\":\"login\",\"param\":{\"callbackname\":\"again\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertCalledBack(signedIn, "again", token);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Once the page has moved to another host, login must not load a callback that carries the
        // token, so the last loaded URL stays that page's address.
        signedIn.loadUrl("https://live.example/strawberry");
        signedIn.takeNativeAction("{\"name\":\"login\",\"param\":{\"callbackname\":\"other\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("another site gets no token", "https://live.example/strawberry", shadowOf(signedIn).getLastLoadedUrl());
    }

    @Test
    public void postOpensTheCartReturnsHomeAndSavesTheImage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The category tab is selected first, so the test can later check that pushMainView brings
        // the main screen back to tab 0.
        main.<View>findViewById(R.id.i_category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebViewActivity page = open(main);
        BaseWebView web = webView(page);

        web.post("NativeCartFunction", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 4x4 PNG is sent as a base64 data URL, encoded with NO_WRAP so no line breaks enter the
        // JSON string; the app saves it as 我的分享.jpg in Pictures.
        web.post("saveImage", "{\"url\":\"data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "我的分享.jpg");
        assertTrue(saved.length() > 0);
        assertEquals("已存入相册", ShadowToast.getTextOfLatestToast());

        // pushMainView with a null argument finishes the page and leaves MainActivity open on its
        // first tab.
        web.post("pushMainView", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(0, main.<ViewPager>findViewById(R.id.view_pager).getCurrentItem());
    }

    /** Opens a page the way the app's screens do and lets the page side bind the main-process service. */
    private WebViewActivity open(Context from) {
        LeKanServiceLoader.load(IWebViewService.class).startWebViewActivity(from, PAGE, "商品详情", false, false);
        // The started Intent is recorded on the shadow of whatever context started it, so it is
        // read from the activity's shadow when given an activity, and from the application's
        // shadow otherwise.
        Intent intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity() : shadowOf(app).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Idling lets the page finish binding to the main-process service before any command is
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static void assertCalledBack(BaseWebView web, String callback, String token) {
        String js = shadowOf(web).getLastLoadedUrl();
        // The answer must have the form javascript:NAME('{...}') with a JSON object holding the
        // token; on failure the message shows the whole URL.
        assertTrue(js, js.startsWith("javascript:" + callback + "('{") && js.contains("\"token\":\"" + token + "\""));
    }

    static BaseWebView webView(Activity page) {
        return find(page.getWindow().getDecorView());
    }

    /**
     * A depth-first search that returns the first BaseWebView it finds, or null when the tree has
     * none yet.
     */
    private static BaseWebView find(View v) {
        if (v instanceof BaseWebView) return (BaseWebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BaseWebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
