/*
 * File helpers that choose an app storage directory, turn paths into File objects and delete them,
 * grab a video frame, and resolve a content, file or document Uri to a path string.
 * getFilePathFromUri branches on the kind of Uri and hands the content, downloads and media cases
 * to AppInstallUtil.getDataColumn.
 */
package app.permission;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;

public class FileUtil {

	/**
	 * 判断SD卡是否可以用，可以用就返回SD卡路径，否则，返回内部存储路径
	 */
	public static String getAppFilesPath(Context context){
		String filesPath;
		// The external app files directory is used when external storage is mounted or is not
		// removable; the internal files directory is used only otherwise.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
				!Environment.isExternalStorageRemovable()) {
			filesPath = context.getExternalFilesDir(null).getPath();
		} else {
			filesPath = context.getFilesDir().getPath();
		}
		return filesPath;
	}

	/**
	 * @param path 字符串路径
	 * @return 文件对象，路径为空时返回null
	 */
	public static File stringToFile(String path) {
		File file;
		// Null, empty or whitespace-only paths give null, which deleteFile then reports as false.
		if (path != null && path.trim().length() != 0) {
			file = new File(path);
		} else {
			file = null;
		}
		return file;
	}

	public static String getFileProviderAuthority(Context context) {
		return context.getPackageName() + ".fileprovider";
	}

	/**
	 * 删除指定路径的文件
	 */
	public static boolean deleteFilePath(String path) {
		// Returns false for a blank path or an existing directory, and true when nothing exists at
		// the path. Otherwise it returns the result of deleting the file.
		return deleteFile(stringToFile(path));
	}

	/**
	 * 删除指定的文件
	 */
	public static boolean deleteFile(File file) {
		//文件不存在视为成功；存在且是一个文件，则直接删除
		return file != null
				&& (!file.exists() || file.isFile() && file.delete());
	}

	/**
	 * 获取视频的一帧照片
	 */
	public static Bitmap getVideoFrame(String videoPath, int width, int height) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		// Any RuntimeException while setting the source or reading the frame returns null. release
		// runs in every case, and any failure it raises is ignored.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				retriever.setDataSource(videoPath, new HashMap());
			} else {
				retriever.setDataSource(videoPath);
			}
			return retriever.getFrameAtTime();
		} catch (RuntimeException e) {
			return null;
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 根据 Uri 获取文件路径
	 */
	public static String getFilePathFromUri(Context c, Uri uri) {
		String path;
		// All Uris before KitKat, and plain content and file Uris, take the first branch; document
		// Uris are split by provider.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || !DocumentsContract.isDocumentUri(c, uri)) {
			if ("content".equalsIgnoreCase(uri.getScheme())) {
				if(AppInstallUtil.isGooglePhotosUri(uri)){
					path = uri.getLastPathSegment();
				}else {
					path = AppInstallUtil.getDataColumn(c, uri, null, null);
				}
			} else if ("file".equalsIgnoreCase(uri.getScheme())) {
				path = uri.getPath();
			} else {
				path = null;
			}
		} else if(AppInstallUtil.isExternalStorageDocument(uri)){
			String docId = DocumentsContract.getDocumentId(uri);
			// Document ids have the form type:rest, so primary:DCIM/a.jpg resolves to the external
			// storage directory plus /DCIM/a.jpg. Other volume types give null.
			String[] split = docId.split(":");
			String type = split[0];
			if ("primary".equalsIgnoreCase(type)) {
				path = Environment.getExternalStorageDirectory() + "/" + split[1];
			}else{
				path = null;
			}
		} else if(AppInstallUtil.isDownloadsDocument(uri)){
			String id = DocumentsContract.getDocumentId(uri);
			final Uri contentUri = ContentUris.withAppendedId(
					Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
			path = AppInstallUtil.getDataColumn(c, contentUri, null, null);
		} else if(AppInstallUtil.isMediaDocument(uri)){
			String docId = DocumentsContract.getDocumentId(uri);
			String[] split = docId.split(":");
			String type = split[0];

			Uri contentUri = null;
			if ("image".equals(type)) {
				contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			} else if ("video".equals(type)) {
				contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			} else if ("audio".equals(type)) {
				contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			}
			// For an id like image:42, this passes the images table with _id=42. An unknown type
			// passes a null contentUri.
			final String selection = "_id=?";
			final String[] selectionArgs = new String[] {
					split[1]
			};
			path = AppInstallUtil.getDataColumn(c, contentUri, selection, selectionArgs);
		}else{
			path = null;
		}
		return path;
	}

}
