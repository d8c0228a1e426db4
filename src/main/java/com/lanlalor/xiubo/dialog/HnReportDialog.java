/*
 * Shows a bottom-anchored, full-width dialog with report and cancel entries. Tapping report calls
 * the listener's onReport, and either tap then dismisses the dialog.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

public class HnReportDialog extends BaseDialogFragment implements View.OnClickListener {

    public OnReportListener listener;

    public static HnReportDialog newInstance() {
        return new HnReportDialog();
    }

    public void setListener(OnReportListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // mTvCancel has no case, so it only reaches the dismiss below.
        switch (v.getId()) {
            case R.id.mTvReport:
                if (listener != null) {
                    listener.onReport();
                }
                break;
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //填充对话框的布局
        View mContentView = View.inflate(mActivity, R.layout.dialog_report, null);
        // Both entries share this fragment's onClick.
        mContentView.findViewById(R.id.mTvReport).setOnClickListener(this);
        mContentView.findViewById(R.id.mTvCancel).setOnClickListener(this);
        Dialog mDialog = new Dialog(mActivity, R.style.PXDialog);
        mDialog.setContentView(mContentView);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the full display width in pixels, for example 1080 on a 1080-pixel-wide
        // screen, so with bottom gravity the dialog spans the screen edge to edge.
        lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setAttributes(lp);
        return mDialog;
    }

    public interface OnReportListener {
        void onReport();
    }
}
