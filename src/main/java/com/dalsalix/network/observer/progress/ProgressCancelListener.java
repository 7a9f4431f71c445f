/*
 * Single-method callback invoked when the user cancels the loading dialog.
 */
package com.dalsalix.network.observer.progress;

/**
 * 用户取消了加载弹窗
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
