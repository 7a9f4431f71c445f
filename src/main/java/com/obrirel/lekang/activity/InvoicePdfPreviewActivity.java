/*
 * Shows an invoice PDF from a URL, keeping a copy in the public Downloads folder under the name
 * taken from the URL, and can send the invoice to an email address. onCreate displays the local
 * copy if it exists; otherwise it runs fullDownload on a one-thread executor. fullDownload streams
 * the response to disk and reports through the OnDownloadListener callbacks implemented here,
 * which switch to the UI thread to update the loading dialog and, when the download is done, pass
 * the file to displayFromUri. The shutdown flag, set by the back button, is checked between chunks
 * to stop writing and delete the partial file.
 */
package com.obrirel.lekang.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.FileUtil;
import com.azhon.appupdate.utils.LogUtil;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.RegexUtils;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.widget.LoadingDialog;
import com.obrirel.lekang.R;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.databinding.ActivityPdfBinding;
import com.obrirel.lekang.widget.PopupEditTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * pdf预览类
 */
public class InvoicePdfPreviewActivity extends MvcActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, OnDownloadListener {
    private static final String TAG = InvoicePdfPreviewActivity.class.getSimpleName();
    private ActivityPdfBinding activityPdfBinding;
    /**
     * The last path segment of the URL serves as both the title and the local file name, so two
     * URLs ending in the same name map to one stored file.
     */
    private String pdfFileName;
    private String path;
    private String downloadPath;
    private String invoiceNo;
    private String email;
    /**
     * Written on the UI thread by the back button and read on the download thread before each
     * chunk is written.
     */
    private boolean shutdown = false;
    /**
     * The same object as this activity, assigned in onCreate so that fullDownload reports through
     * the callbacks below.
     */
    private OnDownloadListener listener;
    private LoadingDialog loadingDialog;

    /**
     * Both download starts, on open and on save, queue this same task.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            fullDownload();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPdfBinding = DataBindingUtil.setContentView(this, R.layout.activity_pdf);
        loadingDialog = new LoadingDialog(this);
        listener = this;

        path = getIntent().getStringExtra("url");
        invoiceNo = getIntent().getStringExtra("invoiceNo");
        email = getIntent().getStringExtra("email");
        // fileExists, createFile and the displayed file all use this directory together with
        // pdfFileName.
        downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath();

        pdfFileName = path.substring(path.lastIndexOf("/") + 1);

        activityPdfBinding.includeTitle.tvTitle.setText(pdfFileName);
        activityPdfBinding.includeTitle.ivBack.setOnClickListener(v -> {
            shutdown = true;
            finish();
        });

        activityPdfBinding.stvEmail.setOnClickListener(v -> {
            // The popup is prefilled with the current email. A value is used only if
            // RegexUtils.isEmail accepts it, and it then replaces email both for this request and
            // for later popups.
            new PopupEditTextView(mContext, "邮箱", email, 1, new PopupEditTextView.onContentListener() {
                @Override
                public void onContent(String content) {
                    if (!RegexUtils.isEmail(content)) {
                        ToastUtils.show("请输入正确的邮箱地址");
                        return;
                    }

                    email = content;

                    loadingDialog.show("发送中...");
                    AppApi.getInstance().getInvoiceSendEmail(invoiceNo, email, new BaseHttpObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(@NonNull BaseResponse baseResponse) {
                            loadingDialog.dismiss();
                            ToastUtils.show("已发送至邮箱:" + email);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                            loadingDialog.dismiss();
                        }
                    });
                }
            }).showPopupWindow();
        });

        activityPdfBinding.stvSave.setOnClickListener(v -> {
            // Saving downloads only when no copy exists; otherwise the existing file in Downloads
            // is the saved copy, and only its folder is reported.
            if (!FileUtil.fileExists(downloadPath, pdfFileName)) {
                // 创建线程池管理器
                ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setName("DownloadPdf");
                        return thread;
                    }
                });
                executor.execute(runnable);
                executor.shutdown();

            } else {
                ToastUtils.show("已保存至" + downloadPath);
            }
        });


        // A stored copy is shown directly without any network request; otherwise the download's
        // done callback displays the file.
        if (FileUtil.fileExists(downloadPath, pdfFileName)) {
            displayFromUri(Uri.fromFile(new File(downloadPath, pdfFileName)));
        } else {
            // 创建线程池管理器
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new ThreadFactory() {
                @Override
                public Thread newThread(@NonNull Runnable r) {
                    Thread thread = new Thread(r);
                    thread.setName("DownloadPdf");
                    return thread;
                }
            });
            executor.execute(runnable);
            executor.shutdown();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the PDF view's resources when the activity is destroyed.
        activityPdfBinding.pdfView.recycle();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        Log.d("PDFActivity", page + ":" + pageCount);
    }

    @Override
    public void loadComplete(int nbPages) {
        Log.d("PDFActivity", "nbPages:" + nbPages);
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // A failure to render a page shows the throwable's message as a toast.
        ToastUtils.show(t.getMessage());
    }

    /**
     * Registers this activity as the page-change, load and page-error listener, renders
     * annotations, and puts 10 dp between pages.
     */
    private void displayFromUri(Uri uri) {
        activityPdfBinding.pdfView.fromUri(uri)
                .onPageChange(InvoicePdfPreviewActivity.this)
                .enableAnnotationRendering(true)
                .onLoad(InvoicePdfPreviewActivity.this)
                .scrollHandle(new DefaultScrollHandle(InvoicePdfPreviewActivity.this))
                .spacing(10) // in dp
                .onPageError(InvoicePdfPreviewActivity.this)
                .load();
    }


