/*
 * Checks that QrCodeGenerator.createQrBitmap draws a 200 by 200 bitmap using only the two given
 * colours, and that ZXing's QRCodeReader decodes it back to the exact input text, query string
 * included.
 */
package qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeGeneratorTest {

    @Test
    public void drawsAReadableCodeInTheGivenColours() throws Exception {
        String content = "https://example.com/circle?groupId=7&inviteCode=A1B2";
        Bitmap bitmap = QrCodeGenerator.createQrBitmap(content, Color.BLUE, Color.YELLOW);

        assertEquals(200, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
        // One int per pixel, with a stride of 200, so rows are read back to back.
        int[] pixels = new int[200 * 200];
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        for (int pixel : pixels) {
            // Every pixel must be exactly one of the two colours, with no blended edge colours.
            assertTrue(pixel == Color.BLUE || pixel == Color.YELLOW);
        }
        // RGBLuminanceSource turns the ARGB ints into luminance, and HybridBinarizer splits the
        // two colours into dark and light modules.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)));
        assertEquals(content, new QRCodeReader().decode(image).getText());
    }
}
