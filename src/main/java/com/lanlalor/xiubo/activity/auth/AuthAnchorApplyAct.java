/*
 * Runs the anchor verification screen, where the user supplies three identity photos and submits
 * them together. Tapping one of the three cards opens an image dialog. The chosen bitmap is saved
 * to a PNG file and uploaded through the presenter, tagged with the card it belongs to. When the
 * upload succeeds, that tag and the returned key send the image to its preview and to the matching
 * path field. The submit button checks that all three paths are set before asking the presenter to
 * apply, and a successful apply closes the screen.
 */
package com.lanlalor.xiubo.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.dialog.HnEditHeaderDialog;
import com.hn.library.base.BaseActivity;

import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import app.permission.AppInstallUtil;
import app.permission.DateUtil;
import app.permission.LogUtil;
import app.permission.RandomUtil;
import app.permission.ToastUtil;
import app.image.ImageLoader;
import app.image.BitmapFileSaver;
import module.app.main.feature.auth.presenter.AnchorApplyPresenter;

import java.io.File;

/**
 * Receives every presenter result through RequestCallback, and the reqType string tells an upload
 * result apart from the final apply result.
 */
public class AuthAnchorApplyAct extends BaseActivity implements RequestCallback {
    public TextView tvTop;
    public ImageView imPerson;
    public CardView cardPerson;
    public ImageView imCountry;
    public CardView cardCountry;
    public ImageView imPersonTake;
    public CardView cardPersonTake;
    public TextView mTvBtn;
    public ImageView iv_web;

