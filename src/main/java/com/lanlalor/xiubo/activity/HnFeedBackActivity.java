/*
 * Collects feedback text, a contact and up to three pictures, then posts them. Picking a picture
 * saves the bitmap as a PNG and uploads it through UploadUtil, whose static callback is pointed at
 * this activity. Each upload result appends to two parallel lists, which showPics draws into three
 * fixed slots. commit sends the keys, and onDestroy drops the callback only if it still points
 * here.
 */
package com.lanlalor.xiubo.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.HnEditText;
import com.lanlalor.xiubo.dialog.HnEditHeaderDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.UploadUtil;
import app.image.BitmapFileSaver;
import app.permission.FrescoUtils;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;

/**
 * Feedback: the message (required), up to three pictures (uploaded when picked; a tap on one
 * takes it out) and a contact way, sent to /user/feedback/add.
 */
public class HnFeedBackActivity extends BaseActivity implements UploadUtil.UploadCallback {

    public EditText etData;
    public FrescoImageView ivPic1;
    public FrescoImageView ivPic2;
    public FrescoImageView ivPic3;
    public ImageView ivAdd;
    public HnEditText etWay;
    public TextView tvCommit;
    public LinearLayout llAdd;

    /**
     * Upload keys and URLs of the pictures, in the order they are shown.
     */
    public List<String> keys = new ArrayList<>();
    /**
     * keys and urls always change together, so index i of one matches index i of the other.
     * showPics reads only urls and commit sends only keys.
     */
    public List<String> urls = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.mine_item_feedback, true);
        showPics();
    }

    @Override
    public void getInitData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pic1:
                // The slot number equals the list index, because showPics fills slots from 0
                // upward with no gaps.
                removePic(0);
                break;
            case R.id.iv_pic2:
                removePic(1);
                break;
            case R.id.iv_pic3:
                removePic(2);
                break;
            case R.id.iv_add:
                HnEditHeaderDialog dialog = HnEditHeaderDialog.newInstance(false);
                dialog.show(getSupportFragmentManager(), "feedback");
                dialog.setOnImageSelectedListener(new HnEditHeaderDialog.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Bitmap bitmap, Uri imagePath) {
                        if (bitmap == null) {
                            return;
                        }
                        // The timestamp gives each pick its own file name. If saving yields null
                        // or no file, the pick ends with no upload and no message.
                        File file = BitmapFileSaver.save(bitmap, "feedback" + System.currentTimeMillis() + ".png");
                        if (file != null && file.exists()) {
                            showDoing(getString(R.string.loading), null);
                            // The callback is a static field shared by every caller of UploadUtil,
                            // so it is set again right before each upload.
                            UploadUtil.setCallback(HnFeedBackActivity.this);
                            UploadUtil.upload(file, 1, "public");
                        }
                    }
                });
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    public final void removePic(int index) {
        // An index past the end is ignored. For example, with one picture a stray call for index 2
        // changes nothing.
        if (index < keys.size()) {
            keys.remove(index);
            urls.remove(index);
            showPics();
        }
    }

    /**
     * Fills the picture slots in order; the add button shows while a slot is free.
     */
    public final void showPics() {
        FrescoImageView[] pics = {ivPic1, ivPic2, ivPic3};
        for (int i = 0; i < pics.length; i++) {
            // For example, with 2 URLs slots 1 and 2 show, slot 3 hides, and the add button shows
            // because 2 < 3.
            if (i < urls.size()) {
                pics[i].setVisibility(View.VISIBLE);
                pics[i].setController(FrescoUtils.getController(urls.get(i)));
            } else {
                pics[i].setVisibility(View.GONE);
            }
        }
        ivAdd.setVisibility(urls.size() < pics.length ? View.VISIBLE : View.GONE);
    }

    public final void commit() {
        String content = etData.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showBottomToast("请输入反馈内容");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("content", content);
        params.put("contact", etWay.getText().toString().trim());
        // join gives an empty string when there are no pictures and "k1,k2" for two.
        params.put("imgs", TextUtils.join(",", keys));
        // Every path out of the request calls done, so the loading view shown here always closes.
        showDoing(getString(R.string.loading), null);
        HnHttpUtils.postRequest("/user/feedback/add", params, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                done();
                ToastUtil.showBottomToast("提交成功，感谢您的反馈");
                finish();
            }

            @Override
            public void hnErr(int code, String msg) {
                done();
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    @Override
    public void uploadSuccess(String key, Object url, int type) {
        done();
        // done runs first, so the loading view from the pick closes even when the result is
        // dropped. A result that comes after the screen starts finishing, or when three pictures
        // are already held, is discarded, which keeps the lists within the three slots.
        if (isFinishing() || urls.size() >= 3) {
            return;
        }
        keys.add(key);
        urls.add(String.valueOf(url));
        showPics();
    }

    @Override
    public void uploadError(int code, String msg) {
        done();
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void uploadProgress(int current, int total) {

    }

    @Override
    public void onDestroy() {
        // Clearing only its own registration leaves a callback that another screen set afterwards
        // in place.
        if (UploadUtil.callback == this) {
            UploadUtil.setCallback(null);
        }
        super.onDestroy();
    }
}
