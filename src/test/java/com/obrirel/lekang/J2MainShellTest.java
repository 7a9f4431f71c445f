/*
 * Checks the main screen's bottom navigation and pager against a Backend, both signed out and
 * signed in. Signed out, the stall and cart tabs, and a direct move of the pager onto the stall
 * page, must start the login activity and leave the pager and the selected tab on the previous
 * page. The home, category and personal center tabs switch pages normally. Signed in, the cart
 * badge must match the server's cart count, and both guarded tabs open their pages. start, tap and
 * assertShows wrap each step: build or click, pass through Backend.waitUntil, then check the pager
 * index and the single resumed page fragment.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrirel.lekang.fragment.CartFragment;
import com.obrirel.lekang.fragment.CategoryFragment;
import com.obrirel.lekang.fragment.HomeFragment;
import com.obrirel.lekang.fragment.PersonalCenterFragment;
import com.obrirel.lekang.fragment.StallFragment;
import com.obrirel.module_user.LoginActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import q.rorbin.badgeview.QBadgeView;

@RunWith(RobolectricTestRunner.class)
public class J2MainShellTest {
    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signedOutStallAndCartTabsOpenLoginAndTheOthersSwitchPages() {
        start();
        assertShows(0, HomeFragment.class);
        tap(R.id.i_category);
        assertShows(1, CategoryFragment.class);
        // Category is selected first, so a refused tab can be seen to keep both the pager index at
        // 1 and the selected item on category.
        for (int tab : new int[]{R.id.i_empty, R.id.i_shopingcar}) {
            tap(tab);
            Intent login = shadowOf(main).getNextStartedActivity();
            assertNotNull(login);
            assertEquals(LoginActivityNew.class.getName(), login.getComponent().getClassName());
            assertShows(1, CategoryFragment.class);
            assertEquals(R.id.i_category, bottom().getSelectedItemId());
        }
        // Moving the pager directly, without the bottom bar, checks that the guard applies to page
        // changes as well as to tab clicks.
        main.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(2, false); // a swipe to the stall page
        Backend.waitUntil(() -> true);
        assertEquals(LoginActivityNew.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertShows(1, CategoryFragment.class);
        assertEquals(R.id.i_category, bottom().getSelectedItemId());
        tap(R.id.i_my);
        assertShows(4, PersonalCenterFragment.class);
        tap(R.id.i_home);
        assertShows(0, HomeFragment.class);
        // The badge field is read by reflection and must be null while no one is signed in.
        assertNull("badge while signed out", badge());
    }

    @Test
    public void signedInTheCartBadgeShowsTheServerCountAndStallAndCartTabsOpen() {
        String token = backend.signIn().getToken();
        // The expected count comes from the server itself and must be positive, so a badge showing
        // zero or staying hidden cannot pass.
        int count = backend.get("shop-api/cart/sum-quantity", token).get("data").getAsInt();
        assertTrue(count > 0);
        start();
        Backend.waitUntil(() -> badge() != null && badge().getBadgeNumber() == count);
        assertEquals(View.VISIBLE, badge().getVisibility());

        tap(R.id.i_empty);
        assertShows(2, StallFragment.class);
        tap(R.id.i_shopingcar);
        assertShows(3, CartFragment.class);
        // Drains every started activity; none of them may be the login screen.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; )
            assertNotEquals("login opened while signed in", LoginActivityNew.class.getName(), next.getComponent().getClassName());
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitUntil(() -> true);
        // Activities started during launch are cleared, so later getNextStartedActivity calls see
        // only what the taps start.
        shadowOf(main).clearNextStartedActivities();
    }

    private BottomNavigationView bottom() {
        return main.findViewById(R.id.bottom_view);
    }

    private void tap(int tab) {
        bottom().findViewById(tab).performClick();
        Backend.waitUntil(() -> true);
    }

    /** The pager shows page index and the one resumed fragment is that page's. */
    private void assertShows(int index, Class<? extends Fragment> page) {
        assertEquals(index, main.<ViewPager>findViewById(R.id.view_pager).getCurrentItem());
        Fragment resumed = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Pages are found as fragments hosted in the pager's container id. Exactly one may be
            // resumed, which catches a page left resumed while offscreen.
            if (f.getId() == R.id.view_pager && f.isResumed()) {
                assertNull("two pages resumed", resumed);
                resumed = f;
            }
        }
        assertNotNull(resumed);
        assertEquals(page, resumed.getClass());
        // isShown also requires every ancestor to be visible, so a resumed page whose view is
        // hidden fails here.
        assertTrue(resumed.getView().isShown());
    }

    private QBadgeView badge() {
        // Reads MainActivity's cartBadgeView field by name; renaming that field breaks this helper
        // at run time, not at compile time.
        return ReflectionHelpers.getField(main, "cartBadgeView");
    }
}
