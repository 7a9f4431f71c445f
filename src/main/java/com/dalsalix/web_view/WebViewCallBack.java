/*
 * Contract through which the host of a web view hears of title changes, page start, finish and
 * errors, and of HTML video full-screen show and hide.
 */
package com.dalsalix.web_view;

import android.view.View;
import android.webkit.WebChromeClient;

public interface WebViewCallBack {

    void updateTitle(String title);

    void onError();

    void pageStarted(String url);

    void pageFinished(String url);

    void showHtmlVideoView(View view, WebChromeClient.CustomViewCallback customViewCallback);

    void hideHtmlVideoView();
}
