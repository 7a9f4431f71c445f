/*
 * Exercises product search: the hot words and history on the search screen, the result screen's
 * default and price orderings, and the fallback to recommended products when nothing matches.
 * Screens are chained by hand: searchFor taps search and returns the recorded intent, and the test
 * builds the result screen from it. names lays a list out at a fixed size before reading it, so
 * rows exist even though no window draws them. No user signs in here; the backend is only started
 * and stopped.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrirel.lekang.activity.MainSearchActivity;
import com.obrirel.lekang.activity.MainSearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class J25SearchTest {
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
    public void aWordListsItsMatchesSortedByPriceBothWaysAndGoesFirstInTheHistory() {
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.recycler_view_search_hot);
        // Hot words come from the server in its order; the list is polled until all five show.
        Backend.waitUntil(() -> names(hot).equals(Arrays.asList("草莓", "鸡蛋", "五花肉", "青菜", "鲈鱼")));

        // Two searches in a row check the history order: the latest word comes first.
        searchFor(search, "鱼");
        Intent toResult = searchFor(search, "土");
        assertEquals(Arrays.asList("土", "鱼"), names(search.findViewById(R.id.recycler_view_search_history)));

        MainSearchResultActivity result = Robolectric.buildActivity(MainSearchResultActivity.class, toResult).setup().get();
        RecyclerView list = result.findViewById(R.id.recycler_view_result);
        // 综合: the server's order of the products whose name or title holds the word
        Backend.waitUntil(() -> names(list).equals(Arrays.asList("土豆", "五花肉", "土鸡蛋")));
        // The first tap on price sorts ascending and the second sorts descending, as the two
        // expected orders show.
        result.findViewById(R.id.tv_price).performClick();
        Backend.waitUntil(() -> names(list).equals(Arrays.asList("土豆", "土鸡蛋", "五花肉")));
        result.findViewById(R.id.tv_price).performClick();
        Backend.waitUntil(() -> names(list).equals(Arrays.asList("五花肉", "土鸡蛋", "土豆")));
    }

    @Test
    public void aWordWithNoMatchShowsTheRecommendedProducts() {
        // The result screen is built straight from an intent carrying searchContent, skipping the
        // search screen; this word matches no product.
        Intent intent = new Intent().putExtra("searchContent", "榴莲");
        MainSearchResultActivity result = Robolectric.buildActivity(MainSearchResultActivity.class, intent).setup().get();
        RecyclerView grid = result.findViewById(R.id.recycler_view_empty);
        // best sellers first, as home-page/recommend answers
        Backend.waitUntil(() -> names(grid).size() >= 2 && names(grid).subList(0, 2).equals(Arrays.asList("草莓", "土鸡蛋")));
        // On no match, the empty grid is shown and the result list is hidden.
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.recycler_view_result).getVisibility());
    }

    /** Types the word, taps 搜索 and returns the result screen's intent. */
    private static Intent searchFor(MainSearchActivity search, String word) {
        // Each call replaces the field text, so earlier words do not build up.
        search.<EditText>findViewById(R.id.et_search).setText(word);
        search.findViewById(R.id.iv_search).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(MainSearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(word, next.getStringExtra("searchContent"));
        return next;
    }

    /** The first word of each shown row's name (or chip text), in order. */
    private static List<String> names(RecyclerView list) {
        // Without a window the RecyclerView has no size and binds no rows; measuring it exactly at
        // 480 by 4000 and laying it out makes it bind enough rows for these short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // Hot-word and history chips are plain TextViews with no tv_name child, so the row
            // view itself is read.
            if (name == null && list.getChildAt(i) instanceof TextView) name = (TextView) list.getChildAt(i);
            // Only the part of the name before the first tab is kept; for example, a text "A\tB"
            // gives "A".
            if (name != null) names.add(name.getText().toString().split("\t")[0]);
        }
        return names;
    }
}
