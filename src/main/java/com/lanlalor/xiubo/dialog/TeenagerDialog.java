/*
 * Centered prompt for entering teenager mode. ButterKnife.bind, through
 * TeenagerDialog_ViewBinding, routes taps on its two buttons to onClick. onClick opens the
 * password screen for the enter button and closes the dialog in either case.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.teenager.WriteTeenagerPswAcitivy;
import com.hn.library.base.BaseDialogFragment;

/**
 * 进入青少年模式弹窗
 */
public class TeenagerDialog extends BaseDialogFragment {

    public Unbinder unbinder;


    public static TeenagerDialog newInstance() {
        TeenagerDialog div = new TeenagerDialog();
        div.setArguments(new Bundle());
        return div;
    }

    /**
     * Called from the binding's click listeners; the close button has no case of its own and just
     * reaches dismiss.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvEnterTeen:
                WriteTeenagerPswAcitivy.start(mActivity, false);
                break;


        }
        this.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = View.inflate(mActivity, R.layout.dialog_teenager, null);
        unbinder = ButterKnife.bind(this, v);
        Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(v);
        // A tap outside does not close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
