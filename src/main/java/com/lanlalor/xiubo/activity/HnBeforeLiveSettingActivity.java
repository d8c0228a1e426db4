/*
 * Sets up a live broadcast and starts it. onCreateNew pre-fills the cover, category and title from
 * the "bean" extra, falls back to the user's avatar when no cover came, and reads the city from
 * HnMainActivity.currentLocation. The user can toggle showing the city, pick a category through
 * HnChooseLiveTypeActivity (returned in onActivityResult), upload a new cover and pick at most one
 * share platform. startLive posts these choices and shares the title if a platform was picked. It
 * then opens the anchor room with the answer and closes this screen.
 */
package com.lanlalor.xiubo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;
import com.hn.library.view.HnEditText;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.dialog.HnEditHeaderDialog;
import com.lanlalor.xiubo.model.HnCanLiveModel;
import com.peltabex.livelibrary.model.HnStartLiveInfoModel;
import com.peltabex.livelibrary.ui.anchor.activity.HnAnchorActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;

import app.constants.ApiUrls;
import app.download.UploadUtil;
import app.image.ImageLoader;
import app.permission.ToastUtil;

/**
 * Before going live: the cover, the title, the city, the live category and a platform to share the
 * start on. Opened from the main screen with the anchor's live info ("bean"); "start" starts the
 * live (/live/anchor/start) and opens the anchor room with its answer ("data").
 */
public class HnBeforeLiveSettingActivity extends BaseActivity {
    /**
     * Request code for the category picker, checked again in onActivityResult.
     */
    public static final int REQUEST_LIVE_TYPE = 11;

    public TextView tvCity;
    public ImageView ivClose;
    public HnEditText tvTitle;
    public TextView tvStart;
    public TextView mTvLiveType;
    public RadioButton mRbQq;
    public RadioButton mRbWx;
    public RadioButton mRbWxCri;
    public RadioButton mRbSina;
    public TextView mTvAgree;
    public View view_hide_vis;
    public ImageView iv_avatar;
    public RadioButton mRbQqZone;
    public GLSurfaceView mGLSurfaceView;

    /**
     * Holds the upload key of a new cover, or else the cover URL that came with the bean or the
     * avatar.
     */
    public String cover;
    public String categoryId;
    public String city;
    /**
     * When false, the city is sent empty and the label says location is off.
     */
    public boolean showCity = true;
    /**
     * sharePlatform and shareButton are set and cleared together by chooseShare; null means no
     * share.
     */
    public SHARE_MEDIA sharePlatform;
    public RadioButton shareButton;

    @Override
    public int getContentViewId() {
        return R.layout.activity_before_live_setting;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        HnLoginBean me = UserManager.getInstance().getUser();
        HnCanLiveModel.DBean bean = (HnCanLiveModel.DBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            cover = bean.anchor_live_img;
            categoryId = bean.anchor_category_id;
            tvTitle.setText(bean.anchor_live_title);
        }
        // A bean with no cover, or no bean at all, falls back to the signed-in user's avatar.
        if (TextUtils.isEmpty(cover) && me != null) {
            cover = me.getUser_avatar();
        }
        ImageLoader.INSTANCE.loadImageCropped(iv_avatar, cover);
        // With no known location the city is empty, which updateCity shows as the locating text;
        // the city is read only once, here.
        city = HnMainActivity.currentLocation == null ? "" : HnMainActivity.currentLocation.getmCity();
        updateCity();
    }

