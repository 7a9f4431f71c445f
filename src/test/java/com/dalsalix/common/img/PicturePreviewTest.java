/*
 * Opens the picture preview the way list screens do, by capturing the intent
 * PicturePreviewActivity.start fires and launching it, then checks the pager, the page it opens at
 * and the page counter.
 */
package com.dalsalix.common.img;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalsalix.common.R;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicturePreviewTest {

    /** As the order and review lists open it: a tapped picture among the order's pictures. */
    @Test
    public void opensAtTheGivenPageOfTheTwo() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 1 asks the preview to open at the second of the two pictures.
        PicturePreviewActivity.start(list, new ArrayList<>(List.of(
                "https://img.shop.example/review/1.jpg", "https://img.shop.example/review/2.jpg")), 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, intent).setup().get();

        ViewPager pager = preview.findViewById(R.id.pager);
        TextView counter = preview.findViewById(R.id.tv_title);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Both pages exist because the pager keeps the pages next to the current one built.
        assertEquals(2, pager.getChildCount());
        assertTrue(pager.getChildAt(1) instanceof PhotoView);
        assertEquals(View.VISIBLE, counter.getVisibility());
        // The counter reads current index plus one over the count, so index 1 of 2 shows 2/2, and
        // it follows page changes.
        assertEquals("2/2", counter.getText().toString());

        pager.setCurrentItem(0);
        assertEquals("1/2", counter.getText().toString());
    }
}
