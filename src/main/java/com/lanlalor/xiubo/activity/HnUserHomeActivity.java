/*
 * Shows a user's home page: a profile header over a three-page pager (info, videos, posts) inside
 * a scrollable layout with pull-to-refresh. Profile data arrives as a HnUserInfoDetailBean posted
 * on EventBus, and bindUserInfo fills the header from it. Layout differs for the signed-in user's
 * own page and for another user's page. Follow, block, report and chat-check requests go through
 * two presenters, and their results come back to requestSuccess and requestFail, routed by a tag
 * string. Follow-state changes are posted on the bus, and changes posted elsewhere are applied
 * here, so isFollowing, userInfo and the follow button stay in step.
 */
package com.lanlalor.xiubo.activity;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnScrollViewPagerAdapter;
import com.lanlalor.xiubo.adapter.UserHomeWearAdapter;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.lanlalor.xiubo.dialog.HnDelBlackReportDialog;
import com.lanlalor.xiubo.dialog.HnReportUserDialog;
import com.lanlalor.xiubo.dialog.HnShareDialog;
import com.lanlalor.xiubo.fragment.userhome.HnUserHomeVideoFragment;
import com.lanlalor.xiubo.fragment.userhome.HnUserInfoFragment;
import com.lanlalor.xiubo.fragment.userhome.HnUserPublishFragment;
import com.lanlalor.xiubo.model.CheckChatResultModel;
import com.lanlalor.xiubo.model.bean.DynamicBean;
import com.hn.library.base.scollorlayout.ScrollableLayout;
import com.hn.library.base.BaseActivity;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.NoScrollRecyclerView;
import com.dalriro.activity.TXVideoRecordActivity;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.bean.HnUserInfoDetailBean;
import com.peltabex.livelibrary.model.event.HnFollowEvent;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.widget.dialog.PicPreviewDialog;

import net.elrarix.RequestCallback;
import app.constants.ApiBase;
import com.hn.library.refresh.PtrDefaultHandler;
import app.permission.AppInstallUtil;
import app.permission.FrescoUtils;
import app.permission.PermissionUtils;
import app.permission.ToastUtil;
import app.live.connect.LiveMicBiz;
import app.live.core.util.LevelBadgeBinder;
import app.main.core.biz.chat.ChatCheckPresenter;
import app.permission.ScreenUtil;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Router path under which this screen can be opened besides the static launch helpers.
 */
@Route(path = "/app/HnUserHomeActivity")
public class HnUserHomeActivity extends BaseActivity implements RequestCallback {

    @BindView(R.id.ivTitleImg)
    public FrescoImageView ivTitleImg;
    @BindView(R.id.llNick)
    public LinearLayout llNick;
    @BindView(R.id.clTop)
    public ConstraintLayout clTop;
    @BindView(R.id.rcvWear)
    public NoScrollRecyclerView rcvWear;
    @BindView(R.id.llGuard)
    public LinearLayout llGuard;
    @BindView(R.id.tvGuardNumber)
    public TextView tvGuardNumber;

