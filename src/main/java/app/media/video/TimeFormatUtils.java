/*
 * Turns lengths of time into zero-padded clock strings and picks filter bitmaps or video file
 * names by index. formatDuration takes milliseconds and formatTime takes seconds. decodeRawBitmap
 * loads a drawable at its stored density, and getFilterBitmap uses it for indices 1 to 8.
 */
package app.media.video;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import java.io.IOException;

import com.android.luyu168.lskk.R;

public class TimeFormatUtils {

    public static String padTwo(long number) {
        final String timeString;
        // Only single-digit values get a leading zero: 7 becomes "07" and 123 stays "123".
        if (number < 10) {
            timeString = "0" + String.valueOf(number);
        } else {
            timeString = String.valueOf(number);
        }
        return timeString;
    }

    public static String formatDuration(long duration) {
        // Example: 3,725,000 ms is 3725 s, which is 1 hour with 125 s left, then 2 minutes and 5
        // seconds, printed "01:02:05". 65,000 ms has no hours and prints "01:05". Hours are not
        // wrapped, so 100 hours prints "100:00:00".
        long seconds = duration / 1000;
        long hours = seconds / 3600;
        seconds -= hours * 3600;

        long minutes = seconds / 60;
        seconds -= minutes * 60;

        String result;
        try {
            if (hours == 0) {
                result = padTwo(minutes) + ":" + padTwo(seconds);
            } else {
                result = padTwo(hours) + ":" + padTwo(minutes) + ":" + padTwo(seconds);
            }
        } catch (OutOfMemoryError e) {
            result = "00:00";
        }
        return result;
    }

	/**
	 * <p>
	 * 将秒转换为 hh:mm:ss 的显示
	 * </p>
	 */
	public static String formatTime(long time){
		// Input is in seconds: 3725 gives h=1, m=2, s=5 and "01:02:05". Unlike formatDuration, the
		// hour field always appears.
		long h = time / 3600;
		long m = (time % 3600) / 60;
		long s = (time % 3600) % 60;
		return ((h < 10) ? "0" + h : "" + h)+ ":" + ((m < 10) ? "0" + m : "" + m)+ ":" + ((s < 10) ? "0" + s : "" + s);
	}

    public static Bitmap decodeRawBitmap(Resources res, int id) {
        TypedValue typedValue = new TypedValue();
        try {
            // Opening the raw resource fills typedValue with the resource's density; the stream is
            // closed at once because only that value is needed.
            res.openRawResource(id, typedValue).close();
        } catch (IOException ignored) {
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Setting the target density to the source density keeps BitmapFactory from scaling the
        // image to the screen density.
        opts.inTargetDensity = typedValue.density;
        return BitmapFactory.decodeResource(res, id, opts);
    }

    public static Bitmap getFilterBitmap(Resources res, int index) {
        Bitmap filterBitmap = null;
        // Indices 1 to 8 load a filter drawable, while 0, 9 and any other value return null.
        switch (index) {
            case 0:
                filterBitmap = null;
                break;
            case 1:
                filterBitmap = decodeRawBitmap(res, R.drawable.filter_langman);
                break;
            case 2:
                filterBitmap = decodeRawBitmap(res, R.drawable.filter_qingxin);
                break;
            case 3:
                filterBitmap = decodeRawBitmap(res, R.drawable.filter_weimei);
                break;
            case 4:
                filterBitmap = decodeRawBitmap(res, R.drawable.filter_fennen);
                break;
            case 5:
                filterBitmap = decodeRawBitmap(res, R.drawable.filter_huaijiu);
                break;
            case 6:
                filterBitmap = decodeRawBitmap(res, R.drawable.filter_landiao);
                break;
            case 7:
                filterBitmap = decodeRawBitmap(res, R.drawable.filter_qingliang);
                break;
            case 8:
                filterBitmap = decodeRawBitmap(res, R.drawable.filter_rixi);
                break;
            case 9:
                filterBitmap = null;
                break;
            default:
                break;
        }
        return filterBitmap;
    }

    public static String getVideoName(int index) {
        String videoName = "";
        // Only 1 and 2 name a video file; every other index returns an empty string.
        switch (index) {
            case 0:
                videoName = "";
                break;
            case 1:
                videoName = "green_1.mp4";
                break;
            case 2:
                videoName = "green_2.mp4";
                break;
            default:
                break;
        }
        return videoName;
    }
}
