/*
 * Builds one list row that plays a short video. The constructor binds the row's views and creates
 * a cover image and an option builder that the holder keeps. The adapter calls onBind each time
 * the holder is shown for a position. onBind feeds that item's cover, play URL and title into the
 * builder and applies it to the player. It then hides the player's own title and back button and
 * routes the fullscreen button to a fullscreen window. The row's duration label is hidden once the
 * video is prepared or finishes playing.
 */
package com.lanlalor.xiubo.activity.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlalor.xiubo.model.MiniVideoModel;
import com.hn.library.view.FrescoImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.constants.ApiBase;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {

    /**
     * Passed to the player as its play tag, together with the row position, on every bind.
     */
    public static final String TAG = "RecyclerView2List";

    public SampleCoverVideo gsyVideoPlayer;
    public TextView mTvTitle;
    public TextView mTvTime;
    public TextView mTvSee;
    public TextView mTvNum;
    public CheckBox mBoxCare;
    public RelativeLayout mRlConversation;
    public ImageView mIvShare;

    /**
     * Created in code rather than taken from the layout, so there is one cover view per holder. It
     * is handed to the player as its thumbnail again on each bind.
     */
    public FrescoImageView imageView;

    /**
     * Reused across binds: each onBind sets every option again before build applies them to the
     * player.
     */
    public GSYVideoOptionBuilder gsyVideoOptionBuilder;

    public Context context = null;

    public RecyclerItemNormalHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Fills the holder's view fields through RecyclerItemNormalHolder_ViewBinding; onBind
        // reads gsyVideoPlayer and mTvTime, so this must run first.
        ButterKnife.bind(this, itemView);
        imageView = new FrescoImageView(context);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Opens the player in a fullscreen window, passing true for both of the library's flag
        // arguments.
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
    }

    public void onBind(final int position, final MiniVideoModel.DBean.ItemsBean bean) {
        //增加封面
        imageView.setImageURI(ApiBase.toImageUrl(bean.getCover()));
        // The cover view may still sit inside the layout it was put in on the previous bind. A
        // view that has a parent cannot be added to another one, so it is detached before
        // setThumbImageView hands it over again.
        if (imageView.getParent() != null) {
            ViewGroup vp = (ViewGroup) imageView.getParent();
            vp.removeView(imageView);
        }
        String url = bean.getPlay_url();
        String title = bean.getTitle();
        // Lazy setup delays preparing the player until playback starts. The position and TAG let
        // the library tell which row owns the current playback. Touch gestures are turned off
        // while the player is in the row.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(url)
                .setSetUpLazy(true)
                .setVideoTitle(title)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)

                .setVideoAllCallBack(new GSYSampleCallBack() {

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // The duration label overlays the row, so it is hidden once playback has
                        // run to the end.
                        mTvTime.setVisibility(View.GONE);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Casts the first callback argument to String and shows it as the title of
                        // the fullscreen player, which getCurrentPlayer returns while fullscreen
                        // is active.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // The label is also hidden as soon as the video is prepared, so it does
                        // not cover the picture while the video plays.
                        mTvTime.setVisibility(View.GONE);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                }).build(gsyVideoPlayer);





        // In the row the title is shown by mTvTitle, which the adapter fills, so the player's own
        // title is hidden.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);

        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        // Replaces the library's default fullscreen handling with resolveFullBtn.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(gsyVideoPlayer);
            }
        });

    }



}
