// Stand-in for the ID photo decoder library; see the README.
package com.example.libdecodewlt;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the ID-card photo decoder (com.example.libdecodewlt, a JNI library in the vendor
 * SDK) that HSBlueApi.unpack uses. The stand-in card's photo is a 32 x 32 grey image, one byte a
 * pixel (1024 bytes, the size of the card's photo field); HS_RAW2BMP scales it to the 102 x 126
 * BGR picture the card reader SDK hands on, BGR2BMP writes that as a 24-bit BMP file and into
 * bmpBuf.
 */
public class RAW2BMP {
    public static final int WIDTH = 102;
    public static final int HEIGHT = 126;
    private static final int SIDE = 32;

    /**
     * Returns 1 when a photo was decoded, -1 for missing or short data.
     */
    public static int HS_RAW2BMP(byte[] wlt, byte[] bgr, int key) {
        if (wlt == null || wlt.length < SIDE * SIDE || bgr == null || bgr.length < WIDTH * HEIGHT * 3) {
            return -1;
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

    /**
     * BMP rows are bottom-up and padded to 4 bytes. Returns the file size, or -1 when the file
     * could not be written.
     */
    public static int BGR2BMP(byte[] bgr, byte[] bmpBuf, String path) {
        int row = (WIDTH * 3 + 3) / 4 * 4;
        int size = 54 + row * HEIGHT;
        byte[] bmp = new byte[size];
        bmp[0] = 'B';
        bmp[1] = 'M';
        putInt(bmp, 2, size);
        putInt(bmp, 10, 54);
        putInt(bmp, 14, 40);
        putInt(bmp, 18, WIDTH);
        putInt(bmp, 22, HEIGHT);
        bmp[26] = 1;
        bmp[28] = 24;
        putInt(bmp, 34, row * HEIGHT);
        for (int y = 0; y < HEIGHT; y++) {
            System.arraycopy(bgr, y * WIDTH * 3, bmp, 54 + (HEIGHT - 1 - y) * row, WIDTH * 3);
        }
        if (bmpBuf != null) {
            System.arraycopy(bmp, 0, bmpBuf, 0, Math.min(size, bmpBuf.length));
        }
        if (path != null) {
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(bmp);
            } catch (IOException e) {
                return -1;
            }
        }
        return size;
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }
}
