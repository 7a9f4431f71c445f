/*
 * Base fragment that keeps the attached Context, runs lazyInit once on the first onResume, and
 * shares MvcActivity's login check and state-page wrapping.
 */
package com.dalsalix.base.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.loadsir.LoadLayout;

/**
 * 懒加载Fragment：第一次可见(onResume)时调用lazyInit；状态页同MvcActivity
 */
public abstract class LazyXFragment extends Fragment {

    protected Context mContext;

    private boolean isLoaded;

    private LoadLayout loadLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoaded belongs to the fragment instance and is never reset, so lazyInit runs once per
        // instance even when its view is destroyed and rebuilt.
        if (!isLoaded) {
            isLoaded = true;
            lazyInit();
        }
    }

    public abstract void lazyInit();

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

    public void showLoading() {
        // Requires setLoadSir first: loadLayout is used here, and in showContent and showFailure,
        // without a null check.
        loadLayout.showLoading();
    }

    public void showContent() {
        loadLayout.showContent();
    }

    public void showFailure(String message) {
        loadLayout.showFailure(message);
    }

    /**
     * 错误页点击重试
     */
    public void onRetryBtnClick() {
    }
}
