/*
 * Shows a rating dialog anchored to the bottom of the screen. Each rating bar change goes to
 * onRatingChanged, which stores the score and shows it in the point text. The confirm button
 * passes the last stored score to the ScoreChangeListener. Confirm and cancel both close the
 * dialog, but cancel skips the listener. The listener is read only at click time, so setListener
 * may be called any time before confirm is tapped.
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
import com.lanlalor.xiubo.widget.RatingBar;
import com.hn.library.base.BaseDialogFragment;

import app.permission.DisplayUtils;

public class HnEvaluationDialog extends BaseDialogFragment implements View.OnClickListener, RatingBar.OnRatingChangeListener {

    public static HnEvaluationDialog newInstance() { return new HnEvaluationDialog(); }

    public RatingBar ratingBar;
    public TextView pointView;
    /**
     * Starts at 1, so confirming before any rating change reports 1.
     */
    public float score = 1;

    public ScoreChangeListener listener;

    public void setListener(ScoreChangeListener listener) {
        this.listener = listener;
    }

    public final void initView(View rootView) {
        rootView.findViewById(R.id.tvConfirm).setOnClickListener(this);
        rootView.findViewById(R.id.tvCancel).setOnClickListener(this);

        ratingBar = rootView.findViewById(R.id.rbEv);
        pointView = rootView.findViewById(R.id.tvPoint);
        ratingBar.setOnRatingChangeListener(this);
    }

    @Override
    public void onClick(View v) {

        // Any id other than tvConfirm, including tvCancel, skips the listener and goes straight to
        // dismiss.
        switch (v.getId()) {
            case R.id.tvConfirm:
                if (listener != null) listener.onRatingChanged(score);
                break;
        }

        dismiss();
    }

    @Override
    public void onRatingChanged(float score) {
        this.score = score;
        // %s formats the boxed Float with toString, so a score of 3.5 shows as "3.5" and 4 as
        // "4.0", followed by the unit suffix.
        pointView.setText(String.format("%s分", score));
    }

    public interface ScoreChangeListener {
        void onRatingChanged(float score);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = View.inflate(mActivity, R.layout.dialog_evaluation_order, null);
        Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(rootView);
        // Touches outside the window do not close it, so leaving requires one of the two buttons
        // or the back key.
        dialog.setCanceledOnTouchOutside(false);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        initView(rootView);

        WindowManager.LayoutParams lp = win.getAttributes();
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is fixed at 246 dp, converted to pixels for the current screen density.
        lp.height = DisplayUtils.dpToPx(mActivity, 246);
        win.setAttributes(lp);
        return dialog;
    }
}
