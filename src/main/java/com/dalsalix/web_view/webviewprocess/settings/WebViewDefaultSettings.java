/*
 * Applies one fixed set of WebView settings through a single shared instance: JavaScript and
 * DOM/database storage on, default caching, mixed http/https content in compatibility mode, a wide
 * viewport zoomed out to fit, no user zoom, and text scale pinned at 100 percent.
 */
package com.dalsalix.web_view.webviewprocess.settings;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 默认设置
 */
public class WebViewDefaultSettings {

    private static final WebViewDefaultSettings INSTANCE = new WebViewDefaultSettings();

    private WebViewDefaultSettings() {
    }

    public static WebViewDefaultSettings getInstance() {
        return INSTANCE;
    }

    public void setSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 页面有 http 与 https 混用的资源
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // Pinned at 100 so the page's text size does not follow the system font scale.
        settings.setTextZoom(100);
    }
}
