/*
 * Shows one short video with its comment thread: the video item passed in the intent drives the
 * player setup, a header with title, intro, view count, favourite and share controls, and the
 * paged comment requests. onCreate binds the views, configures the player and its orientation
 * helper, builds the adapter and header, wires the listeners and then loads page 1. Each comment
 * request writes into mData, which the adapter displays, and the shared page field tracks paging.
 * Comments are sent from the bottom input row or from InputTextMsgDialog; both go through putComm,
 * whose success reloads page 1. The lifecycle callbacks pause, resume and release the player and
 * keep isPause current, so a rotation only goes full screen while the video is playing.
 */
package com.lanlalor.xiubo.activity.video;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.CommentAdapter;
import com.lanlalor.xiubo.dialog.HnShareDialog;
import com.lanlalor.xiubo.model.CommentModel;
import com.lanlalor.xiubo.model.MiniVideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.HnEditText;
import com.hn.library.view.VideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import com.hn.library.refresh.PtrHandler;
import app.permission.Position;
import app.permission.ToastUtil;
import app.ui.common.dialog.InputTextMsgDialog;
import app.permission.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import app.util.PageUtils;

/**
 * Activity holding the player, the comment list and the input row; its public view fields are
 * filled by ButterKnife through SimpleDetailActivity_ViewBinding.
 */
public class SimpleDetailActivity extends AppCompatActivity {
    /**
     * Tapping this view opens the keyboard and the input dialog.
     */
    public View edit_top_view;
    public HnEditText mEdInput;
    public TextView mTvSend;

    /**
     * 添加看视屏
     */
    private void addSeeVideo(String mid) {
        // Posts the video id to the view-count endpoint once per onCreate; both callbacks are
        // empty, so success and failure leave the screen unchanged.
        RequestParams params = new RequestParams();
        params.put("id", mid);
        HnHttpUtils.postRequest("/microvideo/video/addNum", params, "/microvideo/video/addNum", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {


            @Override
            public void hnSuccess(String data) {


            }

            @Override
            public void hnErr(int errCode, String errMsg) {

            }

        });
    }

    public RelativeLayout mRlScreen;//外容器
    public ImageView mIvBack;//后退图片
    public RecyclerView mRecycler;//内容
    public PtrClassicFrameLayout mRefresh;//刷新控件
    public VideoPlayer mPlayer;//videoplayer
    public TextView mTvCommNum;
    /**
     * Video item read from the intent extra "bean"; onCreate finishes early when it is missing,
     * before any view is bound.
     */
    public MiniVideoModel.DBean.ItemsBean bean;
    public CommentAdapter mAdapter;
    public View mViewHead;

    public HnLoadingLayout mHnLoadingLayout;
    /**
     * isPlay turns true once the player reports prepared; isPause follows onPause and onResume;
     * together they decide whether a rotation reaches the player.
     */
    public boolean isPlay, isPause;
    /**
     * Current comment page, starting at 1; getData overwrites it with the page it requests,
     * refresh and reload reset it to 1, and load-more increments it.
     */
    public int page = 1;
    /**
     * Created in onCreate with rotation disabled; it is enabled on prepare and toggled by the lock
     * button.
     */
    public OrientationUtils orientationUtils;
    /**
     * Copied from bean and sent with every comment request and every new comment.
     */
    public String video_id;

