/*
 * Shows one video inside a swipeable pager. It fetches the video's details through VideoDetailBiz
 * and binds the counters, author, follow state and like state. From the price it then either
 * requests the playable URL or shows the pay panel. Visibility callbacks, EventBus network and
 * page events, and taps on the PlayView all go through startPlayback and stopPlayback, and
 * playback only starts when the fragment is marked visible, a URL is known and mobile data is
 * allowed. Server results arrive in requestSuccess and requestFail, keyed by a uri string, and
 * update the shared videoDetail model and its views. switchRoom reuses the same fragment for
 * another video by cancelling pending requests, resetting state and requesting the new detail.
 */
package com.lanlalor.xiubo.fragment.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.HnMyRechargeActivity;
import com.lanlalor.xiubo.activity.HnUserHomeActivity;
import com.lanlalor.xiubo.dialog.HnReportUserDialog;
import com.lanlalor.xiubo.dialog.HnShareDialog;
import com.lanlalor.xiubo.dialog.HnVideoCommDialog;
import com.lanlalor.xiubo.eventbus.CheckNetEvent;
import com.lanlalor.xiubo.eventbus.DeleteVideoEvent;
import com.lanlalor.xiubo.eventbus.LoadStateEvent;
import com.lanlalor.xiubo.model.HnVideoCommModel;
import com.lanlalor.xiubo.model.HnVideoDetailModel;
import com.lanlalor.xiubo.model.HnVideoRoomSwitchModel;
import com.lanlalor.xiubo.model.HnVideoUrlModel;
import com.facebook.drawee.interfaces.DraweeController;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.HnViewPagerBaseFragment;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.PlayView;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.reslibrarytwo.HnSkinTextView;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.event.HnFollowEvent;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.ui.gift.GiftDialog;

import app.constants.ApiBase;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.AppInstallUtil;
import app.permission.FrescoUtils;
import app.permission.LogUtil;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import app.download.FollowHelper;
import app.main.core.biz.video.VideoDetailBiz;
import app.main.core.dialog.CommentInputDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情
 */
public class VideoDetailFragment extends HnViewPagerBaseFragment implements RequestCallback {

    /**
     * These view fields are public and are not assigned in this class, so they must be bound
     * before initView runs: initView and setupPlayer dereference video_load, mVideoView, mIvBg and
     * mViewClick without null checks.
     */
    public PlayView mViewClick;
    public FrescoImageView mIvImg;
    public TextView tvTitle, tvAuthor;
    public TextView mTvComm, mTvShare;
    public HnSkinTextView mTvZan;
    public FrescoImageView mIvBg;
    public ImageView mIClose, mIvMore, mIvPlay;
    public TextView mTvDialogDetail;
    public RelativeLayout mRlPayDialog;
    public HnLoadingLayout video_load;

    /**
     * 评论输入框
     */
    public CommentInputDialog inputDialog;
    /**
     * Id of the video being shown. initView sets it from the arguments, a VideoDetail response
     * overwrites it with its 'from' value, and resetState clears it. Comment sending and liking
     * are skipped while it is empty.
     */
    public String videoId;
    /**
     * Set when the user picks a comment to reply to in the comment list dialog, and cleared once
     * that reply is sent.
     */
    public String replyUserId;
    /**
     * Detail model from the last VideoDetail response. It is null until that response arrives and
     * again after resetState, which is why click handlers and binders check it first. The like,
     * reply and share counts live here as strings and are edited in place.
     */
    public HnVideoDetailModel.DBean videoDetail;
    public VideoDetailBiz videoDetailBiz;
    public AppCompatImageButton ivFouse;
    public PLVideoTextureView mVideoView;
    public String videoUrl;
    /**
     * Drives the tap toggle in updatePlayState: true means a tap should start playback. It starts
     * true, becomes false after start() and true again after pause().
     */
    public boolean isStopped = true;
    /**
     * checkPayState clears this when the price is positive. While it is false, taps, comment,
     * share and like are ignored until a VideoUrl response sets it back to true.
     */
    public boolean canPlay = true;//是否达到播放要求
    public HnVideoRoomSwitchModel.DBean videoRoom;
    /**
     * State codes passed to updatePlayIcons: idle shows the play icon and cover, playing hides
     * both.
     */
    public int stateIdle = -1;
    public int statePlaying = 2;

