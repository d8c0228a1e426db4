/*
 * Measures and clears the app's own storage through FileUtils. getCacheSize adds up the internal
 * cache and files directories and, when external storage is mounted, the external cache plus seven
 * external files subdirectories, then formats the total. clearCache deletes the internal cache and
 * files directories and the external cache directory.
 */
package app.cache.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.util.FileUtils;

public class CacheManager {
	public Context context;

	public CacheManager(Context context) {
		this.context = context;
	}

    // 获取缓存的Size
	public String getCacheSize() {
		long cacheSize = 0;
		// Any exception stops the sum where it is, and the partial total is still formatted and
		// returned. Example: a failure while sizing the external cache leaves only the two
		// internal sizes in the result.
		try {
			cacheSize = cacheSize + FileUtils.getSize(context.getCacheDir());
			cacheSize = cacheSize + FileUtils.getSize(context.getFilesDir());
			// External directories are counted only when the state is exactly MEDIA_MOUNTED, so
			// read-only media adds nothing.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				cacheSize = cacheSize
						+ FileUtils.getSize(context.getExternalCacheDir());
				cacheSize = cacheSize
						+ FileUtils.getSize(context
								.getExternalFilesDir(Environment.DIRECTORY_DCIM));
				cacheSize = cacheSize
						+ FileUtils.getSize(context
								.getExternalFilesDir(Environment.DIRECTORY_MOVIES));
				cacheSize = cacheSize
						+ FileUtils.getSize(context
								.getExternalFilesDir(Environment.DIRECTORY_ALARMS));
				cacheSize = cacheSize
						+ FileUtils.getSize(context
								.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
				cacheSize = cacheSize
						+ FileUtils.getSize(context
								.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
				cacheSize = cacheSize
						+ FileUtils.getSize(context
								.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
				cacheSize = cacheSize
						+ FileUtils.getSize(context
								.getExternalFilesDir(Environment.DIRECTORY_MUSIC));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return FileUtils.formatSize(cacheSize);
	}

	public boolean clearCache() {
		// With no context nothing is deleted, yet true is still returned; the method returns true
		// on every path.
		if (context == null)
			return true;

		FileUtils.deleteDir(context.getCacheDir().getPath(), true);
		FileUtils.deleteDir(context.getFilesDir().getPath(), true);
		// external storage may be unavailable
		File externalCacheDir = context.getExternalCacheDir();
		if (externalCacheDir != null)
			FileUtils.deleteDir(externalCacheDir.getPath(), true);
		return true;
	}
}
