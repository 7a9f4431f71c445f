/*
 * Builds a BaseWebView inside a SwipeRefreshLayout in code, loads the URL from its arguments, and
 * receives page events back through WebViewCallBack. Pull to refresh and the reload event both
 * call reload, and pageFinished stops the refresh spinner. Full-screen video views are attached to
 * the window's decor view and removed again on hide. The web view is detached and destroyed
 * together with the fragment's view.
 */
package com.dalsalix.web_view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.base.utils.Logger;
import com.dalsalix.web_view.webviewprocess.BaseWebView;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 承载 BaseWebView 的 Fragment；canNativeRefresh 为 true 时可下拉刷新。收到 live_bus_web_view_reload 时重新加载。
 */
public class WebViewFragment extends Fragment implements WebViewCallBack {

    private static final String TAG = "WebViewFragment";
    /**
     * Argument keys; they only need to match between newInstance and onCreateView.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_CAN_NATIVE_REFRESH = "canNativeRefresh";

    private BaseWebView webView;
    private SwipeRefreshLayout refreshLayout;
    private View customView;

    public static WebViewFragment newInstance(String url, boolean canNativeRefresh) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putBoolean(KEY_CAN_NATIVE_REFRESH, canNativeRefresh);
        // Arguments, unlike constructor parameters, survive the fragment being recreated by the
        // system.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new BaseWebView(requireContext());
        // Registered before loadUrl so title, error and page events from the first load reach this
        // fragment.
        webView.registerWebViewCallBack(this);
        refreshLayout = new SwipeRefreshLayout(requireContext());
        // Pull to refresh stays disabled unless the argument is true, since getBoolean defaults to
        // false.
        refreshLayout.setEnabled(requireArguments().getBoolean(KEY_CAN_NATIVE_REFRESH));
        refreshLayout.setOnRefreshListener(() -> webView.reload());
        refreshLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.loadUrl(requireArguments().getString(KEY_URL));
        return refreshLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle, so the observer stops at onDestroyView, before the web view
        // is destroyed.
        LiveEventBus.get("live_bus_web_view_reload").observe(getViewLifecycleOwner(), o -> webView.reload());
    }

    @Override
    public void onDestroyView() {
        // The web view is removed from its parent before destroy is called on it.
        refreshLayout.removeView(webView);
        webView.destroy();
        super.onDestroyView();
    }

    /** 网页标题作为页面标题 */
    @Override
    public void updateTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onError() {
        Logger.e(TAG, "onError: " + webView.getUrl());
    }

    @Override
    public void pageStarted(String url) {
    }

    @Override
    public void pageFinished(String url) {
        // Ends the spinner started by pull to refresh; it has no effect when no refresh is
        // running.
        refreshLayout.setRefreshing(false);
    }

    /** 网页视频全屏：盖在整个窗口上 */
    @Override
    public void showHtmlVideoView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // Kept so hideHtmlVideoView can remove the same view later.
        customView = view;
        ((ViewGroup) requireActivity().getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void hideHtmlVideoView() {
        // The null check turns a hide without a prior show, or a second hide, into a no-op.
        if (customView != null) {
            ((ViewGroup) requireActivity().getWindow().getDecorView()).removeView(customView);
            customView = null;
        }
    }
}
