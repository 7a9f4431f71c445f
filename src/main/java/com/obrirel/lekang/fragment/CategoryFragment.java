package com.obrirel.lekang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.fragment.LazyXFragment;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.StatusBarUtil;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.common.flowlayout.SpaceItemDecoration;
import com.dalsalix.common.widget.LoadingPopupWindow;
import com.dalsalix.common.widget.MyDividerItemDecoration;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.activity.CartActivity;
import com.obrirel.lekang.activity.MainSearchActivity;
import com.obrirel.lekang.adapter.CategoryParentAdapter;
import com.obrirel.lekang.adapter.CategoryProductAdapter;
import com.obrirel.lekang.adapter.CategorySubAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.api.CartApi;
import com.obrirel.lekang.api.StallApi;
import com.obrirel.lekang.databinding.FragmentCategoryBinding;
import com.obrirel.lekang.entity.CategoryParentType;
import com.obrirel.lekang.entity.CategorySubType;
import com.obrirel.lekang.entity.ProductList;
import com.obrirel.module_user.LoginActivityNew;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import q.rorbin.badgeview.QBadgeView;

/**
 * 分类页面
 */
public class CategoryFragment extends LazyXFragment implements OnRefreshListener {

    /**
     * True only when the first argument equals "activity". It shows the back and stall icons,
     * changes status bar colour and top padding, and enables the cart and stall modes held in
     * mParam2.
     */
    private boolean isBindToActivity;
    private String TAG = CategoryFragment.class.getSimpleName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    /**
     * Holds one of the two TO_DO mode constants and is only acted on together with
     * isBindToActivity.
     */
    private String mParam2;
    /**
     * A parent-category id; in cart mode the left item with this id is preselected by
     * requestLeftCategoryData.
     */
    private String mParam3;
    private FragmentCategoryBinding binding;

    /**
     * Index of the highlighted left item, kept in step with mSelectedParentType so the click
     * handler can clear the old highlight before setting the new one.
     */
    private int mSelectedParentPosition = 0;
    private CategoryParentType mSelectedParentType;
    private CategoryParentAdapter categoryParentAdapter;
    private CategorySubAdapter categorySubAdapter;
    private CategoryProductAdapter categoryProductAdapter;
    private LoadingPopupWindow loadingDialog;
    /**
     * Mode values passed as the second factory argument and compared against mParam2 throughout
     * the class.
     */
    public static final String TO_DO_SELECTED_LEFT_PARENT_AND_ADD_TO_CART = "SELECTED_LEFT_PARENT_AND_ADD_TO_CART";
    public static final String TO_DO_ADD_TO_STALL = "ADD_TO_STALL";
    /**
     * Set when the user starts dragging the product list and cleared once it settles. While it is
     * true, tab selection does not scroll the list, so a tab chosen by the scroll listener cannot
     * start a second scroll.
     */
    private boolean isRecycleViewDragging;//列表是否滚动
    private LinearLayoutManager productLayoutManager;
    /*
     * 动画效果
     */
    private FrameLayout animation_viewGroup;
    /**
     * False while a flying-image animation runs; addToShoppingCarAnimation returns at once until
     * onAnimationEnd, or the no-row branch, sets it back.
     */
    private boolean isEndAnimation = true;//防止多次重复添加动画

    /**
     * Created lazily on the first successful count and then reused for every later count.
     */
    private QBadgeView cartBadgeView;

    /**
     * Incremented before each child request and captured by that request's callback. For example,
     * clicking parent A and then parent B issues numbers 1 and 2; if A's response arrives late it
     * carries 1, which differs from the current 2, so it is dropped.
     */
    private int mChildRequestSeq;//右侧数据请求序号，只处理最新一次请求的结果


