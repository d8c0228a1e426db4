/*
 * Lets the user add a title, location, save flag and optional small category to an edited video,
 * then uploads a cover image and passes everything to the publish route. getInitData reads the
 * paths, duration and category from the starting intent, starts the location lookup and shows the
 * cover. Clicks arrive through onViewClicked. The location row may send the user to system
 * settings, and returning from there reruns initLocation through onActivityResult. The
 * small-category row starts ChooseSmallVideoTypeActivity with request code 1. Publishing disables
 * the button, and publishVideoCover re-enables it only when the upload fails; on success the
 * activity finishes.
 */
package com.lanlalor.xiubo.activity.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.CommonDialog;
import com.peltabex.livelibrary.model.HnLocationEntity;

import org.greenrobot.eventbus.EventBus;

import app.permission.ScreenUtil;
import app.live.connect.HnLocationBiz;
import app.download.UploadUtil;
import net.elrarix.RequestResult;
import app.image.BitmapFileSaver;
import app.permission.AppInstallUtil;
import app.permission.DateUtil;
import app.permission.FileUtil;
import app.permission.PermissionUtils;
import app.permission.RandomUtil;
import app.permission.ToastUtil;

import java.io.File;

@Route(path = "/app/publishVideoEditActivity", group = "app")
public class PublishVideoEditActivity extends BaseActivity {
    public ImageView ivCover;
    public CardView cv;
    public TextView tvVideoCategory;
    public TextView tvLocation;
    public RelativeLayout rlLocation;
    public TextView tvSmallCategory;
    public TextView mTvPublish;
    public TextView mTvSave;
    public RelativeLayout rlSmallCategory;
    public EditText etTitle;

    public String mCoverPath;
    public String mVideoPath;

    public long duration;

    public String mCateId;

    public String mIsMain;

    public String mCateName;

    public static final int Select_Small_Category = 10023;

    /**
     * "-1" means no small category has been chosen yet. Publishing is blocked while the
     * small-category row is visible and this value is unchanged.
     */
    public String mSVCategoryId = "-1";

    /**
     * Always sent as 0 in the publish bundle; nothing in this class changes it.
     */
    public int mPayType = 0;

    public File outFileImage;
    public HnLocationEntity mLocationEntity;

    public HnLocationBiz mHnLocationBiz;
    public static final int Open_Location_Code = 10024;
    public static final int Open_LocationSer_Code = 10025;

    /**
     * Set when the user taps the location row and the permission state is -1. After that, a
     * located city is offered in a confirm dialog instead of being shown directly.
     */
    public boolean mClickLocation = false;

