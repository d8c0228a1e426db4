/*
 * An ImageSpan whose drawable is centered vertically on the midpoint of the line's ascent and
 * descent, instead of sitting on the baseline.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * 居中的ImageSpan
 */
public class CenteredImageSpan extends ImageSpan {


	public CenteredImageSpan(@NonNull Context context, @DrawableRes int resourceId) {
		super(context, resourceId);
	}

	public CenteredImageSpan(@NonNull Drawable drawable) {
		super(drawable);
	}

	@Override
	public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
					 int top, int y, int bottom, @NonNull Paint paint) {
		Drawable drawable = getDrawable();
		Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
		// Example: y=100, ascent -30 and descent 10 give a midpoint of 90; a drawable with bounds
		// bottom 40 gets transY 70, so it spans 70 to 110.
		int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2
				- (drawable.getBounds().bottom / 2); //计算y方向的位移
		canvas.save();//保存画布状态
		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();//恢复画布状态
	}
}
