package com.dalsalix.common.autoservice;

import android.content.Context;

/**
 * H5 页面服务（web_view 模块实现），通过 LeKanServiceLoader 获取
 */
public interface IWebViewService {

    /**
     * @param isShowActionBar  是否显示原生标题栏
     * @param canNativeRefresh 是否可下拉刷新
     */
    void startWebViewActivity(Context context, String url, String title, boolean isShowActionBar, boolean canNativeRefresh);

    /** 只带返回键的标题栏 */
    void startWebViewActivityOnlyBack(Context context, String url, String title);
}
