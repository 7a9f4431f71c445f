/*
 * Hosts CategoryFragment and forwards the action and parameter read from the intent extras. Either
 * value stays an empty string when its extra is missing. The fragment is added only on first
 * creation, because after recreation the fragment manager restores it with its original arguments.
 */
package com.obrirel.lekang.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalsalix.base.activity.MvcActivity;
import com.obrirel.lekang.R;
import com.obrirel.lekang.fragment.CategoryFragment;

/**
 * 分类 + 搜索 + 全部商品界面
 */
public class CategoryActivity extends MvcActivity {
    public static final String FragmentParam = "activity";
    public static final String KEY_PARAMETER = "key_parameter";
    public static final String KEY_TO_DO = "key_to_do";
    private String parameter = ""; //搜索框或分类id
    /**
     * Action value passed as the fragment's second argument.
     */
    private String todo = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        if (getIntent().hasExtra(KEY_TO_DO)) {
            todo = getIntent().getStringExtra(KEY_TO_DO);
        }
        if (getIntent().hasExtra(KEY_PARAMETER)) {
            parameter = getIntent().getStringExtra(KEY_PARAMETER);
        }
        // The fields are read on every creation but only used when adding the fragment for the
        // first time.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, CategoryFragment.newInstance(FragmentParam, todo, parameter)).commit();
        }
    }
}