    public ImageView ivSendGift;
    /**
     * Page index read from the arguments, or -1 if absent. Only page 0 starts playback as soon as
     * its URL arrives; other pages wait for a visibility callback.
     */
    public int position;

    /**
     * Puts the room data and page index into the argument Bundle under the keys 'data' and 'pos',
     * which initView reads back. Because they are arguments, they are restored when the fragment
     * is re-created.
     */
    public static VideoDetailFragment newInstance(HnVideoRoomSwitchModel.DBean data, int pos) {
        LogUtil.infoWithTag("peiyong", "newInstance pos:" + pos);
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putInt("pos", pos);
        VideoDetailFragment fragment = new VideoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_detail_home;
    }

    @Subscribe
    public void setVideoState(LoadStateEvent data) {
    }

    /**
     * 'NET' events try to resume playback when isNoCare is true and pause it otherwise. 'PAGE'
     * events resume or pause according to isPageShow. Any other tag is ignored. A resume still
     * passes through playVideo's visibility, URL and mobile-data checks.
     */
    @Subscribe()
    public void checkNetState(CheckNetEvent event) {
        if (event.getEventTag().equals("NET")) {
            if (event.isNoCare()) {
                if (mIvPlay != null) {
                    startPlayback(true);
                }
            } else {
                stopPlayback(true);
            }
        } else if (event.getEventTag().equals("PAGE")) {
            if (event.isPageShow()) {
                startPlayback(true);
            } else {
                stopPlayback(true);
            }
        }
    }


    /**
     * Order matters here. The biz callback is set before requestVideoDetail so the result reaches
     * requestSuccess, and setupPlayer attaches the player listeners before any URL can arrive.
     * getArguments must be non-null, which holds when the fragment is built through newInstance.
     */
    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus refuses to register the same subscriber twice, so the check keeps a re-created
        // view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        video_load.setStatus(HnLoadingLayout.Success);
        videoDetailBiz = new VideoDetailBiz(mActivity);
        videoDetailBiz.setCallback(this);

