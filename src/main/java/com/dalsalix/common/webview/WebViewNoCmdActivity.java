/*
 * Shows a titled web page whose title and URL arrive as the intent extras that startActivity sets.
 * The back button and system back first step back through the page history and close the screen
 * only when there is no history left, while the close button always finishes.
 */
package com.dalsalix.common.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.databinding.ActivityWebViewNoCmdBinding;

/**
 * 普通网页（协议、隐私政策、关于我们），不与 H5 交互命令
 */
public class WebViewNoCmdActivity extends MvcActivity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    private ActivityWebViewNoCmdBinding binding;

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewNoCmdActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application context,
            // requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewNoCmdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(getIntent().getStringExtra(KEY_TITLE));
        // 返回：网页能后退则后退，否则关闭；关闭：直接关闭
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivClose.setOnClickListener(v -> finish());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // handing them to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar stays visible until loading reports 100, then hides.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WebView's resources before the activity itself is torn down.
        binding.webView.destroy();
        super.onDestroy();
    }
}
