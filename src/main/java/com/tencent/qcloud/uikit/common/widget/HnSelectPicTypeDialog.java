/*
 * Bottom dialog fragment offering camera, album or cancel; the buttons only notify the host
 * through OnSLPicTypeCallBack and close the dialog, leaving the host to start the pick.
 * onActivityResult handles three request codes: a camera or album result is saved through
 * PhotoUriHelper and its source URI passed to onPhoto, while a crop result deletes the temp photo
 * and saves the cropped one. mActivity, set in onCreate, is used by onCreateDialog, which sizes
 * the window and calls initView to create both target URIs and warn when storage permission is
 * missing.
 */
package com.tencent.qcloud.uikit.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.android.luyu168.lskk.R;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

import app.image.PhotoUriHelper;
import app.permission.LogUtil;
import app.permission.ToastUtil;
import app.permission.PermissionUtils;

import java.io.FileNotFoundException;

public class HnSelectPicTypeDialog extends AppCompatDialogFragment implements View.OnClickListener{
    /**
     * onActivityResult branches on these three codes; any other code with RESULT_OK is ignored.
     */
    public static final int REQUEST_CODE_CAMERA_PHOTO = 1001;//        拍照
    public static final int REQUEST_CODE_PICKED_PHOTO = 1002;//        取自相册
    public static final int REQUEST_CODE_CROP_PHOTO = 1003;//        裁剪
    public Activity mActivity;
    public OnSLPicTypeCallBack onSLPicTypeCallBack;
    public float mWidth = 240;
    public float mHeight = 240;
    /**
     * Fallback source when a camera or album result has no data, the target for the album path,
     * and the file deleted after a crop result.
     */
    public Uri mTempPhotoUri;
    /**
     * Used as the crop result when the returned intent carries no data.
     */
    public Uri mCroppedPhotoUri;


    private void initView(View view) {
        view.findViewById(R.id.tvCamera).setOnClickListener(this);
        view.findViewById(R.id.tvPhoto).setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        // Both URIs are made here, so they stay null until the dialog's view has been built.
        mTempPhotoUri = PhotoUriHelper.createTempPhotoUri(mActivity);
        mCroppedPhotoUri = PhotoUriHelper.createCroppedPhotoUri(mActivity);
        String[] perms = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean hasStorage = PermissionUtils.hasPermissions(mActivity, perms);
        // Only a toast is shown; no permission is requested and the buttons still work.
        if (!hasStorage) {
            ToastUtil.showBottomToast("请打开存储权限");

        }
    }


    public static HnSelectPicTypeDialog newInstance() {
        // The argument bundle is empty; no option is passed through it.
        Bundle args = new Bundle();
        HnSelectPicTypeDialog fragment = new HnSelectPicTypeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA_PHOTO:
                // Camera and album results share one path.
                case REQUEST_CODE_PICKED_PHOTO:
                    Uri sourceUri;
                    boolean useTempUri = false;
                    if (intent != null && intent.getData() != null) {//intent不为空 从相册选择照片 data 部分机型为空 所以使用mTempPhotoUri
                        sourceUri = intent.getData();
                        LogUtil.infoWithTag("<<", "uri=" + intent.getData());
                    } else {
                        sourceUri = mTempPhotoUri;
                        useTempUri = true;
                    }
                    Uri uri;
                    // Example: a camera result with no data saves mTempPhotoUri directly, while an
                    // album result with data is passed to cropPhoto with the temp URI as target
                    // and the temp URI is then saved; either way onPhoto receives sourceUri.
                    if (useTempUri) {
                        uri = sourceUri;
                    } else {
                        uri = mTempPhotoUri;
                        // A SecurityException from cropPhoto is ignored, so the save below still
                        // runs.
                        try {
                            //设置true 裁剪，设置false 不裁剪
                            PhotoUriHelper.cropPhoto(mActivity, sourceUri, uri, false);
                        } catch (SecurityException e) {

                        }
                    }
                    try {
                        PhotoUriHelper.saveImage(mActivity, uri);
                        if (onSLPicTypeCallBack != null) {
                            onSLPicTypeCallBack.onPhoto(sourceUri);
                        }

                        if (getDialog().isShowing()) {
                            getDialog().dismiss();
                        }

                    } catch (Exception e) {
                        Toast toast = Toast.makeText(mActivity, "文件格式错误", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    break;
                case REQUEST_CODE_CROP_PHOTO:
                    if (getDialog().isShowing()) {
                        getDialog().dismiss();
                    }
                    // uri, declared in the case above, shares the switch block's scope and is
                    // assigned on both branches here.
                    if (intent != null && intent.getData() != null) {
                        uri = intent.getData();
                    } else {
                        uri = mCroppedPhotoUri;
                    }
                    try {
                        // The temp photo is deleted before the cropped image is saved; a
                        // FileNotFoundException shows a toast.
                        mActivity.getContentResolver().delete(mTempPhotoUri, null, null);
                        PhotoUriHelper.saveImage(mActivity, uri);
                    } catch (FileNotFoundException e) {
                        Toast.makeText(mActivity, "保存图片失败", Toast.LENGTH_SHORT).show();
                    }
                    // The dialog may already be closed by the check above, so isShowing guards
                    // against a second dismiss.
                    if (getDialog().isShowing()) {
                        getDialog().dismiss();
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) { /*取消操作后会调用*/
            if (getDialog().isShowing()) {
                getDialog().dismiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvCamera) {
            if (onSLPicTypeCallBack != null) {
                onSLPicTypeCallBack.onCamera();
            }
            dismiss();
        } else if (view.getId() == R.id.tvPhoto) {
            if (onSLPicTypeCallBack != null) {
                // A null URI tells the host the album was chosen and no image exists yet.
                onSLPicTypeCallBack.onPhoto(null);
            }
            dismiss();
        } else if (view.getId() == R.id.tvCancel) {
            dismiss();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Relies on mActivity having been set in onCreate, which the framework runs before this
        // method.
        View v = View.inflate(mActivity, R.layout.dialog_select_pic_type, null);
        final Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //底部显示
        WindowManager.LayoutParams lp = window.getAttributes();
        Display defaultDisplay = mActivity.getWindowManager().getDefaultDisplay();
        lp.width = defaultDisplay.getWidth(); // 设置宽度填充满屏幕
        lp.height = UIUtils.getPxByDp(180); // 设置高度为180dp
        window.setAttributes(lp);
        // initView runs after the window is configured and creates the temp and crop URIs.
        initView(v);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * May stay unset; every use checks for null first.
     */
    public void setSLPicTypeCallBack(OnSLPicTypeCallBack onSLPicTypeCallBack) {
        this.onSLPicTypeCallBack = onSLPicTypeCallBack;
    }

    public interface OnSLPicTypeCallBack {
        void onPhoto(Uri uri);
        void onCamera();
    }
}
