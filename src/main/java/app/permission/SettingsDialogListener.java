package app.permission;

import com.hn.library.view.CommDialog;

/**
 * Dialog buttons for the permission prompt. Left dismisses with no action, right opens app
 * settings.
 */
public final class SettingsDialogListener implements CommDialog.TwoSelDialog {
    @Override
    public void leftClick() {
    }

    @Override
    public void rightClick() {
        PermissionManager.INSTANCE.openAppSettings();
    }
}