    @Override
    public void getInitData() {
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_city) {
            showCity = !showCity;
            updateCity();
        } else if (id == R.id.mTvLiveType) {
            Intent intent = new Intent(this, HnChooseLiveTypeActivity.class);
            // The current category is passed along so the picker can show its name.
            intent.putExtra("id", categoryId);
            intent.putExtra("name", mTvLiveType.getText().toString());
            startActivityForResult(intent, REQUEST_LIVE_TYPE);
        } else if (id == R.id.mTvAgree) {
            HnWebActivity.launch(this, "直播协议", ApiUrls.liveAgreementUrl, "minilive");
        } else if (id == R.id.iv_avatar) {
            chooseCover();
        } else if (id == R.id.tv_start) {
            startLive();
        } else if (view instanceof RadioButton) {
            chooseShare((RadioButton) view);
        }
    }

    public void updateCity() {
        // Three cases: a hidden city gives the location-off text, a shown but empty city gives the
        // locating text, otherwise the city name is shown.
        tvCity.setText(showCity ? (TextUtils.isEmpty(city) ? "定位中" : city) : "已关闭定位");
    }

    /**
     * One share platform at most; a second tap on the chosen one clears it.
     */
    public void chooseShare(RadioButton button) {
        // Tapping the selected button again unchecks it and clears both fields, so no share
        // happens.
        if (button == shareButton) {
            button.setChecked(false);
            shareButton = null;
            sharePlatform = null;
            return;
        }
        // Checks only the tapped button and unchecks the other four, since they are handled as one
        // group here.
        for (RadioButton b : new RadioButton[]{mRbQq, mRbWx, mRbWxCri, mRbSina, mRbQqZone}) {
            b.setChecked(b == button);
        }
        shareButton = button;
        int id = button.getId();
        // Any id that is not QQ, WeChat, Moments or Sina maps to QQ Zone.
        sharePlatform = id == R.id.mRbQq ? SHARE_MEDIA.QQ : id == R.id.mRbWx ? SHARE_MEDIA.WEIXIN
                : id == R.id.mRbWxCri ? SHARE_MEDIA.WEIXIN_CIRCLE : id == R.id.mRbSina ? SHARE_MEDIA.SINA : SHARE_MEDIA.QZONE;
    }

    /**
     * The picked picture is uploaded and becomes the cover.
     */
    public void chooseCover() {
        HnEditHeaderDialog dialog = HnEditHeaderDialog.newInstance(true);
        dialog.setOnImageSelectedListener(new HnEditHeaderDialog.OnImageSelectedListener() {
            @Override
            public void onImageSelected(Bitmap bitmap, Uri imagePath) {
                if (bitmap == null) {
                    return;
                }
                try {
                    // Every pick writes to the same cache file name, replacing the previous one.
                    File file = new File(getCacheDir(), "live_cover.png");
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    UploadUtil.setCallback(new UploadUtil.UploadCallback() {
                        @Override
                        public void uploadSuccess(String key, Object url, int type) {
                            // The key is what startLive sends; the preview uses the returned url
                            // when there is one, else the key.
                            cover = key;
                            ImageLoader.INSTANCE.loadImageCropped(iv_avatar, url == null ? key : url);
                        }

                        @Override
                        public void uploadError(int code, String msg) {
                            ToastUtil.showBottomToast(msg);
                        }

                        @Override
                        public void uploadProgress(int current, int total) {
                        }
                    });
                    UploadUtil.upload(file, 1, "public");
                } catch (Exception e) {
                    ToastUtil.showBottomToast("封面保存失败");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "cover");
    }

    public void startLive() {
        // A blank title stops the start with a toast, before any request is made.
        String title = tvTitle.getText() == null ? "" : tvTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showBottomToast("请输入直播标题");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("anchor_live_title", title);
        params.put("anchor_live_img", cover == null ? "" : cover);
        params.put("anchor_category_id", categoryId == null ? "" : categoryId);
        params.put("anchor_live_pay", "0");
        // The city is sent only when it is shown and not null; otherwise an empty string is sent.
        params.put("anchor_local", showCity && city != null ? city : "");
        // The start button is disabled during the request and enabled again on either answer,
        // blocking repeat taps.
        tvStart.setEnabled(false);
        HnHttpUtils.postRequest("/live/anchor/start", params, TAG, new HnResponseHandler<HnStartLiveInfoModel>(HnStartLiveInfoModel.class) {
            @Override
            public void hnSuccess(String response) {
                tvStart.setEnabled(true);
                // With no d in the answer the screen simply stays, with the button enabled again.
                if (model.getD() == null) {
                    return;
                }
                // Sharing starts before the anchor room opens, and only when a platform was
                // picked.
                if (sharePlatform != null) {
                    new ShareAction(HnBeforeLiveSettingActivity.this).setPlatform(sharePlatform).withText("我正在直播：" + title).share();
                }
                Intent intent = new Intent(HnBeforeLiveSettingActivity.this, HnAnchorActivity.class);
                // The answer's d is handed over as the "data" extra.
                intent.putExtra("data", model.getD());
                startActivity(intent);
                finish();
            }

            @Override
            public void hnErr(int code, String msg) {
                tvStart.setEnabled(true);
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data updates the category; a cancelled pick keeps the old
        // one.
        if (requestCode == REQUEST_LIVE_TYPE && resultCode == RESULT_OK && data != null) {
            categoryId = data.getStringExtra("id");
            mTvLiveType.setText(data.getStringExtra("name"));
        }
    }
}
