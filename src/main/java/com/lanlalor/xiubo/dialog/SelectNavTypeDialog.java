/*
 * Bottom sheet offering three map choices, where each tap is reported to the NavTypeListener and
 * then closes the sheet. onCreateDialog inflates the layout, wires the three labels through
 * initView and sizes the window to the full display width and a fixed height.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

import app.permission.DisplayUtils;

public class SelectNavTypeDialog extends BaseDialogFragment implements View.OnClickListener {
    public NavTypeListener listener;

    public static SelectNavTypeDialog newInstance() {
        return new SelectNavTypeDialog();
    }

    public void setListener(NavTypeListener l) {
        this.listener = l;
    }

    public final void initView(View v) {
        v.findViewById(R.id.tvBaiduMap).setOnClickListener(this);
        v.findViewById(R.id.tvGaodeMap).setOnClickListener(this);
        v.findViewById(R.id.tvTencentMap).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // With no listener set, the tap is ignored and the sheet stays open, because the dismiss
        // below is skipped too.
        if(listener == null) return;

        switch (v.getId()) {
            case R.id.tvBaiduMap:
                this.listener.onBaiduMapSelected();
                break;

            case R.id.tvGaodeMap:
                this.listener.onGaodeMapSelected();
                break;

            case R.id.tvTencentMap:
                this.listener.onTencentMapSelected();
                break;

        }

        // Reached for any clicked id once a listener exists, including ids that match no case.
        this.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle b) {
        View v = View.inflate(mActivity, R.layout.dialog_sl_nav, null);
        Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(v);
        // A tap outside the sheet closes it without any listener call.
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        initView(v);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        // Fixed height of 162 dp, converted to pixels for the current screen density.
        lp.height = DisplayUtils.dpToPx(mActivity, 162.0F);
        w.setAttributes(lp);
        return dialog;
    }

    public interface NavTypeListener {
        void onTencentMapSelected();

        void onGaodeMapSelected();

        void onBaiduMapSelected();
    }
}
