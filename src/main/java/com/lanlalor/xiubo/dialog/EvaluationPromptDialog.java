/*
 * Shows a fixed-size, centered confirm/cancel prompt and reports only a confirm tap to an optional
 * listener; both buttons close it. newInstance stores the isConfirm flag in the arguments, and
 * onCreateDialog inflates the layout and calls initView, which reads that flag to swap the title
 * text. Arguments must therefore be set before the dialog is created.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

import app.permission.DisplayUtils;

public class EvaluationPromptDialog extends BaseDialogFragment implements View.OnClickListener {

    public OnConfirmListener listener;

    /**
     * The flag goes into the arguments Bundle rather than a field so it is still there when the
     * system recreates the fragment.
     */
    public static EvaluationPromptDialog newInstance(boolean isConfirm) {
        EvaluationPromptDialog pop = new EvaluationPromptDialog();
        Bundle args = new Bundle();
        args.putBoolean("isConfirm", isConfirm);
        pop.setArguments(args);
        return pop;
    }

    public final void initView(View view) {
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.tvConfirm).setOnClickListener(this);
        // Requires arguments set by newInstance; when isConfirm is false, the title text from the
        // layout is kept.
        if (getArguments().getBoolean("isConfirm", false)) {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("确认该邀约已完成？");
        }

    }

    @Override
    public void onClick(View view) {
        // Only tvConfirm notifies the listener; tvCancel has no case and reaches dismiss with no
        // callback.
        switch (view.getId()) {
            case R.id.tvConfirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = View.inflate(mActivity, R.layout.dialog_ev_prompt_order, null);
        Dialog builder = new Dialog(mActivity, R.style.PXDialog);
        builder.setContentView(inflate);
        builder.setCanceledOnTouchOutside(false);

        Window dialogWindow = builder.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        initView(inflate);
        // getAttributes hands back the window's own LayoutParams, so these writes change it in
        // place and setAttributes below applies them. For example, 300 by 106 dp becomes 900 by
        // 318 px at density 3.
        ViewGroup.LayoutParams con = dialogWindow.getAttributes();
        con.width = DisplayUtils.dpToPx(mActivity, 300);
        con.height = DisplayUtils.dpToPx(mActivity, 106);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);

        return builder;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
