/*
 * Glide bitmap transformation that center-crops the source to the requested size and then recolors
 * it with one tint color. transform crops first and hands the result to tint, which draws it
 * through a color filter onto an ARGB_8888 bitmap of the same size, reused from the pool when
 * available. The cache key covers both the class and the color, so each tint is cached separately.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 *<p>Tint Transform class</p>
 */

public final class ColorTintTransform extends BitmapTransformation {
    /**
     * ARGB color int, used both by the color filter and in the disk cache key.
     */
    public final int color;

    public ColorTintTransform(int color) {
        this.color = color;
    }

    public final Bitmap tint(BitmapPool pool, Bitmap bitmap){
        // Uses the cropped bitmap's own width and height, so the output keeps its exact size.
        Bitmap pooledBitmap=pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap targetBitmap;
        if(pooledBitmap==null){
            targetBitmap=Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }else{
            targetBitmap=pooledBitmap;
        }
        Canvas canvas=new Canvas(targetBitmap);
        Paint paint=new Paint();
        paint.setAntiAlias(true);
        // SRC_ATOP paints the color only where the source has pixels and keeps the source alpha,
        // so an opaque tint such as 0xFF0000FF turns an opaque photo into a solid blue silhouette
        // while transparent areas stay transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);

        return targetBitmap;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping happens before tinting so the filter runs on only the pixels that will be
        // shown.
        Bitmap centerCropped= TransformationUtils.centerCrop(pool,toTransform,outWidth,outHeight);

        return tint(pool, centerCropped);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ColorTintTransform.class.getName().getBytes(Key.CHARSET));
        // Appends the color as 4 big-endian bytes so each color gets its own cache entry;
        // 0xFFFF0000 adds the bytes FF FF 00 00.
        messageDigest.update(ByteBuffer.allocate(4).putInt(color).array());
    }

}
