/*
 * Checks that tapping the first product on the home grid starts WebViewActivity, titled 商品详情,
 * loading the shop's product page with that product's number and the signed-in user's token. The
 * test signs in before MainActivity is built. It then finds the HomeFragment among the activity's
 * fragments and waits for the grid to fill from the server. It clears the activities started
 * during launch, so the next started activity it reads is the one the tap started.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalix.web_view.WebViewActivity;
import com.obrirel.lekang.entity.ProductList;
import com.obrirel.lekang.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J8ProductPageTest {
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
    public void tappingAHomeProductOpensItsPageWithTheUsersToken() {
        String token = backend.signIn().getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        RecyclerView grid = home.requireView().findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> grid.getChildCount() > 0);
        shadowOf(main).clearNextStartedActivities();
        // Reads the number from the adapter's first item, which is the same product the first
        // child row shows.
        String productNo = ((BaseQuickAdapter<ProductList, ?>) grid.getAdapter()).getItem(0).getProductNo();

        grid.getChildAt(0).performClick();
        Intent toPage = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), toPage.getComponent().getClassName());
        // The captured intent is replayed into a real WebViewActivity so that its title and its
        // loaded URL can be checked.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, toPage).setup().get();
        assertEquals("商品详情", page.getTitle().toString());
        WebView web = J41PageCommandsTest.webView(page);
        assertEquals("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=" + productNo + "&token=" + token,
                shadowOf(web).getLastLoadedUrl());
    }
}
