package app.media.video;

import app.permission.FileUtil;

/**
 * Removes the files a recording leaves behind (the video or its cover image).
 */
public class VideoUtil {

    /**
     * A null or empty path does nothing.
     */
    public static boolean deleteVideo(String path) {
        return FileUtil.deleteFilePath(path);
    }
}
