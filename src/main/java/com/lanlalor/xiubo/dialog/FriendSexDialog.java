/*
 * Shows a centered dialog that cannot be cancelled, with two choices, and forwards each tap to the
 * matching listener callback. onCreateDialog inflates the layout, calls initView to keep both
 * views and attach this as their click handler, then sets the window width. The dialog never
 * dismisses itself, so the caller has to close it from its callback.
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

public class FriendSexDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Optional; when it is null, taps on either choice do nothing at all.
     */
    public OnSexSelectListener listener;
    public TextView rightView;
    public TextView leftView;

    public final void initView(View view) {
        leftView = view.findViewById(R.id.mTvLeft);
        leftView.setOnClickListener(this);
        rightView = view.findViewById(R.id.mTvRight);
        rightView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Neither branch dismisses, and setCancelable(false) also blocks back presses and outside
        // taps, so the dialog stays up until the listener or caller closes it.
        switch (view.getId()) {
            case R.id.mTvLeft:
                if (null != listener) {
                    listener.onLeftClick();
                }
                break;
            case R.id.mTvRight:
                if (null != listener) {
                    listener.onRightClick();
                }
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = View.inflate(mActivity, R.layout.dialog_friend_sex, null);
        Dialog builder = new Dialog(mActivity, R.style.PXDialog);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setContentView(inflate);

        Window dialogWindow = builder.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        initView(inflate);
        // Only the width is set, to 270 dp; the height is left to the PXDialog style and the
        // layout.
        ViewGroup.LayoutParams con = dialogWindow.getAttributes();
        con.width = DisplayUtils.dpToPx(mActivity, 270);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        return builder;
    }

    /**
     * onLeftClick fires for mTvLeft and onRightClick for mTvRight; which choice each one means
     * comes from the layout's text.
     */
    public interface OnSexSelectListener {
        void onLeftClick();

        void onRightClick();
    }
}
