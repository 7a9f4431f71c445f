/*
 * Hosts WebViewFragment for the URL in the intent and configures the action bar from the intent
 * extras. The fragment is added only on first creation, so after recreation the FragmentManager's
 * restored copy is kept. A LiveEventBus event closes the activity.
 */
package com.dalsalix.web_view;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obrirel.lekang.databinding.ActivityCommonWebNewBinding;

/**
 * H5 页面（由 IWebViewService 打开），WebViewFragment 放在 activity_common_web_new 中。isShowActionBar 为 true 时显示带返回键的标题栏，
 * 标题先用传入的 title，网页加载后换成网页标题。收到 live_bus_finish_web_view_act 时关闭。
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Extra keys that WebViewServiceImpl also uses when building the intent.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SHOW_ACTION_BAR = "isShowActionBar";
    public static final String KEY_CAN_NATIVE_REFRESH = "canNativeRefresh";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCommonWebNewBinding binding = ActivityCommonWebNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getIntent().getStringExtra(KEY_TITLE));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Defaults to true, so the bar is shown when the extra is missing.
            if (getIntent().getBooleanExtra(KEY_SHOW_ACTION_BAR, true)) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
        // Only on first creation; after a configuration change the restored fragment stays instead
        // of being replaced.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.webViewFragment.getId(), WebViewFragment.newInstance(getIntent().getStringExtra(KEY_URL),
                            getIntent().getBooleanExtra(KEY_CAN_NATIVE_REFRESH, false)))
                    .commit();
        }
        // Observed with this activity as lifecycle owner, so delivery follows its lifecycle and
        // the observer goes away when it is destroyed.
        LiveEventBus.get("live_bus_finish_web_view_act").observe(this, o -> finish());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes the page rather than navigating to a parent activity.
        finish();
        return true;
    }
}
