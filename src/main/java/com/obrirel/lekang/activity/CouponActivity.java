/*
 * Shows a three-page coupon screen whose tab row and ViewPager2 stay in step, with per-tab counts
 * fetched from the server. onCreate builds one CouponFragment per page with arguments 0, 1 and 2,
 * routes tab clicks and the pager's page callback into changeTextColor, then calls getData to fill
 * the three count views. The activity registers with the default EventBus in onCreate and
 * unregisters in onDestroy. While registered, a MasterEvent with the update-count string triggers
 * another getData. Page position, onClick case and the changeTextColor switch all use the same
 * index order.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.ViewPager2Adapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.databinding.ActivityCouponBinding;
import com.obrirel.lekang.entity.response.ResponsePersonCenterCouponNumber;
import com.obrirel.lekang.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponActivity extends MvcActivity implements View.OnClickListener {

    public ActivityCouponBinding binding;

    /**
     * Delivered on the main thread. Any other result string is ignored, so other MasterEvent posts
     * on the same bus leave this screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMastEvent(MasterEvent masterEvent) {
        if ("updateCouponActivityTitleCount".equals(masterEvent.result)){
            getData();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity and keeps delivering events to it.
        EventBus.getDefault().register(this);
        binding.includeTitle.tvTitle.setText("优惠券");
        binding.includeTitle.ivBack.setOnClickListener(this);
        binding.tvNoUse.setOnClickListener(this);
        binding.tvHasUse.setOnClickListener(this);
        binding.tvOutTime.setOnClickListener(this);

        // List order fixes the page indices: page 0 is built with argument 0, and so on. This
        // matches the tab indices used by onClick and changeTextColor.
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(CouponFragment.newInstance(0));
        fragments.add(CouponFragment.newInstance(1));
        fragments.add(CouponFragment.newInstance(2));

        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);

        binding.viewPager2.setAdapter(viewPager2Adapter);
        // Passes false because the pager has already moved, so a swipe to page 1 only restyles the
        // tabs. A setCurrentItem call from changeTextColor also lands here with false, so it does
        // not loop.
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                changeTextColor(position, false);
            }
        });

        // Runs once at creation; later refreshes come only through onMastEvent.
        getData();
    }

    /**
     * Requests the three coupon counts and writes each as a plain number into its tab's number
     * view; an unused count of 3 shows as 3. onError does nothing, so after a failure the views
     * keep whatever they showed before.
     */
    private void getData() {
        AppApi.getInstance()
                .postPersonCenterCouponNumber(new BaseObserver<BaseDataResponse<ResponsePersonCenterCouponNumber>>(false) {
                    @Override
                    public void onSuccess(BaseDataResponse<ResponsePersonCenterCouponNumber> baseDataResponse) {
                        ResponsePersonCenterCouponNumber responsePersonCenterCouponNumber = baseDataResponse.data;
                        binding.tvNoUseNumber.setText(String.valueOf(responsePersonCenterCouponNumber.getUnusedCount()));
                        binding.tvHasUseNumber.setText(String.valueOf(responsePersonCenterCouponNumber.getUsedCount()));
                        binding.tvOutTimeNumber.setText(String.valueOf(responsePersonCenterCouponNumber.getExpiredCount()));

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable v) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back closes the screen. Each tab passes its page index with true, so the pager is moved as
     * well as the tabs restyled.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_no_use:
                changeTextColor(0, true);
                break;
            case R.id.tv_has_use:
                changeTextColor(1, true);
                break;
            case R.id.tv_out_time:
                changeTextColor(2, true);
                break;
            default:
                break;
        }
    }

    /**
     * Restyles the tabs for one page: all six labels and counts go black, then only the chosen
     * pair turns green and bold while the other two pairs get normal weight. With isSetViewPager2
     * true the pager moves first. A click on tab 2 jumps to page 2, and the resulting
     * onPageSelected repeats the styling with false. A position outside 0 to 2 leaves every view
     * black with its previous typeface.
     */
    private void changeTextColor(int position, boolean isSetViewPager2) {
        if (isSetViewPager2) {
            binding.viewPager2.setCurrentItem(position);
        }
        // The reset comes before the switch because the switch only sets green on the new tab;
        // without it the old tab would stay green.
        binding.tvNoUse.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        binding.tvNoUseNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        binding.tvHasUse.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        binding.tvHasUseNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        binding.tvOutTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        binding.tvOutTimeNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));

        switch (position) {
            case 0:
                binding.tvNoUse.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                binding.tvNoUseNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                binding.tvNoUse.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                binding.tvHasUse.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                binding.tvOutTime.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                binding.tvNoUseNumber.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                binding.tvHasUseNumber.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                binding.tvOutTimeNumber.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                break;
            case 1:
                binding.tvHasUse.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                binding.tvHasUseNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                binding.tvNoUse.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                binding.tvHasUse.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                binding.tvOutTime.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                binding.tvNoUseNumber.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                binding.tvHasUseNumber.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                binding.tvOutTimeNumber.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                break;
            case 2:
                binding.tvOutTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                binding.tvOutTimeNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                binding.tvNoUse.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                binding.tvHasUse.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                binding.tvOutTime.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                binding.tvNoUseNumber.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                binding.tvHasUseNumber.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                binding.tvOutTimeNumber.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                break;
        }
    }
}
