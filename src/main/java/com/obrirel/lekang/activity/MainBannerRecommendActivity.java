/*
 * Shows a paged two-column grid of recommended products for one group, with a cart button whose
 * badge shows the cart's item count. On creation it reads the group id from the launching intent,
 * builds the grid, fetches the cart count and loads the first page. Scrolling to the end asks for
 * the next page through the adapter's load-more module, and each server reply either replaces or
 * extends the list. Tapping an item's buy button adds one unit to the cart when the user is logged
 * in, flies a copy of the product image to the cart icon on a full-window overlay, then refreshes
 * the badge and tells the home screen to update its count. Tapping an item opens its detail page
 * in a web view.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.dalsalix.network.widget.LoadingDialog;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.ProductAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.api.CartApi;
import com.obrirel.lekang.databinding.ActivityMainBannerRecommendBinding;
import com.obrirel.lekang.entity.ProductList;
import com.obrirel.module_user.LoginActivityNew;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

public class MainBannerRecommendActivity extends MvcActivity implements View.OnClickListener {

    /**
     * Intent extra key for the group id; when the extra is absent mGroupId stays the empty string
     * and is sent to the server as is.
     */
    public static final String KEY_RECOMMENTD_GROUPID = "groupId";

    private static final String TAG = MainBannerRecommendActivity.class.getSimpleName();
    private ActivityMainBannerRecommendBinding binding;

    private String mGroupId = "";

    public InputMethodManager inputMethodManager;
    private LoadingDialog loadingDialog;
    /**
     * Index of the highlighted sort tab: 0 for the first tab, 1 for the second, 2 for price; set
     * in onClick and read by changeTopSelectColor.
     */
    private int selectedPosition = 0;
    /**
     * Price sort direction. It is reset to true whenever tab 0 or 1 is chosen, so the first price
     * tap after either of them flips it to false and shows the up arrow.
     */
    private boolean selectedPriceDown = true;

    private int mCurrentPageResult = 1; //当前页数
    private int mPageSize = 10;     //分页大小
    /**
     * Set by changeTopSelectColor to 1, 2 or 3 to match selectedPosition 0, 1 or 2.
     */
    private int mSearchType = 1;    //排序规则

    /**
     * Set when the cart screen is opened so that onResume fetches the badge count once on return,
     * then clears it.
     */
    private boolean mNeedGetCarNumber;

    //是否加入购物车动画完毕
    private boolean isEndAnimation = true;

    //动画界面
    private FrameLayout animation_viewGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_banner_recommend);

        // getStringExtra could also return null if the extra is present with no string value, so
        // the check only guards against a missing key.
        if (getIntent().hasExtra(KEY_RECOMMENTD_GROUPID)) {
            mGroupId = getIntent().getStringExtra(KEY_RECOMMENTD_GROUPID);
        }

        loadingDialog = new LoadingDialog(mContext);

        initView();
        // The cart count and the first product page are requested together; the count request
        // returns at once for a logged-out user.
        getCartTotalNumber();
        getRecommendProducts(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag makes the refresh run only after the cart screen was opened from here, not on
        // every resume, such as the first one after onCreate.
        if (mNeedGetCarNumber) {
            mNeedGetCarNumber = false;
            getCartTotalNumber();
        }
    }

    private QBadgeView cartBadgeView;

    private void getCartTotalNumber() {

        // Logged-out users get no request and no badge.
        if (!isLogin()) {
            return;
        }

        CartApi.getInstance().getCartTotalNumber(new BaseObserver<BaseDataResponse<Integer>>() {
            @Override
            public void onSuccess(BaseDataResponse<Integer> baseDataResponse) {
                // A null count leaves any existing badge untouched.
                if (baseDataResponse.data == null) {
                    return;
                }

                int totalNumber = baseDataResponse.data;


                // A new badge view is built and bound to the cart icon on every successful reply,
                // and setBadgeNumber carries the latest count.
                cartBadgeView = new QBadgeView(mContext);
                cartBadgeView.bindTarget(binding.ivTitleShoppingCar)
                        .setBadgeTextSize(7f, true)
                        .setGravityOffset(5, 2, true)
                        .setBadgeBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_red))
                        .setShowShadow(false)
                        .setBadgeNumber(totalNumber);
            }

            // Errors are ignored, so the badge keeps its last shown value.
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

            }
        });


    }


    /**
     * Backs the result grid; it starts with no data, and getRecommendProducts fills it with
     * setList or addData.
     */
    private ProductAdapter gridEmptyProductAdapter;

    private void initView() {
        binding.ivBack.setOnClickListener(this);

        binding.ivTitleShoppingCar.setOnClickListener(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        binding.tvZh.setOnClickListener(this);
        binding.tvXl.setOnClickListener(this);
        binding.tvPrice.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);

        //设置通过搜索产品,设置adapter
        gridEmptyProductAdapter = new ProductAdapter(mContext, null, R.layout.item_search_product_grid);
        // The two sizes are passed straight to the adapter, which decides how it uses them.
        gridEmptyProductAdapter.setPriceTextSize(21, 13);
        //设置添加加载更多
        gridEmptyProductAdapter.getLoadMoreModule().setEnableLoadMore(true);
        gridEmptyProductAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request; getRecommendProducts steps it
                // back if that request fails.
                mCurrentPageResult++;
                getRecommendProducts(false);
            }
        });

        // This grid manager is also passed to addToShoppingCarAnimation, which needs it to find
        // the tapped row's view by adapter position.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerViewResult.setLayoutManager(gridLayoutManager);
        binding.recyclerViewResult.setAdapter(gridEmptyProductAdapter);

        gridEmptyProductAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Only the buy button inside an item is handled here; a tap anywhere else on the
                // item goes to the item click listener below.
                if (view.getId() == R.id.stv_buy) {


                    if (isLogin()) {
                        //登录了
                        loadingDialog.show();
                        ProductList data = gridEmptyProductAdapter.getItem(position);
                        // Adds one unit of the product's default SKU; the loading dialog stays up
                        // until either callback dismisses it.
                        CartApi.getInstance().addCartProduct(data.getDefaultSkuNo(), 1, new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseDataResponse) {
                                loadingDialog.dismiss();
                                if (animation_viewGroup == null) {
                                    animation_viewGroup = createAnimLayout();
                                }
                                // The animation runs only after the server accepts the item, so a
                                // failed add shows no flying image.
                                addToShoppingCarAnimation(position, binding.ivTitleShoppingCar, animation_viewGroup, gridLayoutManager);

                                // The home-screen event is posted here and again when the
                                // animation ends, so a successful add can post it twice.
                                getCartTotalNumber();

                                //更新首页购物车数量
                                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));

                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                loadingDialog.dismiss();
                            }
                        });

                    } else {
                        //没有登录，跳转登录界面
                        startActivity(new Intent(mContext, LoginActivityNew.class));
                    }


                }
            }
        });

        gridEmptyProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProductList data = gridEmptyProductAdapter.getItem(position);

                IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                if (webViewService != null) {

                    User user = UserDB.getInstance().getUser();
                    // A logged-out user gets an empty token in the detail page address.
                    String token = user != null ? user.getToken() : "";

                    // The product number and token are put into the query string unencoded.
                    String url = String.format("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s", data.getProductNo(), token);
                    webViewService.startWebViewActivity(mContext, url, "商品详情", false, false);
                } else {
                    // Without a registered web view service, the tap only writes an error log.
                    Log.e(TAG, "webViewService==null");
                }


            }
        });


    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Tabs 0 and 1 return early when already selected. The price tab always runs again,
        // because each tap flips the sort direction.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_title_shopping_car:

                if (!isLogin()) {
                    startActivity(new Intent(mContext, LoginActivityNew.class));
                    return;
                }

                // Set before starting the cart screen so that onResume refreshes the badge on
                // return.
                mNeedGetCarNumber = true;
                startActivity(new Intent(mContext, CartActivity.class));
                break;
            case R.id.tv_zh:
                if (selectedPosition == 0) return;
                selectedPosition = 0;
                changeTopSelectColor();
                break;
            case R.id.tv_xl:
                if (selectedPosition == 1) {
                    return;
                }
                selectedPosition = 1;
                changeTopSelectColor();
                break;
            case R.id.tv_price:
                selectedPosition = 2;
                changeTopSelectColor();
                break;
            default:
                break;
        }
    }


    /**
     * 变更选中position
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void changeTopSelectColor() {
        // All three tabs are first reset to black normal text, so only the tab for
        // selectedPosition ends up green and bold.
        binding.tvZh.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        binding.tvXl.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        binding.tvZh.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        binding.tvXl.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        binding.tvPrice.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        switch (selectedPosition) {
            case 0:
                mSearchType = 1;

                binding.tvZh.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                binding.tvZh.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                selectedPriceDown = true;
                // Choosing a non-price tab puts the neutral arrow back on the price tab and resets
                // the direction for the next price tap.
                Drawable drawable0 = ContextCompat.getDrawable(mContext, R.drawable.ic_home_search_price_normal);
                drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
                binding.tvPrice.setCompoundDrawables(null, null, drawable0, null);
                break;
            case 1:
                mSearchType = 2;
                binding.tvXl.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                binding.tvXl.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                selectedPriceDown = true;
                Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.ic_home_search_price_normal);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                binding.tvPrice.setCompoundDrawables(null, null, drawable1, null);
                break;
            case 2:
                mSearchType = 3;
                binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                binding.tvPrice.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                // With the flag true on entry, the first price tap sets it to false and shows the
                // up icon; the next tap shows the down icon, and so on.
                selectedPriceDown = !selectedPriceDown;
                Drawable drawable = selectedPriceDown ? ContextCompat.getDrawable(mContext, R.drawable.ic_home_search_price_down)
                        : ContextCompat.getDrawable(mContext, R.drawable.ic_home_search_price_up);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvPrice.setCompoundDrawables(null, null, drawable, null);
                break;
            default:
                break;
        }

    }

    private void getRecommendProducts(boolean isRefresh) {

        if (isRefresh) {
            // A refresh always restarts from page 1; a load-more uses the page that onLoadMore has
            // already advanced.
            mCurrentPageResult = 1;
        }

        AppApi.getInstance().getHomePageRecommend(mGroupId, mCurrentPageResult, mPageSize, new BaseHttpObserver<BaseListResponse<List<ProductList>>>() {
            @Override
            public void onSuccess(@NonNull BaseListResponse<List<ProductList>> listBaseResponse) {
                List<ProductList> list = listBaseResponse.data.list;
                if (isRefresh) {
                    // A refresh replaces the whole list, while a later page is added after the
                    // items already shown.
                    gridEmptyProductAdapter.setList(list);
                } else {
                    gridEmptyProductAdapter.addData(list);
                }

                // A short page ends paging. For example, with a page size of 10, a reply of 4
                // items on page 3 calls loadMoreEnd(false), which keeps the end footer visible; a
                // short first page passes true, which hides it.
                if (list.size() < mPageSize) {
                    gridEmptyProductAdapter.getLoadMoreModule().loadMoreEnd(mCurrentPageResult == 1);
                } else {
                    gridEmptyProductAdapter.getLoadMoreModule().loadMoreComplete();
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // A failed load-more steps the page back and marks the footer as failed, so a
                // retry asks for the same page again. A failed refresh leaves the list and page
                // number unchanged.
                if (!isRefresh) {
                    mCurrentPageResult--;
                    gridEmptyProductAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });


    }


    private FrameLayout createAnimLayout() {
        // The overlay fills the decor view, so a margin set from getLocationInWindow puts a child
        // at that window position, above the activity's own layout.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(mContext);
        animLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);

        return animLayout;
    }

    /**
     * The grid manager is accepted as a LinearLayoutManager, which GridLayoutManager extends.
     */
    private void addToShoppingCarAnimation(int position,
                                           View viewCar,
                                           final FrameLayout animation_viewGroup,
                                           LinearLayoutManager linearLayoutManager) {

        // A tap while an animation runs still adds to the cart but shows no second flying image.
        if (!isEndAnimation) return;

        isEndAnimation = false;

        View itemView = linearLayoutManager.findViewByPosition(position);
        // The tapped row may have no view, for example when it is scrolled off screen; the guard
        // is released and nothing is animated.
        if (itemView == null) {
            isEndAnimation = true;
            return;
        }

        ImageView iv_goods = itemView.findViewById(R.id.iv_head);

        //得到商品图片的坐标（用于计算动画开始的坐标）
        int[] startLocation = new int[2];
        iv_goods.getLocationInWindow(startLocation);

        //复制商品图片为为执行动画的对象
        Drawable drawable = iv_goods.getDrawable();

        // The copy shares the original image's Drawable, so it shows the same picture without
        // loading it again.
        ImageView goods = new ImageView(mContext);
        goods.setImageDrawable(drawable);
        int left = startLocation[0];
        int top = startLocation[1];

        // 把执行动画的对象添加到动画层
        animation_viewGroup.addView(goods);

        // Both sides use the image's measured width, so the copy is a square as wide as the
        // original.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iv_goods.getMeasuredWidth(),
                iv_goods.getMeasuredWidth());
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        goods.setLayoutParams(layoutParams);
        goods.setAlpha(0.8f);

        int[] endLocation = new int[2];

        viewCar.getLocationInWindow(endLocation);

        //计算位移
        int endX = endLocation[0] - startLocation[0];//动画位移的X坐标
        int endY = endLocation[1] - startLocation[1];//动画位移的y坐标

        //动画，商品缩小
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);

        scaleAnimation.setDuration(800);

        //动画，商品位移
        Animation translateAnimation = new TranslateAnimation(0, endX, 0, endY);

        translateAnimation.setDuration(800);

        // With false, each child animation keeps its own interpolator instead of sharing one from
        // the set; both run for 800 ms, so they start and end together.
        AnimationSet animationSet = new AnimationSet(false);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cleared first so a new animation can start, then the copy is taken off the
                // overlay, which stays attached for reuse.
                isEndAnimation = true;
                //把动画的view对象删除
                animation_viewGroup.removeView(goods);

                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        goods.startAnimation(animationSet);
    }
}
