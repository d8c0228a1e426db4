/*
 * Shows two toggles, voice and shake, whose selected state mirrors values stored in UserManager.
 * onCreateNew reads both stored strings once and selects a toggle only when its value is "1".
 * After that, onViewClicked flips the clicked toggle and writes the matching "1" or "0".
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.user.UserManager;
import com.reslibrarytwo.HnSkinTextView;

import app.permission.ScreenUtil;

public class MsgSettingActivity extends BaseActivity {


    public HnSkinTextView mTvVoive, mTvShake;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.str_msg_set, true);
        String voice = UserManager.getInstance().getVoice();
        String shake = UserManager.getInstance().getShake();
        // Only the exact string "1" shows as on; any other stored value shows as off.
        mTvVoive.setSelected(voice.equals("1"));
        mTvShake.setSelected(shake.equals("1"));
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_msg_set;
    }


    @Override
    public void getInitData() {

    }

    /**
     * The toggle's current selected state, not a fresh read from UserManager, decides the new
     * value. Clicking a selected voice toggle stores "0" and deselects it, and clicking it again
     * stores "1".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvVoive:
                if (!mTvVoive.isSelected()) {
                    UserManager.getInstance().setVoice("1");
                    mTvVoive.setSelected(true);
                } else {
                    UserManager.getInstance().setVoice("0");
                    mTvVoive.setSelected(false);
                }
                break;
            case R.id.mTvShake:
                if (!mTvShake.isSelected()) {
                    UserManager.getInstance().setShake("1");
                    mTvShake.setSelected(true);
                } else {
                    UserManager.getInstance().setShake("0");
                    mTvShake.setSelected(false);
                }
                break;
        }
    }
}
