/*
 * Shows the shopping cart, lets the user select lines, change quantity or specification, delete
 * lines and go to checkout, and keeps the local list in step with the server through CartApi.
 * requestData loads the whole cart on every resume, on pull-to-refresh and on a refresh event from
 * the EventBus, then sets the check-all flag, fills the adapter and calls calculate. Selection
 * toggles and the plus and minus buttons change the CartProduct in place first, redraw it with a
 * payload, send the change and undo it in onError; typed quantities and specification changes are
 * applied only after the server succeeds. calculate writes the totals into text views, and
 * checkout reads them back from there, so every change to the list must be followed by calculate.
 */
package com.obrirel.lekang.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dalsalix.base.utils.StatusBarUtil;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.common.dialog.AlertIOSDialog;
import com.dalsalix.common.widget.LoadingPopupWindow;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.activity.CategoryActivity;
import com.obrirel.lekang.activity.OrderConfirmActivity;
import com.obrirel.lekang.adapter.CartAdapter;
import com.obrirel.lekang.adapter.CartDiffCallback;
import com.obrirel.lekang.api.CartApi;
import com.obrirel.lekang.databinding.FragmentCartBinding;
import com.obrirel.lekang.entity.CartProduct;
import com.obrirel.lekang.entity.ProductSku;
import com.obrirel.lekang.widget.PopupEditTextView;
import com.obrirel.lekang.widget.PopupStallChoiceSpecification;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends LazyXFragment implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener, OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Read from the arguments in onCreate; the value "activity" means the cart runs in its own
     * screen: the back arrow is shown, the refresh event is ignored and the retry button opens
     * CategoryActivity when there is no page listener.
     */
    private String mIdentification;
    private String TAG = CartFragment.class.getSimpleName();

    /**
     * Only set through the one-argument constructor or newInstance; it stays null after the
     * no-argument constructor, and onClick then falls back to the identification check.
     */
    private ViewPageSwitchPageListener viewPageSwitchPageListener;

    private FragmentCartBinding binding;

    private CartAdapter cartAdapter;


    /**
     * Mirrors whether every line is selected and picks the check-all icon; it is recomputed after
     * loads, single toggles and deletes, but the check-all click flips it instead.
     */
    private boolean mCheckAll = false;

    /**
     * Shown only while the specification change request is running and dismissed in both of its
     * callbacks.
     */
    private LoadingPopupWindow loadingDialog;

    public CartFragment() {
    }

    public CartFragment(ViewPageSwitchPageListener viewPageSwitchPageListener) {
        this.viewPageSwitchPageListener = viewPageSwitchPageListener;
    }

    /**
     * The page listener goes through the constructor, while the identification string goes into
     * the arguments so onCreate can read it back.
     */
    public static CartFragment newInstance(String param1, ViewPageSwitchPageListener viewPageSwitchPageListener) {
        CartFragment fragment = new CartFragment(viewPageSwitchPageListener);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMastEvent(MasterEvent masterEvent) {
        Logger.e("CartFragment", mIdentification + ",我接受到消息了:" + masterEvent.result);

        if (masterEvent.result.equals("com.obrirel.lekang.CART_FRAGMENT_NEED_FRESH")) {
            if (mIdentification.equals("activity")) {
            } else {
                Logger.e("CartFragment", "requestData()");
                requestData();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIdentification = getArguments().getString(ARG_PARAM1);
        }
        loadingDialog = new LoadingPopupWindow(mContext);

        // Created with no data so it exists before the view; onViewCreated attaches it and
        // requestData fills it through setList.
        cartAdapter = new CartAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        ImmersionBar.with(this)
                .navigationBarColor(R.color.white) //导航栏颜色
                .navigationBarDarkIcon(true) //导航栏图标是深色
                .statusBarDarkFont(true)
                .statusBarAlpha(0.00f)
                .init();
        // Reloads the cart each time the fragment comes back to the foreground, so changes made on
        // other screens show up without a manual refresh.
        requestData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 获取到FragmentCartBinding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only pull-to-refresh is used; onRefresh reloads the full list and requestData ends the
        // refresh in both callbacks.
        binding.smartrefreshlayout.setEnableLoadMore(false);
        binding.smartrefreshlayout.setOnRefreshListener(this);


        //透明图片简单处理：直接将布局文件放在状态栏之内
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);

        binding.ivBack.setOnClickListener(this);

        if (!TextUtils.isEmpty(mIdentification)) {
            if (mIdentification.equals("activity")) {
                binding.ivBack.setVisibility(View.VISIBLE);
            }
        }
        // The top bar is padded by the status bar height so its content sits below the transparent
        // status bar set up in onResume while its background runs under it.
        binding.rlTop.setPadding(0, statusBarHeight, 0, 0);
        binding.checkAll.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
        binding.tvTitleDelete.setOnClickListener(this);
        binding.stvCommit.setOnClickListener(this);

        binding.rvShopCart.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.rvShopCart.setAdapter(cartAdapter);

        // Inflated with no parent, so its layout params are set by hand: full width, wrapped
        // height and an 80 dp top margin; its retry button is handled in onClick.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_cart_empty, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, Utils.dp2px(80), 0, 0);
        emptyView.setLayoutParams(params);
        TextView tvRetry = emptyView.findViewById(R.id.tv_retry);
        tvRetry.setOnClickListener(this);

        cartAdapter.setEmptyView(emptyView);

        cartAdapter.setOnItemClickListener(this);
        cartAdapter.setOnItemChildClickListener(this);
        cartAdapter.setDiffCallback(new CartDiffCallback());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Opens the product detail page in the web view service, building the address from the
        // product number and the stored user's token; with no logged-in user the token part is an
        // empty string.
        CartProduct cartProduct = cartAdapter.getItem(position);
        Logger.d(TAG, "查看商品详情");
        IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
        if (webViewService != null) {

            User user = UserDB.getInstance().getUser();
            String token = "";
            if (user != null) token = user.getToken();
            String webViewUrl = String.format("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s", cartProduct.getProductNo(), token);
            webViewService.startWebViewActivity(mContext, webViewUrl, "商品详情", false, false);
        } else {
            // Without a registered web view service the click only logs and nothing opens.
            Log.e(TAG, "webViewService==null");
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The item is read before the switch; after any case that ends in break, calculate at the
        // bottom recomputes the totals, but cases that return early skip it.
        CartProduct item = cartAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_select:
                // Optimistic change: the flag flips and only the selection part of the row is
                // redrawn before the server hears about it.
                item.setSelect(!item.isSelect());
                cartAdapter.notifyItemChanged(position, CartAdapter.Payload_item_select);
                //循环判断下是否全部选中了
                // The list contains at least the clicked item, so this scan is never over an empty
                // list.
                updateCheckAll();
                //网络请求更新选中状态
                CartApi.getInstance().updateCartItemSelected(item.getSkuNo(), item.isSelect(), new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseDataResponse) {

                    }

                    // Undo flips the flag back, redraws the whole row and recomputes both the
                    // check-all icon and the totals, because the totals were already updated by
                    // the calculate call after the switch.
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Logger.e(TAG, e.message);
                        //回滚数据
                        item.setSelect(!item.isSelect());
                        cartAdapter.setData(position, item);
                        updateCheckAll();
                        calculate();
                    }
                });
                break;
            case R.id.stv_add:
                // Caps the count at 999999; at the cap the click returns before any request or
                // calculate.
                if (item.getNumber() >= 999999) return;
                item.setNumber(item.getNumber() + 1);
                cartAdapter.notifyItemChanged(position, CartAdapter.Payload_item_number);
                // Sends the new absolute count, not an increment, so the server stores what the
                // row now shows.
                CartApi.getInstance().updateCartItemNumber(item.getSkuNo(), item.getNumber(), new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseDataResponse) {

                    }

                    // Undo subtracts one from the current count, then redraws the number and
                    // recomputes totals.
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Logger.e(TAG, e.message);
                        //回滚数据
                        item.setNumber(item.getNumber() - 1);
                        cartAdapter.notifyItemChanged(position, CartAdapter.Payload_item_number);
                        calculate();

                    }
                });

                break;
            case R.id.stv_less:
                // The count never goes below 1; at 1 the minus click does nothing and removing the
                // line needs the delete action.
                if (item.getNumber() == 1) return;
                item.setNumber(item.getNumber() - 1);
                cartAdapter.notifyItemChanged(position, CartAdapter.Payload_item_number);
                CartApi.getInstance().updateCartItemNumber(item.getSkuNo(), item.getNumber(), new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseDataResponse) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Logger.e(TAG, e.message);
                        //回滚数据
                        item.setNumber(item.getNumber() + 1);
                        cartAdapter.notifyItemChanged(position, CartAdapter.Payload_item_number);
                        calculate();
                    }
                });
                break;
            case R.id.stv_number:
                // The popup starts with the current count; the request sends the typed value and
                // the item changes only inside onSuccess, so a failure needs no undo.
                new PopupEditTextView(mContext, "修改购买数量", String.valueOf(item.getNumber()), 2, new PopupEditTextView.onContentListener() {
                    @Override
                    public void onContent(String content) {
                        // Empty input is ignored; anything else is parsed as an int for both the
                        // request and the local update.
                        if (TextUtils.isEmpty(content)) return;
                        CartApi.getInstance().updateCartItemNumber(item.getSkuNo(), Integer.parseInt(content), new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseDataResponse) {
                                item.setNumber(Integer.parseInt(content));
                                cartAdapter.notifyItemChanged(position, CartAdapter.Payload_item_number);
                                // Unselected lines do not count in the totals, so only a selected
                                // line needs a recalculation.
                                if (item.isSelect()) {

                                    calculate();
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                Logger.e(TAG, e.message);
                            }
                        });

                    }
                }).showPopupWindow();
                break;
            // Collects every invalid line and joins their SKU numbers with commas, e.g. lines A1
            // and B2 give "A1,B2," and then "A1,B2" after the trailing comma is cut.
            case R.id.tv_clear_lose:

                //点了清除失效商品
                List<CartProduct> cartProducts = cartAdapter.getData();
                List<CartProduct> loseProducts = new ArrayList<>();
                String clearSkuNo = "";
                for (CartProduct cartProduct : cartProducts) {
                    if (cartProduct.isLoseEfficacy()) {
                        loseProducts.add(cartProduct);
                        clearSkuNo = clearSkuNo + cartProduct.getSkuNo() + ",";
                    }
                }
                // With no invalid lines clearSkuNo is empty and the cut below would call
                // substring(0, -1), so the method returns first.
                if (loseProducts.size() == 0) return;
                // getData returns the adapter's own list, so the lines are removed from it right
                // away, before the delete request is sent.
                cartProducts.removeAll(loseProducts);
                cartAdapter.setList(cartProducts);
                String finalClearSkuNo = clearSkuNo.substring(0, clearSkuNo.length() - 1);
                CartApi.getInstance().deleteCartItem(finalClearSkuNo, new BaseObserver<BaseResponse>() {
                    // On success the home screen is told through the EventBus to refresh its cart
                    // count.
                    @Override
                    public void onSuccess(BaseResponse baseDataResponse) {
                        //需要通知主页减掉商品数量
                        EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {

                    }
                });
                break;
            case R.id.tv_specification:
                // Invalid lines cannot change specification; the popup opens on the current SKU of
                // the line.
                if (item.isLoseEfficacy()) return;
                new PopupStallChoiceSpecification(mContext, false, item.getName(), item.getProductNo(), item.getHeadUrl(), item.getSkuNo(), new PopupStallChoiceSpecification.StallChoiceSkuListener() {
                    @Override
                    public void onResult(ProductSku productSku, int quantity) {

                        // The old SKU is captured before the request because the item's SKU number
                        // is replaced only after success.
                        String oldSku = item.getSkuNo();
                        String newSku = productSku.getSkuNo();
                        loadingDialog.show();
                        CartApi.getInstance().updateCartItemSku(oldSku, newSku, new BaseHttpObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseDataResponse) {
                                loadingDialog.dismiss();
                                // After success the row takes the chosen SKU's name, number,
                                // attributes, pay price, original price and image, and the whole
                                // row is redrawn.
                                item.setSkuName(productSku.getSkuName());
                                item.setSkuNo(newSku);
                                item.setSkuInfo(productSku.getAttrs());
                                item.setPayPrice(productSku.getPrice());
                                item.setOriginalPrice(productSku.getDeprecatedPrice());
                                item.setHeadUrl(productSku.getImgUrl());
                                cartAdapter.setData(position, item);

                                // Only selected lines affect the totals, so calculate runs just
                                // for them.
                                if (item.isSelect()) {
                                    calculate();
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                                loadingDialog.dismiss();
                            }
                        });
                    }
                }).showPopupWindow();
                break;
            default:
                break;
        }
        calculate();

    }

    @Override
    @SuppressLint({"NonConstantResourceId", "DefaultLocale"})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            // Empty-cart button: with a page listener it switches the host to page index 1;
            // otherwise, only in "activity" mode, it opens CategoryActivity with its task extras.
            case R.id.tv_retry:

                if (viewPageSwitchPageListener != null) {
                    viewPageSwitchPageListener.switchIndex(1);
                } else {
                    if (!TextUtils.isEmpty(mIdentification)) {
                        if (mIdentification.equals("activity")) {
                            startActivity(new Intent(mContext, CategoryActivity.class).putExtra("key_to_do", "SELECTED_LEFT_PARENT_AND_ADD_TO_CART").putExtra("key_parameter", ""));
                        }
                    }
                }
                break;
            // Toggles the flag rather than recomputing it, then applies it to every line, invalid
            // ones included, and sends all SKU numbers in one comma-joined request; on error the
            // local state stays as set.
            case R.id.check_all:
            case R.id.tv_all:
                List<CartProduct> cartProducts = cartAdapter.getData();
                // An empty cart ignores the click, which also keeps the comma cut below from
                // running on an empty string.
                if (cartProducts.size() == 0) return;
                mCheckAll = !mCheckAll;
                binding.checkAll.setImageDrawable(mCheckAll ? ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_selected) : ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_unselect));
                String skuNo = "";
                for (CartProduct cartProduct : cartProducts) {
                    cartProduct.setSelect(mCheckAll);
                    skuNo = skuNo + cartProduct.getSkuNo() + ",";
                }

                if (TextUtils.isEmpty(skuNo)) return;
                //购物车还有商品
                skuNo = skuNo.substring(0, skuNo.length() - 1);
                // The whole list is redrawn and totals recomputed before the request, so the
                // screen changes at once.
                cartAdapter.setList(cartProducts);
                calculate();

                CartApi.getInstance().updateCartItemSelected(skuNo, mCheckAll, new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseDataResponse) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Logger.e(TAG, e.message);
                    }
                });

                break;
            case R.id.tv_title_delete:

                // Collects the selected lines, invalid ones included, and builds a comma-joined
                // SKU list; nothing is removed until the user confirms and the server succeeds.
                List<CartProduct> cartProductList = cartAdapter.getData();
                List<CartProduct> selectedProducts = new ArrayList<>();
                String deleteSkuNo = "";
                for (CartProduct cartProduct : cartProductList) {
                    if (cartProduct.isSelect()) {
                        selectedProducts.add(cartProduct);
                        deleteSkuNo = deleteSkuNo + cartProduct.getSkuNo() + ",";
                    }
                }
                if (selectedProducts.size() > 0) {
                    String finalSkuNo = deleteSkuNo.substring(0, deleteSkuNo.length() - 1);
                    new AlertIOSDialog(mContext).builder().setMsg("确定清除当前商品？")
                            .setPositive(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CartApi.getInstance().deleteCartItem(finalSkuNo, new BaseObserver<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse baseDataResponse) {

                                            //需要通知主页减掉商品数量
                                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));

                                            // Removal happens on the adapter's list only after
                                            // success, then totals and the check-all flag are
                                            // rebuilt from what is left.
                                            cartProductList.removeAll(selectedProducts);
                                            cartAdapter.setList(cartProductList);
                                            calculate();

                                            List<CartProduct> cartProducts = cartAdapter.getData();
                                            // The check-all flag is true only for a non-empty list
                                            // with every line selected, e.g. three lines with two
                                            // selected ones deleted leave one unselected line, so
                                            // it becomes false.
                                            if (cartProducts.size() > 0) {
                                                mCheckAll = true;
                                                for (CartProduct cartProduct : cartProducts) {
                                                    if (!cartProduct.isSelect()) {
                                                        mCheckAll = false;
                                                        break;
                                                    }
                                                }
                                            } else {
                                                mCheckAll = false;
                                            }
                                            binding.checkAll.setImageDrawable(mCheckAll ? ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_selected) : ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_unselect));


                                        }

                                        @Override
                                        public void onError(ExceptionHandle.ResponseThrowable e) {

                                        }
                                    });
                                }
                            }).show();
                } else {
                    // With nothing selected no dialog opens and only a toast is shown.
                    ToastUtils.show("请选择商品后再清除");
                }
                break;
            case R.id.stv_commit:
                // Only lines that are both selected and valid are sent, matching the lines that
                // calculate counts.
                List<CartProduct> products = cartAdapter.getData();
                settleAccountsProducts.clear();
                for (CartProduct cartProduct : products) {
                    if (!cartProduct.isLoseEfficacy() && cartProduct.isSelect()) {
                        settleAccountsProducts.add(cartProduct);
                    }
                }
                if (settleAccountsProducts.size() == 0) {
                    ToastUtils.show("请选择商品后再结算");
                    return;
                }
                // The totals are parsed back from the text views; calculate writes them with
                // Locale.US and two decimals, e.g. "25.00", so Double.parseDouble reads them.
                Intent intent = new Intent(mContext, OrderConfirmActivity.class)
                        .putParcelableArrayListExtra("products", settleAccountsProducts)
                        .putExtra("totalPrice", Double.parseDouble(binding.tvOriginalPrice.getText().toString()))
                        .putExtra("deliveryPrice", Double.parseDouble(binding.tvDiscountsDetail.getText().toString()));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sets mCheckAll to whether every line is selected and shows it on the check-all box.
     */
    private void updateCheckAll() {
        // Starts at true and drops to false at the first unselected line.
        mCheckAll = true;
        for (CartProduct cartProduct : cartAdapter.getData()) {
            if (!cartProduct.isSelect()) {
                mCheckAll = false;
                break;
            }
        }
        binding.checkAll.setImageDrawable(mCheckAll ? ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_selected) : ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_unselect));
    }

    /**
     * Holds the lines handed to OrderConfirmActivity; it is cleared and rebuilt on each checkout
     * click.
     */
    private ArrayList<CartProduct> settleAccountsProducts = new ArrayList<>();

    /**
     * Sums price times quantity and delivery price times quantity over selected, valid lines; e.g.
     * a selected line at 12.5 with quantity 2 and delivery 1.0 plus an unselected line gives
     * "25.00", "2.00" and the label with count 1.
     */
    private void calculate() {
        List<CartProduct> products = cartAdapter.getData();
        // An empty cart resets both totals and the plain checkout label.
        if (products.size() == 0) {
            binding.tvOriginalPrice.setText("0.00");
            binding.tvDiscountsDetail.setText("0.00");
            binding.stvCommit.setText("结算");
            return;
        }
        double payPrice = 0;
        double deliveryPrice = 0;
        // Counts lines, not units, so two of one line still count as 1.
        int count = 0;//选中的商品数量
        for (CartProduct cartProduct : products) {
            if (!cartProduct.isSelect() || cartProduct.isLoseEfficacy()) continue;
            count++;
            payPrice = payPrice + (cartProduct.getPayPrice()) * cartProduct.getNumber();
            deliveryPrice = deliveryPrice + (cartProduct.getDeliveryPrice() * cartProduct.getNumber());
        }

        if (count > 0) {
            // Locale.US keeps the decimal point a dot in every locale, which the checkout parsing
            // depends on.
            binding.tvOriginalPrice.setText(String.format(Locale.US, "%.2f", payPrice));
            binding.tvDiscountsDetail.setText(String.format(Locale.US, "%.2f", deliveryPrice));
            binding.stvCommit.setText(String.format("去结算(%d)", count));
        } else {
            binding.tvOriginalPrice.setText("0.00");
            binding.tvDiscountsDetail.setText("0.00");
            binding.stvCommit.setText("结算");
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    @Override
    public void lazyInit() {
        Log.d("CartFragment", "lazyInit");
    }


    /**
     * Replaces the whole list with the server's cart; each caller gets a full reload, not a
     * partial update.
     */
    private void requestData() {
        CartApi.getInstance().getCartProducts(new BaseObserver<BaseListResponse<List<CartProduct>>>() {
            @Override
            public void onSuccess(BaseListResponse<List<CartProduct>> listBaseDataResponse) {
                // The refresh indicator stops in both callbacks so pull-to-refresh never stays
                // spinning.
                binding.smartrefreshlayout.finishRefresh();
                // With no data or list in the response the current list, flag and totals are left
                // unchanged.
                if (listBaseDataResponse.data != null && listBaseDataResponse.data.list != null) {
                    List<CartProduct> products = listBaseDataResponse.data.list;
                    //循环判断下是否全部选中了
                    mCheckAll = true;
                    // An empty cart sets the check-all flag to false, so the icon never shows
                    // checked with nothing in the list.
                    if (products.size() > 0) {
                        for (CartProduct cartProduct : products) {
                            if (!cartProduct.isSelect()) {
                                mCheckAll = false;
                                break;
                            }
                        }
                    } else {
                        mCheckAll = false;
                    }

                    binding.checkAll.setImageDrawable(mCheckAll ? ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_selected) : ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_unselect));

                    // The flag is computed from the new list before setList so the icon and rows
                    // match; calculate then rebuilds the totals from the adapter.
                    cartAdapter.setList(products);
                    calculate();
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                binding.smartrefreshlayout.finishRefresh();
            }
        });
    }
}
