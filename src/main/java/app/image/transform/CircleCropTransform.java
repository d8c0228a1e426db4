/*
 * Glide bitmap transformation that center-crops the source to the requested size and then draws it
 * inside a circle. transform runs the crop first and passes the result to cropCircle, which paints
 * through a shader onto a square ARGB_8888 bitmap taken from the pool when one is free, or newly
 * created otherwise. Pixels outside the circle are not drawn.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class CircleCropTransform extends BitmapTransformation {
    static {
        // Builds a Companion instance when the class initializes and does not keep it.
        new Companion();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the fixed class name with no parameters, because every instance draws the
        // same shape, so cached circle results are shared across instances.
        messageDigest.update("app.image.transform.CircleCropTransform".getBytes(Key.CHARSET));
    }

    public final Bitmap cropCircle(BitmapPool pool, Bitmap bitmap){
        // Both sides use the width, so the target is square; a 200-wide input gives a circle
        // centered at (100,100) with radius 100.
        Bitmap pooledBitmap=pool.get(bitmap.getWidth(),bitmap.getWidth(),Bitmap.Config.ARGB_8888);
        Bitmap targetBitmap;
        if(pooledBitmap==null){
            targetBitmap=Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        }else{
            targetBitmap=pooledBitmap;
        }
        Canvas canvas=new Canvas(targetBitmap);
        Paint paint=new Paint();
        paint.setAntiAlias(true);
        // The shader supplies the source pixels that fill the circle, and CLAMP repeats edge
        // pixels wherever the circle reaches past the bitmap.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(bitmap.getWidth()/2f, bitmap.getWidth()/2f,
                (bitmap.getWidth()/2f),paint);
        return targetBitmap;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
         // The pool-aware crop to outWidth x outHeight comes first so cropCircle receives an image
         // already at the final size.
         Bitmap centerCropped= TransformationUtils.centerCrop(pool,toTransform,outWidth,outHeight);
        return cropCircle(pool, centerCropped);
    }

    public static final class Companion{
        public Companion(){}
    }


}
