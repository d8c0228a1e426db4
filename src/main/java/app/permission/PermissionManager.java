/*
 * Singleton for runtime permission requests, holding fixed permission groups and their tip
 * strings. Each request method wraps RxPermissions.requestEach, which emits one Permission result
 * per requested name, and subscribes a consumer that turns each result into listener or callback
 * calls. A permanent denial can end in showPermissionDialog, whose right button opens this app's
 * settings page through SettingsDialogListener.
 */
package app.permission;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hn.library.HnBaseApplication;
import com.hn.library.view.CommonDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionManager {
    public static final PermissionManager INSTANCE = new PermissionManager();
    /**
     * The tip texts are mutable and their getters read the fields on each call, so reassigning a
     * tip changes later messages.
     */
    public static String locationTip = "请开启定位权限";
    public static String storageTip = "请开启文件读写权限";
    public static String audioVideoTip = "请开启音视频权限";
    public static String microphoneTip = "请开启麦克风权限";
    /**
     * The getters return these same array objects, so writing into one changes the group for every
     * caller.
     */
    public static final String[] audioPermissions = new String[]{"android.permission.RECORD_AUDIO"};
    public static final String[] audioCameraPermissions = new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};
    public static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] locationPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private PermissionManager() {
    }

    public final String[] getAudioPermissions() {
        return audioPermissions;
    }

    public final String getMicrophoneTip() {
        return microphoneTip;
    }

    public final String[] getStoragePermissions() {
        return storagePermissions;
    }

    public final String getStorageTip() {
        return storageTip;
    }

    public final String[] getLocationPermissions() {
        return locationPermissions;
    }

    public final String getLocationTip() {
        return locationTip;
    }

    public final String[] getAudioCameraPermissions() {
        return audioCameraPermissions;
    }

    public final String getAudioVideoTip() {
        return audioVideoTip;
    }

    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Application application = HnBaseApplication.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "HnBaseApplication.getApplication()");
        // A package URI carrying this app's package name makes the details settings screen open
        // for this app.
        intent.setData(Uri.fromParts("package", application.getPackageName(), null));
        HnBaseApplication.getApplication().startActivity(intent);
    }

    // 基本权限请求
    public final void requestPermissions(FragmentActivity activity, String[] permissionNames, PermissionGrantListener listener) {
        Intrinsics.checkNotNullParameter(permissionNames, "perssionNames");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The names are copied and passed as varargs; the listener hears only denials, once per
        // denied permission, and never a grant.
        if (activity != null) {
            (new RxPermissions(activity)).requestEach(Arrays.copyOf(permissionNames, permissionNames.length)).subscribe(new GrantedConsumer(listener));
        } else {
            // A null activity fails at once with a null-pointer exception and no request is made.
            Intrinsics.throwNpe();
        }
    }
    // 回调请求
    public final void requestPermissionsWithCallback(FragmentActivity activity, String[] permissionNames, String message, PermissionCallback callback) {
        Observable<Permission> requester;
        Intrinsics.checkNotNullParameter(permissionNames, "perssionNames");
        if (activity != null) {
            requester = (new RxPermissions(activity)).requestEach(Arrays.copyOf(permissionNames, permissionNames.length));
        } else {
            Intrinsics.throwNpe();
            return;
        }
        // PermissionResultConsumer needs a non-null callback once any permission is granted, and a
        // non-null message once one is permanently denied.
        requester.subscribe(new PermissionResultConsumer(callback, message, activity));
    }
    public final void requestFragmentPermissions(Fragment fragment, String[] permissionNames, String message, PermissionCallback callback)
    {
        // Unlike the activity variant, a null callback is accepted here, and
        // FragmentResultConsumer then drops every result.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(permissionNames, "perssionNames");
        (new RxPermissions(fragment)).requestEach(Arrays.copyOf(permissionNames, permissionNames.length)).subscribe(new FragmentResultConsumer(callback, fragment, message));
    }

    /**
     * The dialog's right button opens the app settings page; its left button does nothing further.
     */
    public final void showPermissionDialog(FragmentActivity activity, String strTip) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(strTip, "strTip");
        (new CommonDialog.Builder(activity)).setTitle("请求权限").setContent(strTip).setClickListen(new SettingsDialogListener()).build().show();
    }

    public interface PermissionGrantListener {
        void onDenied();
    }
    /**
     * granted is empty by default, and the default never shows the settings dialog with the
     * message, or with an empty tip when the message is null.
     */
    public static abstract class PermissionCallback {
        public void granted()
        {

        }
        public void never(FragmentActivity activity,String message) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            INSTANCE.showPermissionDialog(activity, message ==null?"":message);
            }
        }
    }
