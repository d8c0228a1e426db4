/*
 * Shows an anchor's card before a paid 1-to-1 video call, and lets the user follow the anchor or
 * place the call. onCreateNew reads the extras written by launch and shows the passed avatar at
 * once. getInitData then asks LiveMicBiz for the full profile. requestSuccess routes each reply by
 * its type string: "user_info_detail" fills userInfo and the views, and "follow" flips
 * isFollowing. The follow button stays disabled from the tap until requestSuccess or requestFail
 * re-enables it. Placing the call hands the logged-in user's call credentials to TRTCMainActivity.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.model.HnUserInfoDetailModel;
import com.peltabex.livelibrary.model.bean.HnUserInfoDetailBean;
import com.peltabex.livelibrary.model.event.HnFollowEvent;
import com.tencent.liteav.trtc.TRTCMainActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;

import net.elrarix.RequestCallback;

import app.live.connect.LiveMicBiz;
import app.permission.FrescoUtils;
import app.permission.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen before a paid video chat: shows the anchor's card, lets the user follow them, and
 * "invite" starts the 1-to-1 call. Status "0" (do not disturb / offline) refuses the invite.
 */
public class HnInviteChatBeforeActivity extends BaseActivity implements RequestCallback {
    public TXCloudVideoView mVideoView;
    public FrescoImageView mIvHead;
    public FrescoImageView mIvBg;
    public TextView mTvName;
    public TextView mTvId;
    public ImageView mIvPlay;
    public TextView mTvMoney;
    public TextView mTvStar;
    public TextView mTvTitle;
    public TextView mTvFouse;

    public String userId;
    public String status;
    public LiveMicBiz presenter;
    public HnUserInfoDetailBean userInfo;
    public boolean isFollowing;

    /**
     * The extras are read back under the same keys in onCreateNew and startVideoCall.
     */
    public static void launch(Activity context, String userId, String avatar, String status) {
        context.startActivity(new Intent(context, HnInviteChatBeforeActivity.class)
                .putExtra("userId", userId)
                .putExtra("avatar", avatar)
                .putExtra("status", status));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_chat_before;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        userId = getIntent().getStringExtra("userId");
        status = getIntent().getStringExtra("status");
        String avatar = getIntent().getStringExtra("avatar");
        // Shows the avatar passed in right away; bindUserInfo replaces it once the profile
        // arrives.
        mIvHead.setController(FrescoUtils.getController(avatar));
        mIvBg.setController(FrescoUtils.getController(avatar));
        presenter = new LiveMicBiz(this);
        presenter.setListener(this);
    }

    @Override
    public void getInitData() {
        // The reply arrives in requestSuccess as type "user_info_detail", or in requestFail.
        presenter.getUserInfoDetail(userId, userId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvClose:
                finish();
                break;
            case R.id.mIvHead:
                HnUserHomeActivity.launch(this, userId);
                break;
            case R.id.mTvFouse:
                // A tap before the profile has loaded is ignored, because the follow reply writes
                // is_follow back into userInfo.
                if (userInfo == null)
                    return;
                // Disabled until the "follow" reply, so repeated taps send no second request;
                // isFollowing tells the presenter which way to switch.
                mTvFouse.setEnabled(false);
                presenter.followUser(isFollowing, userId, userId);
                break;
            case R.id.mLlInvite:
                // Only the exact string "0" refuses the call; a missing (null) status lets it
                // through.
                if ("0".equals(status)) {
                    ToastUtil.showBottomToast("对方暂时不方便，请稍后再试");
                    return;
                }
                startVideoCall();
                break;
        }
    }

    /**
     * Opens the call screen as the caller, as the private chat's video button does.
     */
    public void startVideoCall() {
        // Without a logged-in user or its call credentials (rav), the tap does nothing.
        if (UserManager.getInstance().getUser() == null || UserManager.getInstance().getUser().getRav() == null)
            return;
        HnLoginBean.TRTCBean rav = UserManager.getInstance().getUser().getRav();
        Intent intent = new Intent(this, TRTCMainActivity.class);
        // The caller's own user id, parsed as an integer, names the room. Integer.valueOf throws
        // NumberFormatException if the id is not numeric.
        intent.putExtra("roomId", Integer.valueOf(UserManager.getInstance().getUser().getUser_id()));
        intent.putExtra("otherUserId", userId);
        intent.putExtra("userId", rav.getAccount());
        intent.putExtra("userSig", rav.getSign());
        intent.putExtra("sdkAppId", Integer.valueOf(rav.getApp_id()));
        intent.putExtra("CreateRoom", true);
        // Before the profile loads, falls back to the avatar from the launch intent and a generic
        // name.
        intent.putExtra("avatar", userInfo != null ? userInfo.getUser_avatar() : getIntent().getStringExtra("avatar"));
        intent.putExtra("userName", userInfo != null ? userInfo.getUser_nickname() : "对方");
        startActivity(intent);
    }

    public void bindUserInfo() {
        mIvHead.setController(FrescoUtils.getController(userInfo.getUser_avatar()));
        mIvBg.setController(FrescoUtils.getController(userInfo.getUser_avatar()));
        mTvName.setText(userInfo.getUser_nickname());
        // Shows user_vid when it is set, else user_id; for example, an empty vid and id "123" show
        // "ID:123".
        mTvId.setText("ID:" + (TextUtils.isEmpty(userInfo.getUser_vid()) ? userInfo.getUser_id() : userInfo.getUser_vid()));
        mTvStar.setText(userInfo.getUser_constellation());
        mTvTitle.setText(userInfo.getUser_intro());
        // Any value other than "N", null included, counts as following.
        isFollowing = !"N".equals(userInfo.getIs_follow());
        mTvFouse.setText(isFollowing ? getString(R.string.live_cancle_care) : "关注");
    }

    @Override
    public void requesting() {
    }

    @Override
    public void requestSuccess(String type, String msg, Object data) {
        // Replies that arrive after the screen has started finishing are dropped.
        if (isFinishing())
            return;
        if ("user_info_detail".equals(type)) {
            HnUserInfoDetailModel model = (HnUserInfoDetailModel) data;
            if (model != null && model.getD() != null) {
                userInfo = model.getD();
                bindUserInfo();
            }
        } else if ("follow".equals(type)) {
            mTvFouse.setEnabled(true);
            // Flips the local state instead of reloading the profile, keeps userInfo's is_follow
            // in step, and tells other screens through the HnFollowEvent.
            isFollowing = !isFollowing;
            userInfo.setIs_follow(isFollowing ? "Y" : "N");
            mTvFouse.setText(isFollowing ? getString(R.string.live_cancle_care) : "关注");
            ToastUtil.showBottomToast(getString(isFollowing ? R.string.live_follow_success : R.string.live_cancle_follow_success));
            EventBus.getDefault().post(new HnFollowEvent(userId, isFollowing));
        }
    }

    @Override
    public void requestFail(String type, int code, String msg) {
        // The button is re-enabled only after a failed follow; every failure, the profile load
        // included, is shown as a toast.
        if ("follow".equals(type) && mTvFouse != null)
            mTvFouse.setEnabled(true);
        ToastUtil.showBottomToast(msg);
    }
}
