/*
 * Shows product search results for a query passed in the launching Intent as a paged vertical
 * list. When the query box is cleared or a search returns nothing, it switches to a paged
 * two-column grid of recommended products with an empty-state header. searchData and
 * getRecommendProducts each keep their own page counter, reset on refresh and rolled back when a
 * load-more fails. The three sort tabs set selectedPosition, which changeTopSelectColor turns into
 * mSearchType and selectedPriceDown, the values searchData sends, so the tab method must run
 * before re-searching. Buying from either list adds one unit to the cart, flies a copy of the
 * product image to the cart icon on a window overlay, refreshes the badge and posts a cart event,
 * and submitted keywords are kept as JSON history in preferences.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.preference.PreferencesUserUtil;
import com.dalsalix.base.utils.GsonUtils;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.common.widget.LoadingPopupWindow;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.ProductAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.api.CartApi;
import com.obrirel.lekang.databinding.ActivityMainSearchResultBinding;
import com.obrirel.lekang.entity.ProductList;
import com.obrirel.lekang.entity.SearchItem;
import com.obrirel.module_user.LoginActivityNew;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

/**
 * The activity itself is the click listener for back, search, cart and the three sort tabs, and
 * the key listener for the search box.
 */
public class MainSearchResultActivity extends MvcActivity implements View.OnClickListener, View.OnKeyListener {

