/*
 * Plays one video whose URL and title arrive as Intent extras ("videoUrl", "title"), full screen
 * with no title bar or status bar. onCreate sets the layout and then calls init, which configures
 * the player and an OrientationUtils and starts playback. The full-screen button rotates the
 * screen instead of entering the player's own full-screen mode, and onBackPressed undoes that
 * rotation before allowing exit. When an "id" extra is present, a close button lets the user
 * confirm deleting that video on the server. After a successful delete, an EventBus RequestResult
 * carrying "DR_VIDEO_DELETE" and the id is posted before the activity finishes.
 */
package com.lanlalor.xiubo.activity.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.MiniVideoModel;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.VideoPlayer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import net.elrarix.RequestResult;
import app.permission.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 简单的播放器
 */

public class SimplePlayerActivity extends AppCompatActivity implements View.OnClickListener{

    public VideoPlayer videoPlayer;

    public OrientationUtils orientationUtils;

    public String id;

    public MiniVideoModel.DBean.ItemsBean bean;


    /**
     * Posts the given id to the add-number endpoint; both callbacks are empty, so neither success
     * nor an error reaches the user.
     */
    private void careVideo(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HnHttpUtils.postRequest("/microvideo/video/addNum",params,"/microvideo/video/addNum",new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class){

            @Override
            public void hnSuccess(String msg) {
            }

            @Override
            public void hnErr(int errCode, String errMsg) {

            }
        });

    }


    private void init() {
        String source1 = getIntent().getStringExtra("videoUrl");
        // The id also drives onClick, which sends it as "video_id" in the delete request.
        id = getIntent().getStringExtra("id");
        View mIClose = findViewById(R.id.mIClose);
        // The close button is shown only when an id was passed; otherwise it keeps its visibility
        // from the layout, though its listener is attached either way.
        if (!TextUtils.isEmpty(id)){
            mIClose.setVisibility(View.VISIBLE);
        }
        mIClose.setOnClickListener(this);

        // The player must be set up with the source before startPlayLogic at the end of init,
        // which begins playback once every drawable and listener is configured.
        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setUp(source1, true, getIntent().getStringExtra("title"));
        // This center-cropped bg_live image is given to the player as its thumbnail view.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.bg_live);
        videoPlayer.setThumbImageView(imageView);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick switches between portrait and landscape; onBackPressed reaches
                // this same handler through performClick to get back to portrait.
                orientationUtils.resolveByClick();
            }
        });
        // Turns on the player's touch gesture handling.
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // These drawables restyle the bottom progress bar, the volume dialog, the progress dialog
        // and the seekbar with its thumb.
        videoPlayer.setBottomProgressBarDrawable(getResources().getDrawable(R.drawable.video_new_progress));//设置底部进度条颜色
        videoPlayer.setDialogVolumeProgressBar(getResources().getDrawable(R.drawable.video_new_volume_progress_bg));//音量条
        videoPlayer.setDialogProgressBar(getResources().getDrawable(R.drawable.video_new_progress));//progressbar
        videoPlayer.setBottomShowProgressBarDrawable(getResources().getDrawable(R.drawable.video_new_seekbar_progress), getResources().getDrawable(R.drawable.video_new_seekbar_thumb));//seekbar
        videoPlayer.setDialogProgressColor(getResources().getColor(R.color.color_text_bule), -11);
        videoPlayer.startPlayLogic();
    }

    /**
     * In landscape, the first back press only clicks the full-screen button to rotate back, and
     * the event is consumed; a second press in portrait exits.
     */
    @Override
    public void onBackPressed() {

        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }

        // The player's callbacks are cleared before the normal back handling finishes the
        // activity.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before content is added, so this must stay ahead
        // of setContentView, and init must follow setContentView because it looks up views in that
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);   //去掉信息栏
        setContentView(R.layout.act_video_player);
        init();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by GSYVideoManager; the null check covers an orientationUtils
        // that init never created.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming are forwarded to the player, so playback stops while the activity
        // is in the background.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    // 点击关闭按钮
    @Override
    public void onClick(View v) {
        // The only view with this activity as its listener is the close button; leftClick is
        // empty, so cancelling just closes the dialog.
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle("提示").setContent("是否删除你的达人视频？").setClickListen(new CommonDialog.TwoSelDialog() {
            @Override
            public void rightClick() {
                RequestParams params = new RequestParams();
                params.put("video_id",id);
                // On success it shows a toast, posts the delete event with the id so subscribers
                // can react, and finishes; on error it shows the server's message and the player
                // stays open.
                HnHttpUtils.postRequest("/video/app/deleteVideo",params,"VIDEO_APP_DELETE_VIDEO",new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class){

                    @Override
                    public void hnSuccess(String msg) {
                        ToastUtil.showBottomToast("已删除达人视频");
                        EventBus.getDefault().post(new RequestResult(0, "DR_VIDEO_DELETE", id));
                        finish();
                    }

                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        ToastUtil.showBottomToast(errMsg);
                    }
                });
            }

            @Override
            public void leftClick() {

            }
        }).build().show();
    }
}
