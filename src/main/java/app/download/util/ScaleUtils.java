/*
 * Divides targetSize by the integer ratio maxSize/originalSize, floored at one.
 */
package app.download.util;

public class ScaleUtils {
    public static int scale(int originalSize, int maxSize, int targetSize) {
        int scale = Math.max(1, maxSize / originalSize);
        return targetSize / scale;
    }
}
