/*
 * Storage and network checks used by downloads and cache folders. getCacheDir picks external app
 * storage when external storage passes isExternalStorageAvailable and has more than 50 MB free;
 * otherwise it uses internal cache. It then ensures a named subfolder exists. hasEnoughSpace
 * measures free bytes on the external storage root through StatFs, using the byte-count call on
 * API 18 and above.
 */
package app.download.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

    /**
     * 判断SD卡控件是否可用
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        // This returns false only when storage is both unmounted and removable. Unmounted
        // non-removable storage falls through to the StatFs probe, which decides.
        if (!Environment.MEDIA_MOUNTED.equals(state) && Environment.isExternalStorageRemovable()) return false;
        try {
            // Constructing StatFs serves as the probe; any exception here means the storage is
            // unavailable.
            new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 判断网络链接是否正常
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr == null) return false;
        NetworkInfo info = mgr.getActiveNetworkInfo();
        return (info != null && info.isConnectedOrConnecting());
    }

    /**
     * 获取一个统计信息
     */
    @TargetApi(18)
    public static long getAvailableBytes(StatFs stats) {
        if (EnvUtils.isApi18OrAbove()) {
            return stats.getAvailableBytes();
        } else {
            // The cast to long comes before the multiply. For example, 1,000,000 blocks times 4096
            // bytes is 4,096,000,000, which is beyond int range.
            return ((long) (stats.getAvailableBlocks())) * stats.getBlockSize();
        }
    }

    /**
     * 是否有足够的剩余空间
     */
    public static boolean hasEnoughSpace(long spaceSize) {
        StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // The comparison is strict, so an exactly equal amount fails. A request of -1 passes even
        // with zero bytes free.
        return getAvailableBytes(stats) > spaceSize;
    }


    public static File getExternalCacheDir(Context context) {
        File cacheDir = context.getExternalFilesDir(null);
        if (cacheDir == null) {
            // When getExternalFilesDir returns null, the path is built from the package name under
            // the external storage root.
            String cacheDirPath = "/Android/data/" + context.getPackageName() + "/files/";
            cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cacheDirPath);
        }
        return cacheDir;
    }


    /**
     * 获取缓存的目录信息
     */
    public static File getCacheDir(Context context, String folderName) {
        String path = null;
        // The threshold is 1024*1024*50 = 52,428,800 bytes.
        if (isExternalStorageAvailable() && hasEnoughSpace(1024 * 1024 * 50)) {
            path = getExternalCacheDir(context).getPath();
        } else {
            path = context.getCacheDir().getPath();
        }
        File folder = new File(path + File.separator + folderName);
        //文件夹不存在，创建一个
        try {
            // A plain file with the folder's name is deleted so mkdirs can create the directory.
            // Any exception is swallowed, and the folder is returned either way.
            if (folder.exists() && folder.isFile()) {
                folder.delete();
            }
            if (!folder.exists()) {
                folder.mkdirs();
            }
        } catch (Exception ex) {

        }
        return folder;
    }
}
