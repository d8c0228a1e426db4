/*
 * Asks for a written reason for refusing or cancelling, and hands non-empty text to an optional
 * listener. newInstance stores a type string in the arguments; initView, called from
 * onCreateDialog, reads it to choose the title and hint, and keeps the EditText for onClick to
 * read. Confirming with empty text shows a toast and keeps the dialog open; any other handled tap
 * closes it without a callback.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

import app.permission.DisplayUtils;
import app.permission.ToastUtil;

public class HnCanelOrderDialog extends BaseDialogFragment implements View.OnClickListener {

    public EditText remarkEdit;

    public OnReasonListener listener;

    public static HnCanelOrderDialog newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        HnCanelOrderDialog hnVerificationCodeDialog = new HnCanelOrderDialog();
        hnVerificationCodeDialog.setArguments(bundle);
        return hnVerificationCodeDialog;
    }

    public void setListener(OnReasonListener listener) {
        this.listener = listener;
    }

    public final void initView(View view) {
        // type must come from newInstance: a null type throws at equals. Any value other than the
        // two handled strings keeps the layout's own title and hint.
        String type = getArguments().getString("type");
        view.findViewById(R.id.tvThink).setOnClickListener(this);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        view.findViewById(R.id.tvConfirm).setOnClickListener(this);
        remarkEdit = view.findViewById(R.id.etRemark);
        if (type.equals("拒绝")) {
            tvTitle.setText("请填写拒绝邀约原因：");
            remarkEdit.setHint("拒绝原因");
        } else if (type.equals("取消")) {
            tvTitle.setText("请填写取消原因：");
            remarkEdit.setHint("取消原因");
        }
    }

    @Override
    public void onClick(View view) {
        // tvThink has no case of its own, so tapping it only dismisses.
        switch (view.getId()) {
            case R.id.tvConfirm:
                // The early return skips dismiss so the user can still type a reason.
                // Whitespace-only input counts as filled, because TextUtils.isEmpty checks only
                // length; for example, " " passes.
                if (TextUtils.isEmpty(remarkEdit.getText().toString())) {
                    ToastUtil.showBottomToast("请输入理由");
                    return;
                }
                if (listener != null) {
                    listener.onReasonSubmitted(remarkEdit.getText().toString());
                }
                break;
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = View.inflate(mActivity, R.layout.dialog_cancel_order, null);
        Dialog builder = new Dialog(mActivity, R.style.PXDialog);
        builder.setContentView(inflate);
        // An outside tap also closes the dialog, and like tvThink it sends nothing to the
        // listener.
        builder.setCanceledOnTouchOutside(true);

        Window dialogWindow = builder.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        initView(inflate);
        ViewGroup.LayoutParams con = dialogWindow.getAttributes();
        // Fixed 300 by 225 dp, for example 600 by 450 px at density 2.
        con.width = DisplayUtils.dpToPx(mActivity, 300);
        con.height = DisplayUtils.dpToPx(mActivity, 225);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);

        return builder;
    }

    public interface OnReasonListener {
        void onReasonSubmitted(String reason);
    }
}
