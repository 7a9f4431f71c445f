/*
 * Decides which navigations stay in the WebView and reports the page lifecycle to WebViewCallBack.
 * Links with an http or https scheme load in place, and any other scheme is handed to the system
 * as an ACTION_VIEW intent. Page start, page finish and main-frame load errors are passed on as
 * WebView reports them.
 */
package com.dalsalix.web_view.webviewprocess.webviewclient;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsalix.web_view.WebViewCallBack;

/**
 * 把页面开始、结束和出错交给 WebViewCallBack；http/https 在本页打开，其他协议（tel:、weixin:// 等）交给系统
 */
public class XiangxueWebViewClient extends WebViewClient {

    private final WebViewCallBack mWebViewCallBack;
    private final Context mContext;

    public XiangxueWebViewClient(WebViewCallBack webViewCallBack, Context context) {
        mWebViewCallBack = webViewCallBack;
        mContext = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // Returning false lets the WebView load the URL itself. equalsIgnoreCase also gives false
        // for a null scheme, so a URL without a scheme goes to the system branch.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            // NEW_TASK is needed because mContext may not be an Activity. When no app handles the
            // scheme, the exception is caught and the link is simply ignored.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // True in every non-http case, including when no app handled the link, so the WebView
        // never tries to load such a URL itself.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mWebViewCallBack.pageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mWebViewCallBack.pageFinished(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors for sub-resources such as images or scripts are ignored; only a failure of the
        // page itself reaches onError.
        if (request.isForMainFrame()) {
            mWebViewCallBack.onError();
        }
    }
}
