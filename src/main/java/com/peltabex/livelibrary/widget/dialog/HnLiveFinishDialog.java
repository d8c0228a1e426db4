/*
 * Shows a blocking dialog when a live session finishes: it cannot be closed by tapping outside or
 * pressing back, and its only button finishes the host activity and then dismisses the dialog.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.hn.library.base.BaseActivity;

import com.peltabex.livelibrary.R;

public class HnLiveFinishDialog extends AppCompatDialogFragment implements View.OnClickListener
{
    public View okButton;
    // 上下文
    public BaseActivity activity;

    /**
     * 创建新的对象
     */
    public static HnLiveFinishDialog newInstance() {
        HnLiveFinishDialog fragment = new HnLiveFinishDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v)
    {
        // The activity is null-checked because onCreate stores whatever getActivity returned at
        // that moment.
        if (v.getId() == R.id.bt_ok) {
            if (activity != null) {
                activity.finish();
            }
            dismiss();
        } }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity; otherwise this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = View.inflate(activity, R.layout.live_dialog_live_finish_layout, null);

        Dialog dialog = new Dialog(activity, R.style.live_PayTip);
        okButton = view.findViewById(R.id.bt_ok);
        okButton.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        //noinspection ConstantConditions
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // A ColorDrawable of 0x0 is fully transparent, so only the inflated layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(0x0));
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key keeps the dialog open; returning false for other keys
                // lets normal handling go on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        okButton = view.findViewById(R.id.bt_ok);
        okButton.setOnClickListener(this);

        return dialog;

    }
}
