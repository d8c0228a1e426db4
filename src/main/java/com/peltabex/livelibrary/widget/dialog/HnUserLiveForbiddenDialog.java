/*
 * newInstance puts the message in the arguments. onCreateDialog builds a plain Dialog from the
 * common layout, hides its cancel button and blocks dismissing it by back or outside touch. The
 * confirm button is the only way out: it dismisses the dialog and finishes the hosting activity.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hn.library.base.BaseDialogFragment;
import com.peltabex.livelibrary.R;

/**
 * Tells the viewer the room was closed by the platform (the "kill_live" push, with the server's
 * text); confirming leaves the room.
 */
public class HnUserLiveForbiddenDialog extends BaseDialogFragment {

    public static HnUserLiveForbiddenDialog newInstance(String msg) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        HnUserLiveForbiddenDialog dialog = new HnUserLiveForbiddenDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.live_common_dialog, null);
        Dialog dialog = new Dialog(mActivity, R.style.live_Dialog_Style);
        dialog.setContentView(view);
        // The dialog's own flag handles outside touches. setCancelable(false) on the fragment also
        // blocks the back key.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Missing arguments, a null message or an empty message all fall back to the default "room
        // closed" text.
        String msg = getArguments() == null ? null : getArguments().getString("msg");
        ((TextView) view.findViewById(R.id.tvContent)).setText(msg == null || msg.isEmpty() ? "直播间已被关闭" : msg);
        // Only the confirm button stays visible.
        view.findViewById(R.id.tvCancel).setVisibility(View.GONE);
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // If the fragment is no longer attached to an activity, only the dialog is
                // dismissed.
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });
        return dialog;
    }
}
