/*
 * Holds three optional Kotlin no-argument callbacks, one for each permission outcome: granted,
 * declined, and denied with never-ask-again. Each one is a plain public field with a matching
 * getter and setter. A field that is never set stays null, so it must be checked before it is
 * invoked.
 */
package app.permission2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 权限回调函数
 */
public final class PermissionCallbacks {
    public Function0<Unit> grantedCallback;
    public Function0<Unit> declinedCallback;
    public Function0<Unit> neverAskAgainCallback;

    // The flag is accepted but not stored.
    public PermissionCallbacks(boolean flag) {
    }

    public final Function0<Unit> getGrantedCallback() {
        return this.grantedCallback;
    }

    public final void setGrantedCallback(Function0<Unit> value) {
        this.grantedCallback = value;
    }

    public final Function0<Unit> getDeclinedCallback() {
        return this.declinedCallback;
    }

    public final void setDeclinedCallback(Function0<Unit> value) {
        this.declinedCallback = value;
    }

    public final Function0<Unit> getNeverAskAgainCallback() {
        return this.neverAskAgainCallback;
    }

    public final void setNeverAskAgainCallback(Function0<Unit> value) {
        this.neverAskAgainCallback = value;
    }

    // The flag is accepted but not stored.
    public final void setFlag(boolean flag) {
    }
}
