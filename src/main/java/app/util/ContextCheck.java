package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hn.library.HnBaseApplication;

import app.activity.ActivityStack;
import app.permission.AppInstallUtil;

/**
 * Checks of what the device and app allow: storage permission, camera and microphone, whether the
 * app has screens open; certificationUrl keeps the real-name page the server gave last.
 */
public class ContextCheck {

    public static final int REQUEST_STORAGE = 0x101;

    public static String certificationUrl;

    public static String getDeviceId() {
        return AppInstallUtil.getDeviceId(HnBaseApplication.getContext());
    }

    /**
     * Whether files may be written to shared storage (needed to download the update).
     */
    public static boolean check(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void request(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    /**
     * Tries to open the camera (on systems without runtime permissions this is the only check).
     */
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    /**
     * Tries to start recording from the microphone.
     */
    public static boolean isAudioCanUse() {
        int size = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 2048));
            record.startRecording();
            return record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (record != null) {
                record.release();
            }
        }
    }

    /**
     * Whether the app has a screen open.
     */
    public static boolean isAppAlive(Context context) {
        return ActivityStack.activityStack != null && !ActivityStack.activityStack.isEmpty();
    }
}
