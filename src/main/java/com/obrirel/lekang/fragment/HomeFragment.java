/*
 * Builds the shop home screen: a banner carousel, a five-column category grid, a row of tag lines
 * and a paged two-column product grid. Two requests fill it, one for home data and one for
 * recommended products, and each first shows data cached in preferences. lazyInit runs both and is
 * also called on pull-to-refresh and when the market picker returns. It also decides whether to
 * ask for location permission, using stored flags and a 48-hour wait after a refusal. Tapping buy
 * adds the product to the cart, flies a copy of its image to the cart view and posts an event so
 * the cart count updates.
 */
package com.obrirel.lekang.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.fragment.LazyXFragment;
import com.dalsalix.base.preference.PreferenceBasicUtil;
import com.dalsalix.base.utils.GsonUtils;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.StatusBarUtil;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.permission.PermissionUtils;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.common.widget.LoadingPopupWindow;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.dalsalix.network.utils.NetworkUtil;
import com.obrirel.lekang.R;
import com.obrirel.lekang.activity.ActivityOnePixPreloadJs;
import com.obrirel.lekang.activity.CategoryActivity;
import com.obrirel.lekang.activity.ChoiceFarmerMarketActivity;
import com.obrirel.lekang.activity.MainBannerRecommendActivity;
import com.obrirel.lekang.activity.MainSearchActivity;
import com.obrirel.lekang.activity.PuppetActivity;
import com.obrirel.lekang.adapter.HomeTagLineAdapter;
import com.obrirel.lekang.adapter.HomeTopCategoryAdapter;
import com.obrirel.lekang.adapter.ProductAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.api.CartApi;
import com.obrirel.lekang.databinding.FragmentHomeBinding;
import com.obrirel.lekang.entity.BannerData;
import com.obrirel.lekang.entity.CategoryParentType;
import com.obrirel.lekang.entity.FarmerMarket;
import com.obrirel.lekang.entity.HomeTagLine;
import com.obrirel.lekang.entity.ProductList;
import com.obrirel.lekang.entity.response.ResponseHome;
import com.obrirel.lekang.entity.response.ResponseHomeDialog;
import com.obrirel.lekang.utils.banner.ImageNetAdapter;
import com.obrirel.lekang.widget.AppAgreeDialog1;
import com.obrirel.lekang.widget.AppAgreeDialog3;
import com.obrirel.lekang.widget.PopupHomeRecommendDialog;
import com.obrirel.module_user.LoginActivityNew;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 首页
 */
public class HomeFragment extends LazyXFragment implements View.OnClickListener, OnLoadMoreListener {
    /**
     * Tag for the log lines that report a missing web view service and the status bar height.
     */
    private String TAG = HomeFragment.class.getSimpleName();

