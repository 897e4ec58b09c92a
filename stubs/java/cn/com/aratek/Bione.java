// Stand-in for the fingerprint image library (cn.com.aratek); see the README.
package cn.com.aratek;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the fingerprint library's image call (cn.com.aratek.Bione, native in the vendor
 * SDK) that HSBlueApi.GetBmpImage uses: raw 8-bit grey pixels, row by row, become a Bitmap.
 */
public class Bione {

    public static Bitmap rawToBmp(byte[] raw, int width, int height, int dpi) {
        if (raw == null) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length && i < raw.length; i++) {
            int g = raw[i] & 0xFF;
            pixels[i] = Color.rgb(g, g, g);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(dpi);
        return bitmap;
    }
}
