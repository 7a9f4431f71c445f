/*
 * Shows a tabbed list of orders in one of two modes read from the intent: the user's orders or
 * after-sale refunds. Each tab is a MyOrderRecodeFragment created with a status value and a type
 * string, hosted in a ViewPager2. Tabs and pages stay in step: selecting a tab moves the pager,
 * and a page change selects the tab. In after-sale mode, a title icon fetches a hotline number and
 * opens the dialer with it.
 */
package com.obrirel.lekang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.common.widget.EnhanceTabLayout;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.ViewPager2Adapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.fragment.MyOrderRecodeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 * 分组订单记录页面
 */
public class MyOrderRecodesActivity extends MvcActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Intent extra key for the mode. MODE_MY_ORDER shows the order tabs, and any other value falls
     * through to the after-sale tabs.
     */
    public static final String MODE = "key_mode";
    public static final int MODE_MY_ORDER = 1;
    public static final int MODE_AFTER_SALE = 2;

    private EnhanceTabLayout tabLayout;
    private ViewPager2 viewPager2;
    private ImageView ivBack;
    private TextView tvTitle;

    private int mCurrentMode = MODE_MY_ORDER;
    /**
     * Tab to select first, taken from the "selectedTabPosition" extra and defaulting to 0.
     */
    private int selectedTabPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders_recode_new);
        selectedTabPosition = getIntent().getIntExtra("selectedTabPosition", 0);
        mCurrentMode = getIntent().getIntExtra(MODE, MODE_MY_ORDER);
        List<Fragment> fragments = new ArrayList<>();
        // Order mode builds four pages with status "", "0", "1" and "4"; after-sale mode builds
        // three with "", "0" and "1". Tab titles come from string arrays and are added in index
        // order alongside these pages.
        if (mCurrentMode == MODE_MY_ORDER) {
            // 我的订单
            fragments.add(MyOrderRecodeFragment.newInstance("", "order"));
            fragments.add(MyOrderRecodeFragment.newInstance("0", "order"));
            fragments.add(MyOrderRecodeFragment.newInstance("1", "order"));
            fragments.add(MyOrderRecodeFragment.newInstance("4", "order"));
        } else {
            fragments.add(MyOrderRecodeFragment.newInstance("", "orderSale"));
            fragments.add(MyOrderRecodeFragment.newInstance("0", "orderSale"));
            fragments.add(MyOrderRecodeFragment.newInstance("1", "orderSale"));
        }

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.slide_tab_layout);
        viewPager2 = findViewById(R.id.view_pager_2);
        // The title's right-hand icon is shown and made clickable only in after-sale mode, and
        // onClick handles only that icon's id.
        if (mCurrentMode != MODE_MY_ORDER) {
            ImageView imageView = findViewById(R.id.iv_title_sure);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(this);
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_order_call_service));
        }

        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
        viewPager2.setAdapter(viewPager2Adapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabLayout.addOnTabSelectedListener(this);
        tvTitle.setText(mCurrentMode == MODE_MY_ORDER ? "我的订单" : "售后退款");
        String[] titles = getResources().getStringArray(mCurrentMode == MODE_MY_ORDER ? R.array.my_order_titles : R.array.my_order_after_sale_titles);
        for (int i = 0; i < titles.length; i++) {
            // The second argument is true only for the index equal to selectedTabPosition, so at
            // most one tab is added as selected.
            tabLayout.addTab(titles[i], i == selectedTabPosition);
        }
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the pager selects the matching tab, while onTabSelected moves the pager
                // to a tapped tab, so the two stay in step either way.
                tabLayout.selectTab(position);
            }
        });

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager2.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_sure) {
            // Asks the server for the hotline number; an empty answer or any error falls back to
            // the hotline string resource.
            AppApi.getInstance().getHotLine(new BaseHttpObserver<BaseDataResponse<String>>() {
                @Override
                public void onSuccess(BaseDataResponse<String> stringBaseDataResponse) {
                    String telephoneHotline = stringBaseDataResponse.data;
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed and the user still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("tel:" + (TextUtils.isEmpty(telephoneHotline) ? getString(R.string.telephone_hotline) : telephoneHotline)));
                    startActivity(intent);
                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("tel:" + getString(R.string.telephone_hotline)));
                    startActivity(intent);
                }
            });
        }
    }
}
