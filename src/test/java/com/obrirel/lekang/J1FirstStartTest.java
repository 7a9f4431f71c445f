/*
 * Covers the first start. The splash shows an agreement popup; refusing swaps it for a second
 * popup whose agree button brings the first back. Agreeing leads to a three-page guide, back to
 * the splash, and on to the main screen with five tabs, while a later cold start goes straight to
 * main. The helpers drive the main looper by hand: next idles past the splash delay before reading
 * the started intent, and drag fakes a swipe and lets it settle. shownPopup waits for a showing
 * popup other than the previous one, so each dialog step is told apart from the one before.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrirel.lekang.activity.GuideActivity;
import com.obrirel.lekang.activity.GuideFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class J1FirstStartTest {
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
    public void refusingShowsSecondDialogWhoseAgreeReturnsToFirst() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PopupWindow first = shownPopup(null);
        // The first popup's content names the service agreement.
        assertTrue(text(first).contains("《莼鲜服务协议》"));

        first.getContentView().findViewById(R.id.stv_refuse).performClick();
        PopupWindow second = shownPopup(first);
        assertFalse(first.isShowing());
        assertTrue(text(second).startsWith("您需要同意《莼鲜服务协议》和《莼鲜隐私政策》"));

        second.getContentView().findViewById(R.id.stv_agree).performClick();
        PopupWindow again = shownPopup(second);
        assertTrue(text(again).contains("点击“同意”即表示您已阅读并同意"));
        // A second of idling gives any delayed start the chance to run; nothing may start while
        // the agreement is unanswered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("nothing starts before agreeing", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingLeadsThroughThreeGuidePagesToMainAndLaterStartsGoStraightToMain() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Agreeing here is what lets the later cold start skip the popup.
        shownPopup(null).getContentView().findViewById(R.id.stv_agree).performClick();
        Intent toGuide = next(splash, GuideActivity.class);

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.view_pager_2);
        assertEquals(3, pager.getAdapter().getItemCount());
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            // The array maps the page index to the drawable expected on that guide page.
            assertEquals(new int[]{R.drawable.guide_01, R.drawable.guide_02, R.drawable.guide_03}[page], shownImage(guide));
            // Full-width drags turn pages 0 and 1; on the last page a third-width drag has no page
            // to go to, and the guide then finishes and starts the splash, as checked below.
            drag(pager, page < 2 ? -pager.getWidth() : -pager.getWidth() / 3f);
            // Drags on the first two pages must only turn the page, never leave the guide.
            if (page < 2) assertNull("left the guide from page " + page, shadowOf(guide).getNextStartedActivity());
        }
        assertEquals(2, pager.getCurrentItem());
        assertTrue(guide.isFinishing());
        // The guide returns to the splash rather than to main, and that intent drives the next
        // splash.
        Intent back = next(guide, SplashActivity.class);

        Activity splashAgain = Robolectric.buildActivity(SplashActivity.class, back).setup().get();
        assertMainWithFiveTabs(next(splashAgain, MainActivity.class));

        // Cold start later: no dialog, no guide. (The main page shown above may open its own location agreement.)
        Activity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toMain = next(later, MainActivity.class);
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Passes when the latest popup is hidden or belongs to another context; only a popup
        // showing on the later splash fails it.
        assertFalse("agreement shown again", latest.isShowing() && latest.getContentView().getContext() == later);
        assertMainWithFiveTabs(toMain);
    }

    /**
     * Builds main from the intent and compares the bottom menu titles, each followed by a space,
     * with two titles taken from string resources.
     */
    private void assertMainWithFiveTabs(Intent toMain) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Menu tabs = main.<BottomNavigationView>findViewById(R.id.bottom_view).getMenu();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.size(); i++) titles.append(tabs.getItem(i).getTitle()).append(' ');
        assertEquals("首页 分类 " + main.getString(R.string.main_table_stall) + " "
                + main.getString(R.string.main_table_shopcar) + " 我的 ", titles.toString());
    }

    /** The drawable of the guide page that is resumed and shown. */
    private static int shownImage(GuideActivity guide) {
        // The pager can keep several guide fragments alive at once; the resumed and visible one is
        // the current page.
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuideFragment && f.isResumed() && f.getView().isShown()) {
                // getCreatedFromResId gives the drawable's source resource, which can be compared
                // with R.drawable values.
                return shadowOf(((ImageView) f.getView()).getDrawable()).getCreatedFromResId();
            }
        }
        throw new AssertionError("no guide page shown");
    }

    /** Waits out the splash delay and returns the intent the activity started, which must open cls. */
    private static Intent next(Activity from, Class<?> cls) {
        // The 500 ms of main-looper time must cover the splash delay, or the intent below is still
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A finger drag by dx pixels on the pager, released and settled. */
    private static void drag(ViewPager2 pager, float dx) {
        pager.beginFakeDrag();
        // Ten steps of dx/10 give the pager a movement it tracks as a drag instead of a jump.
        for (int i = 0; i < 10; i++) pager.fakeDragBy(dx / 10);
        pager.endFakeDrag();
        // Idling lets the settle animation finish, so getCurrentItem reflects the new page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Waits for a showing popup other than before; passing null lets any showing popup count.
     */
    private static PopupWindow shownPopup(PopupWindow before) {
        Backend.waitUntil(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p != before && p.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(PopupWindow popup) {
        return popup.getContentView().<TextView>findViewById(R.id.content).getText().toString();
    }
}
