/*
 * Collects the data for a real-name certification request. Each of the three photo slots opens the
 * image dialog; the picked bitmap is saved to a file and uploaded, and the returned key is stored
 * in images and previewed. submit checks the text fields, the three keys and the agreement box in
 * turn, stopping at the first failure with a toast. It then posts everything, and on success opens
 * the state page and closes. The keys only exist after their uploads succeed, so all three photos
 * must be uploaded before submit can pass.
 */
package com.lanlalor.xiubo.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.view.FrescoImageView;
import com.lanlalor.xiubo.dialog.HnEditHeaderDialog;

import app.constants.ApiUrls;
import app.download.UploadUtil;
import app.image.BitmapFileSaver;
import app.permission.AppInstallUtil;
import app.permission.DateUtil;
import app.permission.FileUtil;
import app.permission.FrescoUtils;
import app.permission.RandomUtil;
import app.permission.ToastUtil;
import app.permission.ValidateUtil;

import java.io.File;

/**
 * The older real-name form: name, ID number, phone and code, and three ID photos (front, back,
 * hand-held), each uploaded when picked; the submit sends them for review.
 */
public class HnAuthenticationActivity extends BaseActivity {
    public EditText mApplyNameTv;
    public EditText mApplyIdcardTv;
    public EditText mEtPhone;
    public EditText mEtCheck;
    public EditText mEtImg1;
    public EditText mEtImg2;
    public EditText mEtImg3;
    public FrescoImageView mApplyImgoneImg;
    public FrescoImageView mApplyImgtwoImg;
    public FrescoImageView mApplyImgThreeImg;
    public TextView mApplyEnsureBtn;
    public CheckBox mCheckBox;
    public TextView mTvZheng;
    public TextView mTvFan;
    public TextView mTvHandleZheng;

    /**
     * Upload keys of the three photos, by slot 0 front, 1 back, 2 hand-held.
     */
    private final String[] images = new String[3];

    @Override
    public int getContentViewId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle("实名认证");
    }

    @Override
    public void getInitData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Each photo view passes its own slot index, which decides which images entry the
            // upload fills.
            case R.id.apply_imgone_img:
                pickImage(0, mApplyImgoneImg);
                break;
            case R.id.apply_imgtwo_img:
                pickImage(1, mApplyImgtwoImg);
                break;
            case R.id.apply_imgthree_img:
                pickImage(2, mApplyImgThreeImg);
                break;
            case R.id.tv_live_pro:
                HnWebActivity.launch(this, "直播协议", ApiUrls.liveAgreementUrl, "minilive");
                break;
            case R.id.apply_ensure_btn:
                submit();
                break;
        }
    }

    /**
     * The checks run in this order and each failure returns with one toast, so only the first
     * problem is reported.
     */
    private void submit() {
        String name = mApplyNameTv.getText().toString().trim();
        String cardId = mApplyIdcardTv.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCheck.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showBottomToast("请填写真实姓名");
            return;
        }
        if (!ValidateUtil.isIdCardFormatValid(cardId)) {
            ToastUtil.showBottomToast("请填写正确的身份证号码");
            return;
        }
        if (!ValidateUtil.isPhoneValid(phone)) {
            ToastUtil.showBottomToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showBottomToast("请填写验证码");
            return;
        }
        // A slot stays null until its upload succeeds, and TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(images[0]) || TextUtils.isEmpty(images[1]) || TextUtils.isEmpty(images[2])) {
            ToastUtil.showBottomToast("请上传身份证照片");
            return;
        }
        if (!mCheckBox.isChecked()) {
            ToastUtil.showBottomToast("请同意直播协议");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("realname", name);
        params.put("number", cardId);
        params.put("phone", phone);
        params.put("code", code);
        params.put("front_image", images[0]);
        params.put("back_image", images[1]);
        params.put("hand_image", images[2]);
        // The upload keys are sent, not the image files.
        HnHttpUtils.postRequest("/user/certification/add", params, TAG, new HnResponseHandler<BaseResponseModel>(this, BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                ToastUtil.showBottomToast("资料上传成功");
                // On success the state page is opened and this form is finished, so back leads
                // past it.
                openActivity(HnAuthStateActivity.class);
                finish();
            }

            @Override
            public void hnErr(int code, String msg) {
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    /**
     * Shows the picker dialog and sets its listener; the listener fires later, when an image is
     * chosen.
     */
    private void pickImage(final int slot, final FrescoImageView view) {
        HnEditHeaderDialog dialog = HnEditHeaderDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "header");
        dialog.setOnImageSelectedListener(new HnEditHeaderDialog.OnImageSelectedListener() {
            @Override
            public void onImageSelected(Bitmap bitmap, Uri uri) {
                if (bitmap == null) {
                    return;
                }
                // The file name is today's date plus an encoded string of five random characters,
                // so repeated picks get different names.
                final File file = BitmapFileSaver.save(bitmap, DateUtil.formatNow("yyyyMMdd")
                        + RandomUtil.encode(AppInstallUtil.randomChars(false, 5)) + ".png");
                // Stops without a message if the bitmap could not be written.
                if (file == null || !file.exists()) {
                    return;
                }
                // The busy indicator stays up until done() is called by either upload outcome.
                showDoing(getString(R.string.loading), null);
                // The callback is set on UploadUtil itself rather than per upload, so it must be
                // set before upload is called for this slot's result to land here.
                UploadUtil.setCallback(new UploadUtil.UploadCallback() {
                    @Override
                    public void uploadSuccess(String key, Object url, int type) {
                        done();
                        // The temporary file is deleted on both success and error.
                        FileUtil.deleteFile(file);
                        // Picking again for the same slot overwrites the earlier key.
                        images[slot] = key;
                        view.setController(FrescoUtils.getController(key));
                    }

                    @Override
                    public void uploadError(int code, String msg) {
                        done();
                        FileUtil.deleteFile(file);
                        ToastUtil.showBottomToast(msg);
                    }

                    @Override
                    public void uploadProgress(int current, int total) {
                    }
                });
                UploadUtil.upload(file, 1, "public");
            }
        });
    }
}
