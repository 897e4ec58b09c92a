// Stand-in for the BLE reader maker's ID photo decoder; see the README.
package com.quanetia.android.IDReader;

/**
 * Stand-in for the reader maker's ID photo decoder (com.quanetia.android.IDReader.WLTService, JNI
 * in the vendor SDK) that IDCardReader uses. The stand-in card's photo field holds a 32 x 32 grey
 * image, one byte a pixel; wlt2Bmp scales it to the 102 x 126 BGR picture (imgLength bytes) that
 * IDPhotoHelper turns into a Bitmap.
 */
public class WLTService {
    public static final int WIDTH = 102;
    public static final int HEIGHT = 126;
    public static int imgLength = WIDTH * HEIGHT * 3;
    private static final int SIDE = 32;

    /** 1 when decoded, 0 for missing or short data. */
    public static int wlt2Bmp(byte[] wlt, byte[] bgr) {
        if (wlt == null || wlt.length < SIDE * SIDE || bgr == null || bgr.length < imgLength) {
            return 0;
        }
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                byte g = wlt[(y * SIDE / HEIGHT) * SIDE + x * SIDE / WIDTH];
                int p = (y * WIDTH + x) * 3;
                bgr[p] = g;
                bgr[p + 1] = g;
                bgr[p + 2] = g;
            }
        }
        return 1;
    }
}
