/*
 * Encodes text as a 200 by 200 QR code with ZXing and paints each module into an ARGB bitmap using
 * the two given colour ints, returning null when encoding fails.
 */
package qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class QrCodeGenerator {

     public static Bitmap createQrBitmap(String content, int black, int white) {
        Bitmap qrBitmap;
        Hashtable<EncodeHintType, Object> hashtable = new Hashtable<>();
        hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of 0 asks ZXing for no quiet-zone border around the code.
        hashtable.put(EncodeHintType.MARGIN, 0);
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix bitMatrix;
        try {
            bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 200, 200, hashtable);
            // Size is read back from the matrix rather than assumed to be 200.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major index: point (5, 2) in a 200-wide matrix lands at 2*200+5 =
                        // 405.
                        pixels[y * width + x] = black;
                    } else {
                        pixels[y * width + x] = white;
                    }
                }
            }
            qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        } catch (WriterException e) {
            // A WriterException prints its trace before null is returned.
            qrBitmap = null;
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // 如果上面捕抓到了异常，则直接返回null
            return null;
        }
        return qrBitmap;
    }
}
