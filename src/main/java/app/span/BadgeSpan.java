/*
 * Draws a fixed-size badge inline in text, with the spanned text centered over it. The badge is a
 * drawable icon if one is set, or otherwise a rounded outline in the text color. The width it
 * reports to layout is badgeWidth plus the left and right margins, whatever the text is. The
 * setters return this, so calls can be chained.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BadgeSpan extends ReplacementSpan {
	private Context context;
	/**
	 * 文本距离图片的偏移值
	 */
	private int textOffset, leftMargin, rightMargin;
	private TextPaint textPaint;
	private int badgeWidth, badgeHeight;//图片宽高
	private int backgroundColor;//边框颜色
	private float strokeWidth;//边框宽度
	/**
	 * At 0 the outline is drawn with square corners.
	 */
	private float cornerRadius = 0;//边框圆角

	private
	@DrawableRes
	int iconRes = 0;

	public BadgeSpan(Context context, int badgeWidth, int badgeHeight) {
		super();
		this.context = context;
		this.badgeWidth = badgeWidth;
		this.badgeHeight = badgeHeight;
		this.textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		// Center alignment makes the x passed to drawText the middle of the text, which is why
		// textX aims at the badge's center.
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * 设置字大小
	 */
	public BadgeSpan setTextSize(float textSize) {
		textPaint.setTextSize(textSize);
		return this;
	}

	/**
	 * 设置字偏移量
	 */
	public BadgeSpan setTextOffset(int textOffset) {
		this.textOffset = textOffset;
		return this;
	}

	/**
	 * 设置字颜色，无图标时也是边框颜色
	 */
	public BadgeSpan setTextColor(@ColorInt int color) {
		textPaint.setColor(color);
		// The same color is reused as the outline color when no icon is set.
		backgroundColor = color;
		return this;
	}


	@Override
	public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
					 float x, int top, int y, int bottom, @NonNull Paint paint) {
		canvas.save();
		//绘制角标背景
		Rect bgRect = drawBackground(canvas, x, y, paint);
		Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
		//计算配图文字
		float textX = x + leftMargin + textOffset + badgeWidth / 2;
		// Puts the glyphs in the middle of the badge: with top 100, height 30, ascent -20 and
		// descent 5, the baseline is 100 + 15 + (20-5)/2 = 122.
		float textY = bgRect.top + badgeHeight / 2 + (Math.abs(fontMetricsInt.ascent) - fontMetricsInt.descent) / 2;
		String s = text.subSequence(start, end).toString();
		canvas.drawText(s, textX, textY, textPaint);
		canvas.restore();
	}

	@Override
	public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
		// The text and fm are ignored and fm is left untouched, so the line height comes from the
		// surrounding text.
		return badgeWidth + leftMargin + rightMargin;
	}

	public BadgeSpan setIconRes(@DrawableRes int iconRes) {
		this.iconRes = iconRes;
		return this;
	}

	private Rect drawBackground(Canvas canvas, float x, int y, Paint paint) {
		Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
		// Centers the badge inside the host line's ascent-to-descent box: y=100, ascent -30,
		// descent 10, height 20 gives top = 100 - 30 + (40-20)/2 = 80.
		int top = y + fontMetricsInt.ascent + (fontMetricsInt.descent - fontMetricsInt.ascent - badgeHeight) / 2;
		Rect bgRect = new Rect((int) x + leftMargin, top, (int) (x + leftMargin + badgeWidth), top + badgeHeight);
		// An iconRes of 0 means no icon, which selects the outline branch.
		if (iconRes != 0) {
			Drawable d = context.getResources().getDrawable(iconRes);
			d.setBounds(bgRect);
			d.draw(canvas);
		} else {
			// These calls change the Paint passed in by the layout; the canvas save and restore in
			// draw do not reset Paint state.
			paint.setColor(backgroundColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			paint.setAntiAlias(true);
			RectF oval = new RectF(bgRect);
			canvas.drawRoundRect(oval, cornerRadius, cornerRadius, paint);
		}
		return bgRect;
	}
}
