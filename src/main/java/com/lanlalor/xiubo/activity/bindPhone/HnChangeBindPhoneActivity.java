/*
 * Binds a new phone number. The typed number is checked first, then either an SMS code is
 * requested for it, or the number and code are posted to /user/bind/phone behind the loading
 * dialog. On success, the stored user's phone is updated and saved, the number goes out on
 * EventBus, and the screen closes.
 */
package com.lanlalor.xiubo.activity.bindPhone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.http.RequestParams;
import com.hn.library.user.UserManager;
import com.hn.library.view.HnEditText;

import org.greenrobot.eventbus.EventBus;

import app.permission.ScreenUtil;
import app.permission.ToastUtil;

/**
 * Binds a new phone after the old one was verified. The new number is posted as a String, which
 * the account binding list shows in its phone row.
 */
public class HnChangeBindPhoneActivity extends HnSmsCodeActivity {

    public HnEditText mEtPhone;
    public TextView mTvBindView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.bind_phone, true);
    }

    public void onClick(View view) {
        final String phone = mEtPhone.getText().toString().trim();
        // The length check runs before either button is handled, so a wrong number blocks both
        // sending a code and binding.
        if (!isPhone(phone)) {
            return;
        }
        switch (view.getId()) {
            case R.id.mBtnSendCode:
                // While the button is counting down, a second tap sends nothing.
                if (!mBtnSendCode.getIsStart()) {
                    sendCode(phone);
                }
                break;
            case R.id.mTvBind:
                String code = getCode();
                if (code == null) {
                    return;
                }
                RequestParams bind = new RequestParams();
                bind.put("phone", phone);
                bind.put("code", code);
                post("/user/bind/phone", bind, true, () -> {
                    // The local user is updated only when one is loaded; the event and the toast
                    // follow either way.
                    if (UserManager.getInstance().getUser() != null) {
                        UserManager.getInstance().getUser().setUser_phone(phone);
                        UserManager.getInstance().save2File();
                    }
                    EventBus.getDefault().post(phone);
                    ToastUtil.showBottomToast("绑定成功");
                    finish();
                });
                break;
        }
    }
}
