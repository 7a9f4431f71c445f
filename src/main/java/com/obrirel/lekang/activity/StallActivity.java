/*
 * Hosts StallFragment in a full-screen container. The fragment is created with the "activity"
 * parameter so it knows it is shown inside this activity.
 */
package com.obrirel.lekang.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalsalix.base.activity.MvcActivity;
import com.obrirel.lekang.R;
import com.obrirel.lekang.fragment.StallFragment;

public class StallActivity extends MvcActivity {
    public static final String FragmentParam = "activity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stall);

        // After recreation the fragment manager restores the existing fragment, so it is added
        // only on a fresh start to avoid stacking a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, StallFragment.newInstance(FragmentParam,"")).commit();
        }

    }
}
