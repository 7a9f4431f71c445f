/*
 * Checks the recommend popup shown on the main screen's resume for a signed-in user. The test
 * learns the expected coupon cards from a signed-out request, signs in, builds MainActivity and
 * waits for the popup and its card list. After closing the popup and cycling pause and resume, it
 * watches for one second that no new popup replaces it. It then confirms that the server answers
 * the user's session with no data.
 */
package com.obrirel.lekang;

import static com.obrirel.lekang.CatalogueViews.keys;
import static com.obrirel.lekang.CatalogueViews.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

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
    public void thePopupShowsOnTheFirstResumeWithItsCouponCardsAndNotAgainAfterItWasDismissed() {
        // A signed-out caller's session, to learn the cards; the signed-in app has a session of its own.
        List<String> cards = keys(backend.get("shop-api/system/recommend", null).getAsJsonObject("data").get("templateList"), "title");
        // Signing in before MainActivity is built makes the first resume run as the signed-in
        // user.
        String token = backend.signIn().getToken();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the popup is both showing and inflated, since the card list lives inside its
        // content view.
        Backend.waitUntil(() -> latest() != null && latest().isShowing() && latest().getContentView().findViewById(R.id.iv_background) != null);
        PopupWindow popup = latest();
        RecyclerView coupons = popup.getContentView().findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> coupons.getChildCount() == cards.size()); // once the picture is in
        assertEquals(cards, texts(coupons, R.id.tv_title));

        popup.getContentView().findViewById(R.id.iv_close).performClick();
        Backend.waitUntil(() -> !popup.isShowing());
        // Pause then resume triggers a second request on top of the one made by dismissing.
        main.pause().resume();
        // The dismiss and the resume each asked again; the server has no popup left for this session.
        long end = System.currentTimeMillis() + 1000;
        // Each pass settles pending work and checks that the latest popup is still the same
        // instance, because a newly shown popup would replace it.
        while (System.currentTimeMillis() < end) {
            Backend.waitUntil(() -> true);
            assertSame("popup shown again", popup, latest());
        }
        // With the user's token the server answers code 0 and null data, meaning no popup is left
        // for this session.
        JsonObject answer = backend.get("shop-api/system/recommend", token);
        assertEquals(0, answer.get("code").getAsInt());
        assertNull(answer.get("data"));
    }

    /**
     * This may return a popup that is already dismissed, so callers check isShowing where it
     * matters.
     */
    private static PopupWindow latest() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
