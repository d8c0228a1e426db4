/*
 * Handles each per-permission result from a fragment-based request. A grant calls the callback's
 * granted. A permanent denial, where no rationale can be shown, calls never with the host activity
 * and message. A denial that can still be re-asked is ignored, and with no callback nothing
 * happens.
 */
package app.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentResultConsumer<T> implements Consumer<Permission> {
    public final PermissionManager.PermissionCallback callback;
    public final Fragment fragment;
    public final String message;

    @Override
    public final void accept(Permission result) {
        if (result.granted) {
            if (callback!= null) {
                callback.granted();
            }
        }else if(!result.shouldShowRequestPermissionRationale) {
            if (callback!= null) {
                // requireActivity throws if the fragment is no longer attached when the result
                // arrives.
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "fragment.requireActivity()");
                callback.never(activity, message);
            }
        }
    }

    public FragmentResultConsumer(PermissionManager.PermissionCallback callback, Fragment fragment, String message) {
        this.callback = callback;
        this.fragment = fragment;
        this.message = message;
    }
}
