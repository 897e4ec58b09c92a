// Stand-in for the Gprinter ESC/POS command builder; see the README.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Stand-in for the Gprinter SDK's ESC/POS command builder (com.gprinter.command.EscCommand), with
 * the members the app calls. Each add* appends the real ESC/POS bytes for what it is given (text
 * in GBK); getCommand() hands the bytes to the connection that writes them to the printer.
 */
public class EscCommand {

    private static final Charset GBK = Charset.forName("GBK");

    public enum ENABLE {
        OFF((byte) 0), ON((byte) 1);
        final byte value;
        ENABLE(byte value) { this.value = value; }
    }

    public enum FONT {
        FONTA((byte) 0), FONTB((byte) 1);
        final byte value;
        FONT(byte value) { this.value = value; }
    }

    public enum JUSTIFICATION {
        LEFT((byte) 0), CENTER((byte) 1);
        final byte value;
        JUSTIFICATION(byte value) { this.value = value; }
    }

    /** ESC R n: international character set; China is n = 15. */
    public enum CHARACTER_SET {
        CHINA((byte) 15);
        final byte value;
        CHARACTER_SET(byte value) { this.value = value; }
    }

    public enum HRI_POSITION {
        NO_PRINT((byte) 0);
        final byte value;
        HRI_POSITION(byte value) { this.value = value; }
    }

    /** GS ! n: width magnification in the high nibble. */
    public enum WIDTH_ZOOM {
        MUL_1((byte) 0x00), MUL_2((byte) 0x10);
        final byte value;
        WIDTH_ZOOM(byte value) { this.value = value; }
    }

    /** GS ! n: height magnification in the low nibble. */
    public enum HEIGHT_ZOOM {
        MUL_1((byte) 0x00), MUL_2((byte) 0x01);
        final byte value;
        HEIGHT_ZOOM(byte value) { this.value = value; }
    }

    private final Vector<Byte> command = new Vector<>();

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add(0x1B, 0x40);
    }

    public void addText(String text) {
        if (text != null) {
            add(text.getBytes(GBK));
        }
    }

    /** LF: print the buffer and feed one line. */
    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    /** ESC $ nL nH: absolute horizontal position in motion units. */
    public void addSetAbsolutePrintPosition(short n) {
        add(0x1B, 0x24, n & 0xFF, (n >> 8) & 0xFF);
    }

    /** ESC ! n: font (bit 0), emphasised (bit 3), double height (bit 4), double width (bit 5), underline (bit 7). */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int n = font.value
                | (emphasized.value << 3)
                | (doubleHeight.value << 4)
                | (doubleWidth.value << 5)
                | (underline.value << 7);
        add(0x1B, 0x21, n);
    }

    /** GS P x y */
    public void addSetHorAndVerMotionUnits(byte x, byte y) {
        add(0x1D, 0x50, x, y);
    }

    /** GS ! n */
    public void addSetCharcterSize(WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        add(0x1D, 0x21, width.value | height.value);
    }

    /** ESC G n */
    public void addTurnDoubleStrikeOnOrOff(ENABLE enable) {
        add(0x1B, 0x47, enable.value);
    }

    /** ESC 3 n */
    public void addSetLineSpacing(byte n) {
        add(0x1B, 0x33, n);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1B, 0x61, justification.value);
    }

    /** ESC M n */
    public void addSelectCharacterFont(FONT font) {
        add(0x1B, 0x4D, font.value);
    }

    /** ESC R n */
    public void addSelectInternationalCharacterSet(CHARACTER_SET set) {
        add(0x1B, 0x52, set.value);
    }

    /** GS f n */
    public void addSetFontForHRICharacter(FONT font) {
        add(0x1D, 0x66, font.value);
    }

    /** GS H n */
    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        add(0x1D, 0x48, position.value);
    }

    /** GS h n */
    public void addSetBarcodeHeight(byte height) {
        add(0x1D, 0x68, height);
    }

    /** GS w n */
    public void addSetBarcodeWidth(byte width) {
        add(0x1D, 0x77, width);
    }

    /** Code 128 data for addCODE128: code set B selector followed by the content. */
    public String genCode128(String content) {
        return "{B" + content;
    }

    /** GS k 73 n d1..dn: a Code 128 bar code. */
    public void addCODE128(String content) {
        byte[] data = content.getBytes(GBK);
        add(0x1D, 0x6B, 73, data.length);
        add(data);
    }

    /** ESC p m t1 t2: pulse to the cash-drawer pin. */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte t1, byte t2) {
        add(0x1B, 0x70, foot.value, t1, t2);
    }

    /** GS V 1: partial cut. */
    public void addCutPaper() {
        add(0x1D, 0x56, 0x01);
    }

    /** GS v 0 m xL xH yL yH d1..dk: the bitmap scaled to nWidth dots, one bit a dot, dark = 1. */
    public void addRastBitImage(Bitmap bitmap, int nWidth, int nMode) {
        if (bitmap == null) {
            return;
        }
        int width = (nWidth + 7) / 8 * 8;
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
        int bytesWide = width / 8;
        add(0x1D, 0x76, 0x30, nMode, bytesWide & 0xFF, (bytesWide >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int xb = 0; xb < bytesWide; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int pixel = scaled.getPixel(xb * 8 + bit, y);
                    int grey = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                    if (Color.alpha(pixel) > 127 && grey < 128) {
                        b |= 0x80 >> bit;
                    }
                }
                add(b);
            }
        }
    }

    public void addUserCommand(byte[] bytes) {
        add(bytes);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
