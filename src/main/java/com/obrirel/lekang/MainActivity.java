/*
 * MainActivity hosts the five main pages in a ViewPager linked to a bottom navigation bar, and it
 * is the app-wide hub for session and app-state broadcasts. onCreate starts the push and one-tap
 * verification SDKs, then registers one not-exported receiver and an EventBus subscription. It
 * then builds the pages, requests the cart count and app version, and handles any push bundle in
 * the launch intent. The receiver turns broadcasts into EventBus MasterEvents for other screens.
 * On sign-in or sign-out it clears the cached API objects and network request info, then refreshes
 * the cart badge. previousPosition is shared by the navigation listener and the page listener to
 * keep them in step.
 */
package com.obrirel.lekang;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.google.android.material.navigation.NavigationBarView;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.preference.PreferencesUserUtil;
import com.dalsalix.base.utils.ActivityManager;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.network.ApiBase;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.activity.PuppetActivity;
import com.obrirel.lekang.api.AddressApi;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.api.CartApi;
import com.obrirel.lekang.api.FileApi;
import com.obrirel.lekang.api.OtherApi;
import com.obrirel.lekang.api.StallApi;
import com.obrirel.lekang.application.NetworkRequestInfo;
import com.obrirel.lekang.databinding.ActivityMainBinding;
import com.obrirel.lekang.entity.AppVersionInfo;
import com.obrirel.lekang.fragment.CartFragment;
import com.obrirel.lekang.fragment.CategoryFragment;
import com.obrirel.lekang.fragment.HomeFragment;
import com.obrirel.lekang.fragment.PersonalCenterFragment;
import com.obrirel.lekang.fragment.StallFragment;
import com.obrirel.lekang.fragment.ViewPageSwitchPageListener;
import com.obrirel.lekang.utils.AppUtil;
import com.obrirel.module_user.LoginActivityNew;
import com.obrirel.module_user.api.LoginApi;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends MvcActivity implements ViewPageSwitchPageListener {

    private String TAG = MainActivity.class.getSimpleName();

    private ActivityMainBinding binding;

    /**
     * Created on the first successful cart count response and null until then, so every use checks
     * it first.
     */
    private QBadgeView cartBadgeView;

    /**
     * 定义ViewPage的Fragment
     */
    public static final int PAGE_HOME = 0;
    /**
     * These indices are positions in mFragments as filled by initView; the cart and personal
     * center pages use the literal indices 3 and 4 instead.
     */
    public static final int PAGE_CATEGORY = 1;
    public static final int PAGE_STALL = 2;

    /**
     * The order of this list sets the pager positions. It must match the bottom navigation menu
     * order, because onPageSelected maps a position to menu.getItem(position).
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Each branch handles one action added in registerReceiver; any action not matched here is
     * ignored. Most branches re-post the action as a MasterEvent so fragments can react without
     * registering their own receivers.
     */
    private BroadcastReceiver mainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.d("MainActivity", "Main广播：" + action);
            if ("com.obrirel.lekang.login_GO".equals(action)) {
                // Forced re-login: the API objects and request info are reset, every activity
                // except this one is closed, and preferences are cleared before the cart refresh.
                // As a result, getCartTotalNumber sees the signed-out state and hides the badge
                // instead of sending a request.
                clearApiInstance();
                ApiBase.setNetworkRequestInfo(new NetworkRequestInfo());
                ActivityManager.getInstance().popActivityOnlyMain(MainActivity.this.getClass().getSimpleName());
                PreferencesUserUtil.getInstance().clearAll();
                getCartTotalNumber();
                //去登陆
                Intent it = new Intent(mContext, LoginActivityNew.class);
                // SINGLE_TOP with CLEAR_TOP reuses a login screen already on top of the stack
                // instead of stacking another copy.
                it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.login_GO", ""));

            } else if ("com.obrirel.lekang.login_GO_only".equals(action)) {
                // Unlike login_GO, this opens the login screen and notifies listeners without
                // clearing any session state.
                Intent it = new Intent(mContext, LoginActivityNew.class);
                it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.login_GO", ""));
            } else if ("com.obrirel.lekang.login_refresh_token ".equals(action) && UserDB.getInstance().getUser() != null) {
                //刷新token (a refresh that failed first has already signed the user out)
                String refreshToken = UserDB.getInstance().getUser().getRefreshToken();
                // The action string ends in a space, and registerReceiver adds the same string, so
                // the two must change together. On success the user is saved, and login_success is
                // broadcast only if saveUser returns true; that broadcast comes back to this
                // receiver.
                LoginApi.getInstance().refreshToken(refreshToken, new BaseHttpObserver<BaseDataResponse<User>>(false) {
                    @Override
                    public void onSuccess(BaseDataResponse<User> userBaseDataResponse) {
                        if (UserDB.getInstance().saveUser(userBaseDataResponse.data)) {
                            //登录成功--后执行操作
                            MainActivity.this.sendBroadcast(new Intent("com.obrirel.lekang.login_success"));
                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        UserDB.getInstance().clearUser();
                        // The broadcast returns to this receiver's login_GO branch, which clears
                        // the rest of the session and opens the login screen.
                        ActivityManager.getInstance().getTopActivity().sendBroadcast(new Intent("com.obrirel.lekang.login_GO"));
                    }
                });

            } else if ("com.obrirel.lekang.login_out".equals(action)) {
                /**
                 * 退出登陆
                 */
                clearApiInstance();
                // Sign-out clears the stored user here as well, but does not open the login
                // screen, unlike login_GO.
                ActivityManager.getInstance().popActivityOnlyMain(MainActivity.this.getClass().getSimpleName());
                PreferencesUserUtil.getInstance().clearAll();
                ApiBase.setNetworkRequestInfo(new NetworkRequestInfo());

                UserDB.getInstance().clearUser();
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.login_out", ""));
                getCartTotalNumber();

            } else if ("com.obrirel.lekang.login_success".equals(action)) {
                /**
                 * 登陆成功
                 */
                clearApiInstance();
                // After sign-in, new request info is installed so later calls pick up the new
                // session. The push registration ID is then bound to the account, now that a user
                // exists.
                ApiBase.setNetworkRequestInfo(new NetworkRequestInfo());
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.login_success", ""));
                getCartTotalNumber();
                registrationPushId(JPushInterface.getRegistrationID(getApplicationContext()));

            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                /**
                 * 网络变换
                 */
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.NET_CHANGE", ""));
                // The cart count is fetched on every connectivity change, including a loss of
                // network, in which case the request's error is ignored.
                getCartTotalNumber();
            } else if ("com.obrirel.lekang.NET_NOT".equals(action)) {
                /**
                 * 网络未连接
                 */
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.NET_NOT", ""));
                ToastUtils.show("网络未连接，请检查后重试");
            } else if ("com.obrirel.lekang.app_switch_foreground".equals(action)) {
                //APP进程-切换到前台
                Logger.d(TAG, "APP进程-切换到前台");
                // The four app_switch actions only log and re-post the same action string as a
                // MasterEvent.
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.app_switch_foreground", ""));
            } else if ("com.obrirel.lekang.app_switch_backstage".equals(action)) {
                //APP进程-切换到后台
                Logger.d(TAG, "APP进程-切换到后台");
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.app_switch_backstage", ""));
            } else if ("com.obrirel.lekang.app_switch_Resumed".equals(action)) {
                //APP切换到前台
                Logger.d(TAG, "APP切换到前台");
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.app_switch_Resumed", ""));
            } else if ("com.obrirel.lekang.app_switch_Stop".equals(action)) {
                //APP切换到后台
                Logger.d(TAG, "APP切换到后台");
                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.app_switch_Stop", ""));
            } else if ("com.obrirel.lekang.JG_message".equals(action)) {
                /**
                 * 极光推送-消息处理
                 */
                if (!TextUtils.isEmpty(intent.getStringExtra("registrationId"))) {
                    // A non-empty registrationId extra means the push SDK has an ID to bind to the
                    // account. Any other JG_message is treated as a text message and shown in a
                    // dialog.
                    String registrationId = intent.getStringExtra("registrationId");
                    Log.d(TAG, "极光推送-消息处理==" + registrationId);
                    registrationPushId(registrationId);
                } else {
                    Activity ac = ActivityManager.getInstance().getTopActivity();
                    // The dialog is built on the topmost activity, so it shows over whatever
                    // screen is visible, not necessarily this one.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ac);
                    View v = View.inflate(ac, R.layout.d_dialog_msg, null);
                    TextView btnOk = v.findViewById(R.id.btn_ok);
                    TextView tvMsg = v.findViewById(R.id.msg);
                    tvMsg.setText(intent.getStringExtra("message"));
                    Dialog dialog = dialogBuilder.create();
                    dialog.show();
                    // The custom layout is set on the dialog's window after show(), replacing the
                    // builder's default content. The OK button only dismisses the dialog.
                    dialog.getWindow().setContentView(v);
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        }
    };

    /**
     * Every session change calls this before resetting the network request info, so all seven API
     * classes are cleared together. Any new API class that depends on session state would need a
     * line here.
     */
    private void clearApiInstance() {
        AppApi.clearInstance();
        AddressApi.clearInstance();
        CartApi.clearInstance();
        StallApi.clearInstance();
        LoginApi.clearInstance();
        FileApi.clearInstance();
        OtherApi.clearInstance();

    }

    /**
     * An empty or null ID returns at once, and nothing is sent while no user is stored. The result
     * is only logged and there is no retry, so a failed bind waits for the next login_success or
     * JG_message.
     */
    private void registrationPushId(String registrationId) {
        if (TextUtils.isEmpty(registrationId)) {
            return;
        }

        if (UserDB.getInstance().getUser() != null) {
            AppApi.getInstance().registrationPushId(registrationId, new BaseObserver<BaseResponse>(false) {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    Log.d(TAG, "绑定设备注册ID成功");
                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {
                    Log.d(MainActivity.class.getSimpleName(), "绑定设备注册ID失败");
                }
            });
        }
    }

    /**
     * Runs on the main thread because it touches the pager and the badge. Events with other result
     * strings are logged and otherwise ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMastEvent(MasterEvent event) {
        Logger.e(TAG, "我接受到消息了:" + event.result);
        if (event.result.equals("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER")) {
            //更新购物车数字
            getCartTotalNumber();
        } else if (event.result.equals("com.obrirel.lekang.HOME_SWITCH_HOME")) {
            //切换首页
            binding.viewPager.setCurrentItem(PAGE_HOME);
        }
    }

    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    private long mExitTime = 0;

    @Override
    public void onBackPressed() {
        // For example, a press at time t shows the toast and stores t. A second press at t+1500 ms
        // ends the process, while one at t+2500 ms shows the toast again and stores the new time.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.show("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            System.exit(0);
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "------onCreate------");

        // binding must be set before initView and before any cart badge code, since both read
        // views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // The SDKs start before the registration ID is read. The receiver and EventBus are
        // registered before the first cart request, so broadcasts sent during startup are not
        // lost.
        initJg();
        Logger.e(TAG, "极光registrationId===>" + JPushInterface.getRegistrationID(getApplicationContext()));
        registerReceiver();
        initView();
        getCartTotalNumber();
        getAppVersion();
        // The launch intent may carry push bundles when a notification started the app;
        // onNewIntent routes later intents through the same method.
        makeJGMessage(getIntent());


    }

    /**
     * 初始化-极光
     */
    private void initJg() {
        //初始化--极光一键登录
        JVerificationInterface.init(this, 10000, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String msg) {
                // The callback only logs the result code and message; nothing else depends on
                // whether init succeeded.
                Log.e("极光初始化", "code = " + code + " msg = " + msg);
            }
        });
        JVerificationInterface.setDebugMode(false);
        //极光-推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d(TAG, "------onNewIntent------");
        // The new intent is passed in directly, because getIntent() is not updated here.
        makeJGMessage(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes both registrations made once in registerReceiver during onCreate.
        unregisterReceiver(mainReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理极光打开-消息
     *
     * @param intent
     */
    private void makeJGMessage(Intent intent) {
        //极光-消息
        Bundle bundleJG_push = intent.getBundleExtra("JG_PUSH_EXTRA_BUNDLE");
        // The whole push bundle is forwarded unchanged to PuppetActivity, with a CMD extra that
        // names the notification-opened handling.
        if (bundleJG_push != null) {
            Log.e(TAG, "make-jg_push  app死了来的数据");
            // 应用杀死了，极光数据
            Intent pIntent = new Intent(mContext, PuppetActivity.class);

            pIntent.putExtra("CMD", "JGReceiver-onNotifyMessageOpened");
            pIntent.putExtras(bundleJG_push);
            startActivity(pIntent);
        } else {
            Log.e(TAG, "没收到-make-jg_push");

        }

        //外部浏览器
        Bundle bundleJG_push2 = intent.getBundleExtra("APP_OPEN_PRODUCT_DETAIL_PUSH_EXTRA_BUNDLE");
        // Both bundles are checked separately, so one intent can trigger both the push handling
        // and the product page.
        if (bundleJG_push2 != null) {
            //productNo
            String productNo = bundleJG_push2.getString("cn.jpush.android.NOTIFICATION_ID");
            Log.e(TAG, "make-msg  app外部浏览器的数据:productNo=" + productNo);
            IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
            // The web view service is looked up at runtime; if no implementation is found, the
            // product page is not opened and only a log line is written.
            if (webViewService != null) {
                User user = UserDB.getInstance().getUser();
                // The product number is URL-encoded into the page address. The token part is empty
                // when no user is stored.
                String url = String.format("https://h5.mall.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s", Uri.encode(productNo), user != null ? user.getToken() : "");
                webViewService.startWebViewActivity(mContext, url, "商品详情", false, false);
            } else {
                Log.e(TAG, "webViewService==null");
            }
        } else {
            Log.e(TAG, "没收到浏览器-productNo");
        }
    }

    private void registerReceiver() {
        IntentFilter mainFilter = new IntentFilter();
        mainFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mainFilter.addAction("com.obrirel.lekang.login_GO");
        mainFilter.addAction("com.obrirel.lekang.login_GO_only");
        mainFilter.addAction("com.obrirel.lekang.login_refresh_token ");
        mainFilter.addAction("com.obrirel.lekang.login_out");
        mainFilter.addAction("com.obrirel.lekang.login_success");
        mainFilter.addAction("com.obrirel.lekang.app_switch_foreground");
        mainFilter.addAction("com.obrirel.lekang.app_switch_backstage");
        mainFilter.addAction("com.obrirel.lekang.app_switch_Resumed");
        mainFilter.addAction("com.obrirel.lekang.app_switch_Stop");
        mainFilter.addAction("com.obrirel.lekang.NET_NOT");
        //极光推送-消息处理
        mainFilter.addAction("com.obrirel.lekang.JG_message");
        // RECEIVER_NOT_EXPORTED keeps other apps from sending these custom actions to this
        // receiver.
        ContextCompat.registerReceiver(this, mainReceiver, mainFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        EventBus.getDefault().register(this);
    }

    /**
     * -1 means no tab has been chosen through the navigation bar yet. onPageSelected treats that
     * as page 0.
     */
    private int previousPosition = -1;//上次选择位置

    private void initView() {
        // Each page gets "MainActivity" plus its index as its first argument, for example
        // "MainActivity3" for the cart page.
        mFragments.add(HomeFragment.newInstance("MainActivity" + PAGE_HOME));
        mFragments.add(CategoryFragment.newInstance("MainActivity" + PAGE_CATEGORY, "", ""));
        mFragments.add(StallFragment.newInstance("MainActivity" + PAGE_STALL, ""));
        mFragments.add(CartFragment.newInstance("MainActivity" + 3, this));
        mFragments.add(PersonalCenterFragment.newInstance("MainActivity" + 4));


        //设置触摸,长点屏蔽touch,但是点击事件会执行
        View bottomNavigationView = binding.bottomView.getChildAt(0);

        // Returning true consumes the long press on each tab, so a long press does nothing extra
        // while a normal tap still selects the tab.
        bottomNavigationView.findViewById(R.id.i_home).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        bottomNavigationView.findViewById(R.id.i_category).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        bottomNavigationView.findViewById(R.id.i_empty).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        bottomNavigationView.findViewById(R.id.i_shopingcar).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        bottomNavigationView.findViewById(R.id.i_my).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });



        // With this behavior only the visible page reaches the resumed state. An offscreen limit
        // equal to the page count keeps all five pages alive instead of recreating them.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(
                getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(mFragments.size());


        binding.bottomView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // An unknown item ID falls through with 0, so it selects the home page.
                int position = 0;
                switch (item.getItemId()) {
                    case R.id.i_home:
                        //首页
                        position = 0;
                        break;
                    case R.id.i_category:
                        //分类
                        position = 1;
                        break;
                    case R.id.i_empty:
                        // The middle tab and the cart tab require a signed-in user. Returning
                        // false opens the login screen and leaves the current selection and page
                        // unchanged.
                        if (!isLogin()) {
                            MainActivity.this.startActivity(new Intent(mContext, LoginActivityNew.class));
                            return false;
                        }
                        position = 2;
                        break;
                    case R.id.i_shopingcar:
                        //购物车
                        if (!isLogin()) {
                            MainActivity.this.startActivity(new Intent(mContext, LoginActivityNew.class));
                            return false;
                        }
                        position = 3;
                        break;
                    case R.id.i_my:
                        //我的
                        position = 4;
                        break;
                }


                // Selecting the tab that is already current leaves the pager and previousPosition
                // as they are.
                if (previousPosition != position) {
                    binding.viewPager.setCurrentItem(position, false);
                    //记录位置
                    previousPosition = position;
                }
                // 返回 true 才会把该 item 显示为选中
                return true;
            }
        });



        //选择页面监听 ,左右滑动选择页面时同步底部导航选中项
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // setSelectedItemId goes through the navigation listener above. So a swipe onto a
                // login-only page while signed out is refused there, and previousPosition keeps
                // its old value; the check below then moves the pager back.
                Menu menu = binding.bottomView.getMenu();
                binding.bottomView.setSelectedItemId(menu.getItem(position).getItemId());
                if (previousPosition != position) {
                    //底部导航未接受该页面(如未登录),回到上次页面
                    binding.viewPager.setCurrentItem(Math.max(previousPosition, 0), false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void switchIndex(int index) {
        // Called by pages that were given this activity as their listener, such as the cart page.
        // It uses a smooth scroll, so selection then goes through onPageSelected like a swipe.
        binding.viewPager.setCurrentItem(index);
    }

    /**
     * 是否有新apk包
     */
    private void getAppVersion() {

        // Errors and null data are ignored. An update dialog is started only when a newer package
        // exists and it is marked as required; optional updates are not offered here.
        AppApi.getInstance().getAppVersion(new BaseHttpObserver<BaseDataResponse<AppVersionInfo>>(false) {

            @Override
            public void onSuccess(BaseDataResponse<AppVersionInfo> appVersionInfoBaseDataResponse) {

                if (appVersionInfoBaseDataResponse.data == null) return;

                AppVersionInfo appVersion = appVersionInfoBaseDataResponse.data;

                boolean update = AppUtil.hasUpdateApk(appVersion);
                boolean mustUpdate = appVersion.isMustUpdate();

                if (update && mustUpdate) {
                    AppUtil.checkUpdateApk(appVersion, false);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

            }
        });
    }

    private void getCartTotalNumber() {
        // While signed out, no request is sent and any existing badge is hidden.
        if (!isLogin()) {
            if (cartBadgeView != null) {
                cartBadgeView.hide(true);
            }
            return;
        }
        CartApi.getInstance().getCartTotalNumber(new BaseObserver<BaseDataResponse<Integer>>(false) {
            @Override
            public void onSuccess(BaseDataResponse<Integer> integerBaseDataResponse) {
                // A null count leaves the badge as it is.
                if (integerBaseDataResponse.data == null) {
                    return;
                }
                int number = integerBaseDataResponse.data;


                if (cartBadgeView == null) {
                    // getChildAt(0) is the menu view holding the item views, the same lookup that
                    // initView uses.
                    View nav = binding.bottomView.getChildAt(0);
                    cartBadgeView = new QBadgeView(mContext);
                    //添加一个 BadgeView 到指定的 target 上
                    cartBadgeView.bindTarget(nav.findViewById(R.id.i_shopingcar))
                            .setBadgeTextSize(8, true)
                            .setGravityOffset(14, 0, true)
                            .setBadgeBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_red))
                            .setShowShadow(false)
                            .setBadgeNumber(number);
                } else {
                    // Once the badge exists, a positive count updates the number, and zero or a
                    // negative count hides the badge.
                    if (number > 0) {
                        cartBadgeView.setBadgeNumber(number);
                    } else {
                        cartBadgeView.hide(true);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

            }
        });

    }
}
