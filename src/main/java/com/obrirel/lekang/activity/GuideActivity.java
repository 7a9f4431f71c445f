/*
 * Shows a swipeable series of full-screen guide images in a ViewPager2, with one GuideFragment per
 * drawable in guides. The page callback stores the selected page in onPageSelected.
 * onPageScrollStateChanged reads that page to detect a drag that starts on the last page and then
 * settles to idle. That gesture ends the guide through startSplash, which writes a preference,
 * opens SplashActivity and finishes this screen.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.preference.PreferenceBasicUtil;
import com.dalsalix.base.utils.Logger;
import com.obrirel.lekang.R;
import com.obrirel.lekang.SplashActivity;
import com.obrirel.lekang.adapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页Activity
 */
public class GuideActivity extends MvcActivity {

    /* 引导页数组**/
    private static int[] guides = new int[]{
            R.drawable.guide_01,
            R.drawable.guide_02,
            R.drawable.guide_03,
    };
    /**
     * Derived from the array size: with three drawables it is 2, so adding or removing a drawable
     * moves the page that ends the guide.
     */
    public static final int lastIndex = guides.length - 1;

    /**
     * Starts at 0, which is the page ViewPager2 shows first, and is kept current by onPageSelected
     * for the scroll-state check.
     */
    private int selectPosition = 0;
    /**
     * Set only when a drag begins while the last page is selected, and it stays true for the rest
     * of this activity.
     */
    private boolean lastPageDragging;

    private ViewPager2 viewPager2;
    private List<Fragment> fragments;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0f)
                .init();

        fragments = new ArrayList<>();
        viewPager2 = findViewById(R.id.view_pager_2);
        // The fragment list is built in the same order as guides, and each fragment gets its
        // index.
        for (int i = 0; i < guides.length; i++) {
            fragments.add(GuideFragment.newInstance(guides[i], i));
        }

        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
        viewPager2.setAdapter(viewPager2Adapter);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                Logger.d(GuideActivity.class.getSimpleName(), "state:" + state + ";selectPosition:" + selectPosition);
                // Arriving on the last page by a forward swipe does not set the flag, because
                // DRAGGING is reported while selectPosition still holds the earlier page (for
                // example, 1).
                if (selectPosition == lastIndex && state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPageDragging = true;
                }
                // Only a second drag begun on page 2, such as trying to swipe past the end,
                // followed by release to IDLE reaches startSplash; simply arriving at the last
                // page does not.
                if (selectPosition == lastIndex && state == ViewPager2.SCROLL_STATE_IDLE && lastPageDragging) {
                    Logger.d(GuideActivity.class.getSimpleName(), "最后一页拖到了，并且放开了");

                    startSplash();
                }
            }
        });

    }

    private void startSplash() {
        // Writes false under this key before SplashActivity starts, and finish removes the guide
        // so Back does not return to it.
        PreferenceBasicUtil.getInstance().setBoolean("sp_key_guide_code_1", false);
        startActivity(new Intent(mContext, SplashActivity.class));
        finish();
    }

}
