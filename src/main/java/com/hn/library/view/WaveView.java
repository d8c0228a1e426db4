/*
 * Keeps the start times of rings and draws again every animation frame while started or while any
 * ring is left. Each onDraw adds a ring every SPAWN_INTERVAL while running, then draws every ring
 * with its radius and fade taken from its age out of DURATION and drops the finished ones.
 */
package com.hn.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings that grow from the centre and fade out, like a radar, while started.
 */
public class WaveView extends View {

    /**
     * Life of a ring in milliseconds; with a new ring every 700 ms, up to three show at once.
     */
    public static final long DURATION = 2000;
    public static final long SPAWN_INTERVAL = 700;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Long> waveStarts = new ArrayList<>();
    public boolean running;
    public long lastSpawn;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF4D8F"));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Adds a ring starting now.
     */
    public void addWave() {
        waveStarts.add(System.currentTimeMillis());
        lastSpawn = System.currentTimeMillis();
        invalidate();
    }

    public void start() {
        running = true;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops new rings from being added.
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        if (running && now - lastSpawn >= SPAWN_INTERVAL) {
            addWave();
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // Runs backwards so removing a ring does not skip the next one.
        for (int i = waveStarts.size() - 1; i >= 0; i--) {
            // At 500 ms a ring is a quarter grown: radius maxRadius / 4 and alpha (int) (255 *
            // 0.75 * 0.6) = 114.
            float progress = (now - waveStarts.get(i)) / (float) DURATION;
            if (progress >= 1) {
                waveStarts.remove(i);
                continue;
            }
            paint.setAlpha((int) (255 * (1 - progress) * 0.6f));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        }
        // Drawing stops asking for frames once the view is stopped and the last ring has faded.
        if (running || !waveStarts.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
