/*
 * Publishes a video in two stages. getInitData reads the file path, title and cover from the
 * intent, then uploadVideo uploads the file through UploadUtil while the square bar and text show
 * the percent. On upload success, publish posts the returned key together with more intent extras.
 * Only a successful publish sets shareUrl and swaps the publishing panel for the published one,
 * and share refuses while shareUrl is empty. Callbacks that arrive while the activity is finishing
 * are ignored.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.HnVideoDetailModel;
import com.lanlalor.xiubo.widget.squprogress.SquareProgressBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import app.constants.ApiBase;
import app.download.UploadUtil;
import app.permission.FileUtil;
import app.permission.ToastUtil;

/**
 * Publishes the video handed over by the publish form: uploads the file with its progress, then
 * posts it to /video/app/publish with the uploaded cover, title, category, duration and price.
 * Once published it can be shared to QQ, WeChat, Weibo or moments. Without "isSave" the local
 * video file is removed after the upload.
 */
@Route(path = "/app/videoPublishActivity")
public class HnVideoPublishActivity extends BaseActivity {

    public SquareProgressBar mSp;
    public TextView mTvProgress;
    public LinearLayout mLlPublishing;
    public LinearLayout mLlPublished;

    /**
     * videoPath, title and cover are read from the intent once, in getInitData; shareUrl is set
     * only from the publish response.
     */
    public String videoPath;
    public String shareUrl;
    public String title;
    public String cover;

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_publish;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        // The published panel stays hidden until the publish request succeeds.
        mLlPublished.setVisibility(View.GONE);
    }

    @Override
    public void getInitData() {
        videoPath = getIntent().getStringExtra("videoPath");
        title = getIntent().getStringExtra("title");
        cover = getIntent().getStringExtra("imageUrl");
        uploadVideo();
    }

    public final void uploadVideo() {
        // Resets the bar and text to 0% before the upload starts.
        showProgress(0);
        // A missing or empty path passes null instead of a File.
        UploadUtil.upload(TextUtils.isEmpty(videoPath) ? null : new File(videoPath), 2, "public");
        UploadUtil.setCallback(new UploadUtil.UploadCallback() {
            @Override
            public void uploadSuccess(String key, Object url, int type) {
                if (isFinishing()) {
                    return;
                }
                // Without "isSave" (default false) the local file is deleted as soon as the upload
                // succeeds, before publish is sent, so the file is gone even if publishing then
                // fails.
                if (!getIntent().getBooleanExtra("isSave", false)) {
                    FileUtil.deleteFilePath(videoPath);
                }
                // The key returned by the upload becomes the "video" parameter of the publish
                // request.
                publish(key);
            }

            @Override
            public void uploadError(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                mTvProgress.setText("上传失败");
                ToastUtil.showBottomToast(msg);
            }

            @Override
            public void uploadProgress(int current, int total) {
                if (!isFinishing() && total > 0) {
                    // Integer percent: current 512 of total 2048 gives 51200 / 2048 = 25. A total
                    // of 0 is skipped so there is no division by zero.
                    showProgress(current * 100 / total);
                }
            }
        });
    }

    public final void publish(String videoKey) {
        RequestParams params = new RequestParams();
        params.put("video", videoKey);
        params.put("cover", cover);
        params.put("title", title);
        // "1" publishes under the chosen category itself, otherwise under the chosen small category.
        params.put("category_id", "1".equals(getIntent().getStringExtra("is_main"))
                ? getIntent().getStringExtra("cateid") : getIntent().getStringExtra("category_id"));
        // Duration is passed on as the "longTime" string from the intent.
        params.put("duration", getIntent().getStringExtra("longTime"));
        // The price is sent only when the form gave a non-empty one.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("price"))) {
            params.put("price", getIntent().getStringExtra("price"));
        }
        // The endpoint path also serves as the request tag.
        HnHttpUtils.postRequest("/video/app/publish", params, "/video/app/publish",
                new HnResponseHandler<HnVideoDetailModel>(HnVideoDetailModel.class) {
                    @Override
                    public void hnSuccess(String response) {
                        if (isFinishing()) {
                            return;
                        }
                        // A response without d leaves shareUrl unset, so the panel shows published
                        // but share still shows the not-finished toast.
                        if (model.getD() != null) {
                            shareUrl = model.getD().getShare_url();
                        }
                        showProgress(100);
                        mTvProgress.setText("发布成功");
                        mLlPublishing.setVisibility(View.GONE);
                        mLlPublished.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void hnErr(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        // On failure the publishing panel stays as it is and no retry is offered
                        // here.
                        mTvProgress.setText("发布失败");
                        ToastUtil.showBottomToast(msg);
                    }
                });
    }

    public final void showProgress(int percent) {
        mSp.setProgress(percent);
        mTvProgress.setText(percent + "%");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                finish();
                break;
            case R.id.mIvQq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.mIvWx:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.mIvSina:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.mIvFrind:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    public final void share(SHARE_MEDIA platform) {
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtil.showBottomToast("视频还未发布完成");
            return;
        }
        UMWeb web = new UMWeb(shareUrl);
        // The title falls back to the app name. The thumbnail uses the cover turned into a full
        // URL by ApiBase.toImageUrl, or the logo when there is no cover.
        web.setTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
        web.setDescription(getString(R.string.is_heris_here_most_voluptuous_little_video));
        web.setThumb(TextUtils.isEmpty(cover) ? new UMImage(this, R.drawable.logo) : new UMImage(this, ApiBase.toImageUrl(cover)));
        new ShareAction(this).setPlatform(platform).withMedia(web).share();
    }
}
