// Stand-in base for the Tencent UGCKit screens (record, cut, mix, pickers): a title bar over the screen's own content; no camera, codec or renderer.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.component.TitleBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UGCKitView extends LinearLayout {
    protected final TitleBarLayout titleBar;

    public UGCKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    protected TextView addButton(String text) {
        TextView button = new TextView(getContext());
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    /** A result for videoPath with a plain cover image written next to the app's cache. */
    protected UGCKitResult resultFor(String videoPath) {
        UGCKitResult result = new UGCKitResult();
        result.outputPath = videoPath;
        File cover = new File(getContext().getCacheDir(), "ugc_cover_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(cover)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            result.coverPath = cover.getAbsolutePath();
        } catch (IOException e) {
            result.errorCode = -1;
            result.descMsg = e.getMessage();
        }
        return result;
    }
}
