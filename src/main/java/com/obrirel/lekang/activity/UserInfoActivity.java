/*
 * Profile screen whose labels double as the source of the nickname and sex sent with every edit,
 * so each callback sets its label before it builds the request. Edits flow through
 * updateUserInfoHead and getUserInfo, and the EventBus round trip ends back in updateUserInfo. The
 * bus subscription is opened in onCreate and closed in onDestroy, which bounds when onMastEvent
 * can run. Alongside editing, the screen starts a third-party bind request through
 * BaseApplication.api, shows a phone number returned from another activity, and can delete the
 * account, which then broadcasts logout and closes.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.BaseApplication;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.StringUtils;
import com.dalsalix.common.dialog.AlertIOSDialog;
import com.dalsalix.common.dialog.TimeSelectDialog;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseObserver;
import com.dalsalix.network.observer.ProgressObserver;
import com.dalsalix.network.widget.LoadingDialog;
import com.obrirel.lekang.R;
import com.obrirel.lekang.databinding.ActivityUserInfoBinding;
import com.obrirel.lekang.entity.post.PostModifyUserInfo;
import com.obrirel.lekang.widget.PopupEditTextView;
import com.obrirel.lekang.widget.PopupSelectHead;
import com.obrirel.lekang.widget.PopupSelectPhoto;
import com.obrirel.module_user.api.LoginApi;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 更多用户信息
 */
public class UserInfoActivity extends MvcActivity implements View.OnClickListener {

    /**
     * Profile screen. It shows the locally stored user. Each edit sends head URL, nickname and sex
     * together, with the birthday when one is picked, then refetches the user, and the update
     * event redraws the screen.
     */
    private static final String TAG = UserInfoActivity.class.getSimpleName();
    private ActivityUserInfoBinding viewBinding;
    /**
     * A two-item PopupSelectPhoto used as the sex picker. It is created on first use and reused
     * after that.
     */
    private PopupSelectPhoto popupSelectSex;
    /**
     * Created lazily on the first avatar tap and reused after that, so its result listener is set
     * up only once.
     */
    private PopupSelectHead popSelectHead;

    /**
     * Dismissed in both the success and error callbacks of updateUserInfoHead.
     */
    private LoadingDialog loadingDialog;

