/*
 * Bottom sheet offering delete, update and cancel, reported through EditSkillPicListener.
 * ButterKnife hooks the three buttons to onClick when onCreateDialog inflates the layout, and
 * onClick dismisses the dialog after notifying the listener. Unlike the other dialogs it extends
 * AppCompatDialogFragment directly and keeps its own Activity reference taken in onCreate.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.luyu168.lskk.R;

import app.permission.DisplayUtils;

public class EditSkillPicDialog extends AppCompatDialogFragment {

    /**
     * Set in onCreate, which runs before onCreateDialog, where it serves for inflation, the Dialog
     * and the screen width.
     */
    public Activity activity;
    public EditSkillPicListener listener;

    public interface EditSkillPicListener {
        void onDelete();

        void onUpdate();
    }

    public static EditSkillPicDialog newInstance() {
        Bundle args = new Bundle();
        EditSkillPicDialog dialog = new EditSkillPicDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(EditSkillPicListener listener) {
        this.listener = listener;
    }

    /**
     * These ids only take effect through ButterKnife.bind in onCreateDialog and must exist in
     * dialog_edit_skill_pic.
     */
    @OnClick({R.id.tvDelete, R.id.tvCancel, R.id.tvUpdate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                if (listener != null) {
                    listener.onDelete();
                }
                break;
            case R.id.tvCancel:
                break;
            case R.id.tvUpdate:
                if (listener != null) {
                    listener.onUpdate();
                }
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(activity, R.layout.dialog_edit_skill_pic, null);
        ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(activity, R.style.PXDialog);
        dialog.setContentView(view);
        // Only outside touches are blocked; Back still cancels the dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the full display width in pixels, and the height is fixed at 180 dp.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = DisplayUtils.dpToPx(activity, 180.0F);
        window.setAttributes(lp);
        return dialog;
    }
}
