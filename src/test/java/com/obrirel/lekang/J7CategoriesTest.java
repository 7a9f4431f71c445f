/*
 * Checks the category tab: parent categories on the left, and on the right the products of the
 * chosen parent, grouped by sub-category with one tab per group. The test takes the second parent
 * and its sub-categories from the server and builds the expected product list in sub-category
 * order. It then clicks that parent and compares the adapter's data, group order and tab labels.
 * Finally it selects the second tab and checks that the list scrolls to that group's header.
 */
package com.obrirel.lekang;

import static com.obrirel.lekang.CatalogueViews.keys;
import static com.obrirel.lekang.CatalogueViews.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obrirel.lekang.adapter.CategoryProductAdapter;
import com.obrirel.lekang.entity.ProductList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class J7CategoriesTest {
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
    public void pickingAParentShowsItsSubCategoriesAndTheirProductsAndATabScrollsToItsBlock() {
        JsonArray parents = backend.get("shop-api/product-category/list?pid=1", null).getAsJsonArray("data");
        // Index 1 is used because the screen starts on another parent, so a switch can be seen in
        // the right list.
        String id = parents.get(1).getAsJsonObject().get("id").getAsString();
        JsonArray subs = backend.get("shop-api/product-category/spu-list?categoryId=" + id, null).getAsJsonArray("data");
        List<String> products = new ArrayList<>();
        // The expected list concatenates each sub-category's products in server order, matching
        // one flat adapter list.
        for (JsonElement sub : subs) products.addAll(keys(sub.getAsJsonObject().get("spuList"), "product"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.i_category).performClick();
        RecyclerView left = main.findViewById(R.id.recycler_view_left);
        RecyclerView right = main.findViewById(R.id.recycler_view_product);
        Backend.waitUntil(() -> texts(left, R.id.tv_name).size() == parents.size() && !texts(right, R.id.tv_name).isEmpty());
        assertEquals(keys(parents, "name"), texts(left, R.id.tv_name));
        // The first product shown before the click; its disappearance marks that the right list
        // now holds the new parent's data.
        String first = texts(right, R.id.tv_name).get(0);

        CatalogueViews.row(left, 1).performClick();
        CategoryProductAdapter adapter = (CategoryProductAdapter) right.getAdapter();
        Backend.waitUntil(() -> adapter.getItemCount() == products.size() && !texts(right, R.id.tv_name).contains(first));
        List<String> shown = new ArrayList<>(), groups = new ArrayList<>();
        for (ProductList p : adapter.getData()) {
            // Each entry is formatted as product name, two tabs, then default SKU name, the form
            // the expected list is compared in.
            shown.add(p.getProductName() + "\t\t" + p.getDefaultSkuName());
            // Group names are collected in first-seen order, so they equal the sub-category names
            // only if each block's products are contiguous.
            if (!groups.contains(p.getCategoryName())) groups.add(p.getCategoryName());
        }
        assertEquals(products, shown);
        assertEquals(keys(subs, "name"), groups);
        TabLayout tabs = main.findViewById(R.id.enhance_tab_view);
        assertEquals(subs.size(), tabs.getTabCount());
        for (int i = 0; i < subs.size(); i++) {
            assertEquals(groups.get(i), ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_item_text)).getText().toString());
        }

        // The second tab scrolls the list to the header of its block.
        int block = shown.indexOf(keys(subs.get(1).getAsJsonObject().get("spuList"), "product").get(0));
        LinearLayoutManager rows = (LinearLayoutManager) right.getLayoutManager();
        // The block starts out of full view, so the later check shows that the tab caused the
        // scroll.
        assertTrue(rows.findLastCompletelyVisibleItemPosition() < block);
        tabs.getTabAt(1).select();
        // The two-second idle lets the scroll triggered by selecting the tab finish before
        // positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(rows.findLastCompletelyVisibleItemPosition() >= block);
        // The row at block must carry the group header with the second sub-category's name, and
        // the header must be visible.
        assertEquals(groups.get(1), ((TextView) rows.findViewByPosition(block).findViewById(R.id.stv_group_name)).getText().toString());
        assertTrue(rows.findViewByPosition(block).findViewById(R.id.stv_group_name).isShown());
    }
}
