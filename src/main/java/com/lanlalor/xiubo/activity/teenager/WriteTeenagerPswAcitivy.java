/*
 * First password step for teen mode, with two behaviours chosen by the "isOpen" extra. When the
 * mode is off it asks for a new password and, once all digits are typed or Next is tapped, passes
 * it to WriteTeenagerPswAgainAcitivy for confirmation. When the mode is on it asks for the
 * guardian password and sends it to TeenModeBiz.closeTeenMode; the result comes back through the
 * RequestCallback methods, where success finishes the teen screens, stores teen state "N" and
 * opens HnMainActivity.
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
import com.lanlalor.xiubo.activity.HnFeedBackActivity;
import com.lanlalor.xiubo.widget.PwdEditText;
import com.hn.library.base.BaseActivity;
import com.hn.library.user.UserManager;

public class WriteTeenagerPswAcitivy extends BaseActivity implements View.OnClickListener, RequestCallback {
    public TextView tvPswTitle;
    public TextView tvPswTitleHint;
    public PwdEditText etPsw;
    public TextView tvNext;
    public TextView tvForget;

    /**
     * Time of the last accepted submit, shared by the full-input auto-submit and the Next button,
     * so a second submit within 1000 ms of either path is dropped.
     */
    public long lastClickTime = 0;
    public String psw;
    /**
     * True means the mode is currently on and this screen turns it off; false means a new password
     * is being set.
     */
    public boolean openMode;

    public TeenModeBiz presenter;


    public static void start(Activity activity, boolean isOpen) {
        Intent starter = new Intent(activity, WriteTeenagerPswAcitivy.class);
        starter.putExtra("isOpen", isOpen);
        activity.startActivity(starter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_teenager_psw;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);

    }

    @Override
    public void getInitData() {
        presenter = new TeenModeBiz(mActivity);
        presenter.setListener(this);

        openMode = getIntent().getBooleanExtra("isOpen", false);
        tvNext.setOnClickListener(this);
        // Mode off: tvForget is hidden and gets no click listener; it is wired only in the mode-on
        // branch.
        if (!openMode) {
            setImmersionTitle(getResources().getString(R.string.teens_open), true);
            tvPswTitle.setText("设置密码");
            tvForget.setVisibility(View.GONE);
        } else {
            setImmersionTitle(getResources().getString(R.string.teens_close), true);
            tvPswTitle.setText("输入监护密码");
            tvForget.setOnClickListener(this);
        }
        etPsw.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChanged(String code) {
                psw = code;
                // Submits as soon as the typed length equals the length PwdEditText reports; if
                // that length is 4, typing the fourth digit submits, and any shorter text disables
                // Next.
                if (code.length() == etPsw.getTextLength()) {
                    if (System.currentTimeMillis() - lastClickTime < 1000) {
                        // 该次点击无效，不处理
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    if (!openMode) {
                        //设置密码
                        WriteTeenagerPswAgainAcitivy.start(mActivity, psw);
                    } else {
                        presenter.closeTeenMode(psw);
                        tvNext.setEnabled(true);
                    }
                } else if (code.length() < etPsw.getTextLength()) {
                    tvNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvForget:
                mActivity.openActivity(HnFeedBackActivity.class);
                break;
            case R.id.tvNext:
                //限制2次重复点击间隔
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    // 该次点击无效，不处理
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // psw holds the latest text from the listener; the null check covers only the
                // set-password branch, so Next does nothing there until something has been typed.
                if (openMode) {
                    presenter.closeTeenMode(psw);
                } else if (psw != null) {
                    WriteTeenagerPswAgainAcitivy.start(mActivity, psw);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Calls done(), the same call requestFail uses after the showDoing started in
        // requesting(), before the base teardown.
        done();
        super.onDestroy();
    }

    @Override
    public void requesting() {
        showDoing("正在处理...", null);
    }

    @Override
    public void requestSuccess(String tag, String msg, Object data) {
        // Success of closeTeenMode: finishes the teen status and teen home screens, stores teen
        // state "N", opens the main screen and closes this one.
        ActivityStack.getInstance().finishActivityByClass(TeenagerActivity.class);
        UserManager.getInstance().setTeenState("N");
        ActivityStack.getInstance().finishActivityByClass(TeenagerMainActivity.class);
        mActivity.openActivity(HnMainActivity.class);
        finish();
    }

    @Override
    public void requestFail(String tag, int error, String msg) {
        // On failure the typed password stays in the field and the callback's message is shown as
        // a toast, so the user can try again.
        done();
        ToastUtil.showBottomToast(msg);
    }
}