    /**
     * Stores the three strings in the arguments bundle, which onCreate reads back. Passing
     * "activity" as the first value turns on activity mode, and the second and third values then
     * select the mode and the preselected parent.
     */
    public static CategoryFragment newInstance(String param1, String param2, String param3) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    public CategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read before the adapters are built, because the product adapter's
        // stall flag depends on them.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
            isBindToActivity = mParam1.equals("activity");
        }
        // The popup and adapters are created once per fragment instance here and only attached to
        // views in onViewCreated.
        loadingDialog = new LoadingPopupWindow(mContext);
        categoryParentAdapter = new CategoryParentAdapter();
        categorySubAdapter = new CategorySubAdapter();
        // True only in activity mode with the stall constant. For example, newInstance("activity",
        // TO_DO_ADD_TO_STALL, null) gives true, while any other first argument gives false.
        boolean isAddToStall = isBindToActivity && !TextUtils.isEmpty(mParam2) && mParam2.equals(TO_DO_ADD_TO_STALL);//是否可以添加到摊位
        categoryProductAdapter = new CategoryProductAdapter(isAddToStall);
    }

    @Override
    public void onResume() {
        super.onResume();

        // In activity mode the status bar is green and the layout fits system windows. Otherwise
        // it is transparent, and onViewCreated adds the status bar height to the top padding
        // instead.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .statusBarColor(isBindToActivity ? R.color.tool_bar_color_green : R.color.transparent)
                .statusBarAlpha(0.0f)
                .fitsSystemWindows(isBindToActivity)
                .init();

        // Refreshes the cart badge on every resume in cart mode, so the count is current again
        // after returning from another screen.
        if (isBindToActivity) {
            if (TO_DO_SELECTED_LEFT_PARENT_AND_ADD_TO_CART.equals(mParam2)) {
                getCartTotalNumber();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because every listener and network callback below reaches
        // the views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setLoadSir(binding.llContent);
        // Only pull-to-refresh is enabled; it reloads the parent list through onRefresh.
        binding.smartrefreshlayout.setEnableLoadMore(false);
        binding.smartrefreshlayout.setOnRefreshListener(this);
        binding.stvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainSearchActivity.class);
                startActivity(intent);
            }
        });
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // Padding is in pixels. In activity mode, system-window fitting already reserves the
        // status bar, so only 40 is added; otherwise the status bar height plus 40 is used.
        binding.rlTop.setPadding(0, isBindToActivity ? 40 : statusBarHeight + 40, 0, 0);
        binding.ivBack.setVisibility(isBindToActivity ? View.VISIBLE : View.GONE);
        binding.ivStall.setVisibility(isBindToActivity ? View.VISIBLE : View.GONE);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // In cart mode the stall icon shows a cart image instead. The same view is then the badge
        // target and the flight destination.
        if (isBindToActivity) {
            if (TO_DO_SELECTED_LEFT_PARENT_AND_ADD_TO_CART.equals(mParam2)) {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.tab_main_shop_car_white);
                binding.ivStall.setImageDrawable(drawable);
            }
        }
        binding.ivStall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is checked first; the mode is only looked at for a logged-in user.
                if (!isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivityNew.class);
                    startActivity(intent);
                    return;
                }

                /*根据带过来的参数进行相应的操作*/
                if (mParam2.equals(TO_DO_SELECTED_LEFT_PARENT_AND_ADD_TO_CART)) {
                    Intent intent = new Intent(mContext, CartActivity.class);
                    startActivity(intent);
                } else if (mParam2.equals(TO_DO_ADD_TO_STALL)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });

        //展开或收起按钮
        binding.ivShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the subcategory grid panel. The rotation below reads visibility after
                // the toggle, so the arrow points to 180 when the panel is open and to 0 when it
                // is closed.
                binding.llTabs.setVisibility(binding.llTabs.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                //设置箭头方向
                binding.ivShowMore.animate()
                        .rotation(binding.llTabs.getVisibility() == View.VISIBLE ? 180f : 0f)
                        .setDuration(300)
                        .start();
            }
        });


        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewLeft.setAdapter(categoryParentAdapter);
        // Clears the highlight on the previous item, then sets it on the clicked one, writing both
        // back through setData so both rows rebind. It then reloads the right side. Clicking the
        // already selected item clears and re-selects the same object and repeats the request.
        categoryParentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                //取消选中
                CategoryParentType lastSelect = categoryParentAdapter.getItem(mSelectedParentPosition);
                if (lastSelect != null) {
                    lastSelect.setSelected(false);
                }
                categoryParentAdapter.setData(mSelectedParentPosition, lastSelect);
                //选中当前
                mSelectedParentType = categoryParentAdapter.getItem(position);
                if (mSelectedParentType != null) {
                    mSelectedParentType.setSelected(true);
                }
                categoryParentAdapter.setData(position, mSelectedParentType);
                mSelectedParentPosition = position;
                /*更新右侧数据*/
                requestRightChildData();

            }
        });


        // Three columns per row. requestRightChildData shows the expand button only when there are
        // more than three subcategories, that is, more than one row.
        binding.recyclerViewTabs.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recyclerViewTabs.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(8), true, true, true, true));
        binding.recyclerViewTabs.setAdapter(categorySubAdapter);
        categorySubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                //底部选中
                binding.commonTabLayout.selectTab(position);
                // selectTab above fires onTabSelected, which scrolls the product list; the grid
                // panel is then closed and the arrow reset.
                if (binding.llTabs.getVisibility() == View.VISIBLE) {
                    binding.llTabs.setVisibility(View.GONE);
                }
                binding.ivShowMore.animate()
                        .rotation(binding.llTabs.getVisibility() == View.VISIBLE ? 180f : 0f)
                        .setDuration(300)
                        .start();
            }
        });

        // Touches that reach the panel itself close it. Returning true consumes them so they do
        // not pass through to the views underneath.
        binding.llTabs.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.llTabs.setVisibility(View.GONE);
                binding.ivShowMore.animate()
                        .rotation(binding.llTabs.getVisibility() == View.VISIBLE ? 180f : 0f)
                        .setDuration(300)
                        .start();
                return true;
            }
        });


        // Kept in a field because the scroll listener and the flight animation look up positions
        // and row views through it.
        productLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.recyclerViewProduct.setLayoutManager(productLayoutManager);
        binding.recyclerViewProduct.setAdapter(categoryProductAdapter);
        final MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_divider_item_inset));

        // The divider is inset 90dp from the left.
        dividerItemDecoration.setMargin(Utils.dp2px(90), 0, 0, 0);
        binding.recyclerViewProduct.addItemDecoration(dividerItemDecoration);
        binding.recyclerViewProduct.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(10.0f), false, false, true, false));
        categoryProductAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                // Only the buy button inside a row is handled; other child clicks are ignored.
                if (view.getId() == R.id.stv_buy) {
                    if (isLogin()) {
                        // The loading popup is shown before the request, and each success and
                        // error callback dismisses it.
                        loadingDialog.show();
                        final ProductList productList = (ProductList) categoryProductAdapter.getItem(position);
                        // Three paths. Outside activity mode, or with no mode, this is a plain
                        // cart add that flies to viewAnimateCar with the width adjustment. Cart
                        // mode adds to the cart, posts the cart-number event and flies to ivStall.
                        // Stall mode adds to the stall, posts the stall refresh event and flies to
                        // ivStall.
                        if (!isBindToActivity || TextUtils.isEmpty(mParam2)) {
                            CartApi.getInstance().addCartProduct(productList.getDefaultSkuNo(), 1, new BaseObserver<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse baseDataResponse) {
                                    loadingDialog.dismiss();
                                    // The overlay is built on the first successful add and reused
                                    // for later flights.
                                    if (animation_viewGroup == null) {
                                        animation_viewGroup = createAnimLayout();
                                    }
                                    addToShoppingCarAnimation(position, binding.viewAnimateCar, animation_viewGroup, productLayoutManager, true);
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable e) {
                                    loadingDialog.dismiss();
                                }
                            });
                        } else {
                            //带过来的参数
                            if (mParam2.equals(TO_DO_SELECTED_LEFT_PARENT_AND_ADD_TO_CART)) {
                                CartApi.getInstance().addCartProduct(productList.getDefaultSkuNo(), 1, new BaseObserver<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse baseDataResponse) {
                                        loadingDialog.dismiss();
                                        // Tells other event subscribers that the cart count
                                        // changed; the badge here is refreshed after the flight.
                                        EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
                                        if (animation_viewGroup == null) {
                                            animation_viewGroup = createAnimLayout();
                                        }
                                        addToShoppingCarAnimation(position, binding.ivStall, animation_viewGroup, productLayoutManager, false);
                                    }

                                    @Override
                                    public void onError(ExceptionHandle.ResponseThrowable e) {
                                        loadingDialog.dismiss();
                                    }
                                });
                            } else if (mParam2.equals(TO_DO_ADD_TO_STALL)) {
                                StallApi.getInstance().addStallProduct(productList.getDefaultSkuNo(), new BaseObserver<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse) {
                                        loadingDialog.dismiss();
                                        // Posts the stall refresh event before the animation, so
                                        // subscribers reload even if the animation is skipped.
                                        EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.STall_FRAGMENT_NEED_FRESH", ""));

                                        if (animation_viewGroup == null) {
                                            animation_viewGroup = createAnimLayout();
                                        }
                                        addToShoppingCarAnimation(position, binding.ivStall, animation_viewGroup, productLayoutManager, false);
                                    }

                                    @Override
                                    public void onError(ExceptionHandle.ResponseThrowable e) {
                                        loadingDialog.dismiss();
                                    }
                                });
                            }
                        }

                    } else {
                        Intent intent = new Intent(mContext, LoginActivityNew.class);
                        startActivity(intent);
                    }
                }
            }
        });

        categoryProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the product detail page through the web view service, passing the product
                // number and the current user's token, or an empty token when no user is stored.
                ProductList productList = (ProductList) categoryProductAdapter.getItem(position);
                //商品详情
                IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                if (webViewService != null) {
                    User user = UserDB.getInstance().getUser();
                    String token = "";
                    if (user != null) {
                        token = user.getToken();
                    }
                    String targetUrl = String.format("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s", productList.getProductNo(), token);
                    webViewService.startWebViewActivity(mContext, targetUrl, "商品详情", false, false);
                } else {
                    // When the service cannot be loaded, the click only logs and nothing opens.
                    Log.e(TAG, "webViewService==null");
                }
            }
        });

        // After a user drag settles, finds the first visible product and selects the tab whose
        // subcategory name equals that product's category name.
        binding.recyclerViewProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A scroll started by smoothScrollToPosition reaches IDLE without a drag, so the
                // flag is still false and the handler returns early. This keeps scrolls started by
                // a tab from re-selecting tabs.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isRecycleViewDragging = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isRecycleViewDragging) {
                        isRecycleViewDragging = false;
                        return;
                    }
                    int firstVisibleItemPosition = productLayoutManager.findFirstVisibleItemPosition();
                    // -1 means no row is laid out, for example when the list is empty.
                    if (firstVisibleItemPosition < 0) {
                        return;
                    }
                    ProductList productList = categoryProductAdapter.getItem(firstVisibleItemPosition);
                    if (productList != null && mSelectedParentType != null && mSelectedParentType.getSubTypes() != null) {

                        List<CategorySubType> list = mSelectedParentType.getSubTypes();

                        String categoryName = productList.getCategoryName();

                        for (int i = 0; i < list.size(); i++) {
                            // For example, if the first visible product is tagged with the second
                            // subcategory's name, tab 1 is selected. Because the flag is still
                            // true at that moment, onTabSelected does not start a scroll back.
                            if (categoryName.equals(list.get(i).getName())) {
                                Logger.d("CategoryFragment", firstVisibleItemPosition + "--滑动停止，categoryName=" + categoryName + ":position = " + i);
                                binding.commonTabLayout.selectTab(i);
                                break;
                            }
                        }
                    }
                    // Cleared only after selectTab so that the tab callback above still sees a
                    // user drag.
                    isRecycleViewDragging = false;

                }
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // Scrolls the product list to the first product tagged with the selected subcategory's
        // name, unless the selection came from a user drag.
        binding.commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                List<CategorySubType> data = mSelectedParentType.getSubTypes();
                // Ignores a tab position with no matching subcategory in the current data.
                if (position >= data.size()) {
                    return;
                }
                CategorySubType categorySubType = data.get(position);
                Logger.e("CategoryFragment", "commonTabLayout.position=" + position + "-----onTabSelected.==" + mSelectedParentType.getName() + "-->" + categorySubType.getName());
                //根据点击右侧无限列表做相应的跳转
                if (!isRecycleViewDragging) {
                    String name = categorySubType.getName();
                    List<ProductList> localLists = categoryProductAdapter.getData();
                    for (int i = 0; i < localLists.size(); i++) {
                        // Matching is by name, so if two subcategories share a name, both tabs
                        // scroll to the first product with that name.
                        if (name.equals(localLists.get(i).getCategoryName())) {
                            Logger.d("CategoryFragment", "smoothScrollToPosition--->i:" + i);
                            binding.recyclerViewProduct.smoothScrollToPosition(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    public void onRetryBtnClick() {
        // If no parent was ever selected, the whole load restarts; otherwise only the right side
        // is re-requested.
        if (mSelectedParentType == null) {
            lazyInit();
        } else {
            requestRightChildData();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike the initial load, refresh always selects the first parent and ignores mParam3.
        AppApi.getInstance().getProductCategoryParent(new BaseHttpObserver<BaseDataResponse<List<CategoryParentType>>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<CategoryParentType>> baseDataResponse) {
                binding.smartrefreshlayout.finishRefresh(500);
                /*初始化数数-->左侧列表*/
                List<CategoryParentType> categoryList = baseDataResponse.data;
                // On an empty result, the spinner is stopped and the previous list stays shown.
                if (categoryList == null || categoryList.size() == 0) {
                    return;
                }
                mSelectedParentPosition = 0;
                mSelectedParentType = categoryList.get(0);
                // The selected flag is set before setList so the adapter draws the highlight on
                // the first bind.
                mSelectedParentType.setSelected(true);

                categoryParentAdapter.setList(categoryList);
                /*请求右侧的数据*/
                requestRightChildData();

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                binding.smartrefreshlayout.finishRefresh(500);
                showFailure(responseThrowable.message);
            }
        });
    }

    @Override
    public void lazyInit() {
        Logger.d("CategoryFragment", "lazyInit");
        // Shows the loading state, which the left request's callbacks replace with content or a
        // failure.
        showLoading();
        requestLeftCategoryData();
    }

    private void requestLeftCategoryData() {
        /*左侧*/
        AppApi.getInstance().getProductCategoryParent(new BaseHttpObserver<BaseDataResponse<List<CategoryParentType>>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<CategoryParentType>> baseDataResponse) {
                binding.smartrefreshlayout.finishRefresh(500);
                showContent();
                /*初始化数数-->左侧列表*/
                List<CategoryParentType> categoryList = baseDataResponse.data;
                if (categoryList == null || categoryList.size() == 0) {
                    return;
                }
                // In cart mode with an id, the parent whose id equals mParam3 is selected. For
                // example, with ids "1","2","3" and mParam3 "2", position 1 is chosen; if several
                // ids match, the last one wins.
                int size = categoryList.size();
                for (int i = 0; i < size; i++) {
                    if (isBindToActivity && !TextUtils.isEmpty(mParam2) && !TextUtils.isEmpty(mParam3)) {
                        if (mParam2.equals(TO_DO_SELECTED_LEFT_PARENT_AND_ADD_TO_CART)) {
                            CategoryParentType categoryParentType = categoryList.get(i);
                            if (categoryParentType.getId().equals(mParam3)) {
                                mSelectedParentPosition = i;
                                mSelectedParentType = categoryParentType;
                                mSelectedParentType.setSelected(true);
                            }
                        }
                    }
                }

                // Falls back to the first parent when nothing matched or another mode is active.
                if (mSelectedParentType == null) {
                    mSelectedParentPosition = 0;
                    mSelectedParentType = categoryList.get(0);
                    mSelectedParentType.setSelected(true);
                }
                // The list is set after the selected flag so the chosen item renders highlighted.
                categoryParentAdapter.setList(categoryList);
                /*请求右侧的数据*/
                requestRightChildData();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                binding.smartrefreshlayout.finishRefresh(500);
                showFailure(responseThrowable.message);

            }
        });
    }

    /**
     * 更新右侧数据
     */
    private void requestRightChildData() {
        // Closes the grid panel and clears the tabs before the request, so the old parent's tabs
        // are not shown while the new data loads.
        if (binding.llTabs.getVisibility() == View.VISIBLE) {
            binding.llTabs.setVisibility(View.GONE);
        }
        //设置箭头方向
        binding.ivShowMore.animate()
                .rotation(binding.llTabs.getVisibility() == View.VISIBLE ? 180f : 0f)
                .setDuration(300)
                .start();
        binding.commonTabLayout.removeAllTabs();
        // Must be incremented before the request is sent so that any earlier callback still in
        // flight sees a mismatch.
        final int requestSeq = ++mChildRequestSeq;
        AppApi.getInstance().getProductCategoryChild(mSelectedParentType.getId(), new BaseHttpObserver<BaseDataResponse<List<CategorySubType>>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<CategorySubType>> baseDataResponse) {
                // Only the result of the latest request is applied.
                if (requestSeq != mChildRequestSeq) {
                    return;
                }
                List<CategorySubType> subCategoryList = baseDataResponse.data;
                // Subcategories are stored on the parent object, where the tab listener and the
                // scroll listener read them.
                mSelectedParentType.setSubTypes(subCategoryList);
                categorySubAdapter.setList(mSelectedParentType.getSubTypes());
                List<CategorySubType> data = mSelectedParentType.getSubTypes();
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    // Tabs are added in the same order as the data, so a tab index equals a
                    // subcategory index in both listeners.
                    binding.commonTabLayout.addTab(data.get(i).getName(), i == 0);
                }
                //若多于3个,则显示展开按钮
                binding.ivShowMoreBg.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
                binding.ivShowMore.setVisibility(size > 3 ? View.VISIBLE : View.GONE);

                //将所有数据的集合放一起
                List<ProductList> productLists = new ArrayList<>();
                for (CategorySubType categorySubType : data) {
                    List<ProductList> list = categorySubType.getSpuList();
                    for (ProductList productList : list) {
                        productList.setCategoryName(categorySubType.getName());
                        productLists.add(productList);
                    }
                }
                categoryProductAdapter.setList(productLists);
                Logger.d("CategoryFragment", "productLists.size():" + productLists.size());
            }

            // On failure nothing is updated: the tabs cleared above stay empty and the lists keep
            // their previous contents.
            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

            }
        });
    }


    /**
     * 创建动画层
     *
     * @return
     */
    private FrameLayout createAnimLayout() {
        // Adds a full-size transparent layer to the window's decor view so the flying image can
        // cross every view. Because the decor view fills the window, margins taken from
        // getLocationInWindow place the copy correctly.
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

    /**
     * 点击加入购物车后的动画
     *
     * @param position             产品的位置
     * @param viewCar              购物车
     * @param animation_viewGroup  动画层
     * @param productLayoutManager 目标控件 recycleView
     * @param jianWidth            是否跟购物车大
     */
    private void addToShoppingCarAnimation(int position, View viewCar,
                                           final FrameLayout animation_viewGroup,
                                           RecyclerView.LayoutManager productLayoutManager,
                                           boolean jianWidth) {

        // Only one flight runs at a time; a success that arrives mid-flight shows no animation.
        if (!isEndAnimation) {
            return;
        }
        isEndAnimation = false;

        // Returns null when the row has scrolled out of the laid-out range; the flag is then reset
        // and the count updates still run.
        View itemView = productLayoutManager.findViewByPosition(position);
        if (itemView == null) {
            // The row is no longer laid out, so no animation is shown, but the counts are still
            // refreshed.
            isEndAnimation = true;
            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
            if (isBindToActivity && TO_DO_SELECTED_LEFT_PARENT_AND_ADD_TO_CART.equals(mParam2)) {
                getCartTotalNumber();
            }
            return;
        }
        // The row's product image is copied; its drawable is shared with the flying ImageView.
        ImageView viewCartImage = itemView.findViewById(R.id.iv_head);
        // 用该方法获取在整个窗口内的绝对坐标
        int[] startLocation = new int[2];
        viewCartImage.getLocationInWindow(startLocation);
        final Drawable imageDrawable = viewCartImage.getDrawable();
        // 初始位置：param1和param2分别是商品图片在窗口中的X和Y坐标
        final ImageView imageView = new ImageView(mContext);
        imageView.setImageDrawable(imageDrawable);
        final int param1 = startLocation[0];
        final int param2 = startLocation[1];
        animation_viewGroup.addView(imageView);
        // The copy is a square using the source image's measured width for both sides.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewCartImage.getMeasuredWidth(), viewCartImage.getMeasuredWidth());
        params.leftMargin = param1;
        params.topMargin = param2;
        imageView.setLayoutParams(params);
        imageView.setAlpha(0.8f);
        // 动画终止位置
        final int[] endLocation = new int[2];
        viewCar.getLocationInWindow(endLocation);
        // 到购物车控件的水平位移
        int x = endLocation[0] - startLocation[0];

        if (jianWidth) {
            // With the adjustment, x is not measured from the start point. For example, an end x
            // of 900, an icon width of 120 and an image width of 200 give 900 − 120 + 20 = 800.
            x = endLocation[0] - viewCar.getWidth() + viewCartImage.getMeasuredWidth() / 10;
        }
        int y = endLocation[1] - startLocation[1]; // 到购物车控件的垂直位移
        //缩小
        ScaleAnimation anim = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        anim.setDuration(800);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, x, 0, y);
        translateAnimation.setDuration(800);

        // False lets each child keep its own interpolator. Both parts last 800 ms and run
        // together.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(anim);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Resets the flag and removes the copy from the overlay, then posts the
                // cart-number event and, in cart mode, refreshes the badge.
                isEndAnimation = true;
                animation_viewGroup.removeView(imageView);
                //更新购物车数量
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));

                if (isBindToActivity && TO_DO_SELECTED_LEFT_PARENT_AND_ADD_TO_CART.equals(mParam2)) {
                    getCartTotalNumber();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(animationSet);
    }

    /**
     * 获取购车数量
     */
    private void getCartTotalNumber() {
        // When logged out, any existing badge is hidden and no request is made.
        if (!isLogin()) {
            if (cartBadgeView != null) {
                cartBadgeView.hide(true);
            }
            return;
        }
        CartApi.getInstance().getCartTotalNumber(new BaseObserver<BaseDataResponse<Integer>>(false) {
            @Override
            public void onSuccess(BaseDataResponse<Integer> baseDataResponse) {
                Integer result = baseDataResponse.data;
                if (result == null) {
                    return;
                }
                // The first result creates the badge on ivStall with that number. Later results
                // update the number when it is positive and hide the badge at zero.
                if (cartBadgeView == null) {
                    cartBadgeView = new QBadgeView(mContext);
                    cartBadgeView.bindTarget(binding.ivStall)
                            .setBadgeTextSize(5, true)
                            .setGravityOffset(0, 0, true)
                            .setBadgeBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_red))
                            .setShowShadow(false)
                            .setBadgeNumber(result);
                } else {
                    if (result > 0) {
                        cartBadgeView.setBadgeNumber(result);
                    } else {
                        cartBadgeView.hide(true);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

            }
        });

    }

}
