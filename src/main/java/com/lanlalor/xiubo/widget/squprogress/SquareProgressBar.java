/*
 * Strokes part of a rectangular outline drawn around the view's bounds. onDraw builds the closed
 * outline path each frame, starting at the top-left corner and going clockwise. It then draws the
 * leading part of the path's length that progress gives as a percentage. setProgress clamps to
 * 0..100 and asks for a redraw.
 */
package com.lanlalor.xiubo.widget.squprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * A square frame drawn clockwise from the top-left corner as far as the progress (0 to 100).
 */
public class SquareProgressBar extends View {

    /**
     * A percentage in 0..100 when written through setProgress.
     */
    public double progress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SquareProgressBar(Context context) {
        this(context, null);
    }

    public SquareProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the whole stroke inside the view's bounds.
        float inset = paint.getStrokeWidth() / 2;
        Path frame = new Path();
        frame.moveTo(inset, inset);
        frame.lineTo(getWidth() - inset, inset);
        frame.lineTo(getWidth() - inset, getHeight() - inset);
        frame.lineTo(inset, getHeight() - inset);
        frame.close();
        PathMeasure measure = new PathMeasure(frame, false);
        Path done = new Path();
        // For a 100x100 view with an 8px stroke, the inset is 4, each side is 92 and the length is
        // 368. Progress 50 takes 184px: the whole top edge and the whole right edge.
        measure.getSegment(0, (float) (measure.getLength() * progress / 100), done, true);
        canvas.drawPath(done, paint);
    }
}
