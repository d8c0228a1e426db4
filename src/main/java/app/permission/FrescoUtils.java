package app.permission;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import app.constants.ApiBase;

/**
 * Builds the Fresco controller for an image given as a URL, an image key of the server or a local
 * file path; animated images play on their own.
 */
public class FrescoUtils {

    public static DraweeController getController(String url) {
        return Fresco.newDraweeControllerBuilder()
                .setUri(toUri(url))
                .setAutoPlayAnimations(true)
                .build();
    }

    /**
     * The same for a view that already shows an image, reusing its old controller.
     */
    public static DraweeController getController(SimpleDraweeView view, String url) {
        return Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setUri(toUri(url))
                .setAutoPlayAnimations(true)
                .build();
    }

    public static Uri toUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return Uri.EMPTY;
        }
        if (url.startsWith("/") && new File(url).exists()) {
            return Uri.fromFile(new File(url));
        }
        return Uri.parse(ApiBase.toImageUrl(url));
    }
}