    private static final String TAG = MainSearchResultActivity.class.getSimpleName();
    /**
     * Assigned first in onCreate; every view access goes through it.
     */
    private ActivityMainSearchResultBinding binding;
    /**
     * Only prefills the search box; later searches read the box text directly.
     */
    private String searchContent;
    private ProductAdapter lineResultProductAdapter;
    /**
     * Its header is the empty-state layout, so each product's adapter position is one more than
     * its data position.
     */
    private ProductAdapter gridEmptyProductAdapter;
    /**
     * Set when the cart screen is opened so onResume refreshes the badge once on return.
     */
    private boolean mNeedGetCarNumber;
    /**
     * 0 for tvZh, 1 for tvXl, 2 for tvPrice; changeTopSelectColor maps it to mSearchType 1, 2 or
     * 3.
     */
    private int selectedPosition = 0;
    /**
     * Starts true, so the first tap on the price tab flips it to false and shows the up icon.
     */
    private boolean selectedPriceDown = true;
    public InputMethodManager inputMethodManager;
    /**
     * 1-based page of search results, advanced by load-more before the request and reset to 1 by a
     * refresh.
     */
    private int mCurrentPageResult = 1;
    /**
     * Shared by both lists; a page with fewer items than this marks the end of that list.
     */
    private int mPageSize = 10;
    private int mSearchType = 1;
    private int mCurrentPageEmpty = 1;
    private LoadingPopupWindow loadingDialog;
    /**
     * Created on the first successful add to cart and reused for every later animation.
     */
    private FrameLayout animationViewGroup;
    /**
     * False while a fly-to-cart animation runs, so a second add during it skips its animation.
     */
    private boolean isEndAnimation = true;
    private QBadgeView cartBadgeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MainSearchResultActivity.this, R.layout.activity_main_search_result);
        searchContent = getIntent().getStringExtra("searchContent");
        // The text watcher is attached only after this call, so prefilling never runs the
        // empty-text branch, which reads gridEmptyProductAdapter before it is created further
        // down.
        binding.etSearch.setText(searchContent);
        loadingDialog = new LoadingPopupWindow(mContext);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        binding.ivBack.setOnClickListener(this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box switches to the recommendation grid and resets sorting to tab
                // 0; recommendations are fetched only while the grid holds no data, so later
                // clears reuse what was loaded.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.recyclerViewEmpty.setVisibility(View.VISIBLE);
                    selectedPosition = 0;
                    changeTopSelectColor();
                    binding.recyclerViewResult.setVisibility(View.GONE);
                    if (gridEmptyProductAdapter.getData().size() == 0) {
                        //查询推荐商品
                        getRecommendProducts(true);
                    }
                }
            }
        });
        binding.ivTitleShoppingCar.setOnClickListener(this);
        binding.tvZh.setOnClickListener(this);
        binding.tvXl.setOnClickListener(this);
        binding.tvPrice.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        binding.etSearch.setOnKeyListener(this);
        lineResultProductAdapter = new ProductAdapter(mContext, null, R.layout.item_search_product_line);
        lineResultProductAdapter.getLoadMoreModule().setEnableLoadMore(true);
        lineResultProductAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and searchData's error path subtracts
                // it back if the load fails.
                mCurrentPageResult = mCurrentPageResult + 1;
                // Spaces and newlines are stripped only so the empty check passes; the request key
                // itself is re-read from the box inside searchData.
                searchData(binding.etSearch.getText().toString().trim().replaceAll(" ", "").replaceAll("\n", ""), false);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.recyclerViewResult.setLayoutManager(linearLayoutManager);
        binding.recyclerViewResult.setAdapter(lineResultProductAdapter);
        lineResultProductAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the buy button inside a row reacts; taps elsewhere on the row go to the
                // item click listener.
                if (view.getId() == R.id.stv_buy) {
                    // Logged-out users are sent to login and nothing is added.
                    if (isLogin()) {
                        loadingDialog.show();
                        ProductList product = lineResultProductAdapter.getItem(position);
                        // Adds one unit of the product's default SKU; the loading popup stays up
                        // until either callback dismisses it.
                        CartApi.getInstance().addCartProduct(product.getDefaultSkuNo(), 1, new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseDataResponse) {
                                loadingDialog.dismiss();
                                // The overlay is attached to the decor view only once and reused
                                // afterwards.
                                if (animationViewGroup == null) {
                                    animationViewGroup = createAnimLayout();
                                }
                                // The result list has no header, so the data position is also the
                                // layout position used to find the row's view.
                                addToShoppingCarAnimation(position, binding.ivTitleShoppingCar, animationViewGroup, linearLayoutManager);
                                getCartTotalNumber();
                                // Tells other screens to refresh their cart count; another
                                // identical event is posted when the animation ends.
                                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                loadingDialog.dismiss();
                            }
                        });
                    } else {
                        startActivity(new Intent(mContext, LoginActivityNew.class));
                    }
                }
            }
        });
        lineResultProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProductList productList = lineResultProductAdapter.getItem(position);

                // The web view service is looked up on every click; if none is registered, only a
                // log line is written.
                IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                if (webViewService != null) {
                    User user = UserDB.getInstance().getUser();
                    String token;
                    // Without a stored user the token parameter is sent empty.
                    if(user != null) {
                        token = user.getToken();
                    }else {
                        token = "";
                    }
                    // Both values are URI-encoded, so an "&" in a product number becomes %26 and
                    // cannot split the query string.
                    String url = String.format("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s", Uri.encode(productList.getProductNo()), Uri.encode(token));
                    webViewService.startWebViewActivity(mContext, url, "商品详情", false, false);
                } else {
                    Log.e(TAG, "webViewService==null");
                }
            }
        });

        gridEmptyProductAdapter = new ProductAdapter(mContext, null, R.layout.item_search_product_grid);
        gridEmptyProductAdapter.setPriceTextSize(21, 13);
        // Inflated without a parent and used as the grid's header, shown above the
        // recommendations.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_emtpy, null);
        gridEmptyProductAdapter.setHeaderView(emptyView);
        // Load-more advances mCurrentPageEmpty before requesting, mirroring the result list.
        gridEmptyProductAdapter.getLoadMoreModule().setEnableLoadMore(true);
        gridEmptyProductAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentPageEmpty = mCurrentPageEmpty + 1;
                getRecommendProducts(false);
            }
        });
        // Two columns; GridLayoutManager extends LinearLayoutManager, so addToShoppingCarAnimation
        // accepts it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerViewEmpty.setLayoutManager(gridLayoutManager);
        binding.recyclerViewEmpty.setAdapter(gridEmptyProductAdapter);
        gridEmptyProductAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.stv_buy) {
                    if (isLogin()) {
                        loadingDialog.show();
                        ProductList product = gridEmptyProductAdapter.getItem(position);
                        CartApi.getInstance().addCartProduct(product.getDefaultSkuNo(), 1, new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseDataResponse) {
                                loadingDialog.dismiss();
                                if (animationViewGroup == null) {
                                    animationViewGroup = createAnimLayout();
                                }
                                // Adds one for the header: the third product, at data position 2,
                                // is found at layout position 3.
                                addToShoppingCarAnimation(position + 1, binding.ivTitleShoppingCar, animationViewGroup, gridLayoutManager);
                                getCartTotalNumber();
                                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                loadingDialog.dismiss();
                            }
                        });
                    } else {
                        startActivity(new Intent(mContext, LoginActivityNew.class));
                    }
                }
            }
        });
        gridEmptyProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProductList productList = gridEmptyProductAdapter.getItem(position);
                IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                if (webViewService != null) {
                    User user = UserDB.getInstance().getUser();
                    String token;
                    if(user != null) {
                        token = user.getToken();
                    }else {
                        token = "";
                    }
                    String url = String.format("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s", Uri.encode(productList.getProductNo()), Uri.encode(token));
                    webViewService.startWebViewActivity(mContext, url, "商品详情", false, false);
                } else {
                    Log.e(TAG, "webViewService==null");
                }
            }
        });
        // Fetches the cart badge and runs the first search with isRefresh true; an empty prefilled
        // query only shows the prompt toast and sends no request.
        getCartTotalNumber();
        //先再次查询一次搜索内容
        searchData(binding.etSearch.getText().toString(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so the badge is refetched only once per visit to the cart.
        if (mNeedGetCarNumber) {
            mNeedGetCarNumber = false;
            getCartTotalNumber();
        }
    }


    /**
     * 获取购物车数量
     */
    private void getCartTotalNumber() {
        // Logged-out users get no request, and the badge is left as it was.
        if (isLogin()) {
            CartApi.getInstance().getCartTotalNumber(new BaseObserver<BaseDataResponse<Integer>>() {
                @Override
                public void onSuccess(BaseDataResponse<Integer> integerBaseDataResponse) {
                    Integer cartNumber = integerBaseDataResponse.data;
                    // Null data leaves any existing badge unchanged.
                    if (cartNumber == null) {
                        return;
                    }
                    cartBadgeView = new QBadgeView(mContext);
                    cartBadgeView.bindTarget(binding.ivTitleShoppingCar)
                            .setBadgeTextSize(7, true)
                            .setGravityOffset(5, 2, true)
                            .setBadgeBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_red))
                            .setShowShadow(false)
                            .setBadgeNumber(cartNumber);
                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {

                }
            });
        }
    }

    /**
     * 搜索
     */
    private void searchData(String searchContent, boolean isRefresh) {
        // The parameter is used only for this empty check and the log; the request key is rebuilt
        // from the box below.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        // Hides the soft keyboard before every search, including load-more.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(binding.etSearch.getApplicationWindowToken(), 0);
        }
        // Load-more callers have already advanced the page, so only a refresh sets it back to 1.
        if (isRefresh) {
            mCurrentPageResult = 1;
        }
        Logger.e(TAG, "搜索：" + searchContent);
        // trim removes outer whitespace and replaceAll removes inner spaces, so "  red apple " is
        // sent as "redapple".
        String key = binding.etSearch.getText().toString().trim().replaceAll(" ", "");
        AppApi.getInstance().getSearchByCondition(key,
                mSearchType, selectedPriceDown, mCurrentPageResult, mPageSize, new BaseHttpObserver<BaseListResponse<List<ProductList>>>() {
                    @Override
                    public void onSuccess(@NonNull BaseListResponse<List<ProductList>> listBaseListResponse) {
                        // The cart icon is made visible after a search succeeds.
                        binding.ivTitleShoppingCar.setVisibility(View.VISIBLE);
                        List<ProductList> list = listBaseListResponse.data.list;
                        // A refresh replaces the list and decides which recycler is shown; an
                        // empty result switches to the grid exactly as clearing the box does.
                        if (isRefresh) {
                            lineResultProductAdapter.setList(list);
                            if (list == null || list.size() == 0) {
                                binding.recyclerViewEmpty.setVisibility(View.VISIBLE);
                                selectedPosition = 0;
                                changeTopSelectColor();
                                if (gridEmptyProductAdapter.getData().size() == 0) {
                                    //查询推荐商品
                                    getRecommendProducts(true);
                                }
                                binding.recyclerViewResult.setVisibility(View.GONE);
                            } else {
                                binding.recyclerViewEmpty.setVisibility(View.GONE);
                                binding.recyclerViewResult.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Load-more appends the new page below the existing rows.
                            lineResultProductAdapter.addData(list);
                        }

                        // A short or missing page ends paging, passing true only when page 1 was
                        // the last: 7 items on page 1 call loadMoreEnd(true), while 4 items on
                        // page 3 call loadMoreEnd(false).
                        if (list == null || list.size() < mPageSize) {
                            lineResultProductAdapter.getLoadMoreModule().loadMoreEnd(mCurrentPageResult == 1);
                        } else {
                            lineResultProductAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // The badge is refetched after every successful search page.
                        getCartTotalNumber();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // Only a failed load-more rolls the page back, so the next attempt asks
                        // for the same page; a failed refresh leaves the screen as it was.
                        if (!isRefresh) {
                            mCurrentPageResult = mCurrentPageResult - 1;
                            lineResultProductAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                // The text is cleaned in steps and the method returns silently as soon as it is
                // empty, so "  \n" sends nothing and shows no toast.
                String key = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(key)) return;
                key = key.replaceAll("\n", "");
                if (TextUtils.isEmpty(key)) return;
                key = key.replaceAll(" ", "");
                if (TextUtils.isEmpty(key)) return;
                searchData(key, true);
                // History is saved once the request is issued, whatever its outcome.
                saveHistory(key);
                break;
            case R.id.iv_title_shopping_car:
                if (!isLogin()) {
                    startActivity(new Intent(mContext, LoginActivityNew.class));
                    return;
                }
                // Marks the badge for refresh when this screen resumes after the cart.
                mNeedGetCarNumber = true;
                startActivity(new Intent(mContext, CartActivity.class));
                break;
            case R.id.tv_zh:
                // Tapping the active tab 0 or 1 does nothing; the price tab has no such check
                // because each tap flips the direction.
                if (selectedPosition == 0) {
                    return;
                }
                selectedPosition = 0;
                changeTopSelectColor();
                // The search repeats only while results are shown; in the grid state only the tab
                // state changes, and the next search uses it.
                if (binding.recyclerViewResult.getVisibility() == View.VISIBLE) {
                    searchData(binding.etSearch.getText().toString().replaceAll(" ", "").replaceAll("\n", ""), true);
                }
                break;
            case R.id.tv_xl:
                if (selectedPosition == 1) {
                    return;
                }
                selectedPosition = 1;
                changeTopSelectColor();
                if (binding.recyclerViewResult.getVisibility() == View.VISIBLE) {
                    searchData(binding.etSearch.getText().toString().replaceAll(" ", "").replaceAll("\n", ""), true);
                }
                break;
            case R.id.tv_price:
                selectedPosition = 2;
                changeTopSelectColor();
                if (binding.recyclerViewResult.getVisibility() == View.VISIBLE) {
                    searchData(binding.etSearch.getText().toString().replaceAll(" ", "").replaceAll("\n", ""), true);
                }
                break;
        }
    }

    /**
     * Resets all three tabs to plain black text, then highlights the selected one and sets the
     * sort fields searchData sends.
     */
    private void changeTopSelectColor() {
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
                // Tabs 0 and 1 reset the direction to true and show the neutral price icon, so the
                // next price tap starts from false.
                selectedPriceDown = true;
                Drawable unselectedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_home_search_price_normal);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());
                binding.tvPrice.setCompoundDrawables(null, null, unselectedDrawable, null);
                break;
            case 1:
                mSearchType = 2;
                binding.tvXl.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                binding.tvXl.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                selectedPriceDown = true;
                Drawable selectedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_home_search_price_normal);
                selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
                binding.tvPrice.setCompoundDrawables(null, null, selectedDrawable, null);
                break;
            case 2:
                mSearchType = 3;
                binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                binding.tvPrice.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                // Each tap flips the direction: from another tab the first tap gives false with
                // the up icon, and the second gives true with the down icon.
                selectedPriceDown = !selectedPriceDown;
                Drawable priceDrawable = ContextCompat.getDrawable(mContext, selectedPriceDown ? R.drawable.ic_home_search_price_down : R.drawable.ic_home_search_price_up);
                priceDrawable.setBounds(0, 0, priceDrawable.getMinimumWidth(), priceDrawable.getMinimumHeight());
                binding.tvPrice.setCompoundDrawables(null, null, priceDrawable, null);
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key-down is handled, so one press starts one search and not a second one
        // on key-up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(binding.etSearch.getApplicationWindowToken(), 0);
            }
            String key = binding.etSearch.getText().toString();
            if (TextUtils.isEmpty(key)) return false;
            key = key.replaceAll("\n", "");
            if (TextUtils.isEmpty(key)) return false;
            key = key.replaceAll(" ", "");
            if (TextUtils.isEmpty(key)) return false;
            searchData(key, true);
            saveHistory(key);
        }
        // Always false, so the EditText still gets the key event after the search starts.
        return false;
    }

    /**
     * Stores history as a JSON list of SearchItem under one preference key; a name already present
     * is not added again or reordered.
     */
    private void saveHistory(String key) {
        String jsonString = PreferencesUserUtil.getInstance().getString("sp_key_main_search_history");
        List<SearchItem> searchItemList = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonString)) {
            // Existing history is parsed into a fresh list and appended to.
            List<SearchItem> historyList = GsonUtils.fromLocalJson(jsonString, new TypeToken<List<SearchItem>>(){}.getType());
            searchItemList.addAll(historyList);
        }
        boolean containHistory = false;
        for(SearchItem searchItem : searchItemList) {
            if(searchItem.getName().equals(key)){
                containHistory = true;
                break;
            }
        }
        if(!containHistory) {
            // The new item's id is the list size as text, so a third entry gets "2".
            searchItemList.add(new SearchItem(String.valueOf(searchItemList.size()), key));
            Gson gson = new Gson();
            String jsonStringNew = gson.toJson(searchItemList);
            Log.d(TAG, jsonStringNew);
            PreferencesUserUtil.getInstance().setString("sp_key_main_search_history", jsonStringNew);
        }
    }

    /**
     * 获取推荐的商品数据
     */
    private void getRecommendProducts(boolean isRefresh) {
        // A refresh restarts recommendations from page 1; load-more has already advanced the
        // counter.
        if (isRefresh) {
            mCurrentPageEmpty = 1;
        }
        AppApi.getInstance().getHomePageRecommend("", mCurrentPageEmpty, mPageSize, new BaseHttpObserver<BaseListResponse<List<ProductList>>>() {
            @Override
            public void onSuccess(@NonNull BaseListResponse<List<ProductList>> listBaseListResponse) {
                List<ProductList> productList = listBaseListResponse.data.list;
                // A refresh replaces the grid items, while load-more appends below them and below
                // the header.
                if (isRefresh) {
                    gridEmptyProductAdapter.setList(productList);
                } else {
                    gridEmptyProductAdapter.addData(productList);
                }
                // Same end rule as the results: a page shorter than mPageSize stops paging,
                // passing true only on page 1.
                if (productList.size() < mPageSize) {
                    gridEmptyProductAdapter.getLoadMoreModule().loadMoreEnd(mCurrentPageEmpty == 1);
                } else {
                    gridEmptyProductAdapter.getLoadMoreModule().loadMoreComplete();
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // Only a failed load-more rolls the page back and marks the load as failed for
                // retry.
                if (!isRefresh) {
                    mCurrentPageEmpty = mCurrentPageEmpty - 1;
                    gridEmptyProductAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * 在DecorView上添加一个透明的FrameLayout，用于承载加购动画
     *
     * @return FrameLayout
     */
    private FrameLayout createAnimLayout() {
        // The overlay covers the whole decor view, so window coordinates from getLocationInWindow
        // can be used directly as its margins.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(mContext);
        animLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    private void addToShoppingCarAnimation(int position, View viewCar, FrameLayout viewGroupAnim, LinearLayoutManager linearLayoutManager) {
        // The flag is set false here and restored when the animation ends or no item view is
        // found.
        if (!isEndAnimation) {
            return;
        }

        isEndAnimation = false;
        // Returns null when the row is off screen; the add still counts, only the animation is
        // skipped.
        View viewItem = linearLayoutManager.findViewByPosition(position);
        if (viewItem == null) {
            isEndAnimation = true;
            return;
        }
        // The flying copy reuses the drawable of the row's iv_head image.
        ImageView goodsImage = viewItem.findViewById(R.id.iv_head);

        int[] goodsImageLocation = new int[2];
        goodsImage.getLocationInWindow(goodsImageLocation);
        Drawable imageViewDrawable = goodsImage.getDrawable();
        ImageView animImageView = new ImageView(mContext);
        animImageView.setImageDrawable(imageViewDrawable);
        int goodsImageLeft = goodsImageLocation[0];
        int goodsImageTop = goodsImageLocation[1];

        viewGroupAnim.addView(animImageView);

        // Square: the measured width is used for both sides, placed at the image's window position
        // so the copy starts over it.
        final FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(goodsImage.getMeasuredWidth(), goodsImage.getMeasuredWidth());
        mParams.leftMargin = goodsImageLeft;
        mParams.topMargin = goodsImageTop;
        animImageView.setLayoutParams(mParams);
        animImageView.setAlpha(0.8f);
        int[] viewCarLocation = new int[2];
        viewCar.getLocationInWindow(viewCarLocation);
        // Offset from the image's top-left to the cart icon's: an image at (40, 900) and a cart at
        // (960, 60) give (920, -840).
        int translateX = viewCarLocation[0] - goodsImageLocation[0];
        int translateY = viewCarLocation[1] - goodsImageLocation[1];

        // Shrinks to 10% around a pivot at 10% of its own size from the top-left, over the same
        // 800 ms as the move.
        Animation scaleAnim = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        scaleAnim.setDuration(800);
        Animation translateAnim = new TranslateAnimation(0, translateX, 0, translateY);
        translateAnim.setDuration(800);

        // False lets each animation keep its own interpolator while both run together.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scaleAnim);
        set.addAnimation(translateAnim);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the guard, removes the copy from the overlay and posts the cart event
                // again.
                isEndAnimation = true;
                viewGroupAnim.removeView(animImageView);
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animImageView.startAnimation(set);
    }

}
