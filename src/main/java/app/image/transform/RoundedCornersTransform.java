/*
 * Glide bitmap transformation that center-crops the source to the requested size and then draws it
 * as a rectangle with rounded corners. The constructor converts the radius from dp to pixels using
 * the context's display density, and that pixel value drives both the drawing and the cache key.
 * transform crops first, then roundCorners paints the crop through a shader onto an ARGB_8888
 * bitmap of the same size, taken from the pool when one is free.
 */
package app.image.transform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Radius in pixels, fixed at construction, so the instance keeps the density of the context it
     * was built with.
     */
    public final float radius;

    public RoundedCornersTransform(Context context,float  radius) {
        Resources resources= context.getResources();
        // A radius of 8 on a screen with density 3.0 becomes 24 pixels.
        this.radius = radius * resources.getDisplayMetrics().density;
    }

    public final Bitmap roundCorners(BitmapPool pool, Bitmap bitmap){
        Bitmap targetBitmap;
        // The target matches the input's width and height, so only the corners change, not the
        // size.
        Bitmap pooledBitmap=pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if(pooledBitmap==null){
            targetBitmap=Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }else{
            targetBitmap=pooledBitmap;
        }

        Canvas canvas=new Canvas(targetBitmap);
        Paint paint=new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        // The rectangle spans the whole bitmap, so the rounding applies at its outer edges; a
        // radius of 0 gives a plain rectangle.
        RectF rectF=new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return targetBitmap;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
         // Cropping to outWidth x outHeight first keeps the corner radius the same pixel size in
         // the final image instead of scaling it.
         Bitmap centerCropped= TransformationUtils.centerCrop(pool,toTransform,outWidth,outHeight);
        return roundCorners(pool,centerCropped);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key holds the pixel radius as a float string, such as RoundedCornersTransform24.0,
        // so different radii or densities are cached separately.
        messageDigest.update(("app.image.transform.RoundedCornersTransform" + radius).getBytes(Charset.forName("UTF-8")));
    }

}
