/*
 * Shows the phone number already bound to the account, read from the "phone" extra that launch
 * puts in the Intent. When onClick is called, it opens HnVerifyPhoneActivity with that same
 * number.
 */
package com.lanlalor.xiubo.activity.bindPhone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;

import app.util.DensityUtils;
import app.permission.ScreenUtil;

public class HnHaveBindPhoneActivity extends BaseActivity {
    public TextView mTvPhone;

    public static void launch(Activity activity, String phone) {
        activity.startActivity(new Intent(activity, HnHaveBindPhoneActivity.class)
                .putExtra("phone", phone));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_have_bind_phone;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.hava_bind_phone, true);
        setShowBack(true);

        // Relies on mTvPhone having been set by HnHaveBindPhoneActivity_ViewBinding. The extra is
        // null if the activity was started without a "phone" extra.
        DensityUtils.setText(mTvPhone, getIntent().getStringExtra("phone"));
    }

    public void onClick() {
        HnVerifyPhoneActivity.launch(this, getIntent().getStringExtra("phone"));
    }
}
