package app.permission;

import android.Manifest;
import android.content.Context;
import android.hardware.Camera;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static helpers that probe permission, app-op and hardware state. Several helpers return raw
 * platform codes: 0 means allowed and -1 means unknown or denied.
 */
public class PermissionUtils {
    /**
     * Shared scratch list. countGrantedPermissions clears it before and after use, so it is empty
     * between calls.
     */
    public static List<String> permissionList = new ArrayList<>();
    // 位置信息
    public static int checkAppOp(Context context, int typeTOp, String locationPermission) {
        if (Build.VERSION.SDK_INT >= 19) {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            Class c = object.getClass();
            try {
                Class[] cArg = new Class[3];
                cArg[0] = int.class;
                cArg[1] = int.class;
                cArg[2] = String.class;
                Method mCheckOp = c.getDeclaredMethod("checkOp",cArg);
                // Binder.getCallingUid() gives this app's own uid when no binder call is in
                // progress.
                return (Integer) mCheckOp.invoke(object,typeTOp, Binder.getCallingUid(), context.getPackageName());
            }catch (Exception e)
            {
                e.printStackTrace();
                // If the reflective call fails, this falls back to noteOp on the named op. That is
                // only possible from API 23, so older devices get -1.
                if (Build.VERSION.SDK_INT>=23)
                {
                    return AppOpsManagerCompat.noteOp(context,locationPermission,context.getApplicationInfo().uid,context.getPackageName());
                }else
                {
                    return -1;
                }
            }
        } else {
            return -1;
        }
    }
    /**
     * Any exception, including a missing location service, counts as disabled.
     */
    public static boolean isLocationEnabled(Context context)
    {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gps || network)
            {
                return true;
            }else
            {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    // 定位服务未开启时返回1；op 2为GPS，op 1为精确定位
    public static int checkLocationPermission(Context context) {
        boolean gps = isLocationEnabled(context);
        int result = 1;
        if (gps)
        {
            int gpsOp = checkAppOp(context, 2, "android:fine_location");
            int fineLocationOp = checkAppOp(context, 1, "android:fine_location");
            // Gives -1 only when neither op reports mode 1 (ignored). Example: gpsOp 0 and
            // fineLocationOp 1 give 0.
            result = 1 != gpsOp && 1 != fineLocationOp ? -1 : 0;
        }
        return result;
    }
    /**
     * Opening the camera and round-tripping its parameters shows whether another app holds it or
     * access is refused. Any exception counts as unavailable.
     */
    public static boolean isCameraAvailable() {
        Camera camera = null;
        try {
            camera=Camera.open();
            Camera.Parameters mParameters;
            mParameters = camera.getParameters();
            camera.setParameters(mParameters);
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            return false;

        }
        if(camera != null){
            camera.release();
        }
        return true;
    }
    public static boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        return hasPermissions(context, Arrays.asList(permissions));
    }
    public static boolean hasPermissions(@NonNull Context context, @NonNull List<String> permissions) {
        // Runtime permissions do not exist below API 23, so every permission counts as held there.
        if (Build.VERSION.SDK_INT<23)
        {
            return true;
        }
        // An empty list returns true. The first denied permission stops the loop.
        for (String permission : permissions) {
            // -1 is PackageManager.PERMISSION_DENIED.
            if (ContextCompat.checkSelfPermission(context,permission) == -1) {
                return false;
            } else {
                String op = AppOpsManagerCompat.permissionToOp(permission);
                // Permissions with no matching app op pass on the manifest grant alone.
                if (TextUtils.isEmpty(op)) {
                    continue;
                }
                int result = AppOpsManagerCompat.noteProxyOp(context, op, context.getPackageName());
                // Only MODE_ALLOWED (0) passes. Ignored or errored ops count as not held, even
                // when the manifest grant exists.
                if (result == 0) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * A recording that stays stopped right after startRecording means the mic is busy or blocked.
     * The recorder is released on both paths.
     */
    public static boolean isMicrophoneAvailable() {
        AudioRecord audioRecord = null;
        try {
            int samperate = 8000;
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, samperate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, AudioRecord.getMinBufferSize(samperate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT
            ));
            audioRecord.startRecording();
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                    audioRecord.release();
                    return false;
            } else {
                audioRecord.release();
                return true;
            }
        } catch (Exception ex) {
            if (audioRecord != null) {
                audioRecord.release();
            }
            return false;
        }
    }

    /**
     * Returns how many of the seven listed permissions are held, in the range 0 to 7. Each one is
     * checked alone, so partial grants are counted.
     */
    public static int countGrantedPermissions(Context context) {
        permissionList.clear();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CHANGE_WIFI_STATE);
        permissionList.add(Manifest.permission.CHANGE_CONFIGURATION);
        permissionList.add(Manifest.permission.READ_PHONE_STATE);
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        int li = 0;
        for (int i = 0; i < permissionList.size(); i++) {
            if (hasPermissions(context, permissionList.get(i))) {
                li++;
            }
        }
        permissionList.clear();
        return li;
    }
}
