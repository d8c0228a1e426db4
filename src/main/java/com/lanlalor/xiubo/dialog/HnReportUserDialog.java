/*
 * Collects a free-text report reason in a centered dialog and hands it to a listener.
 * onCreateDialog inflates the layout and calls initView, which binds the edit field and the
 * buttons to onClick. Confirm checks the text, hides the keyboard, calls the listener and
 * dismisses. Cancel and the close icon just dismiss.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;
import com.hn.library.view.HnEditText;

import app.permission.SoftInputHelper;
import app.permission.ToastUtil;

public class HnReportUserDialog extends BaseDialogFragment implements View.OnClickListener {

    public OnReportUserListener listener;
    public String content;
    public HnEditText contentEdit;
    public TextView confirmView;
    public TextView cancelView;

    public static HnReportUserDialog newInstance() {
        return new HnReportUserDialog();
    }

    /**
     * Returns this, so the call can be chained after newInstance.
     */
    public HnReportUserDialog setListener(OnReportUserListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The views are looked up once here and kept in fields for onClick to use.
     */
    public final void initView(View mContentView) {
        cancelView = mContentView.findViewById(R.id.tv_cancle);
        cancelView.setOnClickListener(this);
        confirmView = mContentView.findViewById(R.id.tv_ok);
        confirmView.setOnClickListener(this);
        contentEdit = mContentView.findViewById(R.id.mEtContent);
        mContentView.findViewById(R.id.mIvClose).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIvClose:
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_ok:
                content = contentEdit.getText().toString();
                // Whitespace-only input such as "   " trims to empty. In that case a toast asks
                // for content, and the return keeps the dialog open for another try.
                if (TextUtils.isEmpty(content.trim()) || "".equals(content.trim())) {
                    ToastUtil.showBottomToast(getString(R.string.input_report_content));
                    return;
                }
                // The keyboard is hidden before dismissal while contentEdit still holds focus.
                SoftInputHelper.INSTANCE.hideKeyboard(contentEdit);
                if (listener != null) {
                    // The listener receives the text as typed, untrimmed.
                    listener.onReportSubmit(content);
                }
                dismiss();
                break;

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //填充对话框的布局
        View mContentView = View.inflate(mActivity, R.layout.dialog_report_user_layout, null);
        Dialog mDialog = new Dialog(mActivity, R.style.ProgressDialog);
        mDialog.setContentView(mContentView);
        mDialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        initView(mContentView);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the display width in pixels, cut down to an int; for example 1080 *
        // 0.8 = 864.
        lp.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 0.8F);
        dialogWindow.setAttributes(lp);
        return mDialog;
    }

    public interface OnReportUserListener {
        void onReportSubmit(String reason);
    }
}