    @Override
    public int getContentViewId() {
        return R.layout.act_publish_video;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.publish, true);
    }

    @Override
    public void getInitData() {
        mCoverPath = getIntent().getStringExtra("coverpath");
        mVideoPath = getIntent().getStringExtra("key_video_editer_path");
        duration = getIntent().getLongExtra("duration", 0L);
        mCateId = getIntent().getStringExtra("cateid");
        mCateName = getIntent().getStringExtra("cateName");
        mIsMain = getIntent().getStringExtra("is_main");
        // is_main only changes the screen when present. "1" hides the small-category row, any
        // other non-empty value shows it, and null or empty leaves the layout default. Because the
        // value is non-empty inside this block, the equals call cannot hit null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("is_main"))) {
            tvVideoCategory.setText(mCateName);
            if (getIntent().getStringExtra("is_main").equals("1")) {
                rlSmallCategory.setVisibility(View.GONE);
            } else {
                rlSmallCategory.setVisibility(View.VISIBLE);
            }
        }
        initLocation();
        Bitmap bitmap = BitmapFileSaver.load(mCoverPath);
        ivCover.setImageBitmap(bitmap);
        // The save toggle starts selected; its selected state is sent as isSave.
        mTvSave.setSelected(true);
    }

    /**
     * 获取用户位置
     */
    private void initLocation() {
        // The helper is fetched from getInstance once and reused, so reruns from onActivityResult
        // only restart it and set a new callback.
        if (mHnLocationBiz == null) {
            mHnLocationBiz = HnLocationBiz.getInstance();
        }
        mHnLocationBiz.startLocation();
        mHnLocationBiz.setLocationCallback(new HnLocationBiz.LocationCallback() {
            @Override
            public void onLocationSuccess(String adcodes, String city, String citycode, String longitude, String latitude) {
                // The entity is stored before the view check, so it still goes into the publish
                // bundle even if the views are already unbound.
                mLocationEntity = new HnLocationEntity(longitude, latitude, city, adcodes);
                // tvLocation becomes null once the view binding is unbound, so a late result must
                // not touch it.
                if (tvLocation == null ) return;
                if (mClickLocation) {
                    // Asks before using the city: the right button shows it, and the left button
                    // shows 未知 instead.
                    new CommonDialog.Builder(mActivity).setClickListen(new CommonDialog.TwoSelDialog() {
                        @Override
                        public void rightClick() {
                            tvLocation.setText(city);
                        }

                        @Override
                        public void leftClick() {
                            tvLocation.setText("未知");
                        }
                    }).setTitle(getString(R.string.location))
                            .setContent(getString(R.string.location_you_here) + adcodes + " " + city + getString(R.string.is_sure_user))
                            .setRightText(getString(R.string.useed)).build().show();
                } else {
                    tvLocation.setText(city);
                }
            }

            @Override
            public void onLocationFail(String reason, int type) {
                if (tvLocation != null) {
                    tvLocation.setText("未知");
                }
            }
        });
    }

    private void publishVideoCover() {
        showDoing("正在上传视频封面", null);
        // The file name is today's date as yyyyMMdd, then an encoded run of five random
        // characters, then .png.
        String fileName = DateUtil.formatNow("yyyyMMdd").toUpperCase() +
                RandomUtil.encode(AppInstallUtil.randomChars(false, 5)) + ".png";

        // The uploaded cover is a thumbnail taken from the video file, not the coverpath bitmap
        // shown in ivCover. The coverpath file is deleted only after a successful upload.
        Bitmap bitmap = BitmapFileSaver.getVideoThumbnail(mVideoPath);
        outFileImage = BitmapFileSaver.save(bitmap, fileName, 100);
        UploadUtil.upload(outFileImage, 1, "public");
        UploadUtil.setCallback(new UploadUtil.UploadCallback() {
            @Override
            public void uploadProgress(int current, int total) {

            }

            @Override
            public void uploadSuccess(String key, Object url, int type) {
                done();
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", key);
                bundle.putString("videoPath", mVideoPath);
                bundle.putString("title", etTitle.getText().toString().trim());
                bundle.putString("cateid", mCateId);
                bundle.putString("category_id", mSVCategoryId);
                bundle.putString("is_main", mIsMain);

                // Integer division by 1000 truncates, so 15500 becomes "15".
                bundle.putString("longTime", duration / 1000 + "");
                bundle.putBoolean("isSave", mTvSave.isSelected());

                // Always sent empty here.
                bundle.putString("price", "");//视频售价
                bundle.putInt("payType", mPayType);
                // location is added only once a location result has arrived; otherwise the key is
                // absent from the bundle.
                if (mLocationEntity != null) {
                    bundle.putParcelable("location", mLocationEntity);
                }
                // Navigation and the FINSH event are both sent before finish(), and this success
                // path is the only place the coverpath file is deleted.
                ARouter.getInstance().build("/app/videoPublishActivity").with(bundle).navigation();
                EventBus.getDefault().post(new RequestResult(0, "FINSH", true));
                FileUtil.deleteFilePath(mCoverPath);
                finish();
            }

            @Override
            public void uploadError(int code, String msg) {
                done();
                ToastUtil.showBottomToast("封面" + msg);
                // Upload failure is the only path that re-enables publish, which lets the user
                // retry.
                mTvPublish.setEnabled(true);
                mTvPublish.setClickable(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The small-category picker (request code 1) is handled only on RESULT_OK (-1). Both
        // settings codes retry the location request whatever the result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("id"))) {
                    // 选择小视频分类
                    mSVCategoryId = data.getStringExtra("id");
                    tvSmallCategory.setText(data.getStringExtra("name"));
                }
            }
        }
        if (Open_LocationSer_Code == requestCode || Open_Location_Code == requestCode) {
            initLocation();
        }
    }

    @Override
    public void onDestroy() {
        // The helper comes from getInstance and may outlive this activity. Clearing the callback
        // stops results from reaching a destroyed screen.
        if (mHnLocationBiz != null) {
            mHnLocationBiz.setLocationCallback(null);
        }
        super.onDestroy();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlLocation:
                // Any state other than -1 shows a settings dialog. State 0 opens this app's
                // details screen with Open_LocationSer_Code, and any other value opens the system
                // location settings with Open_Location_Code. With -1 the lookup restarts and
                // mClickLocation makes the result go through the confirm dialog.
                final int locationState = PermissionUtils.checkLocationPermission(mActivity);
                if (-1 != locationState) {
                    new CommonDialog.Builder(mActivity).setClickListen(new CommonDialog.TwoSelDialog() {
                        @Override
                        public void rightClick() {
                            if (locationState == 0) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, Open_LocationSer_Code);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, Open_Location_Code);
                            }
                        }

                        @Override
                        public void leftClick() {

                        }
                    }).setTitle(getString(R.string.need_find_you_loction))
                            .setContent(getString(locationState == 0 ?
                                    R.string.allow_firebird_to_visit_location :
                                    R.string.open_the_location_service_to_allow_the_fire_bird_to_visit_the_location))
                            .setRightText(getString(R.string.set)).build().show();
                } else {
                    mClickLocation = true;
                    if (mHnLocationBiz != null) {
                        mHnLocationBiz.startLocation();
                    }
                }
                break;
            case R.id.mTvPublish:
                // A small category is required only when its row is visible, which getInitData
                // arranges when is_main is present and not "1".
                if (rlSmallCategory.getVisibility() == View.VISIBLE && mSVCategoryId.equals("-1")) {
                    ToastUtil.showBottomToast("请选择小视频分类");
                } else {
                    // The button is disabled before the upload so repeat taps cannot start a
                    // second one; uploadError re-enables it.
                    mTvPublish.setEnabled(false);
                    mTvPublish.setClickable(false);
                    publishVideoCover();
                }
                break;
            case R.id.mTvSave:
                mTvSave.setSelected(!mTvSave.isSelected());
                break;
            case R.id.rlSmallCategory:
                // 去选择小视频分类
                startActivityForResult(new Intent(mActivity, ChooseSmallVideoTypeActivity.class), 1);
                break;
        }
    }


}
