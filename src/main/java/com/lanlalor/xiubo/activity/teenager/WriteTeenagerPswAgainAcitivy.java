/*
 * Confirmation step when turning teen mode on: it receives the first password as the "psw" extra,
 * reuses the same password layout and compares each full-length entry with it. A match calls
 * TeenModeBiz.openTeenMode; on success it finishes the settings, main, first password and teen
 * status screens, stores teen state "Y" and opens TeenagerMainActivity. A mismatch or a failed
 * request only shows a toast and leaves the user on this screen.
 */
package com.lanlalor.xiubo.activity.teenager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.elrarix.RequestCallback;
import app.activity.ActivityStack;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import app.teen.TeenModeBiz;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.HnSettingActivity;
import com.lanlalor.xiubo.widget.PwdEditText;
import com.hn.library.base.BaseActivity;
import com.hn.library.user.UserManager;

public class WriteTeenagerPswAgainAcitivy extends BaseActivity implements View.OnClickListener, RequestCallback {
    public TextView tvPswTitle;
    public TextView tvPswTitleHint;
    public PwdEditText etPsw;
    public TextView tvNext;
    public TextView tvForget;

    /**
     * Shared by the auto-submit and the Next button, so the two paths together allow at most one
     * submit per 1000 ms.
     */
    public long lastClickTime = 0;
    /**
     * psw is the password from the first step; confirmPsw is the latest text typed here and stays
     * null until the user types.
     */
    public String psw, confirmPsw;

    public TeenModeBiz presenter;


    public static void start(Activity activity, String psw) {
        Intent starter = new Intent(activity, WriteTeenagerPswAgainAcitivy.class);
        starter.putExtra("psw", psw);
        activity.startActivity(starter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_teenager_psw;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(getResources().getString(R.string.teens_open), true);
        presenter = new TeenModeBiz(mActivity);
        presenter.setListener(this);
    }

    @Override
    public void getInitData() {
        // The extra must be present, because both compare paths call psw.equals, which throws
        // NullPointerException when psw is null.
        psw = getIntent().getStringExtra("psw");
        tvNext.setOnClickListener(this);

        etPsw.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChanged(String code) {
                confirmPsw = code;
                if (code.length() == etPsw.getTextLength()) {
                    if (System.currentTimeMillis() - lastClickTime < 1000) {
                        // 该次点击无效，不处理
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    // Only the full entry is compared; for example, a first password of 1234 and a
                    // typed 1243 gives the "密码不一致" toast and sends no request.
                    if (psw.equals(confirmPsw)) {
                        tvNext.setEnabled(true);
                        presenter.openTeenMode(psw);
                    } else {
                        ToastUtil.showBottomToast("密码不一致");
                    }
                } else if (code.length() < etPsw.getTextLength()) {
                    tvNext.setEnabled(false);
                }
            }
        });
        tvForget.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNext:
                //限制2次重复点击间隔
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    // 该次点击无效，不处理
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Unlike the auto-submit path, this does not check the entry length; equals alone
                // decides whether openTeenMode is called.
                if (psw.equals(confirmPsw)) {
                    tvNext.setEnabled(true);
                    presenter.openTeenMode(psw);
                } else {
                    ToastUtil.showBottomToast("密码不一致");
                }
                break;
        }
    }

    /**
     * Left empty, so no progress indicator is shown while openTeenMode runs.
     */
    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String tag, String msg, Object data) {
        // Finishes the screens along the settings path, then stores teen state "Y" before opening
        // TeenagerMainActivity and closing this screen.
        ActivityStack.getInstance().finishActivityByClass(HnSettingActivity.class);
        ActivityStack.getInstance().finishActivityByClass(HnMainActivity.class);
        ActivityStack.getInstance().finishActivityByClass(WriteTeenagerPswAcitivy.class);
        ActivityStack.getInstance().finishActivityByClass(TeenagerActivity.class);
        UserManager.getInstance().setTeenState("Y");
        openActivity(TeenagerMainActivity.class);
        finish();
    }

    @Override
    public void requestFail(String tag, int error, String msg) {
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void onDestroy() {
        // Also finishes any other instance of this class held by ActivityStack before the base
        // teardown runs.
        ActivityStack.getInstance().finishActivityByClass(WriteTeenagerPswAgainAcitivy.class);
        super.onDestroy();
    }

}
