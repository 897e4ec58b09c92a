/*
 * Encodes a text as a square QR bitmap of size by size pixels: ZXing gives a module matrix, each
 * cell becomes a black or white pixel, and an optional logo is drawn in the centre; an encoding
 * failure yields null.
 */
package com.vallania.yjwl_inside.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a square QR code of a text, with a logo a fifth of its size in the middle (the high error
 * correction level keeps the code readable under it).
 */
public class QrCodeUtil {

    public static Bitmap createQRCodeWithLogo(String text, int size, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A margin of one keeps the quiet zone around the code narrow, so the modules fill
            // most of the bitmap.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row, so the cell at column x and row y sits at y *
                    // size + x; for size 300, cell (5, 2) is index 605.
                    pixels[y * size + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (logo != null) {
                // For size 500 the logo is 100 px square and drawn at (200, 200), which centres
                // it.
                int logoSize = size / 5;
                Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(scaled, (size - logoSize) / 2f, (size - logoSize) / 2f, null);
            }
            return bitmap;
        } catch (WriterException e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }
}
