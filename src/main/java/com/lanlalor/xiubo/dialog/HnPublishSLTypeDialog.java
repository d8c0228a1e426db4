/*
 * Lets the user choose media for publishing from a bottom sheet: take a photo with the camera,
 * pick a photo or mp4 from the gallery, or ask the listener to shoot a video. onCreate prepares
 * the photo and video URIs used as output targets and shows a toast when storage permission is
 * missing. onCreateDialog reads the MediaType2 argument to decide which options are shown and
 * binds click handling through ButterKnife. onClick starts the camera or the picker with request
 * codes 1001 and 1002. onActivityResult turns the returned URI into a file path or a decoded
 * bitmap for PublishListener, then closes the dialog.
 */
package com.lanlalor.xiubo.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;

import com.android.luyu168.lskk.R;

import app.permission.ScreenUtil;
import app.permission.FileUtil;
import app.permission.LogUtil;
import app.permission.ToastUtil;
import app.permission.PermissionUtils;

import app.image.PhotoUriHelper;

import java.io.FileNotFoundException;
import java.net.URLDecoder;

public class HnPublishSLTypeDialog extends AppCompatDialogFragment {

  public View videoView;

  /**
   * Cached in onCreate and used as the Context for URIs, the content resolver and toasts while
   * results arrive.
   */
  public Activity activity;

  /**
   * Passed to the camera and the picker as their output target; onActivityResult falls back to it
   * when a result carries no data URI.
   */
  public Uri photoUri;

  public Uri videoUri;

  /**
   * Set in onCreateDialog from the "type" argument; onClick reads it to choose the picker's MIME
   * types.
   */
  public MediaType2 mediaType;

  public PublishListener listener;

  public void setListener(PublishListener listener) {
    this.listener = listener;
  }

