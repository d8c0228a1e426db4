/*
 * Shows a centered payment-type picker that highlights the current type and reports a new pick to
 * a listener as a code string: "1" for rlWXPay, "2" for rlAlipay, "3" for rlWallet. The type
 * passed to newInstance travels in the fragment arguments. It is read in initView, which
 * onCreateDialog calls after inflating the layout.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

import app.permission.DisplayUtils;

public class HnSelectPayTypeDialog extends BaseDialogFragment implements View.OnClickListener {

    public String payType;
    public OnPayTypeListener listener;

    public static HnSelectPayTypeDialog newInstance(String type) {
        HnSelectPayTypeDialog fragment = new HnSelectPayTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(OnPayTypeListener listener) {
        this.listener = listener;
    }

    public final void initView(View view) {
        view.findViewById(R.id.rlWallet).setOnClickListener(this);
        view.findViewById(R.id.rlAlipay).setOnClickListener(this);
        view.findViewById(R.id.rlWXPay).setOnClickListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        // This reads the type stored by newInstance and relies on those arguments being present.
        payType = getArguments().getString("type");
        // An empty or unrecognised code leaves every indicator unselected; for example, "2" marks
        // only ivAlipaySL.
        if (!TextUtils.isEmpty(payType)) {
            if (payType.equals("1")) {
                view.findViewById(R.id.ivWXPaySL).setSelected(true);
            } else if (payType.equals("2")) {
                view.findViewById(R.id.ivAlipaySL).setSelected(true);
            } else if (payType.equals("3")) {
                view.findViewById(R.id.ivWalletSL).setSelected(true);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // With no listener set, a tap returns before dismiss, so the dialog stays open.
        if (listener == null) {
            return;
        }
        // ivClose matches no case and only reaches dismiss.
        switch (v.getId()) {
            case R.id.rlWallet:
                listener.onPayTypeSelected("3");
                break;
            case R.id.rlAlipay:
                listener.onPayTypeSelected("2");
                break;
            case R.id.rlWXPay:
                listener.onPayTypeSelected("1");
                break;
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View mContentView = View.inflate(mActivity, R.layout.dialog_sl_paytype, null);
        Dialog mDialog = new Dialog(mActivity, R.style.PXDialog);
        mDialog.setContentView(mContentView);
        mDialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        initView(mContentView);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The same fixed 300dp width is converted to pixels for the current density.
        lp.width = DisplayUtils.dpToPx(mActivity, 300.0F);
        dialogWindow.setAttributes(lp);
        return mDialog;
    }

    public interface OnPayTypeListener {
        void onPayTypeSelected(String payType);
    }
}
