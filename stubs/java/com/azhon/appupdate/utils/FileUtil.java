// Stand-in for azhon AppUpdate 2.x (not served by the registry): file helpers.
package com.azhon.appupdate.utils;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean fileExists(String dir, String name) {
        return new File(dir, name).exists();
    }

    /** Makes the directory if needed and returns the file in it (written by the caller). */
    public static File createFile(String dir, String name) {
        new File(dir).mkdirs();
        return new File(dir, name);
    }
}