    /**
     * Pager titles, resolved once when the class is initialised rather than per instance.
     */
    public static String[] tabTitles = {ScreenUtil.getString(R.string.video_show), ScreenUtil.getString(R.string.user_info)};
    @BindView(R.id.mIvBack)
    public AppCompatImageButton mIvBack;
    @BindView(R.id.mIvImg)
    public FrescoImageView mIvImg;
    @BindView(R.id.mTvLv)
    public TextView mTvLv;
    @BindView(R.id.mTvName)
    public TextView mTvName;
    @BindView(R.id.mTvNick)
    public TextView mTvNick;
    @BindView(R.id.mTvChat)
    public TextView mTvChat;
    @BindView(R.id.mTvFocus)
    public TextView mTvFocus;
    @BindView(R.id.mIvMore)
    public ImageView mIvMore;
    @BindView(R.id.mRlTop)
    public RelativeLayout mRlTop;
    @BindView(R.id.ivInfo)
    public ImageView ivInfo;
    @BindView(R.id.ivLive)
    public ImageView ivLive;
    @BindView(R.id.rlInfo)
    public RelativeLayout rlInfo;
    @BindView(R.id.ivVideo)
    public ImageView ivVideo;
    @BindView(R.id.rlVideo)
    public RelativeLayout rlVideo;
    @BindView(R.id.ivPublish)
    public ImageView ivPublish;
    @BindView(R.id.rlPublish)
    public RelativeLayout rlPublish;
    @BindView(R.id.ivMineDeal)
    public ImageView ivMineDeal;
    @BindView(R.id.tvMineDeal)
    public TextView tvMineDeal;
    @BindView(R.id.rlMineDeal)
    public RelativeLayout rlMineDeal;
    @BindView(R.id.llTitleContent)
    public LinearLayout llTitleContent;
    @BindView(R.id.ll)
    public LinearLayout ll;
    @BindView(R.id.mTvId)
    public TextView mTvId;
    @BindView(R.id.mTvIdHasWear)
    public TextView mTvIdHasWear;
    @BindView(R.id.mTvFouseNum)
    public TextView mTvFouseNum;
    @BindView(R.id.mTvFansNum)
    public TextView mTvFansNum;
    @BindView(R.id.llCare)
    public LinearLayout llCare;
    @BindView(R.id.llFan)
    public LinearLayout llFan;
    @BindView(R.id.mIvSex)
    public ImageView mIvSex;
    @BindView(R.id.mIvShare)
    public ImageView mIvShare;
    @BindView(R.id.mTvChatVideo)
    public TextView mTvChatVideo;
    /**
     * Pages in fixed order from createFragments: 0 info, 1 video, 2 publish. The tab clicks,
     * onPageSelected and the rlMineDeal switch all depend on these indexes.
     */
    public List<BaseScollFragment> fragments = new ArrayList<>();
    /**
     * Profile owner's id from the "uid" extra; compared with the signed-in user's id to choose
     * own-page or other-user behaviour.
     */
    public String userId;
    /**
     * Mirrors userInfo's is_follow ("N" means false). It is passed to followUser to choose between
     * follow and unfollow, and it is flipped when the request succeeds.
     */
    public boolean isFollowing = false;
    /**
     * False until the first onResume finishes, so only later resumes reload the current page.
     */
    public boolean hasResumed = false;

    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.mScrollableLayout)
    public ScrollableLayout mScrollableLayout;
    @BindView(R.id.refresh)
    public PtrClassicFrameLayout mRefresh;

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_home;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Header content draws under the status bar; the top bar's background alpha is then driven
        // by scrolling.
        ScreenUtil.setTransparentStatusBar(this);

        // Creates both presenters before the rest of setup. Their results come back to this
        // activity's RequestCallback methods.
        presenter = new LiveMicBiz(this);
        interactionPresenter = new ChatCheckPresenter(this);

        presenter.setListener(this);
        interactionPresenter.attachView(this);

        // Guarded so a second register call cannot happen; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId = getIntent().getStringExtra("uid");

        // Entry source, -1 when absent; updateFollowButtons reads it to decide which action
        // buttons show.
        fromSource = getIntent().getIntExtra("from", -1);

        // Defaults to an empty string so the comparison below is false when the signed-in user has
        // no id.
        String myId = "";
        if (UserManager.getInstance().getUser().getUser_id() != null) {
            myId = UserManager.getInstance().getUser().getUser_id();
        }
        // Share icon shows only on the user's own page.
        if (userId.equals(myId)) {
            mIvShare.setVisibility(View.VISIBLE);

        } else {
            mIvShare.setVisibility(View.GONE);
        }


        setShowBack(false);
        setShowTitleBar(false);

        initListeners();
        // Fragments must exist before the adapter and the scroll helper's viewProvider are set
        // below.
        fragments.addAll(createFragments());
        HnScrollViewPagerAdapter adapter = new HnScrollViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        // With a limit equal to the page count (3), all pages stay alive when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(adapter);

        // Sets the scroll target directly because the page-change listener is not relied on for
        // the initial page; without it the ScrollableLayout would have no view to track.
        mScrollableLayout.getHelper().viewProvider = fragments.get(0);
        mViewPager.setCurrentItem(0);

        // Mirrors the page-0 branch of onPageSelected for the starting state.
        ivInfo.setSelected(true);

        ivMineDeal.setImageResource(R.mipmap.m_homepage_icon_edit_nor);
        tvMineDeal.setText("编辑个人资料");

        // Title avatar and name start invisible; the scroll listener fades them in as the header
        // scrolls away.
        ivTitleImg.setAlpha(0);
        mTvName.setTextColor(Color.TRANSPARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rlMineDeal.setElevation(10);
        }
        // Extras can open a specific tab by simulating a tab click. If both flags are true, the
        // video click runs last, so page 1 wins.
        if (getIntent().getBooleanExtra("isPublish", false)) {

            this.rlPublish.performClick();
        }
        if (getIntent().getBooleanExtra("isVideo", false)) {

            this.rlVideo.performClick();
        }

        // The callback's mapping method has an empty body, so shared-element names and views pass
        // through unchanged on exit.
        setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies a follow change for this profile, whether it was made on another screen or posted by
     * this activity's own follow success. Events for other uids, or events that arrive before
     * userInfo is bound, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(HnFollowEvent event) {
        if (event == null)
            return;
        String uid = event.getUid();
        boolean isFollow = event.isFollow();
        if (TextUtils.isEmpty(uid) || userInfo == null)
            return;
        if (!uid.equals(userInfo.getUser_id()))
            return;
        if (isFollow) {
            isFollowing = true;
            userInfo.setIs_follow("Y");
        } else {
            isFollowing = false;
            userInfo.setIs_follow("N");
        }

        // Button text and background are derived from the stored is_follow value, so the same
        // "N"-versus-other rule as bindUserInfo applies.
        if ("N".equals(userInfo.getIs_follow())) {
            isFollowing = false;
            mTvFocus.setText("关注");
            mTvFocus.setBackgroundResource(R.mipmap.l_homepage_btn_attention_nor);
        } else {
            isFollowing = true;
            mTvFocus.setText(R.string.live_cancle_care);
            mTvFocus.setBackgroundResource(R.mipmap.l_homepage_btn_attention_hignlight);
        }
    }

    /**
     * Skips the first resume, which happens during creation. Later resumes hide the top bar and
     * reload the visible page, the same steps as onRefreshBegin; showTopAndStopRefresh shows the
     * bar again.
     */
    @Override
    public void onResume() {
        if (hasResumed && fragments.size() > mViewPager.getCurrentItem()) {
            mRlTop.setVisibility(View.INVISIBLE);
            fragments.get(mViewPager.getCurrentItem()).loadData();
        }
        hasResumed = true;
        super.onResume();
    }

    /**
     * Reuses a fragment the FragmentManager already holds under each tag, otherwise creates one
     * for userId. The list order below (info, video, publish) defines the page indexes, not the
     * order of lookups.
     */
    public final List<BaseScollFragment> createFragments() {
        FragmentManager mFm = getSupportFragmentManager();
        List<BaseScollFragment> list = new ArrayList<>();
        HnUserInfoFragment userInfoFragment = (HnUserInfoFragment) mFm.findFragmentByTag("HnUserInfoFragment");
        if (userInfoFragment == null)
            userInfoFragment = HnUserInfoFragment.newInstance(userId);

        HnUserPublishFragment hnUserPublishFragment = (HnUserPublishFragment) mFm.findFragmentByTag("HnUserPublishFragment");
        if (hnUserPublishFragment == null)
            hnUserPublishFragment = HnUserPublishFragment.newInstance(userId);

        HnUserHomeVideoFragment hnUserVideoFragment = (HnUserHomeVideoFragment) mFm.findFragmentByTag("HnUserHomeVideoFragment");
        if (hnUserVideoFragment == null)
            hnUserVideoFragment = HnUserHomeVideoFragment.newInstance(userId);
        Collections.addAll(list, userInfoFragment, hnUserVideoFragment, hnUserPublishFragment);
        return list;
    }

    @Override
    public void requesting() {

    }

    /**
     * Clears the per-request guards so the user can retry: chat-check may be sent again and the
     * follow button is re-enabled.
     */
    @Override
    public void requestFail(String tag, int err, String msg) {
        done();
        if ("checkChat".equals(tag)) {
            isChatRequesting = false;
        }
        if ("follow".equals(tag)) {
            mTvFocus.setEnabled(true);
        }
        ToastUtil.showBottomToast(msg);

    }


    @Override
    public void requestSuccess(String tag, String msg, Object data) {
        // Drops results that arrive while the activity is closing, before any view or dialog work.
        if (isFinishing())
            return;
        done();
        // The result is applied from isFollowing as it was when the request was sent. True means
        // the call was an unfollow, so state flips to not-following, and the reverse for a follow.
        // Both the HnLiveEvent (1 after unfollow, 0 after follow) and the HnFollowEvent are
        // posted. This activity also receives the follow event itself, which sets the same state
        // again.
        if ("follow".equals(tag)) {
            mTvFocus.setEnabled(true);
            if (isFollowing) {
                isFollowing = false;
                mTvFocus.setText("关注");
                mTvFocus.setBackgroundResource(R.mipmap.l_homepage_btn_attention_nor);
                userInfo.setIs_follow("N");
                ToastUtil.showBottomToast(getString(R.string.live_cancle_follow_success));
                EventBus.getDefault().post(new HnLiveEvent(1,
                        HnLiveConstants.EventBus.Follow, userId));
                EventBus.getDefault().post(new HnFollowEvent(userId, false));
            } else {
                isFollowing = true;
                mTvFocus.setText(R.string.live_cancle_care);
                mTvFocus.setBackgroundResource(R.mipmap.l_homepage_btn_attention_hignlight);
                userInfo.setIs_follow("Y");
                ToastUtil.showBottomToast(getString(R.string.live_follow_success));
                EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Follow, userId));
                EventBus.getDefault().post(new HnFollowEvent(userId, true));

            }

            updateFollowButtons();
        } else if ("ADD_BLACK".equals(tag)) {
            if (userInfo.isIs_black()) {
                ToastUtil.showBottomToast("取消拉黑成功");
            } else {
                ToastUtil.showBottomToast("拉黑成功");
            }
            userInfo.setIs_black(!userInfo.isIs_black());
        } else if ("REPORT".equals(tag)) {
            ToastUtil.showBottomToast("举报成功");
        } else if ("checkChat".equals(tag)) {
            isChatRequesting = false;
            CheckChatResultModel checkChatResultModel = (CheckChatResultModel) data;
            if (checkChatResultModel.getD().getResult_code() == 0) {
                ChatActivity.start(userInfo.getUser_id(), userInfo.getUser_nickname());
            } else {
                // The dialog needs a host activity; without one the result is dropped after the
                // guard flag was already cleared.
                if (mActivity == null)
                    return;
                new CommonDialog.Builder(mActivity).setClickListen(new CommonDialog.TwoSelDialog() {

                    @Override
                    public void rightClick() {
                        mActivity.openActivity(HnMyVipMemberActivity.class);
                    }

                    @Override
                    public void leftClick() {

                    }

                }).setTitle("提示").setContent(checkChatResultModel.getD().getResult_msg()).setRightText("免费聊天已达到上限，开通会员无限畅聊").build().show();
            }

        }
    }

    /**
     * Handles every bound click. Most actions need userInfo, so taps before the profile bean
     * arrives do nothing.
     */
    @OnClick({R.id.mIvBack, R.id.mIvMore, R.id.mIvImg, R.id.mTvFocus, R.id.rlInfo, R.id.rlMineDeal, R.id.rlVideo, R.id.rlPublish, R.id.mIvShare, R.id.mTvChat, R.id.mTvChatVideo, R.id.llCare, R.id.llFan, R.id.llGuard})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIvShare:
                if (userInfo == null)
                    return;
                //弹出分享对话框
                HnShareDialog.companion.newInstance(
                        String.format(ScreenUtil.getString(R.string.join_this_app_invite_you),
                                userInfo.getUser_nickname()),
                        ApiBase.toImageUrl(userInfo.getUser_avatar()),
                        userInfo.getShare_url(),
                        getString(R.string.join_this_app))
                        .show(getSupportFragmentManager(), "share");
                break;
            // Guard list, follows and fans open only on the user's own page.
            case R.id.llGuard:
                if (userInfo != null && userInfo.getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
                    Intent intent = new Intent(mActivity, HnGuardFansActivity.class);
                    intent.putExtra("anchor_id", userInfo.getUser_id());
                    startActivity(intent);
                }
                break;
            case R.id.llCare:
                if (userInfo != null && userInfo.getUser_id().equals(UserManager.getInstance().getUser().getUser_id()))
                    mActivity.openActivity(HnMyFollowActivity.class);
                break;
            case R.id.llFan:
                if (userInfo != null && userInfo.getUser_id().equals(UserManager.getInstance().getUser().getUser_id()))
                    mActivity.openActivity(HnMyFansActivity.class);
                break;
            // On the user's own page the video-chat button does nothing; otherwise it passes the
            // id, avatar and online state to the invite screen.
            case R.id.mTvChatVideo:
                if (userInfo == null)
                    return;
                if (UserManager.getInstance().getUser().getUser_id().equals(userInfo.getUser_id())) {
                    return;
                } else {
                    HnInviteChatBeforeActivity.launch(this, userInfo.getUser_id(), userInfo.getUser_avatar(), userInfo.getIs_online());
                }
                break;
            case R.id.mTvChat:
                if (userInfo == null)
                    return;
                if (UserManager.getInstance().getUser().getUser_id().equals(userInfo.getUser_id())) {
                    return;
                } else {
                    // Two guards: taps within 1000 ms of the previous one are dropped, and
                    // isChatRequesting blocks a new check until requestSuccess or requestFail
                    // clears it. For example, a tap at t=0 sends a check; a tap at t=600 is
                    // dropped by time; a tap at t=1500 is dropped if the check is still pending.
                    if (System.currentTimeMillis() - lastChatClickTime < 1000) {
                        return;
                    }
                    lastChatClickTime = System.currentTimeMillis();
                    if (!isChatRequesting) {
                        showDoing("", null);
                        isChatRequesting = true;
                        interactionPresenter.checkChat(userInfo.getUser_id(), "3");
                    }
                }
                break;
            case R.id.mTvFocus:
                if (userInfo == null)
                    return;
                if (UserManager.getInstance().getUser().getUser_id().equals(userInfo.getUser_id())) {
                    return;
                } else {
                    // Disabled until the response arrives so a second tap cannot send another
                    // request with the same isFollowing value; both result callbacks re-enable it.
                    mTvFocus.setEnabled(false);
                    presenter.followUser(isFollowing, userId, userId);
                }
                break;
            case R.id.mIvBack:
                finish();
                break;
            case R.id.mIvMore:
                if (userInfo == null)
                    return;
                // The dialog receives the current blocked flag so it can offer block or unblock.
                // Both the report and block actions refuse to act on the user's own profile.
                HnDelBlackReportDialog dialog = HnDelBlackReportDialog.newInstance(2, userInfo.isIs_black());
                dialog.setListener(new HnDelBlackReportDialog.OnBlackReportListener() {

                    @Override
                    public void onReport() {
                        if (UserManager.getInstance().getUser().getUser_id().equals(userInfo.getUser_id())) {
                            return;
                        } else {
                            HnReportUserDialog.newInstance().setListener(new HnReportUserDialog.OnReportUserListener() {

                                @Override
                                public void onReportSubmit(String msg) {
                                    if (presenter != null)
                                        presenter.reportRoom(userId, msg);
                                }

                            }).show(getSupportFragmentManager(), "report");
                        }
                    }

                    @Override
                    public void onDelete() {

                    }

                    @Override
                    public void onBlack() {
                        if (UserManager.getInstance().getUser().getUser_id().equals(userInfo.getUser_id())) {
                            return;
                        } else {
                            if (presenter != null)
                                presenter.addBlack(userId, userInfo.isIs_black() ? "2" : "1");
                        }
                    }

                });
                dialog.show(getSupportFragmentManager(), "more");

                break;
            case R.id.mIvImg:
                if (userInfo == null)
                    return;
                PicPreviewDialog.Companion.newInstance(userInfo.getUser_avatar()).showNow(getSupportFragmentManager(), "");
                break;
            // Action depends on the visible page: 0 edits the profile, 1 records a video, 2 opens
            // the publish screen. onPageSelected keeps the icon and label in step with this.
            case R.id.rlMineDeal:
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        Intent intent = new Intent(mActivity, HnEditInfoActivity.class);
                        intent.putExtra("from_UserHome", true);
                        startActivity(intent);
                        break;
                    case 1:
                        // 拍摄视频
                        if (!PermissionUtils.isCameraAvailable() || !PermissionUtils.isMicrophoneAvailable()) {
                            ToastUtil.showBottomToast("请开启相机或录音权限");
                            break;
                        }

                        String[] perms = {
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,//存储权限
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        };
                        if (!PermissionUtils.hasPermissions(HnUserHomeActivity.this, perms)) {
                            ToastUtil.showBottomToast("请开启存储权限");
                            return;
                        }

                        TXVideoRecordActivity.launchRecord(this, "1", "小视频", "UserHome");

                        break;
                    case 2:
                        openActivity(HnPublishActivity.class);
                        break;

                }
                break;
            // Tab rows only move the pager; selection state and the action button change in
            // onPageSelected.
            case R.id.rlInfo:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rlVideo:
                mViewPager.setCurrentItem(1);

                break;
            case R.id.rlPublish:
                mViewPager.setCurrentItem(2);

                break;

        }
    }

    /**
     * Shares a post received on the bus. The title and link come from the post, but the image is
     * the avatar of the profile shown here, so userInfo must already be bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void share(final DynamicBean bean) {
        if (bean == null)
            return;
        HnShareDialog.companion.newInstance(
                bean.getUser_nickname() + "发布了新的动态",
                ApiBase.toImageUrl(userInfo.getUser_avatar()),
                bean.getShare_url(),
                getString(R.string.join_this_app))
                .show(getSupportFragmentManager(), "share");
    }

    /**
     * Handles follow, block and report requests; results come back under the tags "follow",
     * "ADD_BLACK" and "REPORT".
     */
    public LiveMicBiz presenter;
    /**
     * Runs the chat-permission check; its result comes back under the tag "checkChat".
     */
    public ChatCheckPresenter interactionPresenter;
    public boolean isChatRequesting;
    /**
     * Time of the last accepted chat tap, in epoch milliseconds, for the 1000 ms debounce.
     */
    public long lastChatClickTime = 0L;
    public int fromSource = -1;

    /**
     * Chooses action buttons from fromSource: 2 hides follow, 3 or any other value shows it. The
     * chat button is hidden in every case. The own-page branch of bindUserInfo hides both buttons
     * itself without calling this.
     */
    public final void updateFollowButtons() {
        ConstraintLayout.LayoutParams focusLp = (ConstraintLayout.LayoutParams) mTvFocus.getLayoutParams();
        ConstraintLayout.LayoutParams chatLp = (ConstraintLayout.LayoutParams) mTvChat.getLayoutParams();

        if (fromSource == 2) {
            mTvFocus.setVisibility(View.GONE);
            mTvChat.setVisibility(View.GONE);
        } else if (fromSource == 3) {
            mTvFocus.setVisibility(View.VISIBLE);

            mTvChat.setVisibility(View.GONE);
        } else {
            mTvFocus.setVisibility(View.VISIBLE);
            mTvChat.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the pull-to-refresh, the header scroll fade and the tab-state updates; it must run
     * before the adapter is set so the page listener is in place.
     */
    public final void initListeners() {
        mRefresh.setEnabledNextPtrAtOnce(true);
        mRefresh.setKeepHeaderWhenRefresh(true);
        mRefresh.disableWhenHorizontalMove(true);

        mRefresh.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (mScrollableLayout.getHelper().isAtTop()) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads only the visible page. The top bar stays hidden until
                // showTopAndStopRefresh runs.
                if (fragments.size() > mViewPager.getCurrentItem()) {
                    mRlTop.setVisibility(View.INVISIBLE);
                    fragments.get(mViewPager.getCurrentItem()).loadData();
                }
            }
        });
        mScrollableLayout.setOnScrollListener(new ScrollableLayout.ScrollListener() {

            @Override
            public void onScroll(int currentY, int maxY) {
                // fl = currentY * 10 * 0.1 / maxY, which reduces to currentY / maxY. For example,
                // currentY 50 and maxY 200 give fl 0.25 and alpha (int)(255 * 0.25) = 63. The
                // colour fraction is capped at 1 with Math.min, while the two alpha values use fl
                // as computed.
                float mh = 0.1f;
                float fl = currentY * 10 * mh / maxY;
                int alpha = (int) (255 * fl);
                mRlTop.getBackground().setAlpha(alpha);


                ivTitleImg.setAlpha(alpha);
                ArgbEvaluator evaluator = new ArgbEvaluator();
                // 0-1 0为完全透明  1为完全不透明
                int evaluate = (int) evaluator.evaluate(Math.min(1f, fl), getResources().getColor(R.color.white_t), getResources().getColor(R.color.white));
                mTvName.setTextColor(evaluate);


            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Points the scroll helper at the newly visible fragment so header collapse and
                // the at-top check follow that page's content.
                mScrollableLayout.getHelper().viewProvider = fragments.get(position);
                switch (position) {
                    case 0:
                        ivVideo.setSelected(false);
                        ivPublish.setSelected(false);
                        ivInfo.setSelected(true);

                        ivMineDeal.setImageResource(R.mipmap.m_homepage_icon_edit_nor);
                        tvMineDeal.setText("编辑个人资料");
                        break;
                    case 1:
                        ivVideo.setSelected(true);
                        ivPublish.setSelected(false);
                        ivInfo.setSelected(false);

                        ivMineDeal.setImageResource(R.mipmap.m_homepage_icon_video_nor);
                        tvMineDeal.setText("拍摄视频");
                        break;
                    case 2:
                        ivVideo.setSelected(false);
                        ivPublish.setSelected(true);
                        ivInfo.setSelected(false);

                        ivMineDeal.setImageResource(R.mipmap.m_homepage_icon_photo_nor);
                        tvMineDeal.setText("发布动态");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Receives the profile bean from the bus and rebinds the header. Follow handling, reporting
     * and most clicks read userInfo, so until this runs they are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoEvent(final HnUserInfoDetailBean bean) {
        if (bean == null)
            return;
        this.userInfo = bean;
        bindUserInfo();
    }

    /**
     * Current profile, null until the first bean arrives. Follow and block results mutate it in
     * place.
     */
    public HnUserInfoDetailBean userInfo;

    /**
     * Binds the whole header from userInfo and can be called again whenever a new bean arrives.
     * The follow state set at the end overrides the earlier background choice.
     */
    public final void bindUserInfo() {
        if (userInfo == null)
            return;
        // Own page: no chat, follow or more menu, but the page-specific action button shows.
        // Another user's page: the reverse.
        if (userInfo.getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
            mTvChat.setVisibility(View.GONE);
            mTvFocus.setVisibility(View.GONE);
            mIvMore.setVisibility(View.GONE);
            rlMineDeal.setVisibility(View.VISIBLE);
        } else {
            updateFollowButtons();

            mIvMore.setVisibility(View.VISIBLE);
            rlMineDeal.setVisibility(View.GONE);
            if (userInfo.getIs_follow().equals("1")) {
                mTvFocus.setBackgroundResource(R.mipmap.l_homepage_btn_attention_nor);
            }
        }


        String user_level = userInfo.getUser_level();

        LevelBadgeBinder.bindLevel(mTvLv, user_level, true);

        mIvImg.setController(FrescoUtils.getController(userInfo.getUser_avatar()));
        ivTitleImg.setController(FrescoUtils.getController(userInfo.getUser_avatar()));
        mTvName.setText(userInfo.getUser_nickname());
        mTvNick.setText(userInfo.getUser_nickname());

        // With achievements, a grid whose span count equals the item count puts them all in one
        // row. The id then shows in mTvIdHasWear, and the plain id row ll is hidden. Without
        // achievements, the plain row shows the id instead.
        if (userInfo.getMy_achieves() != null && userInfo.getMy_achieves().size() > 0) {
            rcvWear.setVisibility(View.VISIBLE);
            mTvIdHasWear.setVisibility(View.VISIBLE);
            // Vertical scrolling is turned off so the grid never scrolls inside the scrolling
            // header.
            rcvWear.setLayoutManager(new GridLayoutManager(this, userInfo.getMy_achieves().size()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            UserHomeWearAdapter userHomeWearAdapter = new UserHomeWearAdapter((ArrayList) userInfo.getMy_achieves());
            rcvWear.setAdapter(userHomeWearAdapter);
            mTvIdHasWear.setText("ID:" + userInfo.getUser_id());
            ll.setVisibility(View.GONE);
        } else {
            rcvWear.setVisibility(View.GONE);
            mTvIdHasWear.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            mTvId.setText("ID:" + userInfo.getUser_id());

        }

        String user_follow_total = userInfo.getUser_follow_total();
        mTvFouseNum.setText(AppInstallUtil.formatCount(user_follow_total));

        String user_fans_total = userInfo.getUser_fans_total();
        mTvFansNum.setText(AppInstallUtil.formatCount(user_fans_total));

        tvGuardNumber.setText(userInfo.getGuard_num());

        // Sex "1" picks the male icon; any other value, including null, picks the female icon.
        if ("1".equals(userInfo.getUser_sex())) {
            mIvSex.setImageResource(R.drawable.man);
        } else {
            mIvSex.setImageResource(R.drawable.girl);
        }

        // Only "N" counts as not following; any other value sets isFollowing to true and shows the
        // highlighted button.
        if ("N".equals(userInfo.getIs_follow())) {
            isFollowing = false;
            mTvFocus.setText("关注");
            mTvFocus.setBackgroundResource(R.mipmap.l_homepage_btn_attention_nor);
        } else {
            isFollowing = true;
            mTvFocus.setText(R.string.live_cancle_care);
            mTvFocus.setBackgroundResource(R.mipmap.l_homepage_btn_attention_hignlight);
        }
    }

    /**
     * Opens the home page of the given uid on its first tab.
     */
    public static void launch(Activity context, String uid) {
        context.startActivity(new Intent(context, HnUserHomeActivity.class)
                .putExtra("uid", uid));
    }

    /**
     * Opens the page and, when isPublish is true, switches to the posts tab on creation.
     */
    public static void launch(Activity context, String uid, boolean isPublish) {
        context.startActivity(new Intent(context, HnUserHomeActivity.class)
                .putExtra("uid", uid)
                .putExtra("isPublish", isPublish));
    }

    /**
     * Opens the page with tab flags; when both flags are true the video tab is the one shown.
     */
    public static void launch(Activity context, String uid, boolean isPublish, boolean isVideo) {
        context.startActivity(new Intent(context, HnUserHomeActivity.class)
                .putExtra("uid", uid)
                .putExtra("isPublish", isPublish)
                .putExtra("isVideo", isVideo));
    }

    /**
     * Undoes the hide done by onResume and onRefreshBegin and ends the refresh animation. It
     * returns early when the activity is finishing, and each view is null-checked before use.
     */
    public void showTopAndStopRefresh() {
        if (isFinishing())
            return;
        if (mRlTop != null) {
            mRlTop.setVisibility(View.VISIBLE);
        }
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }
}