        inputDialog = new CommentInputDialog(mActivity, R.style.InputDialog);
        inputDialog.setOnTextSendListener(new CommentInputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, boolean isReply) {
                // Text is dropped while no video id is set.
                if (TextUtils.isEmpty(videoId)) return;
                // In reply mode the comment goes to the user chosen in the comment list.
                // replyUserId is then cleared so the next plain comment is not sent as a reply.
                if (isReply) {
                    videoDetailBiz.sendComment(videoId, replyUserId, msg);
                    replyUserId = null;
                } else {
                    videoDetailBiz.sendComment(videoId, null, msg);
                }
            }
        });

        videoRoom = (HnVideoRoomSwitchModel.DBean) getArguments().getSerializable("data");
        position = getArguments().getInt("pos", -1);
        setupPlayer();
        // videoId comes from the room data right away so actions work before the detail arrives.
        // requestSuccess later replaces it with the 'from' value of the VideoDetail response.
        videoId = videoRoom.getId();
        videoDetailBiz.requestVideoDetail(videoRoom.getId());


        // The cover acts as a placeholder behind the player until the first frame renders, when
        // updatePlayIcons hides it.
        DraweeController controller = FrescoUtils.getController(videoRoom.getCover());
        mIvBg.setController(controller);
        mViewClick.setOnUpClickListener(new PlayView.OnTouchUpListener() {
            @Override
            public void onTouchUpClick() {
                updatePlayState();
            }
        });
    }

    /**
     * Toggle for taps on the video area. It does nothing while payment is required or before
     * mIvPlay is bound; otherwise isStopped decides between start and pause.
     */
    public final void updatePlayState() {
        if (!canPlay) {
            return;
        }
        if (mIvPlay == null) {
            return;
        }
        if (isStopped) {
            startPlayback(false);
        } else {
            stopPlayback(false);
        }
    }

    /**
     * Single click dispatcher keyed by view id. Most branches return early while videoDetail is
     * null, because it carries the author id and the counts they need.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivFouse://关注
                if (videoDetail == null) return;
                toggleFollow();
                break;
            case R.id.ivSendGift://送礼物
                if (videoDetail == null) {
                    return;
                }
                if (TextUtils.isEmpty(videoDetail.getUser_id())) {
                    ToastUtil.showBottomToast("用户不存在");
                    return;
                }
                // The gift dialog gets the current user's coin balance, the author as receiver,
                // the literal "2" and the video id.
                GiftDialog
                        .newInstance(UserManager.getInstance().getUser().getUser_coin(), videoDetail.getUser_id(), "2", videoId)
                        .show(mActivity.getSupportFragmentManager(), "gift");

                break;
            // Only the right button deletes; the left button's handler is empty. checkPayState
            // shows mIClose only on the user's own video.
            case R.id.mIClose://删除
                new CommonDialog.Builder(getActivity())
                        .setContent("您确定要删除当前的拍摄作品？")
                        .setClickListen(new CommonDialog.TwoSelDialog() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                deleteVideo(videoId);
                            }
                        }).build().show();
                break;
            case R.id.mIvBack:
            case R.id.mTvFinish:
                mActivity.finish();
                break;
            // Picking a comment with a null model opens the plain comment input. A non-null model
            // stores its author in replyUserId and puts the input into reply mode, with the
            // nickname as the hint.
            case R.id.mIvComm://评论列表
                if (!canPlay) {
                    return;
                }
                if (!TextUtils.isEmpty(videoId) && videoDetail != null) {
                    HnVideoCommDialog dialog = HnVideoCommDialog.newInstance(videoId, videoDetail.getReply_num());
                    dialog.setOnCommentClickListener(new HnVideoCommDialog.OnCommentClickListener() {
                        @Override
                        public void onCommentClick(String videoId, HnVideoCommModel.DBean.ItemsBean model) {
                            if (model == null) {
                                if (inputDialog != null) {
                                    inputDialog.setHint(getString(R.string.input_comm_content), false);
                                }
                            } else {
                                replyUserId = model.getUser_id();
                                if (inputDialog != null) {
                                    inputDialog.setHint("回复  " + model.getUser_nickname(), true);
                                }
                            }
                            showInputDialog();
                        }
                    });
                    dialog.show(mActivity.getSupportFragmentManager(), "comm");
                }
                break;
            case R.id.mIvImg:
                if (videoDetail == null) {
                    return;
                }
                if (TextUtils.isEmpty(videoDetail.getUser_id())) {
                    ToastUtil.showBottomToast("用户不存在");
                    return;
                }
                HnUserHomeActivity.launch(mActivity, videoDetail.getUser_id(), false, true);
                break;
            // checkPayState shows mIvMore only on other users' videos. A successful report comes
            // back in requestSuccess under "/live/report/user" and shows a toast.
            case R.id.mIvMore:
                HnReportUserDialog.newInstance().setListener(new HnReportUserDialog.OnReportUserListener() {
                    @Override
                    public void onReportSubmit(String aType) {
                        if (videoDetail == null) return;
                        videoDetailBiz.reportUser(videoDetail.getUser_id(), aType);
                    }
                }).show(mActivity.getSupportFragmentManager(), "report");
                break;
            // The share count shown here rises only after the dialog's listener calls shareVideo
            // and a "VideoShare" success arrives in requestSuccess.
            case R.id.mIvShare:
                if (!canPlay) {
                    return;
                }
                if (videoDetail == null || videoRoom == null) {
                    return;
                }
                HnShareDialog dialog = HnShareDialog.companion.newInstance(ScreenUtil.getString(R.string.here_have_a_small_video_have_open),
                        ApiBase.toImageUrl(videoRoom.getCover()),
                        videoDetail.getShare_url(),
                        ScreenUtil.getString(R.string.is_heris_here_most_voluptuous_little_video));
                dialog.setListener(() -> {
                    if (videoDetailBiz != null) {
                        videoDetailBiz.shareVideo(videoId);
                    }
                });
                dialog.show(mActivity.getSupportFragmentManager(), "share");
                break;
            // requestSuccess "VideoZan" flips is_like locally and moves the count by one rather
            // than reloading the detail.
            case R.id.mIvZan:
                if (!canPlay) {
                    return;
                }
                if (videoDetail == null || videoDetailBiz == null || TextUtils.isEmpty(videoId))
                    return;
                videoDetailBiz.likeVideo(videoId);
                break;
            case R.id.mTvComm://评论
                if (!canPlay) {
                    return;
                }
                if (videoDetail == null) {
                    return;
                }
                if (inputDialog != null) {
                    inputDialog.setHint(getString(R.string.input_comm_content), false);
                }
                showInputDialog();
                break;

            // Requests the playable URL again. On success, requestSuccess hides the pay panel;
            // error code 10024 makes requestFail open the recharge dialog.
            case R.id.mTvGoTo:
                if (videoDetailBiz != null) {
                    videoDetailBiz.requestVideoUrl(videoRoom.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stretches the dialog window to the full display width and asks for the soft keyboard to be
     * shown with the window resized. inputDialog is created in initView, so this must not run
     * before it.
     */
    public final void showInputDialog() {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = inputDialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        inputDialog.getWindow().setAttributes(layoutParams);

        inputDialog.setCancelable(true);
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        inputDialog.show();
    }

    /**
     * Stops the player and detaches its listeners, then unregisters from EventBus, undoing the
     * registration made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the follow button in step when a follow change for the same author is broadcast from
     * elsewhere. Events for other users, or events arriving while no detail is loaded, are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(HnFollowEvent event) {
        if (event == null) return;
        String uid = event.getUid();
        boolean isFollow = event.isFollow();
        if (!TextUtils.isEmpty(uid) && videoDetail != null && uid.equals(videoDetail.getUser_id())) {
            videoDetail.setIs_follow(isFollow);
            refreshFollowState();
        }
    }

    /**
     * Dispatches on the uri tag that VideoDetailBiz passes back, and drops results while mActivity
     * is null. Count updates parse the stored string, so a non-numeric value throws, the exception
     * is swallowed, and both the model and the view stay unchanged.
     */
    @Override
    public void requestSuccess(String uri, String from, Object data) {
        if (mActivity == null) {
            return;
        }
        if ("VideoDetail".equals(uri)) {//数据
            HnVideoDetailModel model = (HnVideoDetailModel) data;
            // The response's 'from' argument becomes the current video id.
            videoId = from;
            if (model != null && model.getD() != null) {
                videoDetail = model.getD();
                bindVideoDetail();
                // checkPayState either requests the playable URL or shows the pay panel, so in
                // initView and switchRoom the URL request always follows a detail response.
                checkPayState();
            }
        } else if ("VideoUrl".equals(uri)) {
            HnVideoUrlModel model = (HnVideoUrlModel) data;
            if (model.getD() != null && !TextUtils.isEmpty(model.getD().getUrl())) {
                if (mRlPayDialog != null) {
                    mRlPayDialog.setVisibility(View.GONE);
                }
                videoUrl = model.getD().getUrl();
                // Only the first page autostarts here; other pages start when they become visible.
                // canPlay becomes true even when a positive price had cleared it, so the video can
                // be tapped once its URL is known.
                if (position == 0) {
                    startPlayback(true);
                }
                canPlay = true;
            }
        } else if ("VideoZan".equals(uri)) {//点赞
            // Example: like_num "12" with is_like true gives 11 and is_like false; with is_like
            // false it gives 13 and is_like true. Both the model and mTvZan get the new number.
            if (videoDetail == null || TextUtils.isEmpty(videoDetail.getLike_num())) return;
            try {
                int nowNum = Integer.parseInt(videoDetail.getLike_num());
                if (videoDetail.isIs_like()) {//是否赞过
                    videoDetail.setIs_like(false);
                    nowNum--;
                } else {
                    videoDetail.setIs_like(true);
                    nowNum++;
                }
                videoDetail.setLike_num("" + nowNum);
                mTvZan.setText("" + nowNum);
                refreshLikeState();
            } catch (Exception e) {

            }
        } else if ("VideoComm".equals(uri)) {//评论
            // Each successful comment adds one to reply_num, so "7" becomes 8. A RequestResult
            // carrying the new count is then posted for subscribers such as an open comment list.
            if (videoDetail == null || TextUtils.isEmpty(videoDetail.getReply_num())) return;
            try {
                int nowNum = Integer.parseInt(videoDetail.getReply_num()) + 1;
                videoDetail.setReply_num("" + nowNum);
                mTvComm.setText("" + nowNum);
                EventBus.getDefault().post(new RequestResult(1, "RefreshVideoCommList", nowNum));
            } catch (Exception e) {

            }
        } else if ("VideoShare".equals(uri)) {//分享
            try {
                int nowNum = Integer.parseInt(videoDetail.getShare_num()) + 1;
                videoDetail.setShare_num("" + nowNum);
                mTvShare.setText("" + nowNum);
            } catch (Exception e) {

            }
        } else if ("/live/report/user".equals(uri)) {//举报
            ToastUtil.showBottomToast("已举报~");
        }
    }

    /**
     * Relies on the caller in onClick having checked that videoDetail is non-null. On success the
     * local flag flips, an HnLiveEvent with the author id is posted (code 1 for unfollow, 0 for
     * follow) and the button is redrawn. Errors only show the server message.
     */
    public final void toggleFollow() {
        if (videoDetail.isIs_follow()) {
            //进行取关操作
            FollowHelper.unfollow(videoDetail.getUser_id(), new FollowHelper.FollowCallback() {
                @Override
                public void onSuccess(String entryName, Object data, String msg) {
                    if (mActivity == null) {
                        return;
                    }
                    videoDetail.setIs_follow(false);
                    EventBus.getDefault().post(new HnLiveEvent(1, HnLiveConstants.EventBus.Follow, videoDetail.getUser_id()));
                    refreshFollowState();
                }

                @Override
                public void onError(String entryName, int code, String msg) {
                    if (mActivity == null) {
                        return;
                    }
                    ToastUtil.showBottomToast(msg);
                }
            });
        } else {//关注
            FollowHelper.follow(videoDetail.getUser_id(), null, new FollowHelper.FollowCallback() {
                @Override
                public void onSuccess(String entryName, Object data, String msg) {
                    if (mActivity == null) {
                        return;
                    }
                    videoDetail.setIs_follow(true);
                    EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Follow, videoDetail.getUser_id()));
                    refreshFollowState();
                }

                @Override
                public void onError(String entryName, int code, String msg) {
                    if (mActivity == null) {
                        return;
                    }
                    ToastUtil.showBottomToast(msg);
                }
            });

        }
    }

    /**
     * Failures of the detail, like, comment and share requests show the server message. For
     * VideoUrl, code 10024 opens a dialog titled with the balance-not-enough string that shows the
     * user's coin count, and its right button opens HnMyRechargeActivity. Failures of any other
     * uri, including the report, are ignored.
     */
    @Override
    public void requestFail(String uri, int errorCode, String errMsg) {
        if (mActivity == null) {
            return;
        }
        if ("VideoDetail".equals(uri) || "VideoZan".equals(uri)
                || "VideoComm".equals(uri) || "VideoShare".equals(uri)) {
            ToastUtil.showBottomToast(errMsg);
        } else if ("VideoUrl".equals(uri)) {
            if (10024 == errorCode) {
                new CommonDialog.Builder(mActivity)
                        .setClickListen(new CommonDialog.TwoSelDialog() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                mActivity.openActivity(HnMyRechargeActivity.class);
                            }
                        })
                        .setTitle(ScreenUtil.getString(R.string.live_letter_bal_not_enough))
                        .setContent(String.format(ScreenUtil.getString(R.string.live_balance_not_enough_1),HnBaseApplication.getUserBean().getUser_coin()))
                        .setRightText(ScreenUtil.getString(R.string.live_immediately_immediatel))
                        .build().show();
            } else {
                ToastUtil.showBottomToast(errMsg);
            }
        }

    }

    @Override
    public void loadData() {

    }

    @Override
    public void requesting() {

    }

    //刷新关注状态
    public final void refreshFollowState() {
        // The button is hidden on the user's own video and shown when no user is logged in or the
        // author differs. The icon then mirrors is_follow.
        if (videoDetail == null || ivFouse == null) return;
        if (UserManager.getInstance().getUser() != null
                && UserManager.getInstance().getUser().getUser_id().equals(videoDetail.getUser_id())) {
            ivFouse.setVisibility(View.GONE);
        } else {
            ivFouse.setVisibility(View.VISIBLE);
        }

        if (videoDetail.isIs_follow()) {
            ivFouse.setImageResource(R.mipmap.video_btn_attention_highlight);
        } else {
            ivFouse.setImageResource(R.mipmap.video_btn_attention_nor);
        }
    }

    /**
     * A null like_num stops binding entirely. Counts are formatted through
     * AppInstallUtil.formatCount, an empty title gets placeholder text, and the gift button is
     * hidden on the user's own video. The current user is dereferenced without a null check, so a
     * logged-in user is required.
     */
    public final void bindVideoDetail() {
        if (videoDetail == null || mTvZan == null) return;
        if (videoDetail.getLike_num() == null) {
            return;
        }
        mTvZan.setText(AppInstallUtil.formatCount(videoDetail.getLike_num()));
        mTvShare.setText(AppInstallUtil.formatCount(videoDetail.getShare_num()));
        mTvComm.setText(AppInstallUtil.formatCount(videoDetail.getReply_num()));
        tvTitle.setText(!TextUtils.isEmpty(videoDetail.getTitle()) ? videoDetail.getTitle() : "没有标题哦~");
        tvAuthor.setText(String.format("@%s", videoDetail.getUser_nickname()));

        mIvImg.setController(FrescoUtils.getController(videoDetail.getUser_avatar()));
        if (UserManager.getInstance().getUser().getUser_id().equals(videoDetail.getUser_id())) {
            ivSendGift.setVisibility(View.GONE);
        } else {
            ivSendGift.setVisibility(View.VISIBLE);
        }
        refreshFollowState();
        refreshLikeState();
    }

    /**
     * Switches only the top drawable; callers set the count text.
     */
    public final void refreshLikeState() {
        if (videoDetail == null || mTvZan == null) return;

        if (videoDetail.isIs_like()) {
            mTvZan.setTopDrawable(R.mipmap.video_btn_like_highlight);
        } else {
            mTvZan.setTopDrawable(R.mipmap.video_btn_like_nor);
        }
    }

    //是否为前端显示的fragment
    public boolean isVisibleToUser = false;
    /**
     * 当前视图切换隐藏时会调用该方法
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.infoWithTag("peiyong", "onHiddenChanged:" + hidden);
        super.onHiddenChanged(hidden);
        // isVisibleToUser is the gate playVideo checks. Both this callback and setUserVisibleHint
        // write it, so whichever ran last decides whether startPlayback can play.
        isVisibleToUser = !hidden;
        if (hidden) {
            stopPlayback(true);
        } else {
            startPlayback(false);
        }
    }

    /**
     * Pauses playback and closes the comment input whenever the fragment pauses; onStop pauses
     * again.
     */
    @Override
    public void onPause() {
        LogUtil.infoWithTag("peiyong", "videoDetailFragment onpause");
        super.onPause();
        stopPlayback(false);
        dismissInputDialog();
    }


    @Override
    public void onStop() {
        super.onStop();
        stopPlayback(true);
    }

    /**
     * The pager calls this as pages swap, possibly before the view exists. In that case videoUrl
     * and mVideoView are still null, so startPlayback and stopPlayback return without touching the
     * player.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.infoWithTag("peiyong", "setUserVisibleHint:" + isVisibleToUser + "  pos" + position);
        this.isVisibleToUser = isVisibleToUser;
        if (!this.isVisibleToUser) {
            stopPlayback(true);
        } else {
            startPlayback(true);
        }

    }

    /**
     * The delete button is shown only on the user's own video, and the more button only on other
     * users' videos.
     */
    public final void checkPayState() {
        if (videoDetail == null){
            return;
        }
        if (TextUtils.equals(UserManager.getInstance().getUser().getUser_id(), videoDetail.getUser_id())) {
            mIClose.setVisibility(View.VISIBLE);
            mIvMore.setVisibility(View.GONE);
        } else {
            mIClose.setVisibility(View.GONE);
            mIvMore.setVisibility(View.VISIBLE);
        }

        // canPlay is reset first so only a positive price can block. Example: price "12" parses to
        // 12, so canPlay turns false and the panel shows the price and the balance, with no URL
        // requested. A price of "0" or an empty price hides the panel and requests the URL. A
        // non-numeric price throws, and the catch requests the URL without changing the panel.
        canPlay = true;
        //判断当前是否可以播放
        if (!TextUtils.isEmpty(videoDetail.getPrice())) {
            try {
                long needCoin = Long.parseLong(videoDetail.getPrice());
                if (0 < needCoin) {
                    canPlay = false;
                    mTvDialogDetail.setText(
                            String.format(ScreenUtil.getString(R.string.look_video_need_pay_shold_look),
                                    videoDetail.getPrice(), HnBaseApplication.getUserBean().getUser_coin()));
                    mRlPayDialog.setVisibility(View.VISIBLE);
                } else {
                    mRlPayDialog.setVisibility(View.GONE);
                    videoDetailBiz.requestVideoUrl(videoRoom.getId());
                }
            }catch (Exception e){
                videoDetailBiz.requestVideoUrl(videoRoom.getId());
            }
        } else {
            mRlPayDialog.setVisibility(View.GONE);
            videoDetailBiz.requestVideoUrl(videoRoom.getId());
        }
    }

    public void dismissInputDialog() {
        if (mActivity == null) return;
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    /**
     * The play icon and cover are hidden only when the first frame renders, so the cover stays
     * until video is actually on screen.
     */
    public PLOnInfoListener infoListener = (what, extra) -> {
        if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
            updatePlayIcons(statePlaying);
        }
    };

    /**
     * Compares the frame with a 2:3 ratio without dividing. For example, 720x1280 gives 2160
     * against 2560, so the else branch runs, while 1280x720 gives 3840 against 1440 and takes the
     * first branch.
     */
    public PLOnVideoSizeChangedListener sizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (width * 3 > height * 2) {
                if (mVideoView != null && 1 != mVideoView.getDisplayAspectRatio()) {
                    mVideoView.setDisplayAspectRatio(1);
                }
            } else {
                if (mVideoView != null && 2 != mVideoView.getDisplayAspectRatio()) {
                    mVideoView.setDisplayAspectRatio(1);
                }
            }
        }
    };

    /**
     * On any player error, restores the play icon and cover and returns true.
     */
    public PLOnErrorListener errorListener = errorCode -> {
        updatePlayIcons(stateIdle);
        return true;
    };

    /**
     * Keeps the activity window's screen on. The options are passed by key: live-streaming 0, a
     * 10000 timeout, mediacodec 0 and a 4000 cap on cached buffer duration. Looping restarts the
     * clip when it ends. releasePlayer removes the listeners set here, and switchRoom attaches
     * them again.
     */
    public final void setupPlayer() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mVideoView.setDisplayAspectRatio(1);
        AVOptions options = new AVOptions();
        options.setInteger("live-streaming", 0);
        options.setInteger("timeout", 10000);
        options.setInteger("mediacodec", 0);
        options.setInteger("max-cache-buffer-duration", 4000);
        mVideoView.setOnInfoListener(infoListener);
        mVideoView.setOnVideoSizeChangedListener(sizeChangedListener);
        mVideoView.setOnErrorListener(errorListener);
        mVideoView.setAVOptions(options);
        mVideoView.setLooping(true);
    }

    public void releasePlayer() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView.setOnErrorListener(null);
            mVideoView.setOnVideoSizeChangedListener(null);
            mVideoView.setOnInfoListener(null);
        }
    }

    /**
     * Reads the current visibility flag and the activity-wide mobileNetAllow flag at call time.
     */
    public void startPlayback(boolean isBack) {
        playVideo(isVisibleToUser, HnMainActivity.mobileNetAllow, isBack);
    }

    /**
     * Returns without playing unless the fragment is visible, a URL is set, the view exists and
     * mobile data is allowed. Each call sets the path again before start(). If either call throws,
     * the trace is printed and isStopped stays unchanged.
     */
    public final void playVideo(boolean is_cur_frag_visible, boolean mobile_data_allowed, boolean isBack) {
        if (!is_cur_frag_visible || TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (mVideoView == null || !mobile_data_allowed) {
            return;
        }

        if (videoUrl == null) {
            return;
        }
        try {
            mVideoView.setVideoPath(videoUrl);
            mVideoView.start();
            isStopped = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Does nothing until a URL is known, and nothing after resetState clears it. Otherwise it
     * pauses and shows the play icon and cover at once, without waiting for a player callback.
     * mIvPlay is dereferenced without a check.
     */
    public void stopPlayback(boolean isBack) {
        LogUtil.infoWithTag("peiyong", "stopPlay  isBack:" + isBack + "   pos:" + position);
        if (videoUrl == null) return;

        if (mVideoView == null) {
            return;
        }
        mVideoView.pause();

        mIvPlay.setVisibility(View.VISIBLE);
        mIvBg.setVisibility(View.VISIBLE);

        isStopped = true;
    }

    /**
     * State values other than the two codes leave both views unchanged.
     */
    public final void updatePlayIcons(final int state) {

        if (state == stateIdle) {
            if (mIvPlay != null) {
                mIvPlay.setVisibility(View.VISIBLE);
            }
            if (mIvBg != null) {
                mIvBg.setVisibility(View.VISIBLE);
            }
        } else if (state == statePlaying) {
            if (mIvPlay != null) {
                mIvPlay.setVisibility(View.GONE);
            }
            if (mIvBg != null) {
                mIvBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the id to the delete endpoint. On success, while the fragment is still attached to an
     * activity, it broadcasts a DeleteVideoEvent with that id; errors show the server message.
     */
    public void deleteVideo(String videoId) {
        RequestParams params = new RequestParams();
        params.put("video_id", videoId);
        HnHttpUtils.postRequest("/video/app/deleteVideo",
                params, "VIDEO_APP_DELETE_VIDEO",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {

                    @Override
                    public void hnErr(int errorCode, String errorMsg) {
                        ToastUtil.showBottomToast(errorMsg);
                    }

                    @Override
                    public void hnSuccess(String result) {
                        if (getActivity() != null) {
                            EventBus.getDefault().post(new DeleteVideoEvent(videoId));
                        }
                    }
                });
    }

    /**
     * The pending detail and URL requests are cancelled by tags built from the old id, so this
     * must happen before resetState sets videoId to null. The listeners are attached again because
     * releasePlayer, called from resetState, removed them.
     */
    public void switchRoom(HnVideoRoomSwitchModel.DBean data) {
        HnHttpUtils.cancelRequest("/video/app/videoDetail" + videoId);
        HnHttpUtils.cancelRequest("/video/app/getVideoUrl" + videoId);
        resetState();
        mVideoView.setOnErrorListener(errorListener);
        mVideoView.setOnVideoSizeChangedListener(sizeChangedListener);
        mVideoView.setOnInfoListener(infoListener);
        videoRoom = data;
        mIvBg.setController(FrescoUtils.getController(data.getCover()));
        mIvBg.setVisibility(View.VISIBLE);

        videoId = data.getId();
        videoDetailBiz.requestVideoDetail(data.getId());

    }

    /**
     * Returns early if the activity or the views are not bound. Otherwise it leaves the fragment
     * blank for the next video: player released, pay panel hidden, every per-video field null, all
     * counters "0" and canPlay true.
     */
    public final void resetState() {
        if (mActivity == null || mIvImg == null || tvAuthor == null) {
            return;
        }
        releasePlayer();
        if (mRlPayDialog != null) {
            mRlPayDialog.setVisibility(View.GONE);
        }

        videoId = null;
        videoUrl = null;
        replyUserId = null;
        videoDetail = null;
        videoRoom = null;
        mIvImg.setController(FrescoUtils.getController("1111"));
        mTvZan.setTopDrawable(R.drawable.video_detail_dianzan);
        mTvComm.setText("0");
        mTvShare.setText("0");
        mTvZan.setText("0");
        tvAuthor.setText("");
        canPlay = true;
    }
}
