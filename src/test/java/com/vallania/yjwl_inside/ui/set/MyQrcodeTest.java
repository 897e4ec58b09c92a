/*
 * Checks that the my-QR-code screen draws the signed-in user's sign code as a QR bitmap that
 * decodes back to the same text. The test seeds the backend's emp record and walks from the
 * settings tab to the screen through SettingsTab. It then reads the image view's pixels and runs
 * them through ZXing's QR reader.
 */
package com.vallania.yjwl_inside.ui.set;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.set.activity.MyQrcodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;

/** Settings, my QR code: the user's sign code, drawn as a QR image that reads back as that code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQrcodeTest {
    /**
     * Each test instance gets its own backend, and tearDown stops it so the next test can start a
     * new one.
     */
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theSignCodeIsShownAsAQrImage() throws Exception {
        // The sign code is put on the emp record with id 1, and the screen encodes whatever code
        // it is served.
        backend.add("emp", map("id", 1, "signCode", "SIGN-00011-0001"));

        MyQrcodeActivity screen = SettingsTab.follow(SettingsTab.open(), R.id.tv_my_qrcode, MyQrcodeActivity.class);
        Bitmap image = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_notice_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // getPixels fills the array row by row with ARGB ints, using a stride equal to the width,
        // which is the layout RGBLuminanceSource expects.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // HybridBinarizer turns the luminance into black and white for the reader; if no QR code
        // is found, decode throws and the test fails.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals("SIGN-00011-0001", read);
    }
}
