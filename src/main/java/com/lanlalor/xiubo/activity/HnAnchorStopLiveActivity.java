/*
 * Shows the anchor's end-of-live summary. onCreateNew fills the profile area from the signed-in
 * user in UserManager and the stats from the serialized "data" extra, skipping either part when it
 * is null. formatTime turns the live seconds into a clock string. onClick either closes the screen
 * or shares a text built from the shown live time, on the share platform picked by the tapped
 * button's id.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.model.HnStopLiveModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.permission.FrescoUtils;

/**
 * The anchor's summary after the live stopped: time live, viewers and dots earned ("data", the
 * /live/anchor/stop answer), with the anchor's profile; home closes it, the share buttons share
 * the summary.
 */
public class HnAnchorStopLiveActivity extends BaseActivity {
    public ImageView mIvSex;
    public TextView mTvName;
    public FrescoImageView mIvImg;
    public TextView tvLiveTime;
    public TextView tvPeopleNumber;
    public TextView tvUPiao;
    public TextView mTvFocus;
    public TextView mTvShow;
    public TextView mTvBackMoney;
    public EditText mEtBackMoney;
    public TextView mTvCoinName;
    public TextView mTvLevel;
    public TextView mTvAnchorLevel;
    public LinearLayout mLlBackMoney;

    public HnStopLiveModel.DBean data;

    @Override
    public int getContentViewId() {
        return R.layout.activity_anchor_stop_live;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        data = (HnStopLiveModel.DBean) getIntent().getSerializableExtra("data");
        HnLoginBean me = UserManager.getInstance().getUser();
        if (me != null) {
            mTvName.setText(me.getUser_nickname());
            mIvImg.setController(FrescoUtils.getController(me.getUser_avatar()));
            // Sex "1" shows the man icon; any other value, including null, shows the girl icon.
            mIvSex.setImageResource("1".equals(me.getUser_sex()) ? R.drawable.man : R.drawable.girl);
            mTvLevel.setText(me.getUser_level());
        }
        mTvShow.setText("直播已结束");
        // The back-money row is hidden every time this screen opens.
        mLlBackMoney.setVisibility(View.GONE);
        if (data != null) {
            tvLiveTime.setText(formatTime(data.live_time));
            tvPeopleNumber.setText(data.onlines);
            tvUPiao.setText(data.user_dot);
        }
    }

    @Override
    public void getInitData() {
    }

    /**
     * Seconds as "hh:mm:ss".
     */
    public static String formatTime(String seconds) {
        // Returns 00:00:00 when the text is null or not a whole number, since the parse failure is
        // caught and treated as zero. Example: "3725" gives 1 hour, 2 minutes and 5 seconds, so
        // "01:02:05".
        long s;
        try {
            s = Long.parseLong(seconds);
        } catch (Exception e) {
            s = 0;
        }
        return String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mTvGOHome) {
            finish();
            return;
        }
        // Any id other than home, QQ, WeChat, WeChat Moments or Sina falls through to QQ Zone.
        SHARE_MEDIA platform = id == R.id.mRbQq ? SHARE_MEDIA.QQ : id == R.id.mRbWx ? SHARE_MEDIA.WEIXIN
                : id == R.id.mRbWxCri ? SHARE_MEDIA.WEIXIN_CIRCLE : id == R.id.mRbSina ? SHARE_MEDIA.SINA : SHARE_MEDIA.QZONE;
        // The share text reads the live time from the TextView, so it is whatever onCreateNew put
        // there, or its initial text when data was null.
        new ShareAction(this).setPlatform(platform).withText("我刚刚直播了" + tvLiveTime.getText()).share();
    }
}