    /**
     * Bundle key that newInstance writes and onCreate reads back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private FragmentHomeBinding binding;
    private String mParam1;
    private HomeTopCategoryAdapter categoryAdapter;
    private ProductAdapter productAdapter;
    /**
     * Grid for the tag-line row; bindHomePageData changes its span count to match the number of
     * tags.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Kept as a field so the cart animation can look up the tapped card's view by adapter
     * position.
     */
    private GridLayoutManager productLayoutManager;
    // 分页
    private int currentPage = 1;
    /**
     * Rows asked for per page. getProducts treats a shorter page as the last one: 7 rows with a
     * size of 10 calls loadMoreEnd.
     */
    private int pageSize = 10;
    private HomeTagLineAdapter tagLineAdapter;
    /**
     * Registered in onCreate and launched by the modify-address click; its callback reloads the
     * page on every return.
     */
    private ActivityResultLauncher<Intent> forActivityResult;
    /**
     * The banner adapter and onBannerListener both read this one list, and the listener indexes it
     * by the tapped position. It is cleared and refilled, not replaced, so both always see the
     * same items.
     */
    private List<BannerData> topBanners;
    /**
     * 60,000 ms. Both cache checks compare it with the time elapsed since homeDataTime was last
     * stored.
     */
    private final long cacheTime = 1 * 60 * 1000;// 缓存时间 1分钟

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * 使用此工厂方法创建此fragment的新实例。使用参数
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1) {
        // Arguments go in a Bundle so the platform can restore them if it recreates the fragment.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerForActivityResult must be called here, before the fragment is started. Calling
        // it later throws.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        // Shown while an add-to-cart request is in flight and dismissed on success or error.
        loadingDialog = new LoadingPopupWindow(mContext);
        forActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The picked market is only logged. lazyInit runs whatever the result
                        // code, so cancelling the picker also reloads the page.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            if (result.getData() != null) {
                                Intent intent = result.getData();
                                FarmerMarket farmerMarket = intent.getParcelableExtra("result_market");
                                Log.d("HomeFragment", "farmerMarket:" + farmerMarket);
                            }
                        }
                        lazyInit();
                    }
                });
        // Created with no rows; getProducts fills it page by page.
        productAdapter = new ProductAdapter(mContext, null, R.layout.item_shop_product_grid);
        productAdapter.setPriceTextSize(21, 13);
        categoryAdapter = new HomeTopCategoryAdapter();
        tagLineAdapter = new HomeTagLineAdapter();
        topBanners = new ArrayList<>();

        // Opens the category screen with the tapped item's id. The extra "more" entry added by
        // bindHomePageData passes an empty id.
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 跳转到分类
                startActivity(new Intent(mContext, CategoryActivity.class)
                        .putExtra("key_to_do", "SELECTED_LEFT_PARENT_AND_ADD_TO_CART")
                        .putExtra("key_parameter", categoryAdapter.getItem(position).getId()));
            }
        });

        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到商品详情
                ProductList productList = productAdapter.getItem(position);
                // The web view service is looked up at runtime. When none is found, only an error
                // is logged and nothing opens.
                IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                if (webViewService != null) {
                    User user = UserDB.getInstance().getUser();
                    // Without a logged-in user the token stays empty and the detail page opens
                    // with an empty token parameter.
                    String token = "";
                    if (user != null) {
                        token = user.getToken();
                    }
                    String url = String.format("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s",
                            productList.getProductNo(), token);
                    Log.d("HomeFragment", "商品详情=" + productList.getProductNo());
                    webViewService.startWebViewActivity(mContext, url, "商品详情", false, false);
                } else {
                    Log.e(TAG, "webViewService==null");
                }
            }
        });
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because every later setup step and network callback
        // reaches views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.stvModifyAddress.setOnClickListener(this);
        // The refresh layout only handles pull-to-refresh. Paging is driven by the adapter's
        // load-more module and the scroll listener below.
        binding.smartrefreshlayout.setEnableLoadMore(false);
        binding.smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lazyInit();
            }
        });
        binding.etSearch.setOnClickListener(this);
        binding.recyclerViewTop.setLayoutManager(new GridLayoutManager(mContext, 5));
        binding.recyclerViewTop.setAdapter(categoryAdapter);

        // addBannerLifecycleObserver ties the banner to this fragment's lifecycle.
        binding.banner
                .setIndicatorGravity(1)
                .setIndicator(new CircleIndicator(mContext))
                .addBannerLifecycleObserver(this);
        // 搜索栏让出状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        Logger.d(TAG, "StatusBarHeight:" + statusBarHeight);
        Logger.d(TAG, "StatusBarHeight:" + Utils.px2dp(statusBarHeight));
        // Top padding is the raw status bar height plus 10 px, and the bottom is 5 dp converted to
        // px. A 72 px status bar gives 82 px of top padding.
        binding.llSearch.setPadding(0, statusBarHeight + 10, 0, Utils.dp2px(5));

        gridLayoutManager = new GridLayoutManager(mContext, 5);
        binding.recyclerViewTagLine.setLayoutManager(gridLayoutManager);
        binding.recyclerViewTagLine.setAdapter(tagLineAdapter);

        // The product list sits inside this scroll view with nested scrolling off, so the adapter
        // cannot detect the end itself. Bottom is reached when scrollY equals the child height
        // minus the view height: 3000 − 1800 fires at 1200. Loading starts only from the Complete
        // state, so nothing fires while a page is loading or after loadMoreEnd.
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    Logger.d("HomeFragment", "滑动到底部了");
                    if (productAdapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Complete) {
                        productAdapter.getLoadMoreModule().loadMoreToLoading();
                    }
                }
            }
        });
        productAdapter.getLoadMoreModule().setEnableLoadMore(true);
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Stops the module from loading the next page on its own when the first page does not fill
        // the screen.
        productAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // Lets the outer NestedScrollView do all the scrolling, which is why the listener above
        // stands in for the adapter's own end detection.
        binding.recyclerView.setNestedScrollingEnabled(false);

        productLayoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerView.setLayoutManager(productLayoutManager);
        binding.recyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the buy button inside a card reacts; other child views are ignored. Users
                // who are not logged in are sent to the login screen instead.
                if (view.getId() == R.id.stv_buy) {
                    if (isLogin()) {
                        loadingDialog.show();
                        ProductList product = productAdapter.getItem(position);
                        //加入购物车
                        CartApi.getInstance().addCartProduct(product.getDefaultSkuNo(), 1, new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                loadingDialog.dismiss();
                                if (animation_viewGroup == null) {
                                    animation_viewGroup = createAnimLayout();
                                }
                                addToShoppingCarAnimation(position, binding.viewAnimateCar, animation_viewGroup);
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
    }

    private LoadingPopupWindow loadingDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume: white navigation bar with dark icons, dark status-bar text
        // and a fully transparent status bar. The recommend-popup request also runs on each
        // resume.
        ImmersionBar.with(this).navigationBarColor(R.color.white).navigationBarDarkIcon(true).statusBarDarkFont(true).statusBarAlpha(0f).init();
        getSystemRecommendDialogData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared before the client is destroyed, and both fields are nulled so
        // the released client is not used again.
        if (null != mlocationClient) {
            mlocationClient.setLocationListener(null);
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
    }

    @Override
    public void lazyInit() {
        Logger.d("HomeFragment", "lazyInit");
        // Home data and page 1 of the products load on every call, before any location decision is
        // made.
        getHomePageData();
        getProducts(true);
        // checkSelfPermission returns 0 for a granted permission. The prompt logic runs only when
        // neither coarse nor fine location is granted; if either one is granted, the bottom
        // address bar is hidden.
        if (ContextCompat.checkSelfPermission(mContext.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") != 0
                && ContextCompat.checkSelfPermission(mContext.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            // This flag defaults to true, so the first consent dialog shows until something stores
            // false under this key.
            if (PreferenceBasicUtil.getInstance().getBoolean("SP_KEY_show_first_app_agree_dialog_3", true)) {
                new AppAgreeDialog3(mContext, new AppAgreeDialog3.AgreeListener() {
                    @Override
                    public void callBack(boolean isAgree) {
                        if (isAgree) {
                            requestPermission(true);
                        } else {
                            // 第一次请求权限被拒绝
                            ToastUtils.show("获取定位权限被拒绝");
                            // A refusal shows the bottom address bar and stamps the refusal time
                            // that the 48-hour check reads later.
                            binding.llBottomAddress.setVisibility(View.VISIBLE);
                            // 记录拒绝时间
                            PreferenceBasicUtil.getInstance().setLong("SP_KEY_Home_request_location_time", System.currentTimeMillis());
                        }
                    }
                }).showPopupWindow();
            } else {
                // The second dialog receives this same key, and the address bar shows alongside
                // it.
                if (PreferenceBasicUtil.getInstance().getBoolean("sp_key_show_second_app_agree_dialog_1", true)) {
                    // 选择菜市场提示框
                    new AppAgreeDialog1(mContext, "sp_key_show_second_app_agree_dialog_1", null).showPopupWindow();
                    binding.llBottomAddress.setVisibility(View.VISIBLE);
                    Logger.i("HomeFragment", "底部显示-去选取菜市场");
                } else {
                    // Skips the request only if a request has already been made (flag set by
                    // requestPermission) and less than 172,800,000 ms have passed since the last
                    // refusal. Refused 47 h ago: skip. Refused 49 h ago: ask again. If no time is
                    // stored, the default is now, the elapsed time is 0 and the request is
                    // skipped.
                    if (PreferenceBasicUtil.getInstance().getBoolean("SP_KEY_HOME_REQUEST_LOCATION_First", false) && System.currentTimeMillis() -
                            PreferenceBasicUtil.getInstance().getLong("SP_KEY_Home_request_location_time", System.currentTimeMillis()) < 48 * 60 * 60 * 1000) {
                        // 已拒绝过 48小时内不再请求定位权限
                        Logger.i("HomeFragment", "48小时内不能再次申请定位权限");
                        binding.llBottomAddress.setVisibility(View.VISIBLE);
                    } else {
                        //已同意 不弹窗 直接请求
                        Logger.i("HomeFragment", "requestPermission");
                        requestPermission(true);
                    }
                }
            }


        } else {
            binding.llBottomAddress.setVisibility(View.GONE);
        }
    }

    /**
     * The page is bumped before the request. onError steps it back, so a retry asks for the same
     * page again.
     */
    @Override
    public void onLoadMore() {
        //加载更多
        currentPage++;
        getProducts(false);
    }

    /**
     * 获取系统推荐Dialog
     */
    private void getSystemRecommendDialogData() {
        // Shows the popup only when the response carries a non-empty image URL. Dismissing it
        // requests again, so popups keep chaining until the server returns none. Errors are
        // ignored.
        AppApi.getInstance().getHomeSystemRecommendDialog(new BaseHttpObserver<BaseDataResponse<ResponseHomeDialog>>(false) {
            @Override
            public void onSuccess(BaseDataResponse<ResponseHomeDialog> response) {
                ResponseHomeDialog data = response.data;
                if (data != null && !TextUtils.isEmpty(data.getImgUrl())) {
                    PopupHomeRecommendDialog recommendDialog = new PopupHomeRecommendDialog(mContext, data);
                    recommendDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            getSystemRecommendDialogData();
                        }
                    });
                    recommendDialog.showPopupWindow();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

            }
        });
    }

    /**
     * A refresh resets paging to page 1. A load-more uses the page onLoadMore just incremented.
     */
    private void getProducts(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        AppApi.getInstance().getHomePageRecommend("", currentPage, pageSize, new BaseHttpObserver<BaseListResponse<List<ProductList>>>(false) {
            @Override
            public void onStart() {
                // Runs before the response arrives. Offline, any cached list is shown whatever the
                // page. Online, it is shown only for page 1, when non-empty, and when at least
                // cacheTime has passed since homeDataTime. At 30 s after the last home request
                // nothing is shown; at 2 min the cache shows until the response replaces it.
                super.onStart();
                // 有缓存时先显示缓存的商品列表
                String cacheProducts = PreferenceBasicUtil.getInstance().getString("homeDataProducts");
                if (!TextUtils.isEmpty(cacheProducts)) {
                    List<ProductList> productLists = (List<ProductList>) GsonUtils.fromLocalJson(cacheProducts,
                            new TypeToken<List<ProductList>>() {
                            }.getType());
                    // homeDataTime is written by getHomePageData's onEnd, so both loaders share
                    // one timestamp. When it is missing, the default of now gives 0 elapsed time.
                    long homeDataTime = PreferenceBasicUtil.getInstance().getLong("homeDataTime", System.currentTimeMillis());
                    //网络不可用 返回缓存数据
                    if (!NetworkUtil.isNetworkAvailable(Utils.getApp())) {
                        productAdapter.setList(productLists);
                        return;
                    }
                    if (productLists != null && productLists.size() != 0 && currentPage == 1
                            && System.currentTimeMillis() - homeDataTime >= cacheTime) {
                        productAdapter.setList(productLists);
                    }
                }
            }

            @Override
            public void onSuccess(BaseListResponse<List<ProductList>> response) {
                BaseListResponse.Data<List<ProductList>> data = response.data;
                // A response without data, or with a null list, empties the grid.
                if (data == null) {
                    productAdapter.setList(null);
                    return;
                }
                List<ProductList> productList = data.list;
                if (productList != null) {
                    // Only refreshed first pages are cached; later pages are appended and never
                    // stored.
                    if (isRefresh) {
                        productAdapter.setList(productList);
                        PreferenceBasicUtil.getInstance().setString("homeDataProducts", GsonUtils.toJson(productList));
                    } else {
                        productAdapter.addData(productList);
                    }
                    // loadMoreEnd stops further paging. loadMoreComplete returns the module to
                    // Complete, which the scroll listener requires before it loads again.
                    if (productList.size() < pageSize) {
                        // 分页加载终止
                        productAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        productAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    // 第一次预加载商品详情h5页面
                    String productNo = "";
                    if (productList.size() > 0) {
                        ProductList product = productList.get(0);
                        productNo = product.getProductNo();
                    }
                    // A one-time preference flag. It is cleared before the activity starts, so the
                    // preload runs only once while the flag stays stored. It uses the first
                    // product's number, or an empty one if the page is empty, with an empty token.
                    if (PreferenceBasicUtil.getInstance().getBoolean("1.0.1is_first_load_web_js", true)) {
                        PreferenceBasicUtil.getInstance().setBoolean("1.0.1is_first_load_web_js", false);
                        String url = String.format("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s",
                                productNo, "");
                        Intent intent = new Intent(mContext, ActivityOnePixPreloadJs.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                } else {
                    productAdapter.setList(null);
                    return;
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // A failed refresh leaves the page at 1 and the current rows in place. Only a
                // failed load-more is rolled back.
                if (!isRefresh) {
                    currentPage--;
                    productAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    private void getHomePageData() {
        //首页接口
        AppApi.getInstance().getHomePageData(new BaseHttpObserver<BaseDataResponse<ResponseHome>>(false) {
            @Override
            public void onStart() {
                super.onStart();
                //使用首页的缓存
                String cacheInfo = PreferenceBasicUtil.getInstance().getString("homeDataTitle");
                if (!TextUtils.isEmpty(cacheInfo)) {
                    ResponseHome responseHome = GsonUtils.fromLocalJson(cacheInfo, ResponseHome.class);
                    long homeDataTime = PreferenceBasicUtil.getInstance().getLong("homeDataTime", System.currentTimeMillis());
                    //网络不可用 返回缓存数据
                    if (!NetworkUtil.isNetworkAvailable(Utils.getApp()) && responseHome != null) {
                        bindHomePageData(responseHome);
                        return;
                    }
                    // 超过缓存时间后 展示缓存 并更新
                    if (responseHome != null && System.currentTimeMillis() - homeDataTime >= cacheTime) {
                        bindHomePageData(responseHome);
                    }
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // 记录本次请求结束的时间
                PreferenceBasicUtil.getInstance().setLong("homeDataTime", System.currentTimeMillis());
            }

            @Override
            public void onSuccess(BaseDataResponse<ResponseHome> response) {
                // Stops the pull-to-refresh spinner. A null body keeps whatever is already shown
                // and leaves the cache as it is.
                binding.smartrefreshlayout.finishRefresh();
                ResponseHome responseHome = response.data;
                if (responseHome == null) {
                    return;
                }
                bindHomePageData(responseHome);
                // Cached after binding, so the stored JSON reflects any changes bindHomePageData
                // made to the response's lists.
                PreferenceBasicUtil.getInstance().setString("homeDataTitle", GsonUtils.toJson(responseHome));
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                binding.smartrefreshlayout.finishRefresh();
            }
        });
    }

    /**
     * Binds from either the cache in onStart or the response in onSuccess, and replaces banners,
     * tags and categories each time.
     */
    synchronized private void bindHomePageData(ResponseHome responseHome) {
        List<CategoryParentType> categoryParentTypes = responseHome.getCategoryList();
        List<BannerData> bannerDataList = responseHome.getBannerList();
        List<HomeTagLine> tagLines = responseHome.getTagLineList();
        topBanners.clear();
        topBanners.addAll(bannerDataList);
        binding.banner.setAdapter(new ImageNetAdapter(topBanners, false));
        binding.banner.setOnBannerListener(onBannerListener);
        // 首页标签动态设置
        int tagLinesSize = tagLines.size();
        binding.constraintLayoutTagLine.setVisibility(tagLinesSize > 0 ? View.VISIBLE : View.GONE);
        if (tagLinesSize > 0 && tagLinesSize < 5) {
            gridLayoutManager.setSpanCount(tagLinesSize);
        } else {
            gridLayoutManager.setSpanCount(3);//默认标签数量为3
        }
        tagLineAdapter.setList(tagLines);

        int size = categoryParentTypes.size();
        // With more than four categories, only the first four are kept and a "more" entry with a
        // local icon and an empty id is appended, filling the five-column grid. Nine categories
        // become 4 + more. This changes the response's own list, so the cached copy already holds
        // five entries; binding it again trims the old extra entry and appends a new one.
        if (size > 4) {
            // remove
            List<CategoryParentType> section = categoryParentTypes.subList(4, size);
            categoryParentTypes.removeAll(section);
            // add more
            CategoryParentType c = new CategoryParentType();
            c.setId("");
            c.setImgUrl("");
            c.setImgResource(R.drawable.ic_home_icon_more);
            c.setName("更多");
            categoryParentTypes.add(c);
        }
        categoryAdapter.setList(categoryParentTypes);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Handles the two views that register this fragment as their click listener in
        // onViewCreated: the search field and the change-market view.
        switch (v.getId()) {
            case R.id.et_search:
                // 跳转到搜索页面
                Intent intent = new Intent(mContext, MainSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.stv_modify_address:
                // 选取新的菜市场
                Intent market = new Intent(mContext, ChoiceFarmerMarketActivity.class);
                market.putExtra("fromHome", true);//首页进入该页面
                // Started through the launcher, so returning from the picker triggers lazyInit.
                forActivityResult.launch(market);
                break;
        }
    }


    // 权限请求
    private void requestPermission(boolean getRecommendDialogData) {
        // Set before asking, so lazyInit's 48-hour check applies from now on.
        PreferenceBasicUtil.getInstance().setBoolean("SP_KEY_HOME_REQUEST_LOCATION_First", true);
        // If granted, the recommend popup is fetched again when asked for, the address bar is
        // hidden and a location fix starts. If denied, the refusal time is stored for the 48-hour
        // wait.
        PermissionUtils.permission("android.permission-group.LOCATION").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (getRecommendDialogData) {
                    getSystemRecommendDialogData();
                }
                binding.llBottomAddress.setVisibility(View.GONE);
                startLocation();
            }

            @Override
            public void onDenied() {
                // 保存之前被拒绝信息
                ToastUtils.show("获取定位权限被拒绝");
                binding.llBottomAddress.setVisibility(View.VISIBLE);
                PreferenceBasicUtil.getInstance().setLong("SP_KEY_Home_request_location_time", System.currentTimeMillis());
            }
        }).request();
    }

    /**
     * 定位功能
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Asks for one high-accuracy fix. Each call builds a new client and stores it in
     * mlocationClient, which onDestroy releases.
     */
    private void startLocation() {
        //初始化定位
        mlocationClient = new AMapLocationClient(mContext.getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    aMapLocation.getErrorCode();
                }
            }
        });
        //设置高精度定位模式
        mLocationOption.setLocationMode(
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * 添加到购物车动画
     */
    private FrameLayout animation_viewGroup;
    /**
     * Allows one flight at a time; a tap while an image is flying skips the animation, though the
     * item was already added.
     */
    private boolean isEndAnimation = true;

    // 动画层
    private FrameLayout createAnimLayout() {
        // A full-size transparent layer on the activity's decor view, so the copy can move over
        // any part of the window. Window coordinates line up with its margins because it fills the
        // whole window.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    // 添加到购物车动画
    private void addToShoppingCarAnimation(int position, View cart, final FrameLayout animation_viewGroup) {
        // isEndAnimation is reset before returning in the no-view case so later taps are not
        // blocked.
        if (!isEndAnimation) {
            return;
        }
        isEndAnimation = false;
        // 动画
        View view = productLayoutManager.findViewByPosition(position);
        if (view == null) {
            // The row is no longer laid out, so no animation is shown, but the count is still
            // refreshed.
            isEndAnimation = true;
            EventBus.getDefault().post(new MasterEvent<String>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
            return;
        }
        ImageView goods = view.findViewById(R.id.iv_head);
        // 用于记录商品位置
        final int[] goodsLocation = new int[2];
        // 获取指定组件的绝对位置
        goods.getLocationInWindow(goodsLocation);
        final Drawable goodsDrawable = goods.getDrawable();
        ImageView goodsImg = new ImageView(mContext);
        goodsImg.setImageDrawable(goodsDrawable);
        int startX = goodsLocation[0];
        int startY = goodsLocation[1];
        // 将imageView添加到动画层
        animation_viewGroup.addView(goodsImg);
        // The copy is a square using the image's measured width for both sides, placed at the
        // image's window position and drawn at 0.8 alpha.
        FrameLayout.LayoutParams startParams = new FrameLayout.LayoutParams(goods.getMeasuredWidth(), goods.getMeasuredWidth());
        startParams.leftMargin = startX;
        startParams.topMargin = startY;
        goodsImg.setLayoutParams(startParams);
        goodsImg.setAlpha(0.8f);

        // 结束位置
        int[] endLocation = new int[2];
        cart.getLocationInWindow(endLocation);
        // 动画的位置
        int endX = endLocation[0] - startX;// 动画位移的x坐标
        // These are offsets from the start, not positions. Start (100, 900) and cart (540, 1700)
        // give a move of (440, 800).
        int endY = endLocation[1] - startY;// 动画位移的y坐标

        // Shrinks from full size to 10% around a point 10% into the image while moving for the
        // same 800 ms. Both animations run together.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.1f, 1, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        scaleAnimation.setDuration(800);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, endX, 0, endY);
        translateAnimation.setDuration(800);
        // 组合一起
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);//组合动画
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Frees the guard for the next tap, removes the copy from the overlay and asks
                // listeners to refresh the cart count.
                isEndAnimation = true;
                animation_viewGroup.removeView(goodsImg);
                // 修改购物车图标上的数量
                EventBus.getDefault().post(new MasterEvent<String>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
            }
        });
        goodsImg.startAnimation(animationSet);


    }

    /**
     * The position is checked against topBanners before use. Every type reads its target from
     * getParams().getData(), and types other than 1–4 do nothing.
     */
    private OnBannerListener onBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(Object data, int position) {
            // 当前轮播图点击
            Logger.d("HomeFragment", "position:" + position);
            if (topBanners != null && position < topBanners.size()) {
                BannerData bannerData = topBanners.get(position);
                Logger.d("HomeFragment", "bannerData:" + bannerData);
                switch (bannerData.getType()) {
                    case 1: {
                        // H5页面 跳转h5
                        IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                        if (webViewService != null) {
                            User user = UserDB.getInstance().getUser();
                            String token = "";
                            if (user != null) {
                                token = user.getToken();
                            }
                            String link = bannerData.getParams().getData();
                            // Only links starting with "http" open. The token is added only to
                            // https links that PuppetActivity.isShopH5Url accepts, joined with "&"
                            // if the link already has a query: "…page?a=1" becomes
                            // "…page?a=1&token=T". Other links open unchanged.
                            if (!TextUtils.isEmpty(link) && link.startsWith("http")) {
                                String url;
                                // 不为空 且为商城https的h5链接后面加上参数token
                                if (!link.regionMatches(true, 0, "https://", 0, 8) || !PuppetActivity.isShopH5Url(link)) {
                                    url = link;
                                } else if (link.contains("?")) {
                                    url = link + "&token=" + token;
                                } else {
                                    url = link + "?token=" + token;
                                }
                                webViewService.startWebViewActivity(mContext, url, "", true, true);
                            }
                        }
                        break;
                    }
                    case 2: {
                        // 商品ID 跳转商品详情
                        IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                        if (webViewService != null) {
                            User user = UserDB.getInstance().getUser();
                            String token = "";
                            if (user != null) {
                                token = user.getToken();
                            }
                            // Treats the banner data as a product number and opens the same detail
                            // page that a product tap opens.
                            String url = String.format("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s",
                                    bannerData.getParams().getData(), token);
                            webViewService.startWebViewActivity(mContext, url, "商品详情", false, false);
                        }
                        break;
                    }
                    case 3: {
                        // 分类 分类ID对应左侧item
                        Intent intent = new Intent(mContext, CategoryActivity.class);
                        intent.putExtra("key_to_do", "SELECTED_LEFT_PARENT_AND_ADD_TO_CART");
                        String categoryId = bannerData.getParams().getData();
                        intent.putExtra("key_parameter", categoryId);
                        startActivity(intent);
                    }
                    break;
                    case 4: {
                        // Opens the recommend list for the group id carried by the banner.
                        String groupId = bannerData.getParams().getData(); // 商品组id 跳转新页面
                        Intent intent = new Intent(mContext, MainBannerRecommendActivity.class);
                        intent.putExtra("groupId", groupId);
                        startActivity(intent);
                    }
                    break;
                }

            }
        }
    };
}
