/*
 * Bottom sheet with one action line and a cancel line. The action text comes from the "item"
 * argument, a tap on it notifies OnItemClickListener2, and a tap on either line closes the sheet.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

public class SingleDialog extends BaseDialogFragment implements View.OnClickListener {

    public OnItemClickListener2 listener;

    /**
     * The item string is the only argument, and onCreateDialog reads it back under the same key.
     */
    public static SingleDialog newInstance(String item) {
        SingleDialog dialog = new SingleDialog();
        Bundle args = new Bundle();
        args.putString("item", item);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvItem:
                // Only the item line notifies; a missing listener skips the call, but the sheet
                // still closes.
                if (listener != null)
                    listener.onClick();
                break;
        }
        // Runs for both the item line and the cancel line.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = View.inflate(mActivity, R.layout.dialog_single, null);

        TextView tv = v.findViewById(R.id.tvItem);
        tv.setText(getArguments().getString("item"));
        tv.setOnClickListener(this);
        v.findViewById(R.id.tvCancel).setOnClickListener(this);
        Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(v);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        // The width spans the whole display, while the height is left at the window's own setting.
        lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        w.setAttributes(lp);
        return dialog;
    }

    public interface OnItemClickListener2 {
        void onClick();
    }

}
