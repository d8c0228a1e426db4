/*
 * Zero-argument Kotlin function object that returns a new CircleCropTransform each time it is
 * invoked; ImageLoader hands its singleton to LazyKt.lazy, so only one circle transform is built,
 * on first use.
 */
package app.image;

import app.image.transform.CircleCropTransform;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CircleTransformFactory extends Lambda<CircleCropTransform> implements Function0<CircleCropTransform> {
    public static final CircleTransformFactory INSTANCE=new CircleTransformFactory();

    public CircleTransformFactory() {
        super(0);
    }

    @Override
    public final CircleCropTransform invoke() {
        return new CircleCropTransform();
    }

}
