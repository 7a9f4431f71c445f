/*
 * Base activity that records itself as mContext, applies fullscreen before the window content
 * exists, and answers isLogin from the user stored in UserDB. It can also wrap a view in a
 * LoadLayout, so subclasses can switch between content and a failure page whose retry button calls
 * onRetryBtnClick.
 */
package com.dalsalix.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.loadsir.LoadLayout;

/**
 * 基础Activity：Context、登录状态、加载/错误状态页
 */
public class MvcActivity extends AppCompatActivity {

    protected Context mContext;

    /**
     * 全屏显示，需在super.onCreate之前设置
     */
    protected boolean isFullScreen;

    private LoadLayout loadLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flag is set here, before super.onCreate creates any content.
        if (isFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public boolean isLogin() {
        return UserDB.getInstance().getUser() != null;
    }

    /**
     * 注册状态页：target所在位置可切换为加载中/错误页
     */
    public void setLoadSir(View target) {
        loadLayout = new LoadLayout(target, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryBtnClick();
            }
        });
    }

    /**
     * 未注册状态页(setLoadSir)的页面也会调用，此时不做处理
     */
    public void showContent() {
        if (loadLayout != null) {
            loadLayout.showContent();
        }
    }

    public void showFailure(String message) {
        // Does nothing unless setLoadSir has wrapped a view first.
        if (loadLayout != null) {
            loadLayout.showFailure(message);
        }
    }

    /**
     * 错误页点击重试
     */
    public void onRetryBtnClick() {
    }
}
