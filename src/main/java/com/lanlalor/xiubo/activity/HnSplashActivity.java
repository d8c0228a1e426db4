package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserConstant;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.teenager.TeenagerMainActivity;

import app.im.login.ImLoginHelper;
import app.permission.PrefUtil;
import app.permission.ScreenUtil;

/**
 * The launcher. The first start opens the guide (which writes SPLASH_FIRST_USE); after that a
 * saved user is logged in to IM again and goes to the home page, or to the teenager home in teen
 * mode, and anyone else goes to login type selection.
 */
public class HnSplashActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setShowTitleBar(false);
    }

    @Override
    public void getInitData() {
        if (PrefUtil.getBoolean("SPLASH_FIRST_USE", true)) {
            openActivity(HnGuideActivity.class);
            finish();
            return;
        }
        HnLoginBean user = UserManager.getInstance().getUser();
        if (TextUtils.isEmpty(PrefUtil.getString(UserConstant.TOKEN, "")) || user == null) {
            openActivity(HnLoginTypeSelectActivity.class);
            finish();
            return;
        }
        ImLoginHelper.getInstance().setLoginCallback(new ImLoginHelper.LoginCallback() {
            @Override
            public void onSuccess() {
                if ("Y".equals(UserManager.getInstance().getTeenState())) {
                    openActivity(TeenagerMainActivity.class);
                } else {
                    openActivity(HnMainActivity.class);
                }
                finish();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                openActivity(HnLoginTypeSelectActivity.class);
                finish();
            }
        });
        ImLoginHelper.getInstance().login(user.getTim().getAccount(), user.getTim().getSign(),
                user.getTim().getApp_id(), user.getTim().getAccount_type());
    }
}
