/*
 * Static checks for whether permissions are actually usable, combining runtime-permission state
 * with app-op results and, for camera and microphone, a trial open of the device. hasPermissions
 * is the general check that countGrantedPermissions runs over a fixed list, while
 * checkLocationPermission combines isLocationEnabled with two checkAppOp results. The device
 * probes release what they open and report false whenever opening or starting the device throws.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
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

public class PermissionUtils {
    /**
     * Used only by countGrantedPermissions, which clears it before filling and again after
     * counting, so it is empty between calls.
     */
    public static List<String> permissionList = new ArrayList<>();
    // 位置信息
    public static int checkAppOp(Context context, int op, String opName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Object appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE);
            Class cls = appOpsManager.getClass();
            try {
                Class[] argTypes = new Class[3];
                argTypes[0] = int.class;
                argTypes[1] = int.class;
                argTypes[2] = String.class;
                Method checkOp = cls.getDeclaredMethod("checkOp",argTypes);
                return (Integer) checkOp.invoke(appOpsManager,op, Binder.getCallingUid(), context.getPackageName());
            }catch (Exception e)
            {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                {
                    return AppOpsManagerCompat.noteOp(context,opName,context.getApplicationInfo().uid,context.getPackageName());
                }else
                {
                    return -1;
                }
            }
        } else {
            return -1;
        }
    }
    public static boolean isLocationEnabled(Context context)
    {
        try {
            // Either provider being enabled counts; any exception, such as a missing service,
            // reports false.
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
        boolean locationEnabled = isLocationEnabled(context);
        int result = 1;
        if (locationEnabled)
        {
            int gpsOp = checkAppOp(context, 2, "android:fine_location");
            int fineLocationOp = checkAppOp(context, 1, "android:fine_location");
            // Only MODE_IGNORED counts as blocked. Example: MODE_ALLOWED plus MODE_IGNORED gives
            // 0, while two MODE_ALLOWED results, or a -1 from checkAppOp, give -1.
            result = AppOpsManagerCompat.MODE_IGNORED != gpsOp && AppOpsManagerCompat.MODE_IGNORED != fineLocationOp ? -1 : 0;
        }
        return result;
    }
    public static boolean isCameraAvailable() {
        Camera camera = null;
        try {
            camera=Camera.open();
            // Writing back the camera's own parameters is a further probe; a failure in either
            // call reports false.
            camera.setParameters(camera.getParameters());
        } catch (Exception e) {
            // camera stays null when open itself throws, so it is released only if it was
            // obtained.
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
        // Below API 23 permissions are granted at install, so the check always passes.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M)
        {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context,permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            } else {
                // A granted permission may still be blocked by its app op. Permissions with no op
                // pass, and those with an op pass only when noteProxyOp returns MODE_ALLOWED; an
                // empty list yields true.
                String op = AppOpsManagerCompat.permissionToOp(permission);
                if (TextUtils.isEmpty(op)) {
                    continue;
                }
                int result = AppOpsManagerCompat.noteProxyOp(context, op, context.getPackageName());
                if (result == AppOpsManagerCompat.MODE_ALLOWED) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        return true;
    }
    public static boolean isMicrophoneAvailable() {
        AudioRecord audioRecord = null;
        try {
            int sampleRate = 8000;
            // Uses 8000 Hz mono 16-bit PCM with the minimum buffer for that format; if recording
            // cannot start, the state stays stopped and false is returned.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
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
     * Counts how many of the seven listed permissions pass hasPermissions, so the result is
     * between 0 and 7.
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
        int grantedCount = 0;
        for (int i = 0; i < permissionList.size(); i++) {
            if (hasPermissions(context, permissionList.get(i))) {
                grantedCount++;
            }
        }
        permissionList.clear();
        return grantedCount;
    }
}
