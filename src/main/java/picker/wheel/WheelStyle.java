/*
 * Holds a picker wheel's display settings as public fields with defaults. Getters read the fields.
 * Setters exist only for width, padding, margin and offset, so the other settings are changed by
 * writing the fields directly. Nothing here checks or clamps a value.
 */
package picker.wheel;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

/**
 * picker style
 *
 */

public class WheelStyle {

    public enum LayoutMode {
        FILL,
        WRAP
    }

    public boolean visible = true;
    public boolean curtain = false;
    public int color = 0xFF333333;
    public int alpha = 220;

    /**
     * The default lies inside the 0 to 1 range declared on getCurvature.
     */
    public float curvature = 0.166666666666667F;
    /**
     * 粗细
     */
    public float thickness = 1.0f;

    public int width = 0;
    public int padding = 0;
    public int margin = 0;
    public int offset = 0;

    public boolean isVisible() {
        return visible;
    }

    public boolean isCurtain() {
        return curtain;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    /**
     * The range annotation is only a lint hint. A value outside 1–255 written to the field is
     * returned unchanged.
     */
    @IntRange(from = 1, to = 255)
    public int getAlpha() {
        return alpha;
    }

    /**
     * 获取向内凹陷的程度
     */
    @FloatRange(from = 0, to = 1)
    public float getCurvature() {
        return curvature;
    }

    public float getThickness() {
        return thickness;
    }

    public int getWidth() {
        return width;
    }


    public int getPadding() {
        return padding;
    }

    public int getMargin() {
        return margin;
    }

    public int getOffset() {
        return offset;
    }


    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Prints only visible, color, alpha, thickness and width. Curtain, curvature, padding, margin
     * and offset are left out.
     */
    @Override
    public String toString() {
        return "visible=" + visible +
                "color=" + color +
                ", alpha=" + alpha +
                ", thick=" + thickness +
                ", width=" + width;
    }


}