    /**
     * Display format for the birthday label, for example "1990-05-01".
     */
    public SimpleDateFormat simpleDateFormatYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Avatar load options: circle crop, the default head as both placeholder and error image, full
     * disk caching, and the memory cache skipped.
     */
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head).skipMemoryCache(true).optionalCircleCrop();
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Full timestamp format used for the stored birthday, for example "1990-05-01 00:00:00".
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Only the "com.obrirel.lekang.user_update" result re-reads the local user. The event's result
     * must be non-null, because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMastEvent(MasterEvent messageEvent){
        Logger.e(TAG,"我接受到消息了:"+messageEvent.result);
        // The dispatch is an exact string match, so events with any other result are logged and
        // ignored.
        if (messageEvent.result.equals("com.obrirel.lekang.user_update")){
            updateUserInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        //注册eventbus
        EventBus.getDefault().register(this);
        loadingDialog =new LoadingDialog(mContext);

        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.rlHead.setOnClickListener(this);
        viewBinding.ivHead.setOnClickListener(this);
        viewBinding.rlUserName.setOnClickListener(this);
        viewBinding.rlBirthday.setOnClickListener(this);
        viewBinding.rlSex.setOnClickListener(this);
        viewBinding.rlPhone.setOnClickListener(this);
        viewBinding.tvBindWx.setOnClickListener(this);
        viewBinding.tvDeleteUser.setOnClickListener(this);
        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this is done in onCreate.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode()== RESULT_OK){
                            Intent intent = result.getData();
                            if (intent!=null){
                                String phone = intent.getStringExtra("phone");
                                // The returned number is shown exactly as it arrives, not through
                                // StringUtils.getStarString as updateUserInfo does.
                                viewBinding.tvPhone.setText(phone);
                            }
                        }
                    }
                });
        // The first draw comes only from the local database; no network call is made when the
        // screen opens.
        updateUserInfo();
    }

    private void updateUserInfo() {
        //读取本地用户信息
        User user = UserDB.getInstance().getUser();
        // With no stored user every label keeps its layout text.
        if (user!=null){
            Glide.with(mContext).asBitmap().load(user.getHeadImgUrl()).apply(requestOptions).into(viewBinding.ivHead);
            viewBinding.tvUserName.setText(user.getNickName());
            viewBinding.tvPhone.setText(StringUtils.getStarString(user.getMobile(),3,7));
            viewBinding.tvSex.setText(user.getSexString());
            // The button text switches on whether the stored openId is empty.
            viewBinding.tvBindWx.setText(TextUtils.isEmpty(user.getOpenId()) ?"绑定微信":"重新绑定微信");
            try {
                // The birthday is held in stallNo as a full timestamp and shown as a date:
                // "1990-05-01 00:00:00" becomes "1990-05-01". An empty value or a parse failure
                // leaves the previous label text.
                String minuteTime = user.getStallNo();
                if(!TextUtils.isEmpty(minuteTime)){
                    viewBinding.tvBirthday.setText(simpleDateFormatYMD.format(simpleDateFormat.parse(minuteTime)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册eventbus
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_head:
            case R.id.iv_head:
                if (popSelectHead == null) {
                    popSelectHead = new PopupSelectHead(mContext, new PopupSelectHead.onSelectResultListener() {
                        @Override
                        public void onResult(String headUrl) {
                            Logger.d(TAG,"headUrl=="+headUrl);
                            PostModifyUserInfo post=new PostModifyUserInfo();
                            post.setHeadImgUrl(headUrl);
                            // The nickname and sex are taken from the labels, not the database.
                            // Any sex text other than "男", including an empty label, is sent as 0.
                            post.setNickName(viewBinding.tvUserName.getText().toString());
                            post.setSex("男".equals(viewBinding.tvSex.getText().toString())?1:0);
                            updateUserInfoHead(post);
                        }
                    });
                }
                popSelectHead.showPopupWindow();
                break;
            case R.id.rl_birthday:
                selectTime();
                break;
            case R.id.rl_sex:
                selectSex();
                break;
            case R.id.rl_user_name:
                selectContent();
                break;
            case R.id.tv_bind_wx:
                weChatBind();
                break;
            case R.id.tv_delete_user:
                // The account is deleted only after this confirm. On success the server message is
                // shown, logout is broadcast and the screen closes; on error nothing further
                // happens.
                new AlertIOSDialog(mContext).builder().setTitle("警告").
                        setMsg("注销优品帐号是不可恢复的操作，你应自行备份优品帐号相关的信息和数据。操作之前，请确认与优品帐号相关的所有服务均已进行妥善处理。")
                        .setPositive("确认注销", new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                LoginApi.getInstance().deleteUser(new ProgressObserver<BaseResponse>("注销中...") {
                                    @Override
                                    public void onError(ExceptionHandle.ResponseThrowable e) {

                                    }

                                    @Override
                                    public void onSuccess(BaseResponse baseResponse) {
                                        ToastUtils.show(baseResponse.message);
                                        sendBroadcast(new Intent("com.obrirel.lekang.login_out"));
                                        finish();
                                    }
                                });
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    //微信绑定
    public void weChatBind() {
        // The install check comes first; when sendReq still reports false, a toast is shown
        // instead.
        if (BaseApplication.api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The auth request's state value is fixed. Only the request is sent here; the bind
            // label changes only when a user_update event reaches updateUserInfo.
            req.state = "wechat_login";
            boolean isSuccess = BaseApplication.api.sendReq(req);
            if (!isSuccess) {
                ToastUtils.show("请求微信登录失败");
            }
        } else {
            ToastUtils.show("请先安装最新微信客户端");
        }
    }

    private void updateUserInfoHead(final PostModifyUserInfo post) {
        //提交修改的用户信息到服务器
        LoginApi.getInstance().updateAvatar(post.getHeadImgUrl(), post.getNickName(), "", post.getSex(), post.getBirthday(), null, new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                loadingDialog.dismiss();
                ToastUtils.show(response.message);
                //更新本地用户信息
                getUserInfo();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Only head URL, nickname, sex and birthday are copied into the stored user. The update event
     * is posted only if saving succeeds, and a null payload changes nothing.
     */
    private void getUserInfo() {
        //获取用户信息
        LoginApi.getInstance().getUserInfo(new BaseObserver<BaseDataResponse<User>>() {
            @Override
            public void onSuccess(BaseDataResponse<User> response) {
                User userData = response.data;
                if (userData==null){
                    return;
                }
                // The four fields are written onto the stored user, so fields such as mobile and
                // openId keep their local values.
                User user = UserDB.getInstance().getUser();
                user.setHeadImgUrl(userData.getHeadImgUrl());
                user.setNickName(userData.getNickName());
                user.setSex(userData.getSex());
                user.setStallNo(userData.getStallNo());
                //重新保存
                if (UserDB.getInstance().saveUser(user)){
                    // ThreadMode.MAIN delivers this event to onMastEvent on the main thread, where
                    // its result string matches and updateUserInfo redraws the labels.
                    EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.user_update",""));
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

            }
        });
    }


    private void selectSex() {

        if (popupSelectSex == null) {
            // Item 0 is "男" and item 1 is "女". The label is set before the request is built, so
            // the sex sent is the one just picked.
            popupSelectSex = new PopupSelectPhoto(this, "男", "女", new PopupSelectPhoto.onItemListener() {
                @Override
                public void onItem(int index, String item) {
                    viewBinding.tvSex.setText(item);
                    PostModifyUserInfo post=new PostModifyUserInfo();
                    // The head URL comes from the stored user, since the avatar image view holds
                    // no URL.
                    post.setHeadImgUrl(UserDB.getInstance().getUser().getHeadImgUrl());
                    post.setNickName(viewBinding.tvUserName.getText().toString());
                    post.setSex("男".equals(viewBinding.tvSex.getText().toString())?1:0);
                    updateUserInfoHead(post);
                }
            });
        }
        popupSelectSex.showPopupWindow();
    }

    private void selectContent() {
        // A fresh popup is built on every tap, pre-filled with the current nickname trimmed.
        BasePopupWindow popupEditTextView = new PopupEditTextView(this, "昵称", viewBinding.tvUserName.getText().toString().trim(), 1,
                new PopupEditTextView.onContentListener() {
                    @Override
                    public void onContent(String content) {
                        // Input is cut to 20 characters before it is shown and sent: a
                        // 25-character name keeps its first 20. The label is set first because the
                        // request reads it back.
                        viewBinding.tvUserName.setText(content.length()>20 ? content.substring(0,20) : content);
                        PostModifyUserInfo post=new PostModifyUserInfo();
                        post.setHeadImgUrl(UserDB.getInstance().getUser().getHeadImgUrl());
                        post.setNickName(viewBinding.tvUserName.getText().toString());
                        post.setSex("男".equals(viewBinding.tvSex.getText().toString())?1:0);
                        updateUserInfoHead(post);
                    }
                });

        popupEditTextView.setPopupGravity(Gravity.CENTER);
        popupEditTextView.showPopupWindow();
    }

    /**
     * Created once, so the picker's starting date is the birthday label as it was on the first
     * open only.
     */
    private TimeSelectDialog timeSelectDialog;
    private void selectTime() {
        if (timeSelectDialog==null){
            timeSelectDialog=new TimeSelectDialog(this, viewBinding.tvBirthday.getText().toString(), "ymd");
            timeSelectDialog.setOnDateSelectFinished(new TimeSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime) {
                    // The label takes the picked text even when it is empty, but an empty pick
                    // sends nothing.
                    viewBinding.tvBirthday.setText(startTime);
                    if (TextUtils.isEmpty(startTime)){
                        return;
                    }
                    try {
                        PostModifyUserInfo post=new PostModifyUserInfo();
                        // Midnight is appended, then the string is parsed and reformatted.
                        // SimpleDateFormat is lenient by default, so "1990-5-1" becomes
                        // "1990-05-01 00:00:00" before it is sent.
                        String minuteTime = startTime+" 00:00:00";
                        Date date = simpleDateFormat.parse(minuteTime);
                        if(date==null){
                            return;
                        }
                        minuteTime = simpleDateFormat.format(date);
                        Logger.d("UserInfoActivity","生日："+minuteTime);
                        post.setBirthday(minuteTime);
                        post.setHeadImgUrl(UserDB.getInstance().getUser().getHeadImgUrl());
                        post.setNickName(viewBinding.tvUserName.getText().toString());
                        post.setSex("男".equals(viewBinding.tvSex.getText().toString())?1:0);
                        updateUserInfoHead(post);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        timeSelectDialog.show();

    }
}