  /**
   * The enum is stored as a Serializable in the arguments, so it is kept when the fragment is
   * recreated.
   */
  public static HnPublishSLTypeDialog newInstance(MediaType2 mediaType) {
    Bundle args = new Bundle();
    args.putSerializable("type", mediaType);
    HnPublishSLTypeDialog fragment = new HnPublishSLTypeDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any other result code, or a request code not matched below, leaves the dialog open.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1001://打开相机
        case 1002://打开图库
          Uri currentUri = null;
          boolean croped = false;
          // When the result has a data URI, that URI is cropped into photoUri. When it has none,
          // the result is treated as already in photoUri and the crop is skipped.
          if (data != null && data.getData() != null) {
            currentUri = data.getData();
            LogUtil.infoWithTag("<<", "uri=" + data.getData());
          } else {
            currentUri = photoUri;
            croped = true;
          }
          if (!croped) {
            // A SecurityException from cropping is ignored, and the result is still handled below.
            try {
              PhotoUriHelper.cropPhoto(activity, currentUri, photoUri, false);
            } catch (SecurityException e) {
            }
          }

          String path = null;
          try {
            // Decoding first lets percent-encoded text match; for example "video%2Fmp4" contains
            // "video/" only after decoding.
            path = URLDecoder.decode(currentUri.toString(), "UTF-8");
            // The media kind is judged from the URI text alone. A URI containing ".mp4" or
            // "video/" goes to onVideoPicked as a file path with no thumbnail. Anything else is
            // decoded from photoUri as a bitmap.
            if (path.contains(".mp4") || path.contains("video/")) {
              path = FileUtil.getFilePathFromUri(activity, currentUri);
              if (listener != null) {
                listener.onVideoPicked(path, null);
              }
            } else {
              Bitmap photo = PhotoUriHelper.decodeBitmap(activity, photoUri);
              if (listener != null) {
                listener.onPhotoPicked(photo, currentUri);
              }
            }
          } catch (Exception e) {
            // Any exception while resolving the path or decoding ends here, so the listener is not
            // called and only the toast appears.
            Toast.makeText(activity, "文件格式异常", Toast.LENGTH_SHORT).show();
          }

          // Dismisses only while the dialog is still showing.
          if (getDialog().isShowing()) {
            getDialog().dismiss();
          }
          break;

        case 1003:
          // Unlike the branch above, the fallback here is videoUri, and the temporary photo at
          // photoUri is deleted before decoding.
          currentUri = null;
          if (data != null && data.getData() != null) {
            currentUri = data.getData();
          } else {
            currentUri = videoUri;
          }
          try {
            activity.getContentResolver().delete(photoUri, null, null);
            Bitmap photo = PhotoUriHelper.decodeBitmap(activity, currentUri);
            if (listener != null) {
              listener.onPhotoPicked(photo, currentUri);
            }

          } catch (FileNotFoundException e) {
            Toast.makeText(activity, ScreenUtil.getString(R.string.not_find_file), Toast.LENGTH_SHORT)
                .show();
          }
          if (getDialog().isShowing()) {
            getDialog().dismiss();
          }
          break;
      }
    } else if (resultCode == Activity.RESULT_CANCELED) {
      if (getDialog().isShowing()) {
        getDialog().dismiss();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = getActivity();
    // Both URIs are created before any option is tapped, because onClick and onActivityResult use
    // them as fixed targets.
    photoUri = PhotoUriHelper.createTempPhotoUri(activity);
    videoUri = PhotoUriHelper.createVideoUri(activity);
    String[] needPermissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    // A missing permission only produces a toast; nothing here requests it, and the dialog opens
    // either way.
    if (!PermissionUtils.hasPermissions(activity, needPermissions)) {
      ToastUtil.showBottomToast("请打开存储权限");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View rootView = View.inflate(activity, R.layout.dialog_publish_sl_type, null);
    videoView = rootView.findViewById(R.id.llVideo);
    // getArguments() must be non-null, so the dialog has to be created through newInstance. With a
    // null type, neither visibility call below runs and both rows keep their layout state.
    this.mediaType = (MediaType2) getArguments().getSerializable("type");
    if (mediaType == MediaType2.ALL || mediaType == MediaType2.VIDEO) {
      videoView.setVisibility(View.VISIBLE);
    }
    if (mediaType == MediaType2.ALL || mediaType == MediaType2.PHOTO) {
      rootView.findViewById(R.id.tv_take_photo).setVisibility(View.VISIBLE);
    }

    // The binding looks up all four option views as required, so the layout must contain each of
    // them even when a row is not shown.
    ButterKnife.bind(this, rootView);
    Dialog dialog = new Dialog(activity, R.style.PXDialog);
    dialog.setContentView(rootView);
    dialog.setCanceledOnTouchOutside(true);
    Window win = dialog.getWindow();
    win.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams lp = win.getAttributes();
    // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
    lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
    win.setAttributes(lp);
    return dialog;
  }

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_take_photo:
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PhotoUriHelper.addOutputUri(photoIntent, photoUri);
        startActivityForResult(photoIntent, 1001);
        break;

      case R.id.tv_galley:
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // With a null mediaType, no MIME type is set on the picker intent.
        if (mediaType == MediaType2.ALL) {
          // Photos and mp4 video are requested together: any type, narrowed by the list of types.
          pickIntent.setType("*/*");
          pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/mp4"});
        } else if (mediaType == MediaType2.PHOTO) {
          pickIntent.setType("image/*");
        } else if (mediaType == MediaType2.VIDEO) {
          pickIntent.setType("video/mp4");
        }
        PhotoUriHelper.addOutputUri(pickIntent, photoUri);
        // resolveActivity returns null when no installed app handles the intent; checking it
        // avoids ActivityNotFoundException and shows a toast instead.
        if (pickIntent.resolveActivity(activity.getPackageManager()) != null) {
          startActivityForResult(pickIntent, 1002);
        } else {
          ToastUtil.showCenterToast("没有找到应用");
        }
        break;

      case R.id.tv_shoot_video:
        // This case calls the listener without a null check, so setListener must be called before
        // the user can tap this option.
        listener.onShoot();
        break;

      case R.id.tv_cancel:
        dismiss();
        break;
    }
  }

  public interface PublishListener {
    void onShoot();

    void onPhotoPicked(Bitmap photo, Uri originUri);

    void onVideoPicked(String path, Bitmap bitmap);
  }

  /**
   * PHOTO shows the take-photo row and limits the picker to images. VIDEO shows the video row and
   * limits the picker to mp4. ALL shows both rows and allows both kinds.
   */
  public enum MediaType2 {
    PHOTO, VIDEO, ALL
  }
}
