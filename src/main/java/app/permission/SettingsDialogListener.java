/*
 * Permission dialog buttons: the right one opens this app's settings page, and the left one does
 * nothing.
 */
package app.permission;

import com.hn.library.view.CommonDialog;

public final class SettingsDialogListener implements CommonDialog.TwoSelDialog {
    @Override
    public void leftClick() {
    }

    @Override
    public void rightClick() {
        PermissionManager.INSTANCE.openAppSettings();
    }
}
