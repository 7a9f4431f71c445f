/*
 * Shows orders grouped by invoice state in three pages, each an InvoiceFragment for one state,
 * with a tab row above. The tab row and the pager are kept in step in both directions. TITLES and
 * INVOICE_STATES are matched by index, so tab i, page i and state i always belong together.
 */
package com.obrirel.lekang.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsalix.base.activity.MvcActivity;
import com.obrirel.lekang.adapter.ViewPager2Adapter;
import com.obrirel.lekang.databinding.ActivityInvoiceBinding;
import com.obrirel.lekang.fragment.InvoiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票管理
 * 按发票状态分组的订单列表，每个标签页是一个 InvoiceFragment
 */
public class InvoiceListActivity extends MvcActivity implements TabLayout.OnTabSelectedListener {

    /**
     * 标签页与发票状态一一对应：0 未开发票，1 开票中，2 已开发票
     */
    private static final String[] TITLES = new String[]{"未开发票", "开票中", "已开发票"};
    /**
     * Must keep the same length and order as TITLES: a fragment is built per state and a tab per
     * title.
     */
    private static final String[] INVOICE_STATES = new String[]{"0", "1", "2"};

    private ActivityInvoiceBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.includeTitle.tvTitle.setText("发票管理");
        binding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fragments are created once here and handed to ViewPager2Adapter, which returns them by
        // position.
        List<Fragment> fragments = new ArrayList<>();
        for (String invoiceState : INVOICE_STATES) {
            fragments.add(InvoiceFragment.newInstance(invoiceState));
        }
        binding.viewPager2.setAdapter(new ViewPager2Adapter(this, fragments));

        binding.slideTabLayout.addOnTabSelectedListener(this);
        for (int i = 0; i < TITLES.length; i++) {
            // Only the first tab is created selected, matching the pager's starting page 0.
            binding.slideTabLayout.addTab(TITLES[i], i == 0);
        }
        // 滑动页面时同步选中标签
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab. If that selection comes back through
                // onTabSelected, setCurrentItem targets the page already showing and changes
                // nothing, so the two cannot keep triggering each other.
                binding.slideTabLayout.selectTab(position);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tapping a tab moves the pager to the page with the same index, with a smooth scroll.
        binding.viewPager2.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
