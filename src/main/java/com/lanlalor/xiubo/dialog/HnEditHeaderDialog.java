/*
 * Offers a camera capture or a gallery pick, then turns the reply into a bitmap. A camera reply
 * yields the small image in its extras; otherwise the picked uri is decoded through the content
 * resolver. Unless the crop argument is false, the bitmap is cut to the centred crop ratio. The
 * bitmap and uri then go to the listener, and the bitmap may be null if nothing could be read.
 * After any OK reply with an intent, the sheet dismisses itself.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.android.luyu168.lskk.R;

import java.io.InputStream;

import butterknife.ButterKnife;

/**
 * Bottom sheet to take a photo or pick one from the gallery. The picked image is cropped to the
 * crop size (square by default, none when built with newInstance(false)) and handed to the
 * listener with its uri; the sheet then closes.
 */
public class HnEditHeaderDialog extends AppCompatDialogFragment {

    /**
     * Request codes that tell onActivityResult which source answered.
     */
    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_GALLERY = 102;

    public interface OnImageSelectedListener {
        void onImageSelected(Bitmap bitmap, Uri imagePath);
    }

    public Activity activity;
    public OnImageSelectedListener listener;
    /**
     * These are proportions, not pixels: 1:1 by default, while setCropSize(16, 9) gives a 16:9
     * centred cut.
     */
    public int cropWidth = 1;
    public int cropHeight = 1;

    public static HnEditHeaderDialog newInstance() {
        return newInstance(true);
    }

    /**
     * The crop flag is kept in the arguments bundle, so it survives the fragment being recreated.
     */
    public static HnEditHeaderDialog newInstance(boolean crop) {
        Bundle args = new Bundle();
        args.putBoolean("crop", crop);
        HnEditHeaderDialog dialog = new HnEditHeaderDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setCropSize(int width, int height) {
        cropWidth = width;
        cropHeight = height;
    }

    public void setOnImageSelectedListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;
            case R.id.tv_galley:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                break;
            // Any other clicked view just closes the sheet.
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply without an intent, leaves the sheet open and does not call
        // the listener.
        if (resultCode != Activity.RESULT_OK || null == data) {
            return;
        }
        Uri uri = data.getData();
        Bitmap bitmap = null;
        // A camera reply with extras takes its bitmap from the "data" extra; otherwise the uri, if
        // any, is decoded. The uri is still passed to the listener and may be null for the camera.
        if (requestCode == REQUEST_CAMERA && null != data.getExtras()) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (null != uri) {
            // try-with-resources closes the stream, and a failure to open or decode leaves the
            // bitmap null.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        if (null != bitmap && getArguments().getBoolean("crop", true)) {
            bitmap = crop(bitmap);
        }
        if (null != listener) {
            listener.onImageSelected(bitmap, uri);
        }
        dismiss();
    }

    /**
     * The largest centred part of the bitmap with the crop size's proportions.
     */
    public Bitmap crop(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        // The full width is tried first and the height derived from it. For example, a 1000x800
        // image at 1:1 gives ch = 1000, which is too tall, so ch = 800 and cw = 800, cut from x =
        // 100, y = 0.
        int cw = w, ch = w * cropHeight / cropWidth;
        if (ch > h) {
            ch = h;
            cw = h * cropWidth / cropHeight;
        }
        // Integer division can yield zero, for example on a 1-pixel-wide image at a 1:3 ratio. In
        // that case the source is returned uncropped.
        if (cw <= 0 || ch <= 0) {
            return src;
        }
        return Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because onCreateDialog inflates with it and onActivityResult reads through its
        // content resolver.
        activity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(activity, R.layout.dialog_edit_header, null);
        ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(activity, R.style.PXDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // A bottom gravity plus a match-parent width make the dialog a full-width sheet along the
        // bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }
}
