/*
 * Shows the paged review list for one product, identified by the productNo intent extra, and
 * offers cart, stall, add-to-cart and add-to-stall actions. onCreate loads the product detail and
 * the first review page. The adapter's load-more module then calls onLoadMore, which advances
 * currentPage before requestData fetches the next page. The cart badge is refreshed in onResume
 * and after each add to cart. Both add actions need a logged-in user and the cached productDetail;
 * without a login they open the login screen instead.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.widget.LoadingPopupWindow;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.GoodsEstimateAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.api.CartApi;
import com.obrirel.lekang.api.StallApi;
import com.obrirel.lekang.databinding.ActivityGoodsEstimateBinding;
import com.obrirel.lekang.entity.GoodsEstimate;
import com.obrirel.lekang.entity.ProductDetail;
import com.obrirel.lekang.entity.ProductSku;
import com.obrirel.lekang.widget.PopupStallChoiceSpecification;
import com.obrirel.module_user.LoginActivityNew;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import q.rorbin.badgeview.QBadgeView;

public class GoodsEstimateActivity extends MvcActivity implements View.OnClickListener, OnLoadMoreListener {

    /**
     * Intent extra key; callers put the product number under it before starting this screen.
     */
    public static final String KEY_PRODUCT_NO = "productNo";
    /**
     * Overwritten in onCreate by the extra, which is null if the caller left it out.
     */
    private String productNo = "";

    /**
     * Indicator shown while an add-to-cart or add-to-stall request runs.
     */
    private LoadingPopupWindow loadingDialog;
    private ActivityGoodsEstimateBinding binding;

    /**
     * Filled asynchronously by getProductDetail and null until that succeeds, which the add
     * buttons check for.
     */
    private ProductDetail productDetail;
    private GoodsEstimateAdapter goodsEstimateAdapter;
    /**
     * One-based page index shared by requestData and onLoadMore.
     */
    private int currentPage = 1;
    /**
     * Page size; a page shorter than this is treated as the last one.
     */
    private int mPageSize = 10;

    {
        // Created in an instance initializer so the adapter exists before onCreate configures its
        // load-more module.
        goodsEstimateAdapter = new GoodsEstimateAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_estimate);
        productNo = getIntent().getStringExtra(KEY_PRODUCT_NO);
        loadingDialog = new LoadingPopupWindow(mContext);
        binding.includeTitle.tvTitle.setText("评价");

        binding.includeTitle.ivBack.setOnClickListener(this);
        binding.ivShoppingCar.setOnClickListener(this);
        binding.ivShop.setOnClickListener(this);
        binding.stvAddCart.setOnClickListener(this);
        binding.stvAddStall.setOnClickListener(this);

        // Lets the adapter call onLoadMore when the list is scrolled to its end.
        goodsEstimateAdapter.getLoadMoreModule().setEnableLoadMore(true);
        goodsEstimateAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_no_retry,
                null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the empty placeholder 80dp down from the top of the list.
        layoutParams.setMargins(0, Utils.dp2px(80), 0, 0);
        emptyView.setLayoutParams(layoutParams);
        goodsEstimateAdapter.setEmptyView(emptyView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_divider_item_inset));
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(goodsEstimateAdapter);

        // Registers the list with the base class's loading-state handling, which showContent and
        // showFailure later switch.
        setLoadSir(binding.recyclerView);

        // The detail and the first page load in parallel; the add buttons cope with the detail
        // still missing.
        getProductDetail();
        requestData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here updates the badge each time the user comes back to this screen, for
        // example from the cart.
        getCartTotalNumber();
    }

    private void getProductDetail() {
        AppApi.getInstance().getProductDetail(productNo,
                new BaseHttpObserver<BaseDataResponse<ProductDetail>>() {
                    @Override
                    public void onSuccess(@NotNull BaseDataResponse<ProductDetail> productDetailBaseDataResponse) {
                        productDetail = productDetailBaseDataResponse.data;
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

                    }
                });
    }

    private void getCartTotalNumber() {
        CartApi.getInstance().getCartTotalNumber(new BaseObserver<BaseDataResponse<Integer>>() {
            @Override
            public void onSuccess(BaseDataResponse<Integer> integerBaseDataResponse) {
                // A null count leaves the current badge as it is.
                if (integerBaseDataResponse.data == null) {
                    return;
                }
                int cartNumber = integerBaseDataResponse.data;
                // Binds a badge to the cart icon showing the latest count in small text on a red
                // background.
                new QBadgeView(mContext).bindTarget(binding.ivShoppingCar)
                        .setBadgeTextSize(6, true)
                        .setGravityOffset(0, 5, true)
                        .setBadgeBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_red))
                        .setShowShadow(false)
                        .setBadgeNumber(cartNumber);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

            }
        });
    }

    private void requestData(boolean isRefresh) {
        // A refresh restarts at page 1; a load-more keeps the page that onLoadMore already
        // advanced.
        if (isRefresh) {
            currentPage = 1;
        }
        AppApi.getInstance().getProductComments(productNo, currentPage, mPageSize,
                new BaseHttpObserver<BaseListResponse<List<GoodsEstimate>>>() {
                    @Override
                    public void onSuccess(@NotNull BaseListResponse<List<GoodsEstimate>>
                                                  listBaseListResponse) {
                        showContent();
                        List<GoodsEstimate> list = listBaseListResponse.data.list;
                        if (isRefresh) {
                            // A refresh replaces the list, while a load-more appends to it.
                            goodsEstimateAdapter.setList(list);
                        } else {
                            goodsEstimateAdapter.addData(list);
                        }
                        // A short page ends paging; passing currentPage == 1 hides the end footer
                        // when even the first page was short, e.g. 4 reviews on page 1. A full
                        // page of 10 only completes this load, so another page can be requested on
                        // the next scroll.
                        if (list.size() < mPageSize) {
                            goodsEstimateAdapter.getLoadMoreModule().loadMoreEnd(currentPage == 1);
                        } else {
                            goodsEstimateAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // A failed load-more rolls back the increment made in onLoadMore so the
                        // retry asks for the same page; e.g. a failure on page 3 returns
                        // currentPage to 2, and the next onLoadMore requests 3 again.
                        if (!isRefresh) {
                            currentPage--;
                            goodsEstimateAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // A failed refresh switches the base class to its failure state, showing
                        // the error message.
                        showFailure(responseThrowable.message);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The increment must come first because requestData reads currentPage to choose which page
        // to fetch.
        currentPage++;
        requestData(false);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shop:
                // isLogin comes from the base class; without a login, each protected action opens
                // the login screen instead.
                if (isLogin()) {
                    startActivity(new Intent(mContext, StallActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivityNew.class));
                }
                break;
            case R.id.iv_shopping_car:
                if (isLogin()) {
                    startActivity(new Intent(mContext, CartActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivityNew.class));
                }
                break;
            case R.id.stv_add_cart:
                if (isLogin()) {
                    // If the detail has not arrived yet, the tap only refetches it and shows no
                    // popup, so the user has to tap again once it loads.
                    if (productDetail == null) {
                        getProductDetail();
                        break;
                    }
                    // The true flag opens the popup in its cart mode; it reports the chosen SKU
                    // and quantity through onResult.
                    new PopupStallChoiceSpecification(mContext, true,
                            productDetail.getProductName(),
                            productDetail.getProductNo(),
                            productDetail.getMainImgUrl(),
                            productDetail.getDefaultSkuNo(),
                            new PopupStallChoiceSpecification.StallChoiceSkuListener() {
                                @Override
                                public void onResult(ProductSku sku, int count) {
                                    loadingDialog.show();
                                    CartApi.getInstance().addCartProduct(sku.getSkuNo(), count,
                                            new BaseObserver<BaseResponse>() {
                                                @Override
                                                public void onSuccess(BaseResponse baseDataResponse) {
                                                    loadingDialog.dismiss();
                                                    ToastUtils.show("已加入" + getResources().getString(R.string.main_table_shopcar));
                                                    // After a successful add, the badge is refetched and
                                                    // a cart-count update event is posted on the default
                                                    // EventBus for other listeners.
                                                    getCartTotalNumber();
                                                    EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
                                                }

                                                @Override
                                                public void onError(ExceptionHandle.ResponseThrowable e) {
                                                    loadingDialog.dismiss();
                                                }
                                            });
                                }
                            }).showPopupWindow();

                } else {
                    startActivity(new Intent(mContext, LoginActivityNew.class));
                }
                break;
            case R.id.stv_add_stall:
                if (isLogin()) {
                    if (productDetail == null) {
                        getProductDetail();
                        break;
                    }
                    // The popup opens with false here; only the chosen SKU number is sent, so the
                    // returned quantity is not used.
                    new PopupStallChoiceSpecification(mContext, false,
                            productDetail.getProductName(),
                            productDetail.getProductNo(),
                            productDetail.getMainImgUrl(),
                            productDetail.getDefaultSkuNo(),
                            new PopupStallChoiceSpecification.StallChoiceSkuListener() {
                                @Override
                                public void onResult(ProductSku sku, int count) {
                                    loadingDialog.show();
                                    StallApi.getInstance().addStallProduct(sku.getSkuNo(),
                                            new BaseObserver<BaseResponse>() {
                                                @Override
                                                public void onSuccess(BaseResponse baseResponse) {
                                                    loadingDialog.dismiss();
                                                    ToastUtils.show("已加入" + getResources().getString(R.string.main_table_stall));
                                                }

                                                @Override
                                                public void onError(ExceptionHandle.ResponseThrowable e) {
                                                    loadingDialog.dismiss();
                                                }
                                            });
                                }
                            }).showPopupWindow();

                } else {
                    startActivity(new Intent(mContext, LoginActivityNew.class));
                }
                break;
        }
    }
}
