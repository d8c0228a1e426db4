package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.hn.library.HnBaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap files of the app: saves a bitmap as a PNG in the app's cache folder, reads one back, and
 * takes the first frame of a video as its cover.
 */
public class BitmapFileSaver {

    public static File save(Bitmap bitmap, String fileName) {
        return save(bitmap, fileName, 100);
    }

    /**
     * The file is returned even when nothing could be written (no bitmap); callers check exists().
     */
    public static File save(Bitmap bitmap, String fileName, int quality) {
        Context context = HnBaseApplication.getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, fileName);
        if (bitmap == null) {
            return file;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            out.flush();
        } catch (IOException e) {
            file.delete();
        }
        return file;
    }

    public static Bitmap load(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
