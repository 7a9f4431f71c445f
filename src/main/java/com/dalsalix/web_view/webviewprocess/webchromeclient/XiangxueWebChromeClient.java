/*
 * Forwards three WebChromeClient events to the WebViewCallBack given at construction: the page
 * title, and the showing and hiding of a custom full-screen view such as HTML5 video.
 */
package com.dalsalix.web_view.webviewprocess.webchromeclient;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalsalix.web_view.WebViewCallBack;

/**
 * 把网页标题和全屏视频交给 WebViewCallBack
 */
public class XiangxueWebChromeClient extends WebChromeClient {

    private final WebViewCallBack mWebViewCallBack;

    public XiangxueWebChromeClient(WebViewCallBack webViewCallBack, Context context) {
        mWebViewCallBack = webViewCallBack;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        mWebViewCallBack.updateTitle(title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The callback also receives the system's CustomViewCallback so it can end the full-screen
        // view later.
        mWebViewCallBack.showHtmlVideoView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        mWebViewCallBack.hideHtmlVideoView();
    }
}
