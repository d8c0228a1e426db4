/*
 * Draws a circular progress ring: a filled inner disc, a full track circle, then a progress arc
 * from the top running clockwise over progress / maxProgress of 360 degrees. Colours are held as
 * resource ids and resolved during each draw, except the disc colour, which is resolved once in
 * the constructor. setProgress triggers a redraw, while setColors and setMaxProgress take effect
 * on the next one.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.peltabex.livelibrary.R;

/**
 * 圆形等待图
 */

public class CircleWaitView extends View {

    public final Context context;
    public final RectF arcRect;
    public final Paint arcPaint;
    public final Paint centerPaint;
    /**
     * These are colour resource ids, not ARGB values, so setColors must be given resource ids too.
     */
    public int trackColor = R.color.color_base_text;
    public int progressColor = R.color.color_backgroud_bottom;
    public int centerColor = R.color.transparent;
    public int defaultColor = R.color.comm_text_color_black_hs;

    public float maxProgress = 100f;
    public float progress = 0f;

    public CircleWaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        arcRect = new RectF();
        arcPaint = new Paint();
        centerPaint = new Paint();
        centerPaint.setColor(this.context.getResources().getColor(centerColor));
    }

    public void setColors(int trackColor, int progressColor) {
        this.trackColor = trackColor;
        this.progressColor = progressColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Non-square views use the smaller side, and the ring is drawn in that square at the
        // top-left corner rather than centred.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }

        int circleWidth = 6;
        arcPaint.setAntiAlias(true);


        canvas.drawColor(Color.TRANSPARENT);//设置透明
        // The radius is half the side minus 5, so the disc edge sits under the 6 px ring stroke.
        canvas.drawCircle(width / 2, height / 2, height / 2 - circleWidth + 1,
                centerPaint);

        // 2.使用canvas给控件画背景
        arcPaint.setStrokeWidth(circleWidth);//画笔触的宽度
        arcPaint.setStyle(Paint.Style.STROKE);
        // 画笔触的样式，STROKE的意思是空心！！是画出该图形轮廓！！
        arcRect.left = circleWidth / 2; // 左上角x
        arcRect.top = circleWidth / 2; // 左上角y
        arcRect.right = width - circleWidth / 2; // 右下角x
        arcRect.bottom = height - circleWidth / 2; // 右下角y
        arcPaint.setColor(context.getResources().getColor(trackColor));
        canvas.drawArc(arcRect, -90, 360, false, arcPaint); //从正上开始，顺时针到结束

        arcPaint.setColor(context.getResources().getColor(progressColor));
        // Example: progress 25 with max 100 sweeps 90 degrees, from 12 o'clock to 3 o'clock.
        canvas.drawArc(arcRect, -90, progress / maxProgress * 360, false, arcPaint); //从正上开始，顺时针到结束

        //最后复原
        arcPaint.setColor(context.getResources().getColor(defaultColor));
        
    }

    /**
     * 设置最大的进度条
     * @param max
     */
    public void setMaxProgress(float max) {
        this.maxProgress = max;
    }

    public void setProgress(float progress) {
        // invalidate schedules onDraw so the new sweep is shown.
        this.progress = progress;
        invalidate();
    }
}
