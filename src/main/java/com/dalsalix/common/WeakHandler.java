/*
 * Main-thread Handler wrapper whose queued messages and runnables reach the callback and posted
 * Runnables only through weak references, while this object holds the strong ones. Messages go to
 * the private ExecHandler, which forwards to the callback only if it is still reachable. Posted
 * Runnables are wrapped once in a WeakRunnable cached in mRunnables, so removeCallbacks can find
 * the same wrapper that was queued.
 */
package com.dalsalix.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 防内存泄漏的 Handler：消息队列只弱引用 callback 和 runnable，强引用由本对象（即持有它的页面）保留，
 * 页面被回收后排队中的消息不再执行。运行在主线程。
 */
public class WeakHandler {

    /**
     * Strong reference that keeps the callback reachable as long as this WeakHandler is; the
     * ExecHandler's copy is weak.
     */
    private final Handler.Callback mCallback;
    private final ExecHandler mExec;
    /**
     * Keyed by the caller's Runnable, so posting it twice reuses one wrapper and one
     * removeCallbacks cancels both posts; the map's strong key is what keeps the Runnable alive
     * until it runs.
     */
    private final Map<Runnable, WeakRunnable> mRunnables = new HashMap<>();

    public WeakHandler() {
        this(null);
    }

    public WeakHandler(Handler.Callback callback) {
        mCallback = callback;
        mExec = new ExecHandler(new WeakReference<>(callback));
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mExec.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        WeakRunnable weakRunnable = mRunnables.get(r);
        if (weakRunnable == null) {
            weakRunnable = new WeakRunnable(r);
            mRunnables.put(r, weakRunnable);
        }
        return mExec.postDelayed(weakRunnable, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        // Unknown runnables are ignored; removing the entry also drops the strong reference.
        WeakRunnable weakRunnable = mRunnables.remove(r);
        if (weakRunnable != null) {
            mExec.removeCallbacks(weakRunnable);
        }
    }

    /** token 为 null 时移除全部消息和 runnable。 */
    public final void removeCallbacksAndMessages(Object token) {
        mExec.removeCallbacksAndMessages(token);
        // A non-null token removes only matching messages, so the runnable map is kept.
        if (token == null) {
            mRunnables.clear();
        }
    }

    /**
     * Static, so it holds no implicit reference to an outer instance; always bound to the main
     * looper, whatever thread creates it.
     */
    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> mCallback;

        ExecHandler(WeakReference<Handler.Callback> callback) {
            super(Looper.getMainLooper());
            mCallback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // A null callback means it has been collected; the message is then dropped without
            // effect.
            Handler.Callback callback = mCallback.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }

    private static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> mRunnable;

        WeakRunnable(Runnable runnable) {
            mRunnable = new WeakReference<>(runnable);
        }

        @Override
        public void run() {
            // Runs nothing if the original Runnable has been collected, e.g. after the owning page
            // and its WeakHandler are gone.
            Runnable runnable = mRunnable.get();
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
