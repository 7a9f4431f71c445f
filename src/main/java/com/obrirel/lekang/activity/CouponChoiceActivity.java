/*
 * Lets the user pick at most one coupon from a list passed in by the caller and returns it as an
 * activity result. The coupons extra is split by isHasUse into a selectable list with
 * click-to-select and a display-only list that can only expand and collapse. Selection state lives
 * in three places that must stay in step: the coupon's selected flag, lastPosition for the
 * previous row and couponAdapterItem for what confirm returns. A selectCoupon extra preselects the
 * row with the same coupon number. Back returns RESULT_CANCELED; confirm returns RESULT_OK with a
 * coupon extra, or RESULT_CANCELED when nothing is chosen.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsalix.base.activity.MvcActivity;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.CouponAdapter;
import com.obrirel.lekang.entity.Coupon;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CouponChoiceActivity extends MvcActivity {

    private TextView tvNoTitle;
    private TextView tvNoNumber;

    private TextView tvUseTitle;
    private TextView tvUseNumber;

    private RecyclerView recyclerViewNo;
    private RecyclerView recyclerViewUse;

    private CouponAdapter couponAdapterUse;
    private CouponAdapter couponAdapterNo;

    private List<Coupon> coupons = new ArrayList<>();
    private List<Coupon> couponsUse = new ArrayList<>();
    private List<Coupon> couponsNo = new ArrayList<>();

    /**
     * Index in couponAdapterUse of the last clicked or preselected row; -1 means none yet.
     */
    private int lastPosition = -1;

    /**
     * Coupon that the confirm button returns; null means nothing is selected.
     */
    private Coupon couponAdapterItem;

    @SuppressLint("DefaultLocale")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_choice);

        couponAdapterUse  = new CouponAdapter();
        couponAdapterNo = new CouponAdapter();

        // Without this extra, coupons stays the empty list from its initializer and both sections
        // end up empty. Each passed-in coupon is flagged with setFromOrderConfirm(true) before the
        // split.
        if (getIntent().hasExtra("coupons")){
            this.coupons = getIntent().getParcelableArrayListExtra("coupons");
            for (Coupon coupon : coupons) {
                coupon.setFromOrderConfirm(true);
            }
        }

        // Coupons with isHasUse go to the selectable list and all others to the display-only one.
        // For example, five coupons of which two are usable give section counts of 2 and 3.
        for (Coupon coupon : coupons) {
            if (coupon.isHasUse()) {
                couponsUse.add(coupon);
            } else {
                couponsNo.add(coupon);
            }
        }

        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.tool_bar_color_green)
                .fitsSystemWindows(true)
                .init();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        TextView tvTitle = findViewById(R.id.tv_title);
        tvUseTitle = findViewById(R.id.tv_title_use);
        tvUseNumber = findViewById(R.id.tv_total_use_number);

        tvNoTitle = findViewById(R.id.tv_title_no);
        tvNoNumber = findViewById(R.id.tv_total_no_number);

        recyclerViewUse = findViewById(R.id.recycler_view_use);
        recyclerViewNo = findViewById(R.id.recycler_view_no);

        TextView tvTitleSure = findViewById(R.id.tv_title_sure);

        tvTitle.setText("选择优惠券");

        tvTitleSure.setVisibility(View.VISIBLE);

        // Confirm returns the held coupon under the key "coupon". With no selection it behaves
        // like back.
        tvTitleSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponAdapterItem == null){
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("coupon", couponAdapterItem);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        recyclerViewUse.setNestedScrollingEnabled(false);
        recyclerViewUse.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerViewUse.setAdapter(couponAdapterUse);

        recyclerViewNo.setNestedScrollingEnabled(false);
        recyclerViewNo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerViewNo.setAdapter(couponAdapterNo);

        couponAdapterUse.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                // Clears the previous row only when it is a different index within the data size.
                // A second click on the same row skips this, so the toggle below can deselect it.
                if (CouponChoiceActivity.this.lastPosition != position && CouponChoiceActivity.this.lastPosition != -1 && CouponChoiceActivity.this.lastPosition < couponAdapterUse.getData().size()){
                    Coupon coupon = (Coupon) couponAdapterUse.getItem(lastPosition);
                    coupon.setSelected(false);
                    couponAdapterUse.setData(lastPosition, coupon);
                }

                // Toggles the row. A first click selects it; a second click deselects it and
                // clears couponAdapterItem, so confirm then cancels.
                Coupon coupon = (Coupon) couponAdapterUse.getItem(position);
                coupon.setSelected(!coupon.isSelected());

                CouponChoiceActivity.this.couponAdapterUse.setData(position, coupon);

                if (coupon.isSelected()){
                    couponAdapterItem = coupon;
                } else {
                    couponAdapterItem = null;
                }

                // Recorded even after a deselect, so a later click on another row rewrites this
                // row as unselected.
                lastPosition = position;
            }
        });

        couponAdapterUse.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.expand_collapse) {
                    Coupon coupon = (Coupon) couponAdapterUse.getItem(position);
                    coupon.setOpened(!coupon.isOpened());

                    // Sends a payload with the change notification; what the row redraws depends
                    // on how the adapter handles that payload.
                    couponAdapterUse.notifyItemChanged(position, 0x384);
                }
            }
        });

        // Unusable coupons get only expand/collapse. No item click listener is set on this
        // adapter, so its rows cannot be selected.
        couponAdapterNo.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.expand_collapse) {
                    Coupon coupon = (Coupon) couponAdapterNo.getItem(position);
                    coupon.setOpened(!coupon.isOpened());

                    couponAdapterNo.notifyItemChanged(position, 0x384);

                }
            }
        });

        // Shows each count with a unit suffix. The confirm button and the usable section header
        // are hidden when no coupon can be chosen.
        tvUseNumber.setText(String.format("%d张", couponsUse.size()));
        tvTitleSure.setVisibility(couponsUse.size() > 0 ? View.VISIBLE : View.GONE);
        tvUseTitle.setVisibility(couponsUse.size() > 0 ? View.VISIBLE : View.GONE);
        tvUseNumber.setVisibility(couponsUse.size() > 0 ? View.VISIBLE : View.GONE);
        couponAdapterUse.setList(couponsUse);

        // Marks every row whose coupon number equals the passed coupon's and points lastPosition
        // at the match, so the first click on another row clears it. When the list has rows but
        // none matches, couponAdapterItem still holds the passed coupon, and confirm returns it.
        if (getIntent().hasExtra("selectCoupon")){
            List<Coupon> data = couponAdapterUse.getData();
            for (int i = 0; i < data.size(); i++) {
                Coupon item = data.get(i);
                couponAdapterItem = getIntent().getParcelableExtra("selectCoupon");
                if (couponAdapterItem.getCouponNo().equals(item.getCouponNo())){
                    item.setSelected(true);
                    Log.d("CouponChoiceActivity", "i:" + i);
                    lastPosition = i;
                }
            }
        }

        // The display-only section is filled last, and its header views are hidden when it is
        // empty.
        tvNoNumber.setText(String.format("%d张", couponsNo.size()));
        tvNoTitle.setVisibility(couponsNo.size() > 0 ? View.VISIBLE : View.GONE);
        tvNoNumber.setVisibility(couponsNo.size() > 0 ? View.VISIBLE : View.GONE);
        couponAdapterNo.setList(couponsNo);
    }
}
