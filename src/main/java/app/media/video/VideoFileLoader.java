/*
 * Lists the readable, non-empty .mp4 videos in the MediaStore external video table as
 * TCVideoFileInfo objects. getInstance keeps one shared loader whose ContentResolver comes from
 * the first caller's application context. loadVideos walks the query cursor and calls
 * hasNoDuration to drop videos whose length is zero or cannot be read.
 */
package app.media.video;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dalriro.model.TCVideoFileInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * 获取手机存储的视频
 */

public class VideoFileLoader {
    public static VideoFileLoader instance;
    public final ContentResolver resolver;
    public VideoFileLoader(Context context) {
        context.getApplicationContext();
        // Because the resolver comes from the application context, the static instance does not
        // keep the passed context alive.
        resolver = context.getApplicationContext().getContentResolver();
    }
    public static VideoFileLoader getInstance(Context context) {
        // Later calls reuse the first instance and ignore their context argument.
        if (instance == null) {
            instance = new VideoFileLoader(context);
        }
        return instance;
    }
    /**
     * 获取视频列表
     */
    public ArrayList<TCVideoFileInfo> loadVideos() {
        ArrayList<TCVideoFileInfo> fileInfoList = new ArrayList<>();
        String[] projections = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION
        };
        // No selection or sort order is given, so every row of the external video table is read in
        // the provider's default order.
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projections, null, null, null);
        // A null cursor yields an empty list rather than an error.
        if (null == cursor) {
            return fileInfoList;
        }
        if (cursor.moveToFirst()) {
            do {
                TCVideoFileInfo fileInfo = new TCVideoFileInfo();
                fileInfo.setFilePath(cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                File file = new File(fileInfo.getFilePath());
                boolean canRead = file.canRead();
                long fileLength = file.length();
                // Inside a do-while, continue jumps to the moveToNext condition, so skipped rows
                // still advance the cursor.
                if (!canRead || fileLength == 0) {
                    continue;
                }
                fileInfo.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(
                        MediaStore.Video.Media.DISPLAY_NAME)));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(
                        MediaStore.Video.Media.DURATION));
                // Negative durations are stored as 0, which makes hasNoDuration probe the file
                // itself.
                fileInfo.setDuration(duration >= 0 ? duration : 0);
                // The suffix check is case-sensitive, so a name ending in ".MP4" is left out.
                if (fileInfo.getFileName() != null && fileInfo.getFileName().endsWith(".mp4")) {
                    if (!hasNoDuration(fileInfo)) {
                        fileInfoList.add(fileInfo);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return fileInfoList;
    }
    public final boolean hasNoDuration(TCVideoFileInfo fileInfo) {
        boolean noDuration = false;
        // Only a stored duration of 0 triggers probing; a positive stored duration counts as valid
        // without opening the file.
        if (fileInfo.getDuration() == 0) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                try {
                    retriever.setDataSource(fileInfo.getFilePath());
                } catch (Exception e) {
                    // A file the retriever cannot open is treated as having no duration, so it is
                    // dropped.
                    return true;     // 容错
                }
                String durationText = retriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (TextUtils.isEmpty(durationText)) {
                    return true;
                }
                // Text that is not a decimal integer throws NumberFormatException out of this
                // method, after the finally block has run.
                int duration = Integer.valueOf(durationText);
                noDuration = duration == 0;
            } finally {
                try {
                    // Release runs on every path, including the early returns above, and any
                    // failure it raises is ignored.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return noDuration;
    }
}
