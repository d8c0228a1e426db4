/*
 * Verifies the phone that is already bound. launch puts it in the "phone" extra, onCreateNew shows
 * it, and the code is sent to that same number. Next posts phone and code to
 * /user/bind/verifyPhone behind the loading dialog; on success it opens the change-number screen
 * and finishes, so pressing back there skips this step.
 */
package com.lanlalor.xiubo.activity.bindPhone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.http.RequestParams;

import app.permission.ScreenUtil;

/**
 * Proves the bound phone ("phone" extra) with its SMS code before a new one may be bound: a
 * checked code opens HnChangeBindPhoneActivity.
 */
public class HnVerifyPhoneActivity extends HnSmsCodeActivity {

    public TextView mTvPhone;
    public TextView mTvNext;

    public static void launch(Activity activity, String phone) {
        activity.startActivity(new Intent(activity, HnVerifyPhoneActivity.class).putExtra("phone", phone));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.bind_phone, true);
        mTvPhone.setText(getPhone());
    }

    public final String getPhone() {
        String phone = getIntent().getStringExtra("phone");
        // A missing extra becomes an empty string, so callers never get null.
        return phone == null ? "" : phone;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtnSendCode:
                // No length check is needed here, because the number comes from the extra rather
                // than from typing.
                if (!mBtnSendCode.getIsStart()) {
                    sendCode(getPhone());
                }
                break;
            case R.id.mTvNext:
                String code = getCode();
                // An empty code stops here after getCode's toast, and no request is sent.
                if (code == null) {
                    return;
                }
                RequestParams check = new RequestParams();
                check.put("phone", getPhone());
                check.put("code", code);
                post("/user/bind/verifyPhone", check, true, () -> {
                    openActivity(HnChangeBindPhoneActivity.class);
                    finish();
                });
                break;
        }
    }
}
