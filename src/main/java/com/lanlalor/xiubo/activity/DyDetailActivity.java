/*
 * Shows one post's detail screen. It loads the post by id and message id through DynamicPresenter,
 * then fills in the author, text, counters and media, which is a picture grid, a single picture or
 * a video cover. Success responses are dispatched by tag, and like and view-count changes are
 * applied locally to the stored string counts. It registers with EventBus in onCreateNew and
 * unregisters in onDestroy. It posts READ_MSG after the first detail load of an unread message and
 * receives REFRESH_REPLY_NUM updates. The like, reply and share actions do nothing until the post
 * has loaded.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.PicsAdapter;
import com.lanlalor.xiubo.dialog.HnShareDialog;
import com.lanlalor.xiubo.dialog.ReplyDyDialog;
import com.lanlalor.xiubo.model.DynamicDetailModel;
import com.lanlalor.xiubo.model.HnVideoRoomSwitchModel;
import com.lanlalor.xiubo.model.bean.DynamicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserManager;
import com.hn.library.view.FrescoImageView;

import app.main.base.feature.module.api.DynamicPresenter;
import app.permission.ScreenUtil;
import app.constants.ApiBase;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import com.hn.library.refresh.PtrDefaultHandler;
import app.permission.DateUtil;
import app.permission.DisplayUtils;
import app.permission.FrescoUtils;
import app.permission.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jakewharton.rxbinding2.view.RxView;

//动态详情
public class DyDetailActivity extends BaseActivity implements RequestCallback, HnLoadingLayout.OnReloadListener {

    public AppCompatImageButton ivLikeNum;
    public LinearLayout llLikeNum;

    public TextView tvLookNum;
    public TextView tvLikeNum;
    public TextView tvMsgNum;
    public TextView tvPublishTime;
    public TextView tvNickName;
    public TextView tvContent;
    public FrescoImageView ivAvatar;

    public RelativeLayout rlPicVideo;
    public RecyclerView mRecyclerPic;
    public FrescoImageView ivSinglePicOrVideoCover;
    public ImageView ivShare;

    public ImageView ivPlay;

    public HnLoadingLayout mLoading;

    public DynamicPresenter presenter;
    /**
     * Stays null until the first getDynamicDetail success; the click handlers check it before
     * acting.
     */
    public DynamicBean dynamic;
    public String dynamicId;
    public String msgId;
    public String userId;
    /**
     * True only when the isUnRead extra is exactly "0". It is cleared after READ_MSG is posted, so
     * later refreshes don't post again.
     */
    public boolean unread = false;
    /**
     * Passed on unchanged as the data of the READ_MSG event; it defaults to 0 when the extra is
     * missing.
     */
    public int type;

    @Override
    public int getContentViewId() {
        return R.layout.act_dy_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy, so onEventBusCallBack runs on the main thread
        // while the screen exists.
        EventBus.getDefault().register(this);
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("\u52a8\u6001\u8be6\u60c5", true);
        presenter = new DynamicPresenter(this);
        // The presenter must be created first, because bindListeners sets this activity as its
        // callback.
        bindListeners();
    }

    @Override
    public void getInitData() {
        dynamicId = getIntent().getStringExtra("id");
        msgId = getIntent().getStringExtra("msg_id");
        String isUnRead = getIntent().getStringExtra("isUnRead");
        // Example: "1", null or "" give false, and only "0" gives true.
        if (TextUtils.isEmpty(isUnRead) || !isUnRead.equals("0")) {
            unread = false;
        } else {
            unread = true;
        }
        type = getIntent().getIntExtra("type", 0);
        userId = UserManager.getInstance().getUser().getUser_id();
        mLoading.setStatus(HnLoadingLayout.Loading);
        presenter.getDynamicDetail(dynamicId, msgId);
    }

    @Override
    public void requesting() {
    }

    @Override
    public void requestSuccess(String tag, String msg, Object objResp) {
        mLoading.stopLoading();
        // The content state is shown before the tag dispatch, so it applies to every successful
        // request.
        setLoadViewState(HnLoadingLayout.Success, mLoading);
        if (tag.equals("getDynamicDetail")) {
            DynamicDetailModel dynamicModel = (DynamicDetailModel) objResp;
            dynamic = dynamicModel.getD();
            populateViews();
            if (unread) {
                unread = false;
                // The first detail load that arrives while the message is unread posts READ_MSG.
                EventBus.getDefault().post(new RequestResult(0, "READ_MSG", type));
            }
        }
        if (tag.equals("addViewCount")) {
            // The view count is kept as a string and is parsed, increased and stored back.
            // Example: "41" becomes "42" and the label is redrawn with it.
            int count = Integer.parseInt(dynamic.getWatch_num());
            count += 1;
            dynamic.setWatch_num(count + "");
            tvLookNum.setText(String.format("%s\u6b21\u6d4f\u89c8", dynamic.getWatch_num()));
        } else if (tag.equals("likeDynamic")) {
            int count = Integer.parseInt(dynamic.getLike_num());
            // The like request is the same call for liking and unliking, and the local state flips
            // from the current is_like. Example: liked with "10" becomes unliked with "9" and the
            // unliked icon.
            if (dynamic.isIs_like()) {
                count -= 1;
                dynamic.setIs_like(false);
                ivLikeNum.setImageResource(R.mipmap.icon_like_n);
            } else {
                count += 1;
                dynamic.setIs_like(true);
                ivLikeNum.setImageResource(R.mipmap.icon_like_p);
            }
            dynamic.setLike_num(count + "");
            tvLikeNum.setText(dynamic.getLike_num());
        }
    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        mLoading.stopLoading();
        setLoadViewState(HnLoadingLayout.Success, mLoading);
        // Only code 2 changes the loading view, to status No_Network; other failures leave the content
        // state set above.
        if (2 == code) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        }
        ToastUtil.showBottomToast(msg);
    }


    public final void populateViews() {
        ivAvatar.setController(FrescoUtils.getController(dynamic.getUser_avatar()));
        // An empty play_url means a text or picture post; otherwise the post is treated as a
        // video.
        if (TextUtils.isEmpty(dynamic.getPlay_url())) {//普通动态或图片
            // A cover that is a single space counts as no picture. Covers are comma-separated, so
            // "a.jpg,b.jpg" gives a two-item grid.
            if (!TextUtils.isEmpty(dynamic.getCover()) && !dynamic.getCover().equals(" ")) {//有照片
                final List<String> covers = Arrays.asList(dynamic.getCover().split(","));
                if (covers.size() == 1) {
                    ivSinglePicOrVideoCover.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    mRecyclerPic.setVisibility(View.VISIBLE);
                    ivSinglePicOrVideoCover.setController(FrescoUtils.getController(covers.get(0)));
                    ivSinglePicOrVideoCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            launchPhotoPager(v, 0, covers);
                            presenter.addViewCount(dynamicId, -1);
                        }
                    });
                } else {
                    ivPlay.setVisibility(View.GONE);
                    ivSinglePicOrVideoCover.setVisibility(View.GONE);
                    mRecyclerPic.setVisibility(View.VISIBLE);
                    // Three columns with vertical scrolling turned off, so the grid does not
                    // scroll by itself.
                    mRecyclerPic.setLayoutManager(new GridLayoutManager(mActivity, 3) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    PicsAdapter adapter = new PicsAdapter(covers);
                    mRecyclerPic.setFocusable(false);
                    mRecyclerPic.setVerticalScrollBarEnabled(false);
                    mRecyclerPic.setHorizontalScrollBarEnabled(false);
                    // populateViews runs again on every detail reload, and this check stops the
                    // spacing decoration from being added more than once.
                    if (mRecyclerPic.getItemDecorationCount() == 0) {
                        mRecyclerPic.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                // postion is 1-based. Items after the first row get a 4dp top gap,
                                // and a 2dp gap sits on each side facing a neighbour. Example:
                                // adapter index 4 gives postion 5, which is the middle column of
                                // row 2 and gets top, left and right offsets.
                                int postion = parent.getChildAdapterPosition(view) + 1;
                                if (postion > 3) {
                                    outRect.top = DisplayUtils.dpToPx(mActivity, 4.0F);
                                }
                                if (postion % 3 == 0) {
                                    outRect.left = DisplayUtils.dpToPx(mActivity, 2.0F);
                                } else if (postion % 3 == 1) {
                                    outRect.right = DisplayUtils.dpToPx(mActivity, 2.0F);
                                } else {
                                    outRect.left = DisplayUtils.dpToPx(mActivity, 2.0F);
                                    outRect.right = DisplayUtils.dpToPx(mActivity, 2.0F);
                                }
                            }
                        });
                    }
                    mRecyclerPic.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            launchPhotoPager(view, position, covers);
                            presenter.addViewCount(dynamicId, -1);
                        }
                    });
                }
            } else {
                // With no picture, the whole media container is hidden.
                rlPicVideo.setVisibility(View.GONE);
            }
        } else {//视频
            if (!TextUtils.isEmpty(dynamic.getCover())) {
                mRecyclerPic.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                ivSinglePicOrVideoCover.setVisibility(View.VISIBLE);
                ivSinglePicOrVideoCover.setController(FrescoUtils.getController(dynamic.getCover()));
                ivSinglePicOrVideoCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a one-item list with the cover and id and opens
                        // HnVideoDetailActivity at position 0.
                        List<HnVideoRoomSwitchModel.DBean> vList = new ArrayList<>();
                        HnVideoRoomSwitchModel.DBean b = new HnVideoRoomSwitchModel.DBean();
                        b.setCover(dynamic.getCover());
                        b.setId(dynamic.getId());
                        vList.add(b);
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", 0);
                        bundle.putSerializable("data", (Serializable) vList);
                        HnVideoDetailActivity.launch(mActivity, bundle);
                        // Its success returns with the tag addViewCount, which raises the shown
                        // view count by one.
                        presenter.addViewCount(dynamicId, -1);
                    }
                });
            }
        }
        tvNickName.setText(dynamic.getUser_nickname());
        // create_time is treated as seconds and formatted with the given month/day pattern.
        tvPublishTime.setText(DateUtil.formatSecondsWithPattern(dynamic.getCreate_time(), "M\u6708d\u65e5"));
        tvContent.setText(dynamic.getTitle());
        tvLookNum.setText(String.format("%s\u6b21\u6d4f\u89c8", dynamic.getWatch_num()));
        tvLikeNum.setText(dynamic.getLike_num());
        tvMsgNum.setText(dynamic.getReply_num());
        if (dynamic.isIs_like()) {
            ivLikeNum.setImageResource(R.mipmap.icon_like_p);
        } else {
            ivLikeNum.setImageResource(R.mipmap.icon_like_n);
        }
    }

    public final void bindListeners() {
        presenter.setCallback(this);
        mLoading.setOnReloadListener(this);
        // throttleFirst lets through the first click in each 1000 ms window. Example: three taps
        // within half a second send one like request.
        RxView.clicks(ivLikeNum)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (dynamic == null) {
                            return;
                        }
                        presenter.likeDynamic(dynamicId, -1);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        RxView.clicks(tvMsgNum)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (dynamic == null) {
                            return;
                        }
                        // The dialog gets the logged-in user's id. The new reply count comes back
                        // through the REFRESH_REPLY_NUM event.
                        ReplyDyDialog.newInstance(userId, dynamicId, -1).show(mActivity.getSupportFragmentManager(), "");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dynamic == null) {
                    return;
                }
                // Formats the invite string resource with the author's nickname. The avatar path
                // is turned into an image URL by ApiBase.toImageUrl.
                String title = String.format(ScreenUtil.getString(R.string.join_this_app_invite_you), dynamic.getUser_nickname());
                HnShareDialog.companion.newInstance(title, ApiBase.toImageUrl(dynamic.getUser_avatar()),
                        dynamic.getShare_url(), getString(R.string.join_this_app))
                        .show(getSupportFragmentManager(), "share");
            }
        });
        mLoading.setRefreshHandler(mLoading, new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling the loading layout reloads the detail with the same ids.
                presenter.getDynamicDetail(dynamicId, msgId);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult event) {
        if (event == null) {
            return;
        }
        if ("REFRESH_REPLY_NUM".equals(event.getMessage())) {
            // The cast expects the event data to be an Integer, and dynamic must already be
            // loaded.
            int size = (int) event.getData();
            dynamic.setReply_num(size + "");
            tvMsgNum.setText(dynamic.getReply_num());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The extra keys here are the ones getInitData reads. Passing isUnRead "0" makes the screen
     * post READ_MSG after loading.
     */
    public static void start(Activity context, String feedId, String msg_id, int type, String isUnRead) {
        context.startActivity(new Intent(context, DyDetailActivity.class).putExtra("id", feedId)
                .putExtra("type", type)
                .putExtra("isUnRead", isUnRead)
                .putExtra("msg_id", msg_id));
    }

    public final void launchPhotoPager(View startingView, int startPos, List<String> pathList) {
        ArrayList lst = new ArrayList<>(pathList);
        Intent photoPager = new Intent(mActivity, HnPhotoPagerActivity.class);
        Bundle b = new Bundle();
        // Clamps startPos into the range 0 to the list size. Example: -2 becomes 0.
        startPos = Math.min(lst.size(), Math.max(0, startPos));
        b.putInt("start_pos", startPos);
        int[] startingLocation = new int[2];
        // The tapped view's screen position and measured size go into the start_x, start_y,
        // start_w and start_h extras.
        startingView.getLocationOnScreen(startingLocation);
        final float startingWidth = startingView.getMeasuredWidth();
        final float startingHeight = startingView.getMeasuredHeight();


        b.putInt("start_x", startingLocation[0]);
        b.putInt("start_y", startingLocation[1]);
        b.putInt("start_w", (int) startingWidth);
        b.putInt("start_h", (int) startingHeight);
        b.putStringArrayList("photo_list", lst);

        photoPager.putExtras(b);
        mActivity.startActivity(photoPager);
    }

    @Override
    public void onReload(View v) {
        // Retries the detail request with the same post and message ids.
        presenter.getDynamicDetail(dynamicId, msgId);
    }
}
