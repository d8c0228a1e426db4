/*
 * Wraps Glide so an ImageView can be filled from any source with an optional placeholder
 * thumbnail, a scale mode and an optional bitmap transformation. Every public loader ends in
 * loadWithTransform; the shorter variants fill in the default placeholder drawable and scale mode
 * 1, which is center-crop. Rounded transforms are cached per radius in a shared SparseArray behind
 * a synchronized getter, and the circle transform is created lazily once and then reused by all
 * circle loads.
 */
package app.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.android.luyu168.lskk.R;
import app.image.transform.RoundedCornersTransform;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Image loader for wrapping Glide behavior.*/
public final class ImageLoader {
    public static final ImageLoader INSTANCE=new ImageLoader();
    public static final int placeholderRes = R.drawable.default_live;
    /**
     * Keyed by the radius as passed in dp, before density scaling; a radius of 8 always maps to
     * one instance whose pixel size was fixed by the density of the first context that asked for
     * it.
     */
    public static final SparseArray<RoundedCornersTransform> roundedTransformCache = new SparseArray<>();
    public static final Lazy circleTransformLazy = LazyKt.lazy(CircleTransformFactory.INSTANCE);

    /**
     * Synchronized because SparseArray has no locking of its own; without it two callers could
     * both miss and put separate instances for the same radius.
     */
    public final synchronized BitmapTransformation getRoundedTransform(Context context, int radius) {
        RoundedCornersTransform transform = roundedTransformCache.get(radius);
        if (transform == null) {
            transform = new RoundedCornersTransform(context, radius);
            roundedTransformCache.put(radius, transform);
        }
        return transform;
    }

    public final BitmapTransformation getCircleTransform() {
        // The cast is needed because the Lazy is raw-typed; the first call runs
        // CircleTransformFactory.invoke, and later calls return the same object.
        return (BitmapTransformation) circleTransformLazy.getValue();
    }

    /* A non-zero placeRes is loaded uncached as thumbnail; scaleType 1 center-crops both requests. */
    @SuppressLint("CheckResult")
    public final <T> void loadWithTransform(ImageView iv, T imgPath, BitmapTransformation transform, int placeRes, final int scaleType) {

        // The option calls below ignore their return values and rely on Glide applying them to
        // this same builder, hence the CheckResult suppression.
        final RequestBuilder<Drawable> builder = Glide.with(iv.getContext())
                .load(imgPath);

        // Zero means no placeholder, so no thumbnail request is made; otherwise the resource loads
        // as a thumbnail with disk caching off and the same scale and transform, so its shape
        // matches the final image.
        if(placeRes!=0){
            final RequestBuilder<Drawable> thumbnail = Glide.with(iv.getContext())
                   .load(placeRes)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // Scale mode 1 center-crops, 2 centers inside, and any other value leaves Glide's
            // default fitting.
            if(scaleType==1){
                thumbnail.centerCrop();
            }else if(scaleType==2){
                thumbnail.centerInside();
            }
            if(transform!=null){
                thumbnail.transform(transform);
            }
            builder.thumbnail(thumbnail);
        }

        if(scaleType==1){
            builder.centerCrop();
        }else if(scaleType==2){
            builder.centerInside();
        }

        // Null means no custom shape; each transform in this package center-crops to the target
        // size itself before shaping.
        if(transform!=null){
            builder.transform(transform);
        }
        // into starts the request and binds it to the view, so it must come after every option has
        // been set.
        builder.into(iv);
    }

    public final <T> void loadImage(ImageView iv, T imgPath, int placeRes, int scale) {
        loadWithTransform(iv,imgPath,null,placeRes,scale);
    }

    public final <T> void loadImageScaled (ImageView iv, T imgPath, int scale) {
        // Supplies the default placeholder drawable; loadImageCropped calls this with scale mode
        // 1.
        loadImage(iv, imgPath, placeholderRes, scale);
    }

    public final <T> void loadImageCropped(ImageView iv, T imgPath) {
        loadImageScaled(iv, imgPath, 1);
    }


    public final <T> void loadCircle(ImageView iv, T imgPath, int placeRes, int scale){
        loadWithTransform(iv, imgPath, getCircleTransform(), placeRes, scale);
    }

    public final <T> void loadCircleScaled(ImageView iv, T imgPath, int scale) {
        loadCircle(iv, imgPath, placeholderRes, scale);
    }

    public final <T> void loadCircleDefault(ImageView iv, T imgPath) {
        loadCircleScaled(iv, imgPath, 1);
    }


    public final <T> void loadRounded(ImageView iv, T imgPath, int radius, int scale) {
        loadRoundedWithPlaceholder(iv, imgPath, radius, placeholderRes, scale);
    }

    /**
     * The placeholderRes parameter shadows the static field of the same name, so the caller's
     * value is the one used.
     */
    public final <T> void loadRoundedWithPlaceholder(ImageView iv, T imgPath, int radius,
                                                     int placeholderRes, int scale) {
        Context context = iv.getContext();
        // Radius is in dp; getRoundedTransform converts it to pixels only when it first creates
        // the instance for that radius.
        loadWithTransform(iv, imgPath, getRoundedTransform(context, radius),placeholderRes, scale);
    }

    public final <T> void loadRoundedCropped(ImageView iv, T imgPath, int radius) {
        loadRounded(iv, imgPath, radius, 1);
    }


}
