/*
 * Lets a user edit a union's name, intro and logo and save them to the server. The starting values
 * arrive as intent extras and fill the fields and views. The intro is edited in
 * HnEditUnionIntroActivity and comes back through onActivityResult. The logo is picked in a
 * dialog, saved to a local PNG and uploaded, and the upload response replaces it. editUnion sends
 * the typed name with the current intro and logo fields, posts an update event on success and
 * closes the screen.
 */
package com.lanlalor.xiubo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.dialog.HnEditHeaderDialog;
import com.lanlalor.xiubo.eventbus.HnUnionInfoUpdateUpdate;
import com.lanlalor.xiubo.model.HnUnionMembersModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.view.FrescoImageView;

import app.constants.ApiUrls;
import app.image.BitmapFileSaver;
import app.activity.ActivityStack;
import app.permission.AppInstallUtil;
import app.permission.DateUtil;
import app.permission.FileUtil;
import app.permission.FrescoUtils;
import app.permission.RandomUtil;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import app.download.UploadUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class HnEditUnionActivity extends BaseActivity {

    public FrescoImageView ivLogo;
    public EditText etName;
    public TextView tvIntro;
    public TextView mTvSave;
    public CheckBox checkbox;
    public TextView tvLivePro;

    /**
     * These are the values that editUnion sends; the intro editor and a successful upload
     * overwrite intro and logo, so they can differ from what the extras supplied.
     */
    public String groupId;
    public String groupName;
    public String intro;
    public String logo;
    /**
     * Starts true, so saving is allowed until the agreement box is unchecked; the checkbox
     * listener sets it on every change.
     */
    public boolean agreed = true;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_edit_union;
    }

    @Override
    public void getInitData() {
        // The view fields must already be bound, since the extras go straight into them; with no
        // extras the string fields stay null and the views keep their layout contents.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupId = bundle.getString("groupId");
            groupName = bundle.getString("name");
            intro = bundle.getString("intro");
            logo = bundle.getString("logo");
            etName.setText(groupName);
            tvIntro.setText(intro);
            ivLogo.setController(FrescoUtils.getController(logo));
        }
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(HnEditUnionActivity.this);
        setImmersionTitle("编辑公会", true);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched back on in the next step.
        tvLivePro.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLivePro.getPaint().setAntiAlias(true);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                agreed = b;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code used when opening HnEditUnionIntroActivity, which returns the
        // text under the key intro; any other result, such as a cancelled editor, leaves intro as
        // it was.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                intro = bundle.getString("intro");
                tvIntro.setText(intro);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                showHeaderDialog();
                break;
            case R.id.tv_intro:
                Intent intent = new Intent(this, HnEditUnionIntroActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("intro", intro);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10000);
                break;
            // Each failed check shows a toast and returns before a request is sent; the name is
            // not trimmed, so a name of only spaces passes.
            case R.id.mTvSave:
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showBottomToast("公会名称不能为空");
                    return;
                }
                if (!agreed) {
                    ToastUtil.showBottomToast("您未同意公会协议");
                    return;
                }
                editUnion(name);
                break;
            case R.id.tv_live_pro:
                HnWebActivity.launch(this, "公会协议", ApiUrls.groupAgreementUrl, "minilive");
                break;
            default:
                break;
        }
    }

    /**
     * 编辑公会
     *
     * @param name 公会名称
     */
    public final void editUnion(String name) {
        // group_intro and group_logo come from the fields rather than the views, so they carry
        // whatever the intro editor or the last upload set.
        RequestParams params = new RequestParams();
        params.put("id", groupId);
        params.put("group_name", name);
        params.put("group_intro", intro);
        params.put("group_logo", logo);
        HnHttpUtils.postRequest("/group/index/editGroup", params, "/group/index/editGroup", new HnResponseHandler<HnUnionMembersModel>(HnUnionMembersModel.class) {

            @Override
            public void hnSuccess(String responseInfo) {
                // The response can arrive after the screen started closing; returning here skips
                // the event and the finish for an activity already going away.
                if (isFinishing()) {
                    return;
                }
                //修改成功后通知
                EventBus.getDefault().post(new HnUnionInfoUpdateUpdate(name, intro, logo));
                ActivityStack.getInstance().finishCurrent();
            }

            @Override
            public void hnErr(int errorNo, String hnMsg) {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showBottomToast(hnMsg);
            }
        });
    }

    /**
     * 弹出选择头像对话框
     */
    public void showHeaderDialog() {
        HnEditHeaderDialog dialog = HnEditHeaderDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "header");
        dialog.setOnImageSelectedListener(new HnEditHeaderDialog.OnImageSelectedListener() {
            @Override
            public void onImageSelected(Bitmap resource, Uri resultUri) {
                if (resource != null) {
                    // The name joins an eight-digit yyyyMMdd stamp, an encoded five-character
                    // random string and .png, so files saved on the same day differ by their
                    // random part.
                    final File file = BitmapFileSaver.save(resource, DateUtil.formatNow("yyyyMMdd").toUpperCase() + RandomUtil.encode(AppInstallUtil.randomChars(false, 5)) + ".png");
                    if (file.exists()) {
                        uploadLogo(file);
                    }
                }
            }
        });
    }

    /**
     * 上传文件
     */
    public void uploadLogo(final File file) {
        UploadUtil.upload(file, 1, "public");
        UploadUtil.setCallback(new UploadUtil.UploadCallback() {

            @Override
            public void uploadSuccess(String response, Object obj, int flag) {
                //上传成功后删除本地图片
                FileUtil.deleteFile(file);
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showBottomToast("上传成功");
                done();
                // The server response becomes the new logo; the server record changes only when
                // the user later saves and editUnion sends it as group_logo.
                logo = response;
                ivLogo.setController(FrescoUtils.getController(logo));
            }

            @Override
            public void uploadProgress(int current, int total) {
            }

            @Override
            public void uploadError(int errorno, String strMsg) {
                // On failure the file is deleted and done() runs even if the activity is
                // finishing; only the toast is skipped.
                FileUtil.deleteFile(file);
                done();
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showBottomToast(strMsg);
            }
        });
    }
}
