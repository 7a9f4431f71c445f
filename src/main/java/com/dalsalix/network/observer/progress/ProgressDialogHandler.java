/*
 * Shows and hides one LoadingDialog in response to Messages, always on the main looper so callers
 * on any thread can post to it. A show message builds the dialog on first use over the activity
 * ActivityManager reports as top, then shows it with the optional message; a dismiss message
 * closes it and drops it. A user cancel is forwarded to the ProgressCancelListener.
 */
package com.dalsalix.network.observer.progress;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.dalsalix.base.utils.ActivityManager;
import com.dalsalix.network.widget.LoadingDialog;

/**
 * 在主线程、栈顶Activity上显示(1)或关闭(2)加载弹窗
 */
public class ProgressDialogHandler extends Handler {

    private static final int SHOW_PROGRESS_DIALOG = 1;
    private static final int DISMISS_PROGRESS_DIALOG = 2;

    private final ProgressCancelListener mProgressCancelListener;
    private final boolean cancelable;
    private final String message;
    private LoadingDialog loadingDialog;

    public ProgressDialogHandler(ProgressCancelListener progressCancelListener, boolean cancelable, String message) {
        // Bound to the main looper because a Dialog must be created and shown on the UI thread.
        super(Looper.getMainLooper());
        this.mProgressCancelListener = progressCancelListener;
        this.cancelable = cancelable;
        this.message = message;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                // An existing dialog is reused, so repeated show messages do not stack dialogs.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(ActivityManager.getInstance().getTopActivity());
                    // This flag decides only whether Back can cancel; taps outside never do, since
                    // LoadingDialog turns that off.
                    loadingDialog.setCancelable(cancelable);
                    loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mProgressCancelListener.onCancelProgress();
                        }
                    });
                }
                if (message != null) {
                    loadingDialog.show(message);
                } else {
                    loadingDialog.show();
                }
                break;
            case DISMISS_PROGRESS_DIALOG:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    // Dropping the reference means the next show builds a new dialog over
                    // whichever activity is then on top.
                    loadingDialog = null;
                }
                break;
        }
    }
}
