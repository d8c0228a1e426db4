/*
 * Binds a first phone number. The send button requests an SMS code once the number passes the
 * length check, and the eye toggles password visibility. The bind view posts phone, code and an
 * optional password to /user/bind/phone without the loading dialog. On success, the stored user's
 * phone is set and saved and the screen closes, so a later withdraw finds a bound phone.
 */
package com.lanlalor.xiubo.activity.bindPhone;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.http.RequestParams;
import com.hn.library.user.UserManager;
import com.hn.library.view.HnEditText;

import app.permission.ToastUtil;

/**
 * Binds a phone number to an account that has none (needed before withdrawing): the number, its
 * SMS code and, when entered, a password.
 */
public class HnFirstBindPhoneActivity extends HnSmsCodeActivity {

    public HnEditText mEtPhone;
    public HnEditText mEtPwd;
    public ImageView mIvEye;
    public TextView mTvBindView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_first_bind_phone;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle(getString(R.string.bind_phone), true);
        // The password starts hidden, matching the unselected eye that togglePassword flips.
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
                // The number is checked first; a failed check yields null, so there is no code
                // prompt and no request.
                String code = isPhone(phone) ? getCode() : null;
                if (code != null) {
                    bind(phone, code, mEtPwd.getText().toString().trim());
                }
                break;
        }
    }

    public final void bind(final String phone, String code, String password) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        // An empty password is left out of the request rather than sent as an empty value.
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        post("/user/bind/phone", params, false, () -> {
            UserManager.getInstance().getUser().setUser_phone(phone);
            UserManager.getInstance().save2File();
            ToastUtil.showBottomToast("绑定成功");
            finish();
        });
    }
}
