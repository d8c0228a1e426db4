/*
 * Builds the upgrade prompt as a DialogFragment whose four settings are kept in the arguments
 * Bundle, and every handler reads them back from there rather than from fields. The left button
 * and the update button both branch on isForce. Closing goes through close or onCancel, and each
 * of them calls the listener's onDismiss, while the forced exit button only calls onExit. The
 * listener may be null, and every call to it checks for that.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;
import com.hn.library.update.HnAppUpdateService;

import app.permission.ToastUtil;
import app.util.ContextCheck;

/**
 * The new-version prompt of UpdateChecker. "Update" downloads the APK through the update service
 * (inApp) or opens the download address in the browser. A forced update ("Y") stays open and its
 * other button leaves the app; an optional one closes and the listener's onDismiss goes on.
 */
public class HnUpGradeDialog extends BaseDialogFragment {

    /**
     * Callbacks for the two outcomes: onExit comes only from the forced left button, and onDismiss
     * comes after close or a cancel.
     */
    public interface OnUpgradeListener {
        void onExit();

        void onDismiss();
    }

    public OnUpgradeListener listener;

    /**
     * Puts all four values into the arguments, where isForce, download and onCreateDialog read
     * them, so the dialog must be built through this method.
     */
    public static HnUpGradeDialog newInstance(String downloadUrl, boolean inApp, String isForce, String content) {
        HnUpGradeDialog dialog = new HnUpGradeDialog();
        Bundle args = new Bundle();
        args.putString("downloadUrl", downloadUrl);
        args.putBoolean("inApp", inApp);
        args.putString("isForce", isForce);
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnUpgradeListener(OnUpgradeListener listener) {
        this.listener = listener;
    }

    /**
     * Only the exact string "Y" counts as forced, so null, "N" or a lowercase "y" all give an
     * optional update.
     */
    public final boolean isForce() {
        return "Y".equals(getArguments().getString("isForce"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = View.inflate(mActivity, R.layout.dialog_upgrade, null);
        ((TextView) v.findViewById(R.id.tvUpgradeContent)).setText(getArguments().getString("content"));
        TextView cancel = v.findViewById(R.id.tvUpgradeCancel);
        // The label and the action both follow isForce: with "Y" the left button shows the exit
        // text and calls onExit without dismissing.
        cancel.setText(isForce() ? R.string.upgrade_exit : R.string.upgrade_later);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isForce()) {
                    if (listener != null) {
                        listener.onExit();
                    }
                } else {
                    close();
                }
            }
        });
        // Starts the download first, then closes only an optional dialog, so a forced one stays
        // open for another tap.
        v.findViewById(R.id.tvUpgradeSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                download();
                if (!isForce()) {
                    close();
                }
            }
        });
        Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(v);
        // Outside touches are ignored, so the dialog closes through its buttons or a cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    public final void download() {
        String url = getArguments().getString("downloadUrl");
        // Without inApp the URL goes to any app that handles ACTION_VIEW. With inApp the service
        // downloads it only if ContextCheck.check passes. Otherwise ContextCheck.request is
        // called, and the user has to tap again.
        if (!getArguments().getBoolean("inApp")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else if (ContextCheck.check(mActivity)) {
            mActivity.startService(new Intent(mActivity, HnAppUpdateService.class).putExtra("downLoadUrl", url));
            ToastUtil.showBottomToast(getString(R.string.upgrade_downloading));
        } else {
            ContextCheck.request(mActivity);
        }
    }

    /**
     * Dismisses first and then notifies the listener; both the later button and the update button
     * on an optional dialog end here.
     */
    public final void close() {
        dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Back on an optional update closes it like "later".
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
