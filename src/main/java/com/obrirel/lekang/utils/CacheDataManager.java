/*
 * Measures and clears the app's cache directories: the internal cache always, and the external
 * cache only while external storage reports MEDIA_MOUNTED. Sizes come from a recursive walk that
 * sums file lengths, and the total becomes a two-decimal string with a unit suffix.
 */
package com.obrirel.lekang.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 本地缓存：计算和清除 App 的内部与外部缓存目录
 */
public class CacheDataManager {

    /**
     * 缓存总大小，如 "0.00M"、"12.50K"、"3.20M"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache is counted only while mounted, so an unmounted card adds nothing to
        // the total.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的全部内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subdirectories are emptied first because File.delete fails on a non-empty directory;
            // a failed delete is ignored and the file stays.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        if (file == null) {
            return size;
        }
        File[] fileList = file.listFiles();
        // listFiles returns null for a non-directory or on an I/O error, so such a path counts as
        // 0 bytes.
        if (fileList == null) {
            return size;
        }
        for (File child : fileList) {
            // Directory entries themselves add nothing; only regular file lengths are summed.
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * 不足 1K 记为 "0.00M"，设置页据此判断无需清理
     */
    private static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit below 1024, rounding HALF_UP to
        // two places: 1,572,864 bytes is 1536 K, then 1.5 M, printed as "1.50M"; 12,800 bytes
        // prints "12.50K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.00M";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }
}
