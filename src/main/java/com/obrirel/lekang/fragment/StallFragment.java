/*
 * Shows the signed-in user's stall as a pull-to-refresh list, with a header holding the cached
 * user's avatar, name and default address. The list is fully reloaded from StallApi.getList on
 * every resume, on each pull-to-refresh and on the "STall_FRAGMENT_NEED_FRESH" event. Row child
 * clicks add the SKU to the cart, change the SKU, delete the row with rollback on failure, share
 * it, or look up similar products; a row tap opens a product web page. EventBus stays registered
 * from onCreate to onDestroy, and the "param1" argument picks between activity mode and embedded
 * mode.
 */
package com.obrirel.lekang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.fragment.LazyXFragment;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.common.bean.WXShareData;
import com.dalsalix.common.dialog.AlertIOSDialog;
import com.dalsalix.common.widget.LoadingPopupWindow;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.activity.CategoryActivity;
import com.obrirel.lekang.adapter.MyStallAdapter;
import com.obrirel.lekang.api.AddressApi;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.api.CartApi;
import com.obrirel.lekang.api.StallApi;
import com.obrirel.lekang.databinding.FragmentStallBinding;
import com.obrirel.lekang.entity.Address;
import com.obrirel.lekang.entity.MyStall;
import com.obrirel.lekang.entity.ProductList;
import com.obrirel.lekang.entity.ProductSku;
import com.obrirel.lekang.widget.PopupShare;
import com.obrirel.lekang.widget.PopupStallChoiceSpecification;
import com.obrirel.lekang.widget.PopupStallSimilarRecommend;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class StallFragment extends LazyXFragment implements View.OnClickListener, OnRefreshListener, OnItemChildClickListener, OnItemClickListener {

    private static final String TAG = StallFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentStallBinding binding;
    private MyStallAdapter stallAdapter;
    private LoadingPopupWindow loadingDialog;

    private LinearLayoutManager linearLayoutManager;

    //区分是那个页面绑定的fragment
    private String mParam1;
    private String mParam2;
    /**
     * True only when the first argument equals "activity". It shows the back button, and an
     * add-to-cart shows a toast instead of the fly-to-cart animation.
     */
    private boolean isBindToActivity;

    /**
     * Avatar options for Glide: the image is cropped to a circle, and the default head drawable
     * shows while loading and on failure.
     */
    private BaseRequestOptions<?> op = new RequestOptions().
            circleCrop().error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head);


    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMastEvent(MasterEvent event) {
        // Called on the main thread, so the handlers below may touch views directly.
        Logger.e(TAG, "我接受到消息了:" + event.result);
        // Only two result strings act. Anything else is ignored, including the cart-count event
        // this fragment posts itself.
        if (event.result.equals("com.obrirel.lekang.user_update")) {
            updateUserInfo();
        } else if (event.result.equals("com.obrirel.lekang.STall_FRAGMENT_NEED_FRESH")) {
            requestData();
        }
    }

    /**
     * Pass "activity" as param1 when the fragment fills a standalone activity. Any other value
     * selects embedded mode.
     */
    public static StallFragment newInstance(String param1, String param2) {
        StallFragment fragment = new StallFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both params stay null and isBindToActivity stays false, which selects
        // embedded mode.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            isBindToActivity = mParam1.equals("activity");
        }

        // Paired with unregister in onDestroy. EventBus rejects a second registration of the same
        // subscriber, so this must run once per instance.
        EventBus.getDefault().register(this);

        // One loading popup is shared by the add, SKU-change and delete requests. Each of them
        // shows it and dismisses it in both callbacks.
        loadingDialog = new LoadingPopupWindow(mContext);

        // The adapter is created before any view exists. Its header, empty view and listeners are
        // attached later in onViewCreated.
        stallAdapter = new MyStallAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .statusBarAlpha(0F).init();

        // The list reloads on every resume, so items added through CategoryActivity appear once
        // the user comes back.
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses the same load. Both of its callbacks end the refresh spinner.
        requestData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every callback in this class writes through this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stall, container, false);
        return binding.getRoot();
    }

    @Override
    public void lazyInit() {
        Logger.d("StallFragment", "lazyInit");
        // Fills the header once on first lazy load. Later changes arrive through the user_update
        // event.
        updateUserInfo();
    }


    private void updateUserInfo() {
        User localUser = UserDB.getInstance().getUser();
        // Without a cached user the header views are left untouched and no address request is
        // made.
        if (localUser == null) return;

        Glide.with(mContext).load(localUser.getHeadImgUrl()).apply(op).into(binding.ivHead);
        binding.tvName.setText(localUser.getNickName());

        //get address info
        AddressApi.getInstance().getAddressDefault(new BaseObserver<BaseDataResponse<Address>>() {
            @Override
            public void onSuccess(BaseDataResponse<Address> addressBaseDataResponse) {
                Address address = addressBaseDataResponse.data;
                if (address != null) {
                    String market_name = address.getMarketName();
                    String booth_number = address.getBoothNumber();

                    // The market name and booth number are joined with no separator, so "North
                    // Market" and "A12" show as "North MarketA12". A null part is printed by
                    // String.format as "null".
                    binding.tvAddress.setText(String.format("%s%s", market_name, booth_number));
                } else {
                    // A response without an address clears the text. A failed request leaves the
                    // previous text in place.
                    binding.tvAddress.setText("");
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                //不处理
            }
        });
    }


    private void requestData() {
        StallApi.getInstance().getList(new BaseObserver<BaseDataResponse<List<MyStall>>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<MyStall>> listBaseDataResponse) {
                binding.smartrefreshlayout.finishRefresh();

                List<MyStall> list = listBaseDataResponse.data;
                // The whole list is replaced rather than appended, because load-more is disabled.
                stallAdapter.setList(list);

                // tvShowTw is the visible empty-stall hint. It is decided from the adapter's data
                // after setList, so it also covers a null list.
                binding.tvShowTw.setVisibility(stallAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                binding.smartrefreshlayout.finishRefresh();
                // On failure the list is cleared and the empty hint shown, so stale rows never
                // remain after a failed reload.
                stallAdapter.setList(null);
                binding.tvShowTw.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The back button appears only in activity mode. onClick finishes the host activity from
        // it.
        binding.ivBack.setVisibility(isBindToActivity ? View.VISIBLE : View.GONE);
        binding.ivBack.setOnClickListener(this);

        // Only pull-to-refresh is enabled, since requestData always fetches the full list.
        binding.smartrefreshlayout.setEnableLoadMore(false);//不需要加载更多
        binding.smartrefreshlayout.setOnRefreshListener(this);

        TextView textView = new TextView(mContext);
        textView.setText("我的摊位");
        textView.setTextColor(ContextCompat.getColor(mContext, (R.color.text_black)));
        textView.setPadding(Utils.dp2px(16), Utils.dp2px(16), 0, 0);
        // The header takes adapter position 0. Row positions in the layout manager are therefore
        // shifted by one from data indices.
        stallAdapter.setHeaderView(textView);

        binding.ivChoice.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(stallAdapter);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_no_retry, null);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The empty view sits 80dp below the top and shows only its image, because its text is
        // hidden.
        linearParams.setMargins(0, Utils.dp2px(80), 0, 0);
        emptyView.setLayoutParams(linearParams);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        tvEmpty.setText("摊位暂无商品");
        tvEmpty.setVisibility(View.GONE);
        iv_empty.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_stall_empty));
        stallAdapter.setEmptyView(emptyView);

        //长按打开侧滑菜单item
        stallAdapter.setOnItemLongClickListener((adapter, view1, position) -> {
            // A long press opens the row's side menu. Its delete and share buttons call closeMenu
            // before acting.
            binding.recyclerView.openMenu();
            return true;
        });
        stallAdapter.setOnItemChildClickListener(this);
        stallAdapter.setOnItemClickListener(this);
    }

    /**
     * Full-window overlay for the flying image. It is created lazily on the first embedded-mode
     * add and reused afterwards.
     */
    private FrameLayout animation_viewGroup;

    /**
     * Adds a transparent MATCH_PARENT FrameLayout to the activity's decor view. This lets the copy
     * of the product image move over every other view, and window coordinates from
     * getLocationInWindow map directly to its margins. It needs an attached activity.
     */
    private FrameLayout createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Gate that allows only one fly-to-cart animation at a time.
     */
    private boolean isEndAnimation = true;

    private void addToShoppingCarAnimation(int position, View view, FrameLayout animation_viewGroup) {
        // While an animation runs, a new add neither animates nor posts the cart-count event. The
        // running animation's end still posts one.
        if (!isEndAnimation) {
            return;
        }
        isEndAnimation = false;

        // Expects a layout-manager position, which counts the header. It returns null for a row
        // scrolled out of view.
        View itemView = linearLayoutManager.findViewByPosition(position);
        if (itemView == null) {
            // The row is no longer laid out, so no animation is shown, but the count is still
            // refreshed.
            isEndAnimation = true;
            // Even without an animation the home screen is told to refresh its cart count.
            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
            return;
        }
        ImageView productImage = itemView.findViewById(R.id.iv_head);
        int[] startLocation = new int[2];
        productImage.getLocationInWindow(startLocation);

        Drawable drawable = productImage.getDrawable();

        ImageView imgView = new ImageView(mContext);
        imgView.setImageDrawable(drawable);

        final int startLocation_x = startLocation[0];
        final int startLocation_y = startLocation[1];

        animation_viewGroup.addView(imgView);
        //位置移动需要的布局参数
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(productImage.getMeasuredWidth(), productImage.getMeasuredWidth());
        lp.leftMargin = startLocation_x;
        lp.topMargin = startLocation_y;
        imgView.setLayoutParams(lp);
        imgView.setAlpha(0.8f);

        int[] cartLocation = new int[2];
        view.getLocationInWindow(cartLocation);
        Log.e(TAG, cartLocation[0] + ":" + cartLocation[1]);


        //"防到购物车"动画效果
        int endLocation_x = cartLocation[0] + productImage.getMeasuredWidth() / 10;
        int endLocation_y = cartLocation[1] - startLocation[1];


        // The image shrinks from full size to a tenth over 800ms, about a pivot at 10% of its own
        // width and height.
        Animation scaleAnimation = new ScaleAnimation(1f, 0.1f, 1f, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        //设置动画时长
        scaleAnimation.setDuration(800);
        scaleAnimation.setFillAfter(true);

        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, endLocation_x, 0.0f, endLocation_y);
        translateAnimation.setDuration(800);

        // The scale and the move share one interpolator and run together. fillAfter keeps the end
        // state until the view is removed.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The gate is reopened and the temporary image removed before the count event is
                // posted.
                isEndAnimation = true;
                animation_viewGroup.removeView(imgView);
                //通知home界面更新购物车数量
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imgView.startAnimation(animationSet);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_choice:
                //前往选品
                startActivity(new Intent(mContext, CategoryActivity.class).putExtra("key_to_do", "ADD_TO_STALL").putExtra("key_parameter", ""));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Here position is a data index. That is why getItem works directly, while the animation
        // path below adds one for the header.
        MyStall myStall = stallAdapter.getItem(position);
        IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
        if (webViewService != null) {
            User user = UserDB.getInstance().getUser();
            // When no user is cached, an empty token is sent in the URL.
            String token = "";
            if (user != null) {
                token = user.getToken();
            }

            // The product number and token are URL-encoded, so reserved characters cannot break
            // the query string.
            String url = String.format("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s", Uri.encode(myStall.getProductNo()), Uri.encode(token));
            webViewService.startWebViewActivity(mContext, url, "商品详情", false, false);
        } else {
            Log.e(TAG, "webViewService==null");
        }
    }

    /**
     * Blocks a second similar-products request while one is in flight. Both callbacks reset it.
     */
    private boolean isClickMore;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemChildClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {

        MyStall myStall = stallAdapter.getItem(position);
        // A stale or out-of-range position returns quietly.
        if (myStall == null) return;
        switch (view.getId()) {
            case R.id.iv_add:
                loadingDialog.show();
                // Each tap adds exactly one unit of the row's current SKU.
                CartApi.getInstance().addCartProduct(myStall.getSkuNo(), 1, new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseDataResponse) {
                        loadingDialog.dismiss();

                        // Activity mode confirms with a toast and an immediate count refresh.
                        // Embedded mode animates toward viewAnimateCar, and the count refresh
                        // fires when the animation ends.
                        if (isBindToActivity) {
                            ToastUtils.show("已加入" + getResources().getString(R.string.main_table_shopcar));
                            //通知home界面更新购物车数量
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
                        } else {
                            if (animation_viewGroup == null) {
                                animation_viewGroup = createAnimLayout();
                            }
                            // One is added because the layout manager counts the header row while
                            // position does not.
                            addToShoppingCarAnimation(position + 1, binding.viewAnimateCar, animation_viewGroup);
                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        loadingDialog.dismiss();
                    }
                });
                break;
            case R.id.stv_specification:
                //先判断是否失效
                if (myStall.isLoseEfficacy()) return;

                PopupStallChoiceSpecification popupStallChoiceSpecification = new PopupStallChoiceSpecification(mContext, false,
                        myStall.getName(), myStall.getProductNo(), myStall.getProductImg(),
                        myStall.getSkuNo(), new PopupStallChoiceSpecification.StallChoiceSkuListener() {
                    @Override
                    public void onResult(ProductSku productSku, int selectNumber) {
                        String oldName = myStall.getSkuNo();
                        String newName = productSku.getSkuNo();
                        // Choosing the SKU already in use sends no request.
                        if (newName.equals(oldName)) { //说明没切换，直接取消
                            return;
                        }

                        loadingDialog.show();
                        // The server swaps the old SKU number for the new one. The local row
                        // changes only after this succeeds.
                        StallApi.getInstance().updateStallItemSku(oldName, newName, new BaseHttpObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                loadingDialog.dismiss();
                                //替换数据,刷新界面
                                myStall.setSkuName(productSku.getSkuName());
                                myStall.setSkuNo(newName);
                                myStall.setSkuInfo(productSku.getAttrs());
                                myStall.setPrice(productSku.getPrice());
                                myStall.setProductImg(productSku.getImgUrl());

                                stallAdapter.setData(position, myStall);
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                                loadingDialog.dismiss();
                            }
                        });
                    }
                });
                //显示Popup
                popupStallChoiceSpecification.showPopupWindow();
                break;
            case R.id.tv_delete:
                //关闭打开的侧滑菜单
                binding.recyclerView.closeMenu();
                new AlertIOSDialog(mContext).builder().setMsg("确定清除当前商品？").setPositive(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先从本地删除
                        MyStall removeStall = stallAdapter.getItem(position);

                        // The row is removed locally before the request. On failure it is
                        // reinserted at the same index.
                        stallAdapter.removeAt(position);
                        loadingDialog.show();
                        StallApi.getInstance().deleteStallItem(removeStall.getSkuNo(), new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                loadingDialog.dismiss();
                                // The empty hint is recomputed only after the server replies, in
                                // both outcomes.
                                binding.tvShowTw.setVisibility(stallAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                loadingDialog.dismiss();
                                stallAdapter.addData(position, removeStall);
                                binding.tvShowTw.setVisibility(stallAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                            }
                        });
                    }
                }).show();
                break;
            case R.id.tv_share:
                //关闭打开的侧滑菜单
                binding.recyclerView.closeMenu();

                WXShareData wxShareData = new WXShareData();
                // The shared link carries the product number and shareType=1 but no user token,
                // unlike the detail URL.
                wxShareData.setTitle(myStall.getName())
                        .setDescription("我在禾田发现了一个不错的商品，赶快来看看吧。")
                        .setShareType(5)
                        .setWebPageUrl(String.format("http://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&shareType=1", Uri.encode(myStall.getProductNo())))
                        .setImgUrl(myStall.getProductImg());

                new PopupShare(mContext, wxShareData).showPopupWindow();
                break;
            case R.id.tv_more:
                if (!isClickMore) {
                    isClickMore = true;
                    AppApi.getInstance().getProductSpuSimilar(myStall.getProductNo(), new BaseHttpObserver<BaseDataResponse<List<ProductList>>>() {
                        @Override
                        public void onSuccess(BaseDataResponse<List<ProductList>> baseDataResponse) {
                            isClickMore = false;

                            List<ProductList> list = baseDataResponse.data;
                            // A null or empty result only shows a toast. A non-empty result opens
                            // the popup with just the product number, so the popup does its own
                            // loading.
                            if (list == null || list.size() == 0) {
                                ToastUtils.show("没有更多相似推荐");
                            } else {
                                new PopupStallSimilarRecommend(mContext, myStall.getProductNo()).showPopupWindow();
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                            isClickMore = false;
                            // A failed lookup still opens the popup.
                            new PopupStallSimilarRecommend(mContext, myStall.getProductNo()).showPopupWindow();
                        }
                    });
                }

                break;
            default:
                break;
        }
    }
}
