/*
 * Lists a user's published dynamics, each showing the author, time, text, counters and optional
 * media. A post with no play_url shows its comma-separated cover photos, either as one image or as
 * a 3-column grid. A post with a play_url shows its cover with a play icon that opens
 * SimplePlayerActivity. Taps on more, share, like, reply and media go to the
 * OnDynamicActionListener passed in. A bind with a non-empty payload list refreshes only the
 * counters and the like icon.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnPhotoPagerActivity;
import com.lanlalor.xiubo.activity.video.SimplePlayerActivity;
import com.lanlalor.xiubo.model.bean.DynamicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.DateUtil;
import app.permission.DisplayUtils;
import app.permission.FrescoUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 用户发布的动态列表
 */
public class UserInfoPublishAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {
    /**
     * Every click handler set in convert calls this listener without a null check, so it must be
     * non-null before rows can be tapped.
     */
    public OnDynamicActionListener actionListener;

    public UserInfoPublishAdapter(ArrayList<DynamicBean> list, OnDynamicActionListener actionListener) {
        super(R.layout.item_publish, list);
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder baseViewHolder, final int position, List<Object> list) {
        // An empty payload list means a full rebind, which reaches convert. Any payload, whatever
        // its content, takes the light path below: it touches only the view, like and reply
        // counters and the like icon, so a like toggle can update a row without reloading its
        // images.
        if (list.isEmpty()) {
            onBindViewHolder(baseViewHolder, position);
        } else {
            // Reads the item by the position passed in, so the data list must already hold the
            // updated counts before the partial notify is sent.
            final DynamicBean item = getData().get(position);

            TextView tvLookNum = baseViewHolder.getView(R.id.tvLookNum);
            AppCompatImageButton ivLikeNum = baseViewHolder.getView(R.id.ivLikeNum);
            TextView tvLikeNum = baseViewHolder.getView(R.id.tvLikeNum);
            TextView tvMsgNum = baseViewHolder.getView(R.id.tvMsgNum);

            tvLookNum.setText(String.format("%s次浏览", item.getWatch_num()));
            //喜欢
            tvLikeNum.setText(item.getLike_num());
            // An is_liked value of exactly 1 selects the pressed icon. Any other value shows the
            // normal one.
            if (item.getIs_liked() == 1) {
                ivLikeNum.setImageResource(R.mipmap.icon_like_p);
            } else {
                ivLikeNum.setImageResource(R.mipmap.icon_like_n);
            }
            tvMsgNum.setText(item.getReply_num());


        }
    }

