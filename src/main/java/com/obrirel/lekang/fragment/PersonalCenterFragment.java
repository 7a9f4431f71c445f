/*
 * Personal-center screen that shows either the stored user's avatar, nickname, masked phone,
 * coupon count, order-status badges and unread-message dot, or a logged-out placeholder. onResume
 * and pull-to-refresh both go through requestData, which fires three independent requests that
 * each write only their own views. lazyInit and updateUserInfo switch between the logged-out and
 * logged-in layouts, reading the user from UserDB. EventBus events, subscribed from onCreate to
 * onDestroy, re-run those switches on login changes and drive the WeChat binding sequence. Clicks
 * that need an account pass through isMyLogined, which opens the login screen instead.
 */
package com.obrirel.lekang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.BaseApplication;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.fragment.LazyXFragment;
import com.dalsalix.base.utils.GsonUtils;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.StringUtils;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.dalsalix.network.widget.LoadingDialog;
import com.obrirel.lekang.R;
import com.obrirel.lekang.activity.AddressListActivity;
import com.obrirel.lekang.activity.CouponActivity;
import com.obrirel.lekang.activity.FeedBackActivity;
import com.obrirel.lekang.activity.InvoiceListActivity;
import com.obrirel.lekang.activity.MyMessageCenterActivity;
import com.obrirel.lekang.activity.MyOrderRecodesActivity;
import com.obrirel.lekang.activity.SystemSettingActivity;
import com.obrirel.lekang.activity.UserInfoActivity;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.databinding.FragmentPersonalCenterBinding;
import com.obrirel.lekang.entity.Coupon;
import com.obrirel.lekang.entity.response.ResponsePersonCenterOrderNumber;
import com.obrirel.module_user.LoginActivityNew;
import com.obrirel.module_user.api.LoginApi;
import com.obrirel.module_user.bean.WechatUserInfoResult;
import com.obrirel.module_user.util.WeChatUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心页
 */
