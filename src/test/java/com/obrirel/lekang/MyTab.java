/*
 * Clicks the 我的 item of the bottom bar and returns the first PersonalCenterFragment's view,
 * failing with an AssertionError when none is attached.
 */
package com.obrirel.lekang;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrirel.lekang.fragment.PersonalCenterFragment;

/** Test helper: the "我的" tab of MainActivity, opened as the user opens it. */
public final class MyTab {
    private MyTab() {
    }

    /** Taps the tab in the bottom bar and answers the tab's view. */
    public static View open(MainActivity main) {
        main.<BottomNavigationView>findViewById(R.id.bottom_view).findViewById(R.id.i_my).performClick();
        // The condition is true at once, so the call only lets waitUntil do its own work once
        // before the fragments are searched.
        Backend.waitUntil(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof PersonalCenterFragment) return f.getView();
        throw new AssertionError("no 我的 tab");
    }
}
