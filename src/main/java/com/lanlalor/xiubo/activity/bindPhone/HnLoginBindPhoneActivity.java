/*
 * Collects a phone number and SMS code for a login that needs them. Once the number passes the
 * length check, a code can be requested. The bind view posts a BindRespEvent with both values on
 * EventBus and closes. No bind request is sent from here, and the password field only has its
 * visibility toggled; its text is never sent.
 */
package com.lanlalor.xiubo.activity.bindPhone;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.view.HnEditText;
import com.lanlalor.xiubo.model.BindRespEvent;

import org.greenrobot.eventbus.EventBus;

import app.permission.ScreenUtil;

/**
 * Asked for when a third-party login has no phone: the phone and its SMS code go back to the
 * login screen as a BindRespEvent, which logs in again with them.
 */
public class HnLoginBindPhoneActivity extends HnSmsCodeActivity {

    public HnEditText mEtPhone;
    public HnEditText mEtPwd;
    public ImageView mIvEye;
    public TextView mTvBindView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.bind_phone, true);
        // The password starts hidden to match the unselected eye.
        mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void onClick(View view) {
        String phone = mEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.mBtnSendCode:
                if (!mBtnSendCode.getIsStart() && isPhone(phone)) {
                    sendCode(phone);
                }
                break;
            case R.id.mIvEye:
                togglePassword(mIvEye, mEtPwd);
                break;
            case R.id.mEtBind:
                // Without a valid number, getCode is never called, so a missing code is not
                // reported until the number is fixed.
                String code = isPhone(phone) ? getCode() : null;
                if (code != null) {
                    EventBus.getDefault().post(new BindRespEvent(phone, code));
                    finish();
                }
                break;
        }
    }
}
