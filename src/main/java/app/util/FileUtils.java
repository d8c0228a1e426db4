package app.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes and removal of files and directories.
 */
public class FileUtils {

    /**
     * Bytes in the file, or in all files below the directory; 0 for null or a missing file.
     */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * A byte count as B, KB, MB or GB with up to two decimals.
     */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.##");
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return format.format(size / 1024d) + "KB";
        }
        if (size < 1024L * 1024 * 1024) {
            return format.format(size / 1024d / 1024d) + "MB";
        }
        return format.format(size / 1024d / 1024d / 1024d) + "GB";
    }

    /**
     * Deletes everything below the directory; the directory itself too unless keepRoot.
     */
    public static void deleteDir(String path, boolean keepRoot) {
        delete(new File(path), keepRoot);
    }

    private static void delete(File file, boolean keepRoot) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, false);
            }
        }
        if (!keepRoot) {
            file.delete();
        }
    }
}
