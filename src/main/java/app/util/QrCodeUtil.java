/*
 * Renders a string as a black-on-white QR code Bitmap of the requested pixel size. ZXing encodes
 * the text into a BitMatrix, each module is mapped to an opaque ARGB pixel, and the array is
 * copied into the bitmap. Null or empty text, or an encoding failure, yields null.
 */
package app.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil {

    public static Bitmap createQrCode(String url, int widthPix, int heightPix) {
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }

            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Margin 0 drops the quiet zone, so the code fills the whole bitmap.
            hints.put(EncodeHintType.MARGIN,0);
            QRCodeWriter writer = new QRCodeWriter();
            //生成二维码矩阵信息
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Row-major buffer: pixel (x, y) lives at y * widthPix + x, e.g. width 200, x=3, y=2
            // gives index 403.
            int[] pixels = new int[widthPix * heightPix];
            // 按照二维码的算法,逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // Stride equals widthPix because the buffer has no padding between rows.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }
}
