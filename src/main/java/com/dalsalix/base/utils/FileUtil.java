/*
 * Helpers that write a Bitmap either to a JPEG file in public Pictures storage, reporting the
 * result through a listener, or to an in-memory PNG byte array.
 */
package com.dalsalix.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件工具
 */
public class FileUtil {

    public interface SaveBitmapToGalleryListener {
        void onSuccess(String path);

        void onFail(String msg);
    }

    /**
     * 把图片以JPEG存入系统相册(Pictures目录)，并通知媒体库
     */
    public static void saveImage(Context context, Bitmap bitmap, String name, SaveBitmapToGalleryListener listener) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // An existing file with the same name is overwritten.
        File file = new File(dir, name + ".jpg");
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException e) {
            listener.onFail("保存失败");
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        // onSuccess is called right after the media scan is requested, without waiting for the
        // scan to finish.
        listener.onSuccess(file.getAbsolutePath());
    }

    /**
     * 图片转PNG字节，用于微信分享缩略图
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens after compress has written the bytes, so the returned array stays
            // valid, but the caller must not draw the bitmap afterwards.
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
