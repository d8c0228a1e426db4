/*
 * Hands out FileProvider URIs for fixed file names in the app's external cache folder, or the
 * internal one when there is none, so each new capture, crop or video overwrites the last;
 * cropPhoto then crops or copies a picked image, and the decode and save helpers turn a URI into a
 * bitmap or a timestamped JPEG file.
 */
package app.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.permission.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The URIs the photo pickers hand to the camera, the gallery and the crop screen (files in the
 * app's cache), and the copies, crops and decodes of what comes back.
 */
public class PhotoUriHelper {

    /**
     * The crop screen's result comes back to the activity's onActivityResult under this code.
     */
    public static final int REQUEST_CODE_CROP_PHOTO = 1003;

    public static Uri createTempPhotoUri(Activity activity) {
        return FileProvider.getUriForFile(activity, FileUtil.getFileProviderAuthority(activity), new File(dir(activity), "temp_photo.jpg"));
    }

    public static Uri createCroppedPhotoUri(Activity activity) {
        return FileProvider.getUriForFile(activity, FileUtil.getFileProviderAuthority(activity), new File(dir(activity), "cropped_photo.jpg"));
    }

    public static Uri createVideoUri(Activity activity) {
        return FileProvider.getUriForFile(activity, FileUtil.getFileProviderAuthority(activity), new File(dir(activity), "temp_video.mp4"));
    }

    /** Asks the camera or picker of intent to write its result to uri. */
    public static void addOutputUri(Intent intent, Uri uri) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the receiving app write to and read the FileProvider URI, which it could
        // not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * With crop, opens the system crop screen from source into target (result code
     * REQUEST_CODE_CROP_PHOTO); without, copies source into target.
     */
    public static void cropPhoto(Activity activity, Uri source, Uri target, boolean crop) {
        if (crop) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(source, "image/*");
            intent.putExtra("crop", "true");
            // Aspect 1 by 1 asks for a square crop; return-data false makes the crop screen write
            // to target instead of returning a bitmap in the intent.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("return-data", false);
            addOutputUri(intent, target);
            activity.startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
            return;
        }
        // When source and target are the same URI the image is already in place.
        if (source.equals(target)) {
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = activity.getContentResolver().openOutputStream(target)) {
            // A provider that yields no stream makes this a silent no-op, leaving target
            // untouched.
            if (in == null || out == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed copy surfaces as an unchecked SecurityException carrying the IOException's
            // message, so callers need no throws clause.
            throw new SecurityException(e.getMessage());
        }
    }

    public static Bitmap decodeBitmap(Activity activity, Uri uri) throws FileNotFoundException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Data that is not an image decodes to null and is reported as FileNotFoundException,
            // the same exception a missing URI throws.
            if (bitmap == null) {
                throw new FileNotFoundException("not an image: " + uri);
            }
            return bitmap;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /** Saves the image at uri as a JPEG in the app's cache and returns the file. */
    public static File saveImage(Activity activity, Uri uri) throws FileNotFoundException {
        Bitmap bitmap = decodeBitmap(activity, uri);
        // The time in milliseconds in the name keeps each saved photo apart.
        File file = new File(dir(activity), "photo_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // JPEG at quality 90; the stream is closed even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
        return file;
    }

    private static File dir(Activity activity) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // mkdirs creates the cache folder when it is missing, so the FileProvider files and
        // saveImage's output have a folder to land in.
        dir.mkdirs();
        return dir;
    }
}
