/*
 * Reacts to each permission result from requestPermissions: every denied permission triggers the
 * listener's onDenied and a centered audio/video tip toast, while grants are ignored.
 */
package app.permission;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public final class GrantedConsumer<T> implements Consumer<Permission> {
    public final PermissionManager.PermissionGrantListener listener;

    @Override
    public final void accept(Permission result) {
        if (!result.granted) {
            this.listener.onDenied();
            ToastUtil.showCenterToast(PermissionManager.INSTANCE.getAudioVideoTip());
        }

    }

    public GrantedConsumer(PermissionManager.PermissionGrantListener listener) {
        this.listener = listener;
    }
}