    @Override
    public void convert(BaseViewHolder helper, final DynamicBean item) {
        // The position is captured once at bind time. Every listener below reports this value, not
        // the holder's position at the moment of the click.
        final int position = helper.getAdapterPosition();
        FrescoImageView ivAvatar = helper.getView(R.id.ivAvatar);
        TextView tvNickName = helper.getView(R.id.tvNickName);
        TextView tvPublishTime = helper.getView(R.id.tvPublishTime);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvLookNum = helper.getView(R.id.tvLookNum);
        ImageView ivPlay = helper.getView(R.id.ivPlay);
        ImageView ivShare = helper.getView(R.id.ivShare);
        View ivMore = helper.getView(R.id.ivMore);
        RelativeLayout rlPicVideo = helper.getView(R.id.rlPicVideo);
        RecyclerView mPicRecyclerView = helper.getView(R.id.mRecyclerPic);
        FrescoImageView ivSinglePic = helper.getView(R.id.ivSinglePic);
        AppCompatImageButton ivLikeNum = helper.getView(R.id.ivLikeNum);
        TextView tvLikeNum = helper.getView(R.id.tvLikeNum);
        TextView tvMsgNum = helper.getView(R.id.tvMsgNum);

        // A post with no play_url is treated as an image post, and one with a play_url as a video
        // post. In either case, a missing cover hides the whole media area.
        if (TextUtils.isEmpty(item.getPlay_url()) ) {
            // A cover of a single space counts as no images, in the same way as an empty or null
            // cover.
            if(!TextUtils.isEmpty(item.getCover())&&!item.getCover().equals(" ")) {
                rlPicVideo.setVisibility(View.VISIBLE);
                // For example, a cover of "a.jpg,b.jpg" gives two photos and the grid. "a.jpg" or
                // "a.jpg," gives one photo, because String.split drops trailing empty strings.
                final List<String> photos = Arrays.asList(item.getCover().split(","));
                if (photos.size() == 1) {
                    ivSinglePic.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    mPicRecyclerView.setVisibility(View.GONE);
                    ivSinglePic.setController(FrescoUtils.getController(photos.get(0)));
                    ivSinglePic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPhotoPager(v, 0, photos);
                            actionListener.onMediaClick(item.getId(), position);
                        }
                    });
                } else {
                    ivPlay.setVisibility(View.GONE);
                    ivSinglePic.setVisibility(View.GONE);
                    mPicRecyclerView.setVisibility(View.VISIBLE);
                    // The grid disables its own vertical scrolling so that it lays out fully
                    // inside the outer list row instead of scrolling on its own.
                    mPicRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    PicsAdapter adapter = new PicsAdapter(photos);
                    mPicRecyclerView.setFocusable(false);
                    mPicRecyclerView.setVerticalScrollBarEnabled(false);
                    mPicRecyclerView.setHorizontalScrollBarEnabled(false);
                    // The decoration is added only when none exists. A recycled RecyclerView would
                    // otherwise stack one more decoration on each bind and multiply the spacing.
                    if (mPicRecyclerView.getItemDecorationCount() == 0) {
                        mPicRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                // Here i is the 1-based cell number. Cells after the third get a
                                // 4dp top gap. Column one (i%3==1) gets 2dp on the right, column
                                // three (i%3==0) gets 2dp on the left, and the middle column gets
                                // both. For example, cell 5 is in the middle column of row two, so
                                // it gets a 4dp top gap and 2dp on each side.
                                int i = parent.getChildAdapterPosition(view) + 1;
                                if (i > 3) {
                                    outRect.top = DisplayUtils.dpToPx(mContext, 4);
                                }
                                if (i % 3 == 0) {
                                    outRect.left = DisplayUtils.dpToPx(mContext, 2);
                                } else if (i % 3 == 1) {
                                    outRect.right = DisplayUtils.dpToPx(mContext, 2);
                                } else {
                                    outRect.left = DisplayUtils.dpToPx(mContext, 2);
                                    outRect.right = DisplayUtils.dpToPx(mContext, 2);
                                }
                            }
                        });
                    }

                    mPicRecyclerView.setAdapter(adapter);

                    // The click listener is set on a new PicsAdapter on every bind. Tapping any
                    // grid cell opens the pager at that cell's index.
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                            openPhotoPager(view, index, photos);
                            actionListener.onMediaClick(item.getId(), position);
                        }
                    });
                }
            }else{
                rlPicVideo.setVisibility(View.GONE);
            }
        }else {
            // The video path shows the single cover with the play icon and hides the grid. A tap
            // passes the trimmed play URL and the title "视频" to the player.
            if(!TextUtils.isEmpty(item.getCover())) {
                mPicRecyclerView.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
                rlPicVideo.setVisibility(View.VISIBLE);
                ivSinglePic.setVisibility(View.VISIBLE);
                ivSinglePic.setController(FrescoUtils.getController(item.getCover()));
                ivSinglePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, SimplePlayerActivity.class)
                                .putExtra("videoUrl", item.getPlay_url().trim())
                                .putExtra("title", "视频"));
                        actionListener.onMediaClick(item.getId(), position);
                    }
                });
            } else {
                rlPicVideo.setVisibility(View.GONE);
            }
        }

        ivAvatar.setController(FrescoUtils.getController(item.getUser_avatar()));
        tvNickName.setText(item.getUser_nickname());
        // create_time is formatted with the month-day-hour-minute pattern "M月d日 HH:mm".
        tvPublishTime.setText(DateUtil.formatSecondsWithPattern(item.getCreate_time(),"M月d日 HH:mm"));

        tvContent.setText(item.getTitle());
        tvLookNum.setText(String.format("%s次浏览", item.getWatch_num()));
        //回复
        tvMsgNum.setText(item.getReply_num());
        //喜欢
        tvLikeNum.setText(item.getLike_num());
        if (item.getIs_liked() == 1) {
            ivLikeNum.setImageResource(R.mipmap.icon_like_p);
        } else {
            ivLikeNum.setImageResource(R.mipmap.icon_like_n);
        }

        //更多
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onMoreClick(item.getId(), position);
            }
        });
        //分享
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onShareClick(item.getId(), position);
            }
        });
        //喜欢
        RxView.clicks(ivLikeNum).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object s) {
                actionListener.onLikeClick(item.getId(), position);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
        //回复
        RxView.clicks(tvMsgNum).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object s) {
                actionListener.onReplyClick(item.getId(), position);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Opens HnPhotoPagerActivity with the photo list, the start index and the on-screen rectangle
     * of the tapped view. The list is copied into an ArrayList because Bundle.putStringArrayList
     * needs that type.
     */
    public final void openPhotoPager(View startView,int startPos, List<String> photoList){
        ArrayList<String> arrayList = new ArrayList<>(photoList);
        Intent intent = new Intent(mContext,HnPhotoPagerActivity.class);
        Bundle bundle = new Bundle();

        // The start index is clamped to the range 0 to the list size. For example, -1 becomes 0,
        // and 7 with 3 photos becomes 3.
        bundle.putInt("start_pos", Math.min(arrayList.size(),Math.max(0,startPos)));
        //存储x,y,w,h
        int[] wh = new int[2];
        // getLocationOnScreen fills the array with x and y. Width and height come from the
        // measured size, so the view must already have been laid out, which is the case when it
        // has been tapped.
        startView.getLocationOnScreen(wh);
        float startW = startView.getMeasuredWidth();
        float startH = startView.getMeasuredHeight();
        bundle.putInt("start_x",wh[0]);
        bundle.putInt("start_y",wh[1]);
        bundle.putInt("start_w",(int)startW);
        bundle.putInt("start_h",(int)startH);

        bundle.putStringArrayList("photo_list",arrayList);
        intent.putExtras(bundle);

        mContext.startActivity(intent);
    }

    /**
     * convert wires all five callbacks to click handlers. Each one receives the post id and the
     * position captured when the row was last bound.
     */
    public static interface OnDynamicActionListener {
        /**
         * 点赞时触发
         *
         * @param id            发布id
         * @param viewIndex     所在列表位置
         */
        void onLikeClick(String id, int viewIndex);
        /**
         * 回复
         *
         * @param id            发布id
         * @param viewIndex     所在列表位置
         */
        void onReplyClick(String id, int viewIndex);
        /**
         * 分享点击时触发
         *
         * @param id            发布id
         * @param viewIndex     所在列表位置
         */
        void onShareClick(String id, int viewIndex);
        /**
         * 更多点击时触发
         *
         * @param id            发布id
         * @param viewIndex     所在列表位置
         */
        void onMoreClick(String id, int viewIndex);
        /**
         * 媒体文件点击时触发（视频或图片）
         *
         * @param id            发布id
         * @param viewIndex     所在列表位置
         */
        void onMediaClick(String id, int viewIndex);
    }
}
