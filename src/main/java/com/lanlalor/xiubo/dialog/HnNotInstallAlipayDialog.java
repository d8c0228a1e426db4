package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hn.library.base.BaseDialogFragment;
import com.hn.library.view.CommonDialog;

/**
 * Tells the user that the Alipay app is needed and not installed; either button only closes it.
 */
public class HnNotInstallAlipayDialog extends BaseDialogFragment {

    public static HnNotInstallAlipayDialog newInstance() {
        return new HnNotInstallAlipayDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CommonDialog.Builder(mActivity)
                .setTitle("提示")
                .setContent("您的手机未安装支付宝，请安装后再试")
                .setLeftText("知道了")
                .build();
    }
}
