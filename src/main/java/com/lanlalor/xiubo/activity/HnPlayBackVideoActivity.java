/*
 * Plays one MP4 URL with TXLivePlayer in a TXCloudVideoView and shows the cover image until
 * playback begins. The play button toggles pause and resume through paused. When the player
 * reports the end, ended is set, so the next tap stops and restarts the stream instead of
 * resuming.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.FrescoImageView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.permission.FrescoUtils;
import app.permission.ScreenUtil;

/**
 * Plays a live replay (extra "url") over its cover (extra "img"); mIvPlay pauses and resumes it.
 */
public class HnPlayBackVideoActivity extends BaseActivity implements ITXLivePlayListener {

    public TXCloudVideoView mVideoView;
    public ImageView mIvPlay;
    public TextView mTextProgress;
    public SeekBar mSeekBar;
    public FrescoImageView mIvImg;

    public TXLivePlayer mPlayer;
    /**
     * True while the user has paused or after playback ended; it drives the button's selected
     * state.
     */
    public boolean paused;
    /**
     * Set only when PLAY_EVT_PLAY_END arrives and cleared when a tap restarts playback.
     */
    private boolean ended;

    @Override
    public int getContentViewId() {
        return R.layout.activity_play_back_video;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setShowTitleBar(false);
        mIvImg.setController(FrescoUtils.getController(getIntent().getStringExtra("img")));
        mPlayer = new TXLivePlayer(this);
        mPlayer.setPlayerView(mVideoView);
        mPlayer.setPlayListener(this);
    }

    @Override
    public void getInitData() {
        // Playback starts after onCreateNew has created the player and attached the view and
        // listener.
        mPlayer.startPlay(getIntent().getStringExtra("url"), TXLivePlayer.PLAY_TYPE_VOD_MP4);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvPlay:
                if (paused && ended) {
                    ended = false;
                    // stopPlay(false) keeps the last frame on screen while the stream restarts.
                    mPlayer.stopPlay(false);
                    mPlayer.startPlay(getIntent().getStringExtra("url"), TXLivePlayer.PLAY_TYPE_VOD_MP4);
                } else if (paused) {
                    mPlayer.resume();
                } else {
                    mPlayer.pause();
                }
                // After a restart or a resume, paused becomes false, so the next tap pauses.
                paused = !paused;
                mIvPlay.setSelected(paused);
                break;
            case R.id.mIvClose:
                finish();
                break;
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // The cover hides once the first frame plays.
            mIvImg.setVisibility(View.GONE);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            paused = true;
            ended = true;
            mIvPlay.setSelected(true);
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            // Passing true also clears the last frame from the view.
            mPlayer.stopPlay(true);
        }
        super.onDestroy();
    }
}