    /**
     * For a content URI, reads DISPLAY_NAME from the first row and closes the cursor in finally;
     * for other schemes, or when no name is found, it falls back to the last path segment.
     */
    public String getFileName(Uri uri) {
        Log.d(TAG, uri.toString());

        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (result == null) {
            result = uri.getLastPathSegment();
        }

        return result;
    }

    /**
     * 下载pdf
     */
    private void fullDownload() {
        //下载开始
        listener.start();
        // These are declared outside the try so that the catch block can delete a partly written
        // file.
        HttpURLConnection connection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            URL url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Both the read timeout and the connect timeout are 30 seconds.
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(30000);
            // Asking for identity encoding keeps the body uncompressed, so the bytes read line up
            // with the reported Content-Length used for progress.
            connection.setRequestProperty("Accept-Encoding", "identity");
            int code = connection.getResponseCode();

            if (code == 200) {
                is = connection.getInputStream();
                //文件大小
                int length = connection.getContentLength();
                //当前下载总进度
                int total = 0;
                //将文件流写入到硬盘，生成一个指定文件名的文件
                int len;
                // Data is copied in 2 KB chunks, and each chunk adds to total and reports (length,
                // total); length is -1 when the server sends no Content-Length.
                byte[] b = new byte[2 * 1024];
                file = FileUtil.createFile(downloadPath, pdfFileName);
                fos = new FileOutputStream(file);
                while ((len = is.read(b)) != -1) {
                    if (shutdown) {
                        break;
                    }
                    fos.write(b, 0, len);
                    total += len;
                    listener.downloading(length, total);
                }

                // On cancel, the flag is reset to false, the file is deleted and cancel is
                // reported; otherwise done receives the finished file.
                if (shutdown) {
                    shutdown = !shutdown;
                    file.delete();
                    Logger.d(TAG, "fullDownload: 取消了下载");
                    listener.cancel();
                } else {
                    //下载完成
                    listener.done(file);
                }
                // done only posts work to the UI thread, so the streams are flushed and closed
                // here on the download thread.
                fos.flush();
                fos.close();
                is.close();
            } else if (connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM ||
                    connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                // 重定向：取新地址后重新下载
                path = connection.getHeaderField("Location");
                // For a 301 or 302 response, path takes the Location header and fullDownload runs
                // again on the same thread, which calls start again.
                connection.disconnect();
                LogUtil.d(TAG, "fullDownload: 当前地址是重定向Url，定向后的地址：" + path);
                fullDownload();
            } else {
                // Any other status is reported as an error with the code in the message; for
                // example, a 404 gives "下载失败：Http ResponseCode = 404".
                listener.error(new SocketTimeoutException("下载失败：Http ResponseCode = " + connection.getResponseCode()));
            }
            connection.disconnect();
        } catch (Exception e) {
            // Any exception deletes the partial file if it was created, then reports the error.
            if (file != null) {
                file.delete();
            }
            listener.error(e);
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        Log.d(TAG, "start");
        // Listener calls arrive on the download thread, so every dialog change is posted through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.show();
            }
        });
    }

    @Override
    public void downloading(int max, int progress) {
        Log.d(TAG, "progress:" + progress);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The percentage is progress divided by max, times 100, truncated; for example,
                // 1024 of 4096 bytes shows "25%".
                loadingDialog.setMessage((int) ((progress / (double) max) * 100) + "%");

            }
        });
    }

    @Override
    public void done(File apk) {
        Log.d(TAG, apk.getAbsolutePath());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                Uri uri = Uri.fromFile(apk);
                // The file just written is shown through the same path used for an existing copy.
                displayFromUri(uri);
            }
        });
    }

    @Override
    public void cancel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancelling only closes the dialog; the partial file has already been deleted on
                // the download thread.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void error(Exception e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every failure, whether an HTTP status or an exception, shows this same toast.
                ToastUtils.show("网络错误，请重试!");
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Required by OnDownloadListener; this activity takes no action here.
     */
    @Override
    public void onRetryBtnClick() {

    }
}
