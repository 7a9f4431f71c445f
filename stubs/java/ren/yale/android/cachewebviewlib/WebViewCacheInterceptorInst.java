// Stand-in for CacheWebView (not served by the registry): clears the cache the app's WebViews keep on disk.
package ren.yale.android.cachewebviewlib;

import android.app.ActivityThread;

import java.io.File;

public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    /** Deletes the WebView HTTP cache dirs under the app's cache dir (current and older WebView versions). */
    public void clearCache() {
        File cacheDir = ActivityThread.currentApplication().getCacheDir();
        delete(new File(cacheDir, "WebView"));
        delete(new File(cacheDir, "org.chromium.android_webview"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
