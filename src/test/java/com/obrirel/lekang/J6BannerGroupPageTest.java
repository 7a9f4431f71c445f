/*
 * Checks that tapping a product-group banner opens MainBannerRecommendActivity with that group's
 * id and shows only that group's products. The test finds the first banner of type 4 in the
 * adapter's data, moves the banner to it and clicks the row through the ViewPager2's inner
 * RecyclerView. It then compares the group page's grid with the server's recommend list for that
 * groupId.
 */
package com.obrirel.lekang;

import static com.obrirel.lekang.CatalogueViews.keys;
import static com.obrirel.lekang.CatalogueViews.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.obrirel.lekang.activity.MainBannerRecommendActivity;
import com.obrirel.lekang.entity.BannerData;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class J6BannerGroupPageTest {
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
    public void aProductGroupBannerOpensTheGroupPageWithThatGroupsProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        Backend.waitUntil(() -> banner.getAdapter() != null && banner.getRealCount() > 0);
        // Starts recorded during setup are cleared, so the next started activity is the one caused
        // by the banner click.
        shadowOf(main).clearNextStartedActivities();

        int page = 1;
        while (((BannerData) banner.getAdapter().getRealData(page)).getType() != 4) page++;
        String group = ((BannerData) banner.getAdapter().getRealData(page)).getParams().getData();
        // Setting the item without animation, then settling, brings the chosen page into the pager
        // before its row is clicked.
        banner.setCurrentItem(page, false);
        Backend.waitUntil(() -> true);
        // ViewPager2 holds its pages in a RecyclerView as its first child, and row picks the page
        // at the chosen position.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        CatalogueViews.row(pages, page).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainBannerRecommendActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(group, intent.getStringExtra("groupId"));

        JsonArray products = backend.get("shop-api/home-page/recommend?groupId=" + group + "&pageNo=1&pageSize=10", null)
                .getAsJsonObject("data").getAsJsonArray("list");
        List<String> names = keys(products, "product");
        // The group must have some products but fewer than the unfiltered total, so the grid's
        // contents show the group filter was applied.
        assertTrue(names.size() > 0 && names.size() < backend.get("shop-api/home-page/recommend?pageNo=1&pageSize=100", null)
                .getAsJsonObject("data").get("total").getAsInt());
        MainBannerRecommendActivity groupPage = Robolectric.buildActivity(MainBannerRecommendActivity.class, intent).setup().get();
        RecyclerView grid = groupPage.findViewById(R.id.recycler_view_result);
        // The group page loads asynchronously, so the test waits until it shows as many names as
        // the server's list before comparing order.
        Backend.waitUntil(() -> texts(grid, R.id.tv_name).size() == names.size());
        assertEquals(names, texts(grid, R.id.tv_name));
    }
}
