/*
 * Receives permission-request results and routes each outcome to one of three callbacks held in
 * permissionHelper. permissionConfig turns the raw arrays into a status, and the lambda picks the
 * granted, declined or never-ask-again callback for it. Afterwards all three callbacks are
 * cleared, so they must be set again before each new request.
 */
package com.hn.library.permission;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.permission2.PermissionCallbacks;
import app.permission2.PermissionRequester;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @description 权限控制Fragment
 */
public final class PermissionFragment extends Fragment {
    public HashMap cachedViews;
    public PermissionCallbacks permissionHelper = new PermissionCallbacks(false);
    public PermissionRequester permissionConfig = new PermissionRequester();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the callbacks stored in
        // permissionHelper survive, for example, a rotation.
        this.setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The flag is raised only while the result is dispatched below, and lowered once dispatch
        // returns.
        this.permissionHelper.setFlag(true);
        // Dispatch the outcome to the matching stored callback
        this.permissionConfig.handleRequestResult(this, requestCode, permissions, grantResults, status -> {
            switch (status) {
                case GRANTED: {
                    Function0<Unit> callback = this.getPermissionHelper().getGrantedCallback();
                    // A status whose callback was never set is skipped.
                    if (callback != null) {
                        callback.invoke();
                    }
                    break;
                }
                case DECLINED: {
                    Function0<Unit> callback = this.getPermissionHelper().getDeclinedCallback();
                    if (callback != null) {
                        callback.invoke();
                    }
                    break;
                }
                case NEVER_ASK_AGAIN: {
                    Function0<Unit> callback = this.getPermissionHelper().getNeverAskAgainCallback();
                    if (callback != null) {
                        callback.invoke();
                    }
                    break;
                }
                default:
                    break;
            }
            // The lambda is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
        this.permissionHelper.setFlag(false);
        // Clearing the callbacks after every result keeps a stale callback from firing on a later
        // request.
        this.permissionHelper.setGrantedCallback(null);
        this.permissionHelper.setDeclinedCallback(null);
        this.permissionHelper.setNeverAskAgainCallback(null);
    }

    public final PermissionCallbacks getPermissionHelper() {
        return this.permissionHelper;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    public void clearCachedViews() {
        // The cache may still be null, so it is cleared only when it exists.
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }


}
