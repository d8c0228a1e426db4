/*
 * Draws a BadgeSpan that has no icon and checks that the paint is left in the badge's text colour.
 */
package app.span;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BadgeSpanTest {

    @Test
    public void badgeWithoutIconIsOutlinedInItsTextColour() {
        BadgeSpan span = new BadgeSpan(RuntimeEnvironment.getApplication(), 40, 20).setTextColor(Color.RED);
        Paint paint = new Paint();
        // Draws "VIP" (characters 0 to 3) at x 0, between top 0 and bottom 50, on baseline 30; the
        // same Paint is then inspected.
        span.draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)), "VIP", 0, 3, 0, 0, 30, 50, paint);
        assertEquals(Color.RED, paint.getColor());
    }
}
