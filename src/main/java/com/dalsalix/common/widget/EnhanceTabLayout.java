/*
 * Wraps a Material TabLayout whose tabs each carry an inflated custom view holding a text and its
 * own indicator. An internal selection listener shows the indicator of the selected tab and hides
 * the one just unselected. Callers add tabs and listeners through this class, and the indicators
 * follow the selection.
 */
package com.dalsalix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsalix.common.databinding.EnhanceTabLayoutBinding;
import com.dalsalix.common.databinding.TabItemLayoutBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * 自定义 tab 样式的 TabLayout：每个 tab 为 tab_item_layout（文字 + 指示条），选中的 tab 显示指示条
 */
public class EnhanceTabLayout extends FrameLayout {

    private final TabLayout tabLayout;

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = EnhanceTabLayoutBinding.inflate(LayoutInflater.from(context), this, true).enhanceTabView;
        // 用 tab 自带的指示条代替 TabLayout 的
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setIndicator(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setIndicator(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void addTab(String title, boolean selected) {
        TabItemLayoutBinding item = TabItemLayoutBinding.inflate(LayoutInflater.from(getContext()));
        item.tabItemText.setText(title);
        // Tabs start with the indicator INVISIBLE, which keeps its space so the text does not
        // shift. Adding a tab with selected true makes TabLayout select it, and the internal
        // listener then shows the indicator.
        item.tabItemIndicator.setVisibility(View.INVISIBLE);
        tabLayout.addTab(tabLayout.newTab().setCustomView(item.getRoot()), selected);
    }

    public void selectTab(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // An out-of-range position returns no tab and is ignored.
        if (tab != null) {
            tab.select();
        }
    }

    public void removeAllTabs() {
        tabLayout.removeAllTabs();
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    private void setIndicator(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() != null) {
            // Binds the existing custom view again to reach its indicator; tabs without a custom
            // view are skipped.
            TabItemLayoutBinding.bind(tab.getCustomView()).tabItemIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
