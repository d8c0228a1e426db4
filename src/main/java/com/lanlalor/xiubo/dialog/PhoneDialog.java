/*
 * Shows a bottom-anchored dialog with one or two phone numbers. Tapping a number opens the system
 * dialer with that number filled in, while the call button places a call straight to the first
 * number. newInstance stores both numbers in the arguments bundle, and initViews reads them back
 * into the fields, fills the rows and wires the clicks. On Android 6.0 and later the direct call
 * first goes through a runtime CALL_PHONE request, and only a grant reaches callPhone. Every click
 * handled by onClick, including cancel, ends with dismiss.
 */
package com.lanlalor.xiubo.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.permission.ToastUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 拨打电话弹窗
 */

public class PhoneDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Filled from the arguments in initViews, so both numbers are null until the dialog's views
     * have been set up.
     */
    public String phone;       // 电话
    public String secondPhone; // 第二个电话

    /**
     * @param phone       电话
     * @param secondPhone 第二个电话
     */
    public static PhoneDialog newInstance(String phone, String secondPhone) {
        Bundle args = new Bundle();

        args.putString("phone", phone);
        // The second number is stored under the key "phone1", and initViews must read it back with
        // that same key.
        args.putString("phone1", secondPhone);

        PhoneDialog fragment = new PhoneDialog();

        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("MissingPermission")
    public void callPhone(String number) {
        // ACTION_CALL starts the call without asking the user, so it needs CALL_PHONE. On 6.0 and
        // later, onClick only gets here through the grant branch of requestCallPermission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        mActivity.startActivity(intent);
    }

    public void dialPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no permission
        // and the user still confirms the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + number));
        startActivity(dialIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCallPhone:
                // Runtime permissions start at Android 6.0 (M). Below that, the permission granted
                // at install is enough, so the call goes out directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestCallPermission(mActivity);
                } else {
                    callPhone(phone);
                }
                break;
            case R.id.tvPhone:
                dialPhone(phone);
                break;
            case R.id.tvPhone1:
                dialPhone(secondPhone);
                break;
        }
        // Cancel has no case of its own and only reaches this dismiss. For the call button,
        // dismiss runs as soon as the permission request starts, not after its result.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_phone, null);

        final Dialog dialog = new Dialog(mActivity, R.style.PXDialog);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        initViews(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attr = window.getAttributes();
        // Full display width together with bottom gravity makes the dialog span the bottom edge of
        // the screen.
        attr.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(attr);
        return dialog;
    }

    public final void initViews(View view) {
        view.findViewById(R.id.tvCallPhone).setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);

        TextView tvPhone = view.findViewById(R.id.tvPhone);
        View vPhone1 = view.findViewById(R.id.vPhone1);
        TextView tvPhone1 = view.findViewById(R.id.tvPhone1);

        phone = getArguments().getString("phone");
        secondPhone = getArguments().getString("phone1");

        // TextUtils.isEmpty treats null and "" the same way, so a dialog created with a null
        // second number also hides that row and its divider vPhone1.
        if (TextUtils.isEmpty(secondPhone)) {
            tvPhone1.setVisibility(View.GONE);
            vPhone1.setVisibility(View.GONE);
        } else {
            tvPhone1.setVisibility(View.VISIBLE);
            vPhone1.setVisibility(View.VISIBLE);
        }

        tvPhone1.setText(secondPhone);
        tvPhone.setText(phone);


        tvPhone.setOnClickListener(this);
        tvPhone1.setOnClickListener(this);
    }

    /**
     * 6.0+的权限需要
     * 主动申请
     */
    public void requestCallPermission(FragmentActivity activity) {

        new RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {

                        // A grant always calls the first number. A refusal and an error in the
                        // request both end in the same toast asking the user to change the
                        // setting.
                        if (granted) {
                            callPhone(phone);
                        } else {
                            ToastUtil.showBottomToast("没有拨打电话的权限，请设置");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showBottomToast("没有拨打电话的权限，请设置");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
