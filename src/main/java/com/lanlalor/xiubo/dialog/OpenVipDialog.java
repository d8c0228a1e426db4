/*
 * Shows a VIP recommendation dialog with a button that opens HnMyVipMemberActivity and a close
 * icon. onCreateDialog inflates the layout and wires both views to this fragment's onClick through
 * bindClickListeners. It then centres the window and sets the width to 246 dp without changing the
 * height.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnMyVipMemberActivity;
import com.hn.library.base.BaseDialogFragment;

import app.permission.DisplayUtils;

public class OpenVipDialog extends BaseDialogFragment implements View.OnClickListener {

    public static OpenVipDialog newInstance() {
        return new OpenVipDialog();
    }

    /**
     * Both ids must exist in dialog_vip_recommend. If findViewById returns null here, the call
     * throws NullPointerException before the dialog is shown.
     */
    public final void bindClickListeners(View view) {
        view.findViewById(R.id.tvOpenVip).setOnClickListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    /**
     * Either click dismisses the dialog; the VIP button starts the member activity first. Clicks
     * on any other id are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOpenVip:
                Intent vipIntent = new Intent(mActivity, HnMyVipMemberActivity.class);
                mActivity.startActivity(vipIntent);
                dismiss();
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_vip_recommend, null);
        final Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(view);
        // An outside touch does not close the dialog, which leaves the two wired views to dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false);
        bindClickListeners(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.dpToPx(mActivity, 246.0F);
        window.setAttributes(params);
        return dialog;
    }
}
