/*
 * Binds each short-video item into a list row, showing its cover, title, comment count, collect
 * state, duration and play count, and sets up the row's click handlers. Tapping the title or the
 * cover passes the item's URL, title and row position to setupPlayer, which configures the shared
 * videoOptions builder and builds it onto that row's SampleCoverVideo. The collect checkbox
 * disables itself and calls careVideo, which posts to a collect or cancel endpoint. On the reply,
 * careVideo writes the new flag back into mData or restores the box. Player callbacks switch
 * muting so playback is silent in the list and audible in fullscreen.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.video.SampleCoverVideo;
import com.lanlalor.xiubo.activity.video.SimpleDetailActivity;
import com.lanlalor.xiubo.model.MiniVideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.view.FrescoImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.constants.ApiBase;
import app.permission.ToastUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class VideoListAdapter extends BaseQuickAdapter<MiniVideoModel.DBean.ItemsBean, BaseViewHolder> {
    /**
     * One builder is shared by every row and reconfigured on each tap. It is not assigned in this
     * class, so it has to be set before the first tap reaches setupPlayer.
     */
    public GSYVideoOptionBuilder videoOptions;
    protected VideoListAdapter() {
        super(0);
    }

    /**
     * Runs for every bound row, and each listener is set again here with this item and holder, so
     * a recycled row gets handlers for its new item.
     */
    @Override
    public void convert(final BaseViewHolder holder, final MiniVideoModel.DBean.ItemsBean item) {

        // The views are final so the click listeners below can capture them.
        final SampleCoverVideo videoView= holder.getView(R.id.mSampleVideo);
        final TextView titleView= holder.getView(R.id.mTvTitle);
        final TextView timeView= holder.getView(R.id.mTvTime);
        final TextView seeView= holder.getView(R.id.mTvSee);
        final TextView numView=holder.getView(R.id.mTvNum);
        final CheckBox careView=holder.getView(R.id.mBoxCare);
        FrescoImageView logoView=holder.getView(R.id.mIvLogo);


        // holder.getPosition() is read when the tap happens, not at bind time.
        holder.getView(R.id.mTvTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPlayer(item.getPlay_url(), item.getTitle(), holder.getPosition(), videoView);
            }
        });
        holder.getView(R.id.mIvLogo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPlayer(item.getPlay_url(), item.getTitle(), holder.getPosition(), videoView);
            }
        });


        // The whole item goes into the "bean" extra, so its type must be Serializable or
        // Parcelable for putExtra to accept it.
        holder.getView(R.id.mRlConversation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), SimpleDetailActivity.class).putExtra("bean",item));
            }
        });

        holder.getView(R.id.mIvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share only shows a toast, and no request is made.
                ToastUtil.showBottomToast("分享视频");
            }
        });



        logoView.setImageURI(ApiBase.toImageUrl(item.getCover()));
        titleView.setText(item.getTitle());
        // A comment count of "0" hides the badge, and any other count is shown as its original
        // string. The value must be numeric text, because Integer.valueOf throws otherwise.
        if (Integer.valueOf(item.getComment_num())==0){
            numView.setVisibility(View.GONE);
        }else{
            numView.setVisibility(View.VISIBLE);
            numView.setText(item.getComment_num());
        }

        // Only the exact string "0" leaves the box unchecked; "1", any other value or null all
        // show it checked.
        if (TextUtils.equals(item.getIs_collect(),"0")){
            careView.setChecked(false);
        }else{
            careView.setChecked(true);
        }
        // The duration is split into minutes and two-digit seconds: 125 gives "2" and "5", padded
        // to "2:05". Minutes are not folded into hours, so 3725 shows "62:05".
        String min=""+Integer.valueOf(item.getDuration())/60;
        String sec=""+Integer.valueOf(item.getDuration())%60;
         if (sec.length()==1){
            sec="0"+sec;
        }

        timeView.setText(min+":"+sec);

        try {
            // Counts under 10000 are shown as they are. Larger counts are shown in units of ten
            // thousand with one truncated decimal: 123456 gives 12, and 3456 / 1000 gives 3, so
            // the text is "12.3次浏览". A non-numeric value lands in the catch and is shown raw.
            if (Integer.valueOf(item.getPlay_num()) / 10000 == 0) {
                seeView.setText(item.getPlay_num() + "次浏览");
            } else {

                String tenThousands = "" + Integer.valueOf(item.getPlay_num()) / 10000;
                String firstDecimal = "" + Integer.valueOf(item.getPlay_num()) % 10000/ 1000;

                seeView.setText(tenThousands + "." + firstDecimal + "次浏览");

            }
        }catch (Exception e){
            seeView.setText(item.getPlay_num() + "次浏览");
        }




        // The CheckBox has already toggled when onClick runs, so isChecked() is the state the user
        // asked for. Disabling the box blocks further taps until careVideo enables it again in
        // either callback.
        careView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                careView.setEnabled(false);
                if (careView.isChecked()){
                   careVideo(item.getId(),true,careView,holder.getPosition());
                }else{
                    careVideo(item.getId(),false,careView,holder.getPosition());
                }
            }
        });
    }

    /**
     * Sets the URL, title and row position on the shared builder and builds it onto the given
     * player. The play tag and position let the player library match playback to this list and
     * row.
     */
    public final void setupPlayer(String url, String title, int pos, final SampleCoverVideo video) {
                        videoOptions
                                .setIsTouchWiget(false)
                                .setUrl( url)
                                .setSetUpLazy(true)
                                .setVideoTitle(title)
                                .setCacheWithPlay(true)
                                .setRotateViewAuto(true)
                                .setLockLand(true)
                                .setPlayTag(TAG)
                                .setShowFullAnimation(true)
                                .setNeedLockFull(true)
                                .setPlayPosition(pos)
                                .setVideoAllCallBack(new GSYSampleCallBack() {
                                    @Override
                                    public void onEnterFullscreen(String url, Object... objects) {
                                        super.onEnterFullscreen(url, objects);
                                        // GSYVideoManager.instance().setNeedMute gets false on entering fullscreen and true on
                                        // leaving it. onPrepared passes true only outside
                                        // fullscreen, so preparing inside fullscreen keeps it
                                        // false.
                                        GSYVideoManager.instance().setNeedMute(false);
                                        // objects[0] is cast to String and put on the title view
                                        // of the player returned by getCurrentPlayer().
                                        video.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                                    }

                                    @Override
                                    public void onPrepared(String url, Object... objects) {
                                        super.onPrepared(url, objects);
                                        if (!video.isIfCurrentIsFullscreen()) {
                                            GSYVideoManager.instance().setNeedMute(true);
                                        }
                                    }

                                    @Override
                                    public void onQuitFullscreen(String url, Object... objects) {
                                        super.onQuitFullscreen(url, objects);
                                        GSYVideoManager.instance().setNeedMute(true);
                                    }
                                })
                                .build(video);


                        // The inline title and back button are hidden, and the fullscreen button
                        // is rewired to startFullscreen.
                        video.getTitleTextView().setVisibility(View.GONE);

                        //设置返回键
                        video.getBackButton().setVisibility(View.GONE);

                        //设置全屏按键功能
                        video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startFullscreen(video);
                            }
                        });



    }



    /**
     * Opens the player in window fullscreen using the adapter's mContext.
     */
    public final void startFullscreen(StandardGSYVideoPlayer video) {
        video.startWindowFullscreen(mContext, true, true);
    }

    /**
     * Posts the video id to the collect path when type is true and to cancelCollect when it is
     * false, and passes the same path again as the third argument.
     */
    public final void careVideo(String id, final boolean type, final CheckBox box, final int position) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HnHttpUtils.postRequest(type ? "/microvideo/video/collect" : "/microvideo/video/cancelCollect", params,
                type ? "/microvideo/video/collect" : "/microvideo/video/cancelCollect", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String message) {
                        if (VideoListAdapter.this == null) {
                            return;
                        }
                        // Storing the flag in the backing item keeps the new state across rebinds,
                        // because convert reads is_collect again. position is the index captured
                        // at tap time.
                        mData.get(position).setIs_collect(type?"1":"0");
                        box.setEnabled(true);
                    }

                    @Override
                    public void hnErr(int errcode, String errmsg) {
                        if (VideoListAdapter.this == null) {
                            return;
                        }
                        // On failure the server message is shown, the box returns to its previous
                        // state and is enabled again.
                        ToastUtil.showBottomToast(errmsg);
                        box.setChecked(!type);
                        box.setEnabled(true);
                    }
                });
    }
}
