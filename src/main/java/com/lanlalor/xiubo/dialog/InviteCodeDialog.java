/*
 * Collects an invite code in a fixed-size centred dialog and passes it to an OnCommitListener.
 * onCreateDialog inflates the layout and binds it with ButterKnife, which fills the view fields
 * and routes clicks on ivClose and tvCommit to onClick. onDestroyView releases that binding.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

import app.permission.ToastUtil;
import app.permission.DisplayUtils;

public class InviteCodeDialog extends BaseDialogFragment {

    public ImageView ivClose;

    public EditText etInviteCode;

    public TextView tvCommit;

    /**
     * Optional. When it is null, a commit still dismisses the dialog but the code is dropped.
     */
    public InviteCodeDialog.OnCommitListener listener;
    public Unbinder unbinder;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_invite_code, null);
        // This bind must happen before any view field is read. Until it runs, ivClose,
        // etInviteCode and tvCommit are null.
        unbinder = ButterKnife.bind(this, view);

        final Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.dpToPx(mActivity, 300.0F);
        params.height = DisplayUtils.dpToPx(mActivity, 194.0F);
        window.setAttributes(params);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, so onClick must not run after this. A second unbind call
        // throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * A commit with empty text only shows a toast and returns, so the dialog stays open. A
     * non-empty code goes to the listener if one is set, and then the dialog closes. Any other
     * view, such as ivClose, goes straight to dismiss.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tvCommit) {
            if (TextUtils.isEmpty(etInviteCode.getText().toString())) {
                ToastUtil.showBottomToast("请输入邀请码");
                return;
            } else {
                if (listener != null) {
                    listener.onCommit(etInviteCode.getText().toString());
                }
            }
        }
        dismiss();
    }

    public interface OnCommitListener {
        void onCommit(String code);
    }
}
