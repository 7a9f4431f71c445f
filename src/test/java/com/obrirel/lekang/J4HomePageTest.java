/*
 * Checks that the home screen shows exactly what the server returns for the same requests. The
 * test fetches the home data and the first two recommendation pages itself. It then builds
 * MainActivity, waits for the product grid and the banner, and compares names in order. Finally it
 * scrolls to the bottom and expects the second page appended after the first.
 */
package com.obrirel.lekang;

import static com.obrirel.lekang.CatalogueViews.keys;
import static com.obrirel.lekang.CatalogueViews.texts;
import static org.junit.Assert.*;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class J4HomePageTest {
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
    public void homeShowsTheServersBannersTagLineCategoriesAndProductsAndPagesOnScrolling() {
        JsonObject home = backend.get("shop-api/home-page/home-data", null).getAsJsonObject("data");
        List<String> products = keys(backend.get("shop-api/home-page/recommend?pageNo=1&pageSize=10", null)
                .getAsJsonObject("data").get("list"), "product");
        List<String> more = keys(backend.get("shop-api/home-page/recommend?pageNo=2&pageSize=10", null)
                .getAsJsonObject("data").get("list"), "product");
        // The first page must be full at 10 and the second non-empty; otherwise the scrolling
        // check could pass without any paging.
        assertEquals(10, products.size());
        assertFalse(more.isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // Both lists arrive from separate requests, so the test waits until the grid holds 10
        // names and the banner holds as many items as bannerList.
        Backend.waitUntil(() -> texts(grid, R.id.tv_name).size() == 10
                && banner.getRealCount() == home.getAsJsonArray("bannerList").size());
        assertEquals(products, texts(grid, R.id.tv_name));
        assertEquals(keys(home.get("tagLineList"), "name"), texts(main.findViewById(R.id.recycler_view_tag_line), R.id.tv_content));
        assertEquals(View.VISIBLE, main.findViewById(R.id.constraint_layout_tag_line).getVisibility());
        assertEquals(keys(home.get("categoryList"), "name"), texts(main.findViewById(R.id.recycler_view_top), R.id.tv_name));

        NestedScrollView scroll = main.findViewById(R.id.nested_scroll_view);
        // Scrolls to content height minus view height, which is the bottom. For example, content
        // of 3000 and a view of 1920 give y 1080, which is what triggers loading page 2.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        List<String> both = new ArrayList<>(products);
        both.addAll(more);
        // After paging, the grid must hold page 1 followed by page 2 in server order.
        Backend.waitUntil(() -> texts(grid, R.id.tv_name).size() == both.size());
        assertEquals(both, texts(grid, R.id.tv_name));
    }
}