    @Override
    public void onResume() {
        // The player is resumed before super and paused below before super, always through
        // getCurrentPlayer rather than mPlayer directly.
        mPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        mPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Before prepare the orientation helper is also disabled, so a rotation changes
            // nothing until playback has started.
            mPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setTransparentStatusBar(this);
        // Without a Serializable video item the screen finishes at once; onDestroy still runs and
        // finds mPlayer null.
        bean = (MiniVideoModel.DBean.ItemsBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            finish();
            return;
        }
        video_id = bean.getId();
        // setContentView must come before ButterKnife.bind, and every view used below depends on
        // that binding.
        setContentView(R.layout.activity_simple_detail_player);
        ButterKnife.bind(this);//初始化butterknife

        String playUrl = bean.getPlay_url();
        //初始化dialog
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.InputDialog);
        // The dialog's text is copied into mEdInput so it passes the same checks as the send
        // button: empty text shows a toast, and a hint containing "@" sends a reply to commId
        // instead of a top-level comment with id "0".
        mInputTextMsgDialog
                .setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg, boolean tDanmuKGochecked) {
                        mEdInput.setText(msg);
                        // msg为输入框内容
                        if (TextUtils.isEmpty(mEdInput.getText().toString())) {
                            ToastUtil.showBottomToast("请输入内容");
                            return;
                        }
                        if (mEdInput.getHint().toString().contains("@")) {
                            //评论的评论
                            putComm(commId, mEdInput.getText().toString());
                        } else {
                            putComm("0", mEdInput.getText().toString());
                        }
                        mEdInput.setText("");
                        hideSoftKeyBoard(mEdInput, SimpleDetailActivity.this);
                    }
                });

        // Back navigation is handled by the activity's own mIvBack instead of the player's button.
        mPlayer.getTitleTextView().setVisibility(View.GONE);
        mPlayer.getBackButton().setVisibility(View.GONE);
        //初始化orientationUtils
        orientationUtils = new OrientationUtils(this, mPlayer);
        //关闭转屏
        orientationUtils.setEnable(false);
        // The options apply to mPlayer when build is called; the callback below enables rotation
        // only once the stream is prepared.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(playUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(bean.getTitle())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转，例如全屏旋转
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // Leaving full screen restores portrait through the orientation helper.
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Locking the player turns orientation changes off and unlocking turns
                        // them back on.
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                }).build(mPlayer);

        mPlayer.setBottomProgressBarDrawable(getResources().getDrawable(R.drawable.video_new_progress));
        //需要图片资源
        mPlayer.setDialogVolumeProgressBar(getResources().getDrawable(R.drawable.video_new_volume_progress_bg));
        mPlayer.setDialogProgressBar(getResources().getDrawable(R.drawable.video_new_progress));
        mPlayer.setBottomShowProgressBarDrawable(getResources().getDrawable(R.drawable.video_new_seekbar_progress),
                getResources().getDrawable(R.drawable.video_new_seekbar_thumb));
        mPlayer.setDialogProgressColor(getResources().getColor(R.color.color_text_bule), -11);

        //设置全屏按键功能
        mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The orientation helper switches orientation first, then the player opens its
                // full-screen window; back presses and onQuitFullscreen undo both.
                orientationUtils.resolveByClick();
                mPlayer.startWindowFullscreen(SimpleDetailActivity.this, true, true);
            }
        });
        //开始自动播放
        mPlayer.startPlayLogic();
        //添加看视屏
        addSeeVideo(bean.getId());
        // The adapter shares the mData list, so getData only changes mData and then notifies the
        // adapter.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        mAdapter = new CommentAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        // setHeadView needs mAdapter to exist, because it adds the header to it, and it sets
        // mTvCommNum, which getData writes on success; it must therefore run before the first
        // getData call.
        setHeadView();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mTvDate:
                        // Tapping a comment's mTvDate child starts a reply: the hint gets
                        // "@nickname", commId stores that comment's id, and the dialog opens with
                        // the same hint.
                        mEdInput.setHint("@" + mData.get(position).getUser_nickname());
                        commId = mData.get(position).getId();
                        if (mInputTextMsgDialog != null) {
                            mInputTextMsgDialog.showWithHint("@" + mData.get(position).getUser_nickname(), true);
                        }
                        openSoftKeyBoard(SimpleDetailActivity.this);
                        break;

                }

            }
        });
        //刷新控件
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more requests the next page with Position.BOTH, so the results are appended
                // after the comments already in mData.
                page++;
                getData(Position.BOTH, page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down goes back to page 1 with TOP, which clears mData before the new items
                // are added.
                page = 1;
                getData(Position.TOP, page);

            }
        });
        mHnLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retry from the error layout shows the loading state and asks for page 1 again.
                page = 1;
                mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
                getData(Position.BOTH, page);
            }
        });

        // The list starts visible while the first request runs; setEmpty later switches to Empty
        // if no comments arrive.
        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        edit_top_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSoftKeyBoard(SimpleDetailActivity.this);
            }
        });
        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEdInput.getText().toString())) {
                    ToastUtil.showBottomToast("请输入内容");
                    return;
                }
                // Same decision as the dialog path: a hint with "@" replies to commId, otherwise
                // the comment is top-level.
                if (mEdInput.getHint().toString().contains("@")) {
                    //评论的评论
                    putComm(commId, mEdInput.getText().toString());
                } else {
                    putComm("0", mEdInput.getText().toString());
                }
                mEdInput.setText("");
                hideSoftKeyBoard(mEdInput, SimpleDetailActivity.this);
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        page = 1;
        // First comment load, after the header and adapter exist.
        getData(Position.TOP, page);


    }

    /**
     * Id of the comment being replied to; it is used only while the input hint contains "@".
     */
    public String commId;
    /**
     * Created in onCreate; showInputMsgDialog assumes it is already set.
     */
    public InputTextMsgDialog mInputTextMsgDialog;


    /**
     * 关闭软键盘
     */
    public void hideSoftKeyBoard(View view, Context context) {

        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        // The view's window token is used, so the view must be attached to a window.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first; if the player was full screen, backFromWindowFull closes it
        // and the back press ends there, otherwise the activity handles back as usual.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released whenever the views were set up, prepared or not.
        if (mPlayer != null) {
            mPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            // Releases the orientation helper's listener so it no longer reacts after the activity
            // is gone.
            orientationUtils.releaseListener();
        }
    }

    /**
     * 获取评论数据
     */
    public void getData(final Position state, final int mpage) {
        RequestParams params = new RequestParams();
        // The field follows the requested page, so a caller passing 1 also resets the shared
        // counter.
        page = mpage;
        params.put("video_id", video_id);
        params.put("page", mpage);
        // Page size 10 is also passed to PageUtils.updateLoadMore below; the two values have to
        // change together.
        params.put("pagesize", 10);

        HnHttpUtils.postRequest("/microvideo/comment/index", params, "/microvideo/comment/index", new HnResponseHandler<CommentModel>(CommentModel.class) {


            @Override
            public void hnSuccess(String data) {
                //销毁时停止刷新释放内存
                if (isFinishing()) {
                    // After finish the response is dropped, so no view is touched.
                    return;
                }
                if (mRefresh != null) {
                    mRefresh.refreshComplete();
                }
                // A null item list shows the empty state and leaves mData as it is, so a null
                // reply to load-more keeps the earlier comments.
                if (model.getD().getItems() == null) {
                    setEmpty(ScreenUtil.getString(R.string.now_no_chat_video), R.drawable.icon_empty);
                    return;
                }
                // TOP replaces the list; any other position appends, for example page 2 adds its
                // 10 items after the 10 from page 1.
                if (Position.TOP == state) {
                    mData.clear();
                }
                mData.addAll(model.getD().getItems());
                // The header count uses the server total, not mData.size().
                mTvCommNum.setText("全部评论" + model.getD().getTotal());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                setEmpty(ScreenUtil.getString(R.string.now_no_chat_video), R.drawable.icon_empty);

                // Passes the page number, page size and number of loaded comments to
                // PageUtils.updateLoadMore, which gets mRefresh.
                PageUtils.updateLoadMore(mRefresh, mpage, 10, mData.size());
            }

            @Override
            public void hnErr(int errCode, String errMsg) {

                //销毁时停止刷新释放内存
                if (isFinishing()) {
                    return;
                }
                if (mRefresh != null) {
                    mRefresh.refreshComplete();
                }
                // The error message is shown, then the list's current size decides between the
                // empty and success layouts.
                ToastUtil.showBottomToast(errMsg);
                setEmpty(ScreenUtil.getString(R.string.now_no_chat_video), R.drawable.icon_empty);
            }

        });
    }

    /**
     * Comments shown by mAdapter; getData is the only method here that fills it.
     */
    public List<CommentModel.DBean.ItemsBean> mData = new ArrayList<>();

    /**
     * 无数据时显示空布局
     */
    public void setEmpty(String hint, int img) {
        // Calls made before the adapter exists do nothing.
        if (mAdapter == null) {
            return;
        }
        // With no items the empty layout shows the given text and image; otherwise the content is
        // shown.
        if (mAdapter.getItemCount() < 1) {
            mHnLoadingLayout.setStatus(HnLoadingLayout.Empty);
            mHnLoadingLayout.setEmptyText(hint)
                    .setEmptyImage(img);
        } else {
            mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        }
    }

    public void openSoftKeyBoard(Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(ctx.INPUT_METHOD_SERVICE);

        // The soft keyboard is toggled and then the input dialog is opened.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        showInputMsgDialog();
    }

    /**
     * 弹出输入框
     */
    private void showInputMsgDialog() {
        // The dialog spans the full display width; STATE_VISIBLE opens the keyboard with it and
        // ADJUST_RESIZE resizes its window above the keyboard.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow()
                .getAttributes();
        // 宽度持平
        lp.width = defaultDisplay.getWidth();
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mInputTextMsgDialog.show();
    }

    /**
     * 收藏或取消收藏
     */
    private void careVideo(String mId, final CheckBox mBoxCare, final boolean add) {
        RequestParams params = new RequestParams();
        params.put("id", mId);
        // add picks the collect or cancelCollect endpoint, and the third argument resolves to the
        // same path in both cases.
        HnHttpUtils.postRequest(add ? "/microvideo/video/collect" : "/microvideo/video/cancelCollect", params, !add ? "/microvideo/video/cancelCollect" : "/microvideo/video/collect", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {


            @Override
            public void hnSuccess(String data) {
                if (bean == null) {
                    return;
                }
                // On success the bean records "1" or "0" and the box is enabled again.
                bean.setIs_collect(add ? "1" : "0");
                mBoxCare.setEnabled(true);
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                ToastUtil.showBottomToast(errMsg);
                // On failure the box goes back to its previous state, so a failed favourite ends
                // unchecked and a failed cancel ends checked.
                mBoxCare.setChecked(!add);
                mBoxCare.setEnabled(true);
            }

        });
    }

    /**
     * 添加评论
     */
    private void putComm(String comment_id, String content) {
        RequestParams params = new RequestParams();
        // "0" means a top-level comment; any other id makes this a reply to that comment.
        params.put("comment_id", comment_id);
        params.put("content", content);
        params.put("video_id", video_id);
        HnHttpUtils.postRequest("/microvideo/comment/addComment", params, "/microvideo/comment/addComment", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {


            @Override
            public void hnSuccess(String data) {
                // On success page 1 is reloaded with TOP so the new comment appears in the list.
                if (bean == null || mEdInput == null) {
                    return;
                }
                page = 1;
                getData(Position.TOP, page);
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                ToastUtil.showBottomToast(errMsg);
            }

        });
    }

    /**
     * 设置头部数据
     */
    private void setHeadView() {
        // The header is inflated without a parent and added to the adapter at the end of this
        // method.
        mViewHead = LayoutInflater.from(this).inflate(R.layout.head_comment, null);
        TextView mTvTitle = (TextView) mViewHead.findViewById(R.id.mTvTitle);
        mTvTitle.setText(bean.getTitle());
        TextView mTvIntro = (TextView) mViewHead.findViewById(R.id.mTvIntro);
        mTvIntro.setText(bean.getDetail());
        TextView mTvSee = (TextView) mViewHead.findViewById(R.id.mTvSee);
        try {
            // Counts under 10000 are shown as they are; otherwise the count is shown in units of
            // 10000 with one truncated digit, for example 12345 gives 1 and 2345 / 1000 = 2,
            // "1.2万次浏览". A value that is not a number falls into the catch and is shown unchanged.
            if (Integer.valueOf(bean.getPlay_num()) / 10000 == 0) {
                mTvSee.setText(bean.getPlay_num() + "次浏览");
            } else {
                String first = "" + Integer.valueOf(bean.getPlay_num()) / 10000;
                String after = "" + (Integer.valueOf(bean.getPlay_num()) % 10000) / 1000;
                mTvSee.setText(first + "." + after + "万次浏览");
            }
        } catch (Exception e) {
            mTvSee.setText(bean.getPlay_num() + "次浏览");
        }
        mTvCommNum = (TextView) mViewHead.findViewById(R.id.mTvCommNum);
        // Starts from the item's comment_num and is replaced by the server total after each
        // successful load.
        mTvCommNum.setText("全部评论" + bean.getComment_num());
        final CheckBox mBoxMore = (CheckBox) mViewHead.findViewById(R.id.mBoxMore);
        final CheckBox mBoxCare = (CheckBox) mViewHead.findViewById(R.id.mBoxCare);
        // Only "0" leaves the favourite box unchecked; any other value, including null, checks it.
        if (TextUtils.equals(bean.getIs_collect(), "0")) {
            mBoxCare.setChecked(false);
        } else {
            mBoxCare.setChecked(true);
        }
        mBoxCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onClick runs the CheckBox has already toggled, so isChecked is the state
                // being requested; the box stays disabled until careVideo's response arrives.
                mBoxCare.setEnabled(false);
                if (mBoxCare.isChecked()) {
                    careVideo(bean.getId(), mBoxCare, true);
                } else {
                    careVideo(bean.getId(), mBoxCare, false);
                }
            }
        });
        final LinearLayout mLLIntro = (LinearLayout) mViewHead.findViewById(R.id.mLLIntro);
        ImageView mIvShare = (ImageView) mViewHead.findViewById(R.id.mIvShare);
        mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share dialog with the item's detail, cover, share URL and title.
                HnShareDialog.companion.newInstance(bean.getDetail(), bean.getCover(), bean.getShare_url(), bean.getTitle()).show(getSupportFragmentManager(), "HnShareDialog");
            }
        });
        mBoxMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The more box shows or hides the intro section.
                mLLIntro.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            }
        });
        mAdapter.addHeaderView(mViewHead);
    }
}