public class PersonalCenterFragment extends LazyXFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Log tag for every Logger call in this class.
     */
    private static final String TAG = PersonalCenterFragment.class.getSimpleName();
    /**
     * Bundle key that newInstance writes and onCreate reads back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Set in onCreateView; every view access goes through it, so callbacks that touch it expect
     * the view to be inflated.
     */
    private FragmentPersonalCenterBinding binding;
    private String mParam1;

    /**
     * Dispatches on the event.result string, which must be non-null because equals is called on
     * it. MAIN thread mode means the view updates below run on the UI thread. Any of the three
     * login-state events re-runs lazyInit, user_update only re-reads the stored user, and the two
     * WeChat events pass event.reson on to the binding steps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMastEvent(MasterEvent event) {
        Logger.e(TAG, "我接受到消息了:" + event.result);
        if (event.result.equals("com.obrirel.lekang.login_out")
                || event.result.equals("com.obrirel.lekang.login_success")
                || event.result.equals("com.obrirel.lekang.login_GO")) {
            lazyInit();
        } else if (event.result.equals("com.obrirel.lekang.user_update")) {
            updateUserInfo();
        } else if (event.result.equals("selectWeChatCode")) {
            // String.valueOf turns a null reson into the text "null" rather than throwing.
            WeChatUtil.wechatLogin(String.valueOf(event.reson));
        }else if (event.result.equals("selectWeChatOpenid")){
            // reson is expected to hold JSON for WechatUserInfoResult; its openid is the value
            // later written into the local user.
            WechatUserInfoResult wechatUserInfoResult = GsonUtils.fromLocalJson(String.valueOf(event.reson),WechatUserInfoResult.class);
            Logger.e(TAG,"SELECT_WE_CHAT_OPENID=="+">>"+wechatUserInfoResult.toString());
            loadingDialog.show("更新用户信息中...");
            // Two chained requests: the profile is fetched only after the bind succeeds. Every
            // terminal branch dismisses the loading dialog, so it never stays open after either
            // request ends.
            LoginApi.getInstance().bindWechat(wechatUserInfoResult,new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse o) {
                    LoginApi.getInstance().getUserInfo(new BaseObserver<BaseDataResponse<User>>() {
                        @Override
                        public void onSuccess(BaseDataResponse<User> userData) {
                            loadingDialog.dismiss();
                            User user = userData.data;
                            // With no user in the response the method returns here, leaving the
                            // dialog dismissed and the stored user unchanged.
                            if(null==user)return;
                            //保存登录信息
                            User saveUser = UserDB.getInstance().getUser();
                            saveUser.setHeadImgUrl(user.getHeadImgUrl());
                            saveUser.setNickName(user.getNickName());
                            saveUser.setSex(user.getSex());
                            saveUser.setOpenId(wechatUserInfoResult.getOpenid());
                            // The refresh and broadcast happen only when the save succeeds. This
                            // fragment is itself subscribed, so the posted user_update also
                            // reaches onMastEvent and calls updateUserInfo a second time.
                            if (UserDB.getInstance().saveUser(saveUser)) {
                                updateUserInfo();
                                EventBus.getDefault().post(new MasterEvent("com.obrirel.lekang.user_update", ""));
                            }

                        }
                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            loadingDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {

                    loadingDialog.dismiss();
                }
            });

        }
    }


    /**
     * User last loaded by updateUserInfo; lazyInit sets it to null in the logged-out state.
     */
    private User mUser;
    /**
     * Launcher used by isMyLogined to open the login screen.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Avatar options: circle crop, with the default head as both placeholder and error image, so a
     * missing or failing URL still shows the default.
     */
    private BaseRequestOptions<?> op = RequestOptions.circleCropTransform().error(
            R.drawable.ic_default_head).placeholder(
            R.drawable.ic_default_head);
    /**
     * Created in onCreate from mContext; only the WeChat binding flow shows it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Factory that stores param1 in the arguments Bundle, where onCreate reads it back.
     */
    public static PersonalCenterFragment newInstance(String param1) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so events are received for the
        // fragment's whole lifetime rather than only while it is visible.
        EventBus.getDefault().register(this);
        // The dialog is built once per fragment and reused for every binding attempt.
        loadingDialog = new LoadingDialog(mContext);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        // registerForActivityResult has to be called while the fragment is being created, which is
        // why the launcher is set up here rather than on click.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        result.getResultCode();
                    }
                }
        );

    }

    @Override
    public void onResume() {
        super.onResume();
        // Bar styling is applied on every resume: a transparent status bar with light text and a
        // white navigation bar with dark icons. requestData then refreshes the counts each time
        // the page comes back to the foreground.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .statusBarAlpha(0.0f)
                .init();
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_center, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Load-more is switched off, so the only gesture is pull-to-refresh, which is routed to
        // onRefresh.
        binding.smartrefreshlayout.setEnableLoadMore(false);
        binding.smartrefreshlayout.setOnRefreshListener(this);

        binding.tvSetting.setOnClickListener(this);
        binding.ivBindWechat.setOnClickListener(this);
        binding.ivHead.setOnClickListener(this);
        binding.stvCheck.setOnClickListener(this);
        binding.rlUserInfo.setOnClickListener(this);
        binding.tvAllOrder.setOnClickListener(this);
        binding.ivAwaitPay.setOnClickListener(this);
        binding.ivSending.setOnClickListener(this);
        binding.ivCompleted.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        binding.ivAfterService.setOnClickListener(this);
        binding.tvAddressManager.setOnClickListener(this);
        binding.tvCallService.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
        binding.tvFaPiao.setOnClickListener(this);
        binding.ivNotification.setOnClickListener(this);

        // The hotline is fetched once per created view and appended to the label's layout text. On
        // error the default number from resources is appended instead.
        AppApi.getInstance().getHotLine(new BaseHttpObserver<BaseDataResponse<String>>() {
            @Override
            public void onSuccess(BaseDataResponse<String> stringBaseDataResponse) {
                String phone = stringBaseDataResponse.data;
                // %s appends the phone after the current label text; if data were null, the text
                // "null" would be appended.
                binding.tvCallService.setText(String.format("%s%s", binding.tvCallService.getText(), phone));
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                binding.tvCallService.setText(String.format("%s%s", binding.tvCallService.getText(), getString(R.string.telephone_hotline)));
            }
        });
    }

    /**
     * Pull-to-refresh follows the same path as onResume.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Runs from the base class and from the three login-state events. Logged in, it defers to
     * updateUserInfo. Logged out, it resets every user-specific view: default avatar, hidden user
     * block, visible login prompt, no unread dot, "no coupon" text and all four order badges
     * hidden.
     */
    @Override
    public void lazyInit() {
        Logger.d(TAG,"lazyInit");

        if (isLogin()) {
            updateUserInfo();
        } else {
            mUser = null;
            Glide.with(mContext).load(R.drawable.ic_default_head).into(binding.ivHead);
            binding.llUserContent.setVisibility(View.GONE);
            binding.tvGoLogin.setVisibility(View.VISIBLE);
            binding.ivNotificationMark.setVisibility(View.GONE);
            binding.tvCoupon.setText(R.string.coupon_no);

            binding.tvMarkerWaitPay.setVisibility(View.GONE);
            binding.tvMarkerSending.setVisibility(View.GONE);
            binding.tvMarkerCompleted.setVisibility(View.GONE);
            binding.tvMarkerAfterService.setVisibility(View.GONE);
        }
    }

    /**
     * The refresh indicator is closed whether or not the user is logged in, so a pull always ends.
     * The runnable fires after 1000 ms and finishRefresh(500) adds another 500 ms delay, so the
     * spinner closes about 1.5 s after the pull. The Handler binds to the calling thread's looper,
     * which is the main thread here.
     */
    private void requestData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.smartrefreshlayout.finishRefresh(500);
            }
        }, 1000);

        // Logged-out views are not touched here; lazyInit owns that state.
        if (!isLogin()) return;

        // Only the total from the response is used. For example, total 3 formats no_use_coupon
        // with 3, while total 0 shows coupon_no.
        AppApi.getInstance().getCoupons(1, 10, 0, new BaseHttpObserver<BaseListResponse<List<Coupon>>>(false) {
            @Override
            public void onSuccess(BaseListResponse<List<Coupon>> listBaseResponse) {
                int totalSize = listBaseResponse.data.total;
                String text = totalSize > 0 ? String.format(getString(R.string.no_use_coupon), totalSize) : getString(R.string.coupon_no);
                binding.tvCoupon.setText(text);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

            }
        });

        // Each badge is visible only for a count above zero. For example, toBePay 2 and receiving
        // 0 shows "2" on wait-pay and hides sending. The completed badge is always hidden even
        // though its text is set.
        AppApi.getInstance().postPersonCenterOrderNumber(new BaseObserver<BaseDataResponse<ResponsePersonCenterOrderNumber>>(false) {

            @Override
            public void onSuccess(BaseDataResponse<ResponsePersonCenterOrderNumber> baseResponse) {
                ResponsePersonCenterOrderNumber responseData = baseResponse.data;
                binding.tvMarkerWaitPay.setVisibility(responseData.getToBePayCount() > 0 ? View.VISIBLE : View.GONE);
                binding.tvMarkerSending.setVisibility(responseData.getReceivingCount() > 0 ? View.VISIBLE : View.GONE);
                binding.tvMarkerCompleted.setVisibility(View.GONE);
                binding.tvMarkerAfterService.setVisibility(responseData.getPostSaleCount() > 0 ? View.VISIBLE : View.GONE);

                binding.tvMarkerWaitPay.setText(String.valueOf(responseData.getToBePayCount()));
                binding.tvMarkerSending.setText(String.valueOf(responseData.getReceivingCount()));
                binding.tvMarkerCompleted.setText(String.valueOf(responseData.getFinishedCount()));
                binding.tvMarkerAfterService.setText(String.valueOf(responseData.getPostSaleCount()));
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

            }
        });

        // The dot follows the Boolean in the response; any error hides it.
        AppApi.getInstance().getUnreadMessage(new BaseObserver<BaseDataResponse<Boolean>>(false) {
            @Override
            public void onSuccess(BaseDataResponse<Boolean> booleanBaseDataResponse) {
                Boolean response = booleanBaseDataResponse.data;
                binding.ivNotificationMark.setVisibility(response ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                binding.ivNotificationMark.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the stored user into mUser and switches to the logged-in layout. The stored user must
     * exist, because its getters are called without a null check; the callers reach this only when
     * logged in or right after a save.
     */
    private void updateUserInfo() {
        mUser = UserDB.getInstance().getUser();
        Logger.d(TAG,"更新用户--mUser:"+mUser);
        Glide.with(mContext).load(mUser.getHeadImgUrl()).apply(op).into(binding.ivHead);
        binding.llUserContent.setVisibility(View.VISIBLE);
        binding.tvGoLogin.setVisibility(View.GONE);
        binding.tvName.setText(mUser.getNickName());
        // The mobile number is passed through getStarString with 3 and 7 before display.
        binding.tvPhone.setText(StringUtils.getStarString(mUser.getMobile(), 3, 7));
        // The bind button is shown only while openId is null or empty, so it disappears once a
        // binding has been saved.
        binding.ivBindWechat.setVisibility(!TextUtils.isEmpty(mUser.getOpenId()) ? View.GONE : View.VISIBLE);
    }


    /**
     * Sends the WeChat authorization request only when the WeChat app is installed, with userinfo
     * scope and state "wechat_login". A false result from sendReq shows a toast; otherwise the
     * answer arrives outside this method.
     */
    public void weChatBind() {
        if (BaseApplication.api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_login";
            boolean b = BaseApplication.api.sendReq(req);
            if (!b) {
                ToastUtils.show("请求微信登录失败");
            }
        } else {
            ToastUtils.show("请先安装最新微信客户端");
        }
    }

    /**
     * The lint check is suppressed because the switch uses resource ids as case labels.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Most cases are guarded by isMyLogined; settings, call service and WeChat binding act
        // without a login check.
        switch (v.getId()) {
            case R.id.iv_bind_wechat:
                weChatBind();
                break;
            case R.id.iv_head:
            case R.id.rl_user_info:
                if (isMyLogined()) {
                    startActivity(new Intent(mContext, UserInfoActivity.class));
                }
                break;
            case R.id.tv_share:
                if (isMyLogined()) {
                    // If no web-view service loads, nothing opens. The token goes into the query
                    // string, and an empty string is used when no user is stored.
                    IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                    if (webViewService != null) {
                        User user = UserDB.getInstance().getUser();
                        String webViewUrl = String.format("https://h5.shop.example/#/pages/onSharepage/onSharepage?token=%s",
                                (user != null ? user.getToken() : ""));
                        webViewService.startWebViewActivityOnlyBack(mContext, webViewUrl, "分享领券");
                    }
                }
                // This preload runs on every share tap, whatever the login check returned. DATA
                // keeps the original downloaded bytes in the disk cache. Both listener methods
                // return true, which tells Glide the event is handled, so the only effect besides
                // caching is a log line.
                BaseRequestOptions<?> options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(mContext)
                        .asBitmap()
                        .load("https://cdn.shop.example/files/223cc890-5259-41fe-8a01-e6a1f3e511bb.png")
                        .apply(options)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                Logger.d(TAG, "预加载失败");
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                Logger.d(TAG, "预加载成功");
                                return true;
                            }
                        }).preload();
                break;
            // Order screens share one activity: tab positions 0 to 3 with MODE_MY_ORDER, while
            // after-service opens tab 0 with MODE_AFTER_SALE.
            case R.id.tv_all_order:
                if (isMyLogined()) {
                    startActivity(new Intent(mContext, MyOrderRecodesActivity.class)
                            .putExtra("selectedTabPosition", 0)
                            .putExtra(MyOrderRecodesActivity.MODE, MyOrderRecodesActivity.MODE_MY_ORDER));
                }
                break;
            case R.id.iv_await_pay:
                if (isMyLogined()) {
                    startActivity(new Intent(mContext, MyOrderRecodesActivity.class)
                            .putExtra("selectedTabPosition", 1)
                            .putExtra(MyOrderRecodesActivity.MODE, MyOrderRecodesActivity.MODE_MY_ORDER));
                }
                break;
            case R.id.iv_sending:
                if (isMyLogined()) {
                    startActivity(new Intent(mContext, MyOrderRecodesActivity.class)
                            .putExtra("selectedTabPosition", 2)
                            .putExtra(MyOrderRecodesActivity.MODE, MyOrderRecodesActivity.MODE_MY_ORDER));
                }
                break;
            case R.id.iv_completed:
                if (isMyLogined()) {
                    startActivity(new Intent(mContext, MyOrderRecodesActivity.class)
                            .putExtra("selectedTabPosition", 3)
                            .putExtra(MyOrderRecodesActivity.MODE, MyOrderRecodesActivity.MODE_MY_ORDER));
                }
                break;
            case R.id.iv_after_service:
                if (isMyLogined()) {
                    startActivity(new Intent(mContext, MyOrderRecodesActivity.class)
                            .putExtra("selectedTabPosition", 0)
                            .putExtra(MyOrderRecodesActivity.MODE, MyOrderRecodesActivity.MODE_AFTER_SALE));
                }
                break;
            case R.id.tv_address_manager:
                if (isMyLogined()) {
                    startActivity(new Intent(mContext, AddressListActivity.class));
                }
                break;
            case R.id.iv_notification:
                if (isMyLogined()) {
                    startActivity(new Intent(mContext, MyMessageCenterActivity.class));
                }
                break;
            case R.id.stv_check:
                if (isMyLogined()) {
                    startActivity(new Intent(mContext, CouponActivity.class));
                }
                break;
            case R.id.tv_call_service:
                // The hotline is fetched fresh on each tap. An empty or null number and a failed
                // request both fall back to the default number from resources.
                AppApi.getInstance().getHotLine(new BaseHttpObserver<BaseDataResponse<String>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<String> stringBaseDataResponse) {
                        String telephoneHotline = stringBaseDataResponse.data;
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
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
                break;
            // Settings can be opened while logged out.
            case R.id.tv_setting:
                startActivity(new Intent(mContext, SystemSettingActivity.class));
                break;
            case R.id.tv_feedback:
                if (isMyLogined()) {
                    startActivity(new Intent(mContext, FeedBackActivity.class));
                }
                break;
            case R.id.tv_fa_piao:
                if (isMyLogined()) {
                    startActivity(new Intent(mContext, InvoiceListActivity.class));
                }
                break;

        }
    }

    /**
     * Returns true when logged in. Otherwise it opens the login screen through the launcher and
     * returns false, so the caller skips its navigation and the user has to tap again after
     * logging in.
     */
    private boolean isMyLogined() {
        if (!isLogin()) {
            activityResultLauncher.launch(new Intent(mContext, LoginActivityNew.class));
            return false;
        }
        return true;
    }
}
