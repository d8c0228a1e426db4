/*
 * Handles each per-permission result from an activity-based callback request. A grant calls the
 * callback's granted. A denial that can still be re-asked toasts the message. A permanent denial
 * opens the settings dialog on the host activity.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultConsumer<T> implements Consumer<Permission> {
    public final PermissionManager.PermissionCallback callback;
    public final String message;
    public final FragmentActivity host;

    @Override
    public final void accept(Permission result){
        if (result.granted) {
            // A grant with a null callback throws a null-pointer exception instead of being
            // skipped.
            if (this.callback == null) {
                Intrinsics.throwNpe();
            }
            this.callback.granted();
        } else if (result.shouldShowRequestPermissionRationale) {
            ToastUtil.showCenterToast(this.message);
        } else {
            if (this.host == null) {
                Intrinsics.throwNpe();
            }
            // A permanent denial requires both host and message to be non-null.
            if (message ==null)
            {
                Intrinsics.throwNpe();
            }
            PermissionManager.INSTANCE.showPermissionDialog(this.host, message);
        }

    }
    public PermissionResultConsumer(PermissionManager.PermissionCallback callback, String message, FragmentActivity host) {
        this.callback = callback;
        this.message = message;
        this.host = host;
    }
}
