/*
 * Confirmation dialog with an optional title, a message and two text buttons, set up through the
 * nested Builder. Builder stores texts, flags and callbacks, and build() wraps them in a dialog.
 * Nothing reaches the views until onCreate inflates comm_dialog, which happens when the dialog is
 * first shown. The left button runs the OneSelDialog and TwoSelDialog.leftClick callbacks, the
 * right button runs rightClick, and both then dismiss. The OnOutClick listener is registered as
 * the dialog's cancel listener.
 */
package com.hn.library.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hn.library.R;
import app.permission.DisplayUtils;

public class CommonDialog extends Dialog implements View.OnClickListener {

    private CommonDialog(@NonNull Builder builder) {
        super(builder.mContext, R.style.PXDialog);
        this.context = builder.mContext;
        this.builder = builder;
    }

    public Context context;
    public Builder builder;
    public TextView mTvRight, mTvLeft;
    public TextView mTvContent, mTvTitle;
    public static final int TWO_STATE = 2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_dialog);
        init();
    }

    private void init() {
        // The message text goes to the view with id mTvTitle and the title to the view with id
        // hint, so the field names and layout ids do not match.
        mTvContent = findViewById(R.id.mTvTitle);
        mTvLeft = findViewById(R.id.mTvLeft);
        mTvTitle = findViewById(R.id.hint);
        mTvRight = findViewById(R.id.mTvRight);
        // The title view is hidden whenever isShowTitle is false, even if a title text was set.
        mTvTitle.setVisibility(builder.isShowTitle ? View.VISIBLE : View.GONE);
        // A null or empty builder string leaves the text already defined in the layout.
        if (!TextUtils.isEmpty(builder.title)) {
            mTvTitle.setText(builder.title);
        }
        if (!TextUtils.isEmpty(builder.left)) {
            mTvLeft.setText(builder.left);
        }
        if (!TextUtils.isEmpty(builder.right)) {
            mTvRight.setText(builder.right);
        }
        if (!TextUtils.isEmpty(builder.content)) {
            mTvContent.setText(builder.content);
        }
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Only the width is fixed, at 270 dp converted to pixels; the height keeps its existing
        // value.
        params.width = DisplayUtils.dpToPx(context, 270);
        dialogWindow.setAttributes(params);
        // This affects only touches outside the dialog; setCancelable is not called, so Back can
        // still cancel.
        setCanceledOnTouchOutside(builder.isCancel);
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        if (builder.mOnOutClick != null) {
            // Cancel listeners fire for an outside touch or Back, not for the dismiss() calls in
            // onClick, so button presses never trigger onOutClick.
            setOnCancelListener(dialog -> builder.mOnOutClick.onOutClick());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mTvLeft) {
            // sureClick runs only while the dialog is showing, but leftClick runs regardless. If
            // both listeners are set, sureClick runs first.
            if (isShowing()) {
                if (builder.mOneSelDialog != null) {
                    builder.mOneSelDialog.sureClick();
                }
            }
            if (builder.mTwoSelDialog != null) {
                builder.mTwoSelDialog.leftClick();
            }
            // The dismiss comes after the callbacks, so they run while the dialog is still on
            // screen.
            dismiss();
        } else if (view.getId() == R.id.mTvRight) {
            if (builder.mTwoSelDialog != null) {
                builder.mTwoSelDialog.rightClick();
            }
            dismiss();
        }
    }


    public interface OneSelDialog {
        void sureClick();
    }

    public interface TwoSelDialog {
        void leftClick();

        void rightClick();
    }

    public interface OnOutClick {
        void onOutClick();
    }

    /**
     * Fields are public and each setter returns this for chaining. Cancel on outside touch and the
     * title view are on by default.
     */
    public static class Builder {
        public Builder(Context ctx) {
            this.mContext = ctx;
        }

        public String left;
        public String title;
        public String right;
        public String content;
        public Context mContext;
        public boolean isCancel = true;
        public boolean isShowTitle = true;

        public Builder setCanceledOnOutside(boolean cancelable) {
            isCancel = cancelable;
            return this;
        }

        public TwoSelDialog mTwoSelDialog;
        public OneSelDialog mOneSelDialog;

        public Builder setClickListen(TwoSelDialog dialog) {
            // TwoSelDialog has two methods, so it cannot be a lambda; a lambda passed to
            // setClickListen always binds to the OneSelDialog overload.
            mTwoSelDialog = dialog;
            return this;
        }

        public Builder setClickListen(OneSelDialog dialog) {
            mOneSelDialog = dialog;
            return this;
        }

        public OnOutClick mOnOutClick;

        /** Called when the dialog is cancelled by a touch outside it (or Back). */
        public Builder setOnOUtCllickListener(OnOutClick listener) {
            mOnOutClick = listener;
            return this;
        }

        public Builder setContent(String text) {
            content = text;
            return this;
        }

        /**
         * Each call creates a new dialog that shares this builder. init reads the builder only at
         * first show, so changes made before then still apply.
         */
        public CommonDialog build() {
            return new CommonDialog(this);
        }

        public Builder setLeftText(String text) {
            left = text;
            return this;
        }

        public Builder setRightText(String text) {
            right = text;
            return this;
        }

        public Builder setTitle(String text) {
            title = text;
            return this;
        }

        public Builder setTitleVisible(boolean visible) {
            isShowTitle = visible;
            return this;
        }


    }


}