    public AnchorApplyPresenter presenter;
    /**
     * Holds the key returned by a successful upload of the front photo, not a local file path.
     * Only showSelectedImage sets it, and the two fields below follow the same rule for their
     * photos.
     */
    public String personFrontPath;
    public String nationalEmblemPath;
    public String handHeldPath;
    /**
     * Kept so requestSuccess can dismiss the dialog once its upload finishes. Each new picker
     * replaces the previous instance.
     */
    public HnEditHeaderDialog headerDialog;
    /**
     * Only checked for emptiness: a launch without the status extra closes the screen at once.
     */
    public String verifyStatus;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("主播认证", true);
        verifyStatus = getIntent().getStringExtra("anchor_verify_status");
        // Returning right after finish() means initView never runs, so no presenter is created for
        // a closing screen.
        if (TextUtils.isEmpty(verifyStatus)) {
            finish();
            return;
        }
        initView();
    }

    @Override
    public void getInitData() {

    }

    /**
     * Shared click handler for the bound views. The three card ids map to the tags select_one,
     * select_two and select_three, which later choose the preview and path field in
     * showSelectedImage.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_person:
                showImagePicker("select_one");
                break;
            case R.id.card_country:
                showImagePicker("select_two");
                break;
            case R.id.card_person_take:
                showImagePicker("select_three");
                break;
            case R.id.mTvBtn:
                // The checks run in front, back, hand-held order and stop at the first missing
                // photo, so each tap shows at most one toast.
                if (TextUtils.isEmpty(personFrontPath)) {
                    ToastUtil.showBottomToast("请选择身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(nationalEmblemPath)) {
                    ToastUtil.showBottomToast("请选择身份证反面照");
                    return;
                }
                if (TextUtils.isEmpty(handHeldPath)) {
                    ToastUtil.showBottomToast("请选择手持身份证照片");
                    return;
                }
                presenter.applyAuth(personFrontPath, nationalEmblemPath, handHeldPath);
                break;
        }
    }

    /**
     * Registers this activity as the presenter's callback, so upload and apply results arrive in
     * requestSuccess or requestFail.
     */
    public final void initView() {
        presenter = new AnchorApplyPresenter(this);
        presenter.setRequestCallback(this);
    }

    @Override
    public void requestSuccess(String reqType, String key, Object response) {
        // Hides the loading state shown by requesting() before branching, whatever the request
        // type.
        done();
        if ("upload_pic_file".equals(reqType)) {
            ToastUtil.showBottomToast(ScreenUtil.getString(R.string.upload_succeed));
            // The response is cast to the tag the upload was started with, e.g. select_two for the
            // back photo. The key is the uploaded image's location and becomes the stored path.
            String selectType = (String) response;
            LogUtil.logAll(TAG, "key：" + key);
            if (!TextUtils.isEmpty(key)) {
                showSelectedImage(selectType, key);
            }

            // isAdded keeps dismiss from running on a dialog the user has already closed.
            if (headerDialog != null && headerDialog.isAdded()) {
                headerDialog.dismiss();
            }
        }
        if ("Auth_Anchor".equals(reqType)) {
            ToastUtil.showCenterToast("资料上传成功");
            finish();
        }
    }

    @Override
    public void requestFail(String reqType, int errCode, String errMsg) {
        // Any failure, whether an upload or the apply, only shows the server message, and the
        // stored paths stay as they were.
        done();
        ToastUtil.showCenterToast(errMsg);
    }

    @Override
    public void requesting() {
        showDoing(getResources().getString(R.string.loading), null);
    }

    /**
     * The status must be non-empty, or onCreateNew finishes the new screen immediately.
     */
    public static void launch(Context context, String status) {
        final Intent it = new Intent(context, AuthAnchorApplyAct.class);
        it.putExtra("anchor_verify_status", status);
        context.startActivity(it);
    }

    /**
     * 显示上传图片的view
     */
    public final void showSelectedImage(String selectType, String path) {
        // An unknown tag or an empty path changes nothing. Each case updates its own preview and
        // path together, so the image shown matches the one that will be submitted.
        switch (selectType) {
            case "select_one":
                if (!TextUtils.isEmpty(path)) {
                    ImageLoader.INSTANCE.loadImage(imPerson, path, R.drawable.default_home_head, 2);
                    personFrontPath = path;
                }
                break;
            case "select_two":
                if (!TextUtils.isEmpty(path)) {
                    ImageLoader.INSTANCE.loadImage(imCountry, path, R.mipmap.verified_bg_emblem_nor, 2);
                    nationalEmblemPath = path;
                }
                break;
            case "select_three":
                if (!TextUtils.isEmpty(path)) {
                    ImageLoader.INSTANCE.loadImage(imPersonTake, path, R.mipmap.verified_bg_handheld_nor, 2);
                    handHeldPath = path;
                }
                break;
        }
    }

    public void showImagePicker(String type) {
        // The hand-held photo uses the dialog built with false and no crop size. The two ID-card
        // sides get a fixed 200 by 115 crop.
        if (type.equals("select_three")) {
            headerDialog = HnEditHeaderDialog.newInstance(false);
        } else {
            headerDialog = HnEditHeaderDialog.newInstance();
            headerDialog.setCropSize(200, 115);
        }
        headerDialog.show(getSupportFragmentManager(), "header");
        // The listener is attached after show(). Each selection starts one upload tagged with the
        // type captured here.
        headerDialog.setOnImageSelectedListener(new HnEditHeaderDialog.OnImageSelectedListener() {
            @Override
            public void onImageSelected(Bitmap bitmap, Uri imagePath) {
                if (bitmap != null) {
                    // The file name joins the yyyyMMdd date, an encoded form of five random chars,
                    // and .png, so repeated picks on one day get different files.
                    String date = DateUtil.formatNow("yyyyMMdd");
                    String rand = RandomUtil.encode(AppInstallUtil.randomChars(false, 5));
                    File file = BitmapFileSaver.save(bitmap,
                            date.toUpperCase() + rand + ".png");
                    // The upload starts only when the save produced an existing file. A null
                    // bitmap skips it silently and leaves the card unchanged.
                    if (file.exists()) {
                        //上传图片
                        presenter.uploadImage(file, type);
                    }
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.auth_achor_apply;
    }
}
