// Stand-in for the BLE reader maker's ID photo helper; see the README.
package com.quanetia.android.IDReader;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the reader maker's photo helper (com.quanetia.android.IDReader.IDPhotoHelper):
 * a 102 x 126 BGR picture, row by row, as a Bitmap.
 */
public class IDPhotoHelper {

    public static Bitmap Bgr2Bitmap(byte[] bgr) {
        int w = WLTService.WIDTH;
        int h = WLTService.HEIGHT;
        if (bgr == null || bgr.length < w * h * 3) {
            return null;
        }
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(bgr[i * 3 + 2] & 0xFF, bgr[i * 3 + 1] & 0xFF, bgr[i * 3] & 0xFF);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
