package app.permission2;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final  class PermissionRequester {
    private static final int PERMISSION_REQUEST = 1_043;

    // The request code is accepted but not stored.
    public PermissionRequester(int requestCode) {
    }

    public PermissionRequester() {
        this(PERMISSION_REQUEST);
    }

    public final void handleRequestResult(Fragment fragment, int code, String[] permissions, int[] grantResults, Function1<? super PermissionState, Unit> callback) {
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // -1 is PackageManager.PERMISSION_DENIED. Only denied entries are examined; an empty
            // array yields GRANTED.
            if (grantResults[i] != -1) {
                continue;
            }
            //判断列表中的某一条权限是否需要被重新申请
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                // A denial without a rationale reports NEVER_ASK_AGAIN, and DECLINED still
                // follows, so the callback runs twice.
                callback.invoke(PermissionState.NEVER_ASK_AGAIN);
            }
            allGranted = false;
            // Stops at the first denied permission; later entries are not checked.
            break;
        }

        if (allGranted) {
            callback.invoke(PermissionState.GRANTED);
        } else {
            callback.invoke(PermissionState.DECLINED);
        }
    }

}
