/*
 * Shows a centered payment-method chooser, 300dp wide, and reports the picked method to a listener
 * together with the recharge id the dialog was built with. The factory stores the id and flag in
 * the fragment arguments, and onCreate reads them back into fields. onCreateDialog then inflates
 * the layout and wires the rows through initView, so the arguments must be set before the dialog
 * is created. Any click, including the close icon, dismisses the dialog after the optional
 * callback.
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

import app.permission.DisplayUtils;

public class HnRechargeMethodDialog extends BaseDialogFragment implements View.OnClickListener {

    public String rechargeId;
    public boolean isRecharge;
    public OnRechargeMethodListener listener;

    public static HnRechargeMethodDialog newInstance(String rechargeId, boolean isRecharge) {
        HnRechargeMethodDialog fragment = new HnRechargeMethodDialog();
        Bundle bundle = new Bundle();
        bundle.putString("id", rechargeId);
        bundle.putBoolean("isRecharge", isRecharge);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No isRecharge flag is stored, so onCreate reads the default false and the wallet row stays
     * visible.
     */
    public static HnRechargeMethodDialog newInstanceById(String rechargeId) {
        HnRechargeMethodDialog fragment = new HnRechargeMethodDialog();
        Bundle bundle = new Bundle();
        bundle.putString("id", rechargeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(OnRechargeMethodListener listener) {
        this.listener = listener;
    }

    public final void initView(View view) {
        view.findViewById(R.id.rlWallet).setOnClickListener(this);
        view.findViewById(R.id.rlAlipay).setOnClickListener(this);
        view.findViewById(R.id.rlWXPay).setOnClickListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);

        // When the dialog is for a recharge, the rlWallet row is removed, so only the rlAlipay and
        // rlWXPay rows can be picked.
        if (isRecharge) {
            view.findViewById(R.id.rlWallet).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each row maps to a fixed payType string that is sent with rechargeId. ivClose matches no
        // case and only reaches dismiss below.
        switch (v.getId()) {
            case R.id.rlWallet:
                if (listener != null) {
                    listener.onRechargeMethodSelected(rechargeId, "walletPay");
                }
                break;
            case R.id.rlAlipay:
                if (listener != null) {
                    listener.onRechargeMethodSelected(rechargeId, "aliPay");
                }
                break;
            case R.id.rlWXPay:
                if (listener != null) {
                    listener.onRechargeMethodSelected(rechargeId, "wxPay");
                }
                break;
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, rechargeId stays null and isRecharge stays false.
        if (bundle != null) {
            rechargeId = bundle.getString("id");
            isRecharge = bundle.getBoolean("isRecharge", false);
        }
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

        // initView must run after the content view is set so the rows exist; isRecharge has
        // already been filled by onCreate at this point.
        initView(mContentView);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A fixed width in dp is converted to pixels, so the dialog keeps the same physical size
        // across screen densities.
        lp.width = DisplayUtils.dpToPx(mActivity, 300.0F);
        dialogWindow.setAttributes(lp);
        return mDialog;
    }

    public interface OnRechargeMethodListener {
        void onRechargeMethodSelected(String rechargeId, String payType);
    }
}
