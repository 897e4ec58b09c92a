// Stand-in for the Gprinter TSPL label command builder; see the README.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Stand-in for the Gprinter SDK's TSPL label command builder (com.gprinter.command.LabelCommand),
 * with the members the app calls. Each add* appends the TSPL command line for what it is given
 * (text in GBK); getCommand() hands the bytes to the connection that writes them to the printer.
 */
public class LabelCommand {

    private static final Charset GBK = Charset.forName("GBK");

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2");
        final String value;
        FONTTYPE(String value) { this.value = value; }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_270(270);
        final int value;
        ROTATION(int value) { this.value = value; }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3);
        final int value;
        FONTMUL(int value) { this.value = value; }
    }

    public enum BARCODETYPE {
        CODE128("128");
        final String value;
        BARCODETYPE(String value) { this.value = value; }
    }

    /** Whether the human-readable line is printed under a bar code. */
    public enum READABEL {
        DISABLE(0);
        final int value;
        READABEL(int value) { this.value = value; }
    }

    public enum DIRECTION {
        FORWARD(0);
        final int value;
        DIRECTION(int value) { this.value = value; }
    }

    public enum MIRROR {
        NORMAL(0);
        final int value;
        MIRROR(int value) { this.value = value; }
    }

    public enum RESPONSE_MODE {
        ON("ON");
        final String value;
        RESPONSE_MODE(String value) { this.value = value; }
    }

    /** Print speed in inches a second. */
    public enum SPEED {
        SPEED2("2.0"), SPEED4("4.0");
        final String value;
        SPEED(String value) { this.value = value; }
    }

    public enum DENSITY {
        DNESITY5(5), DNESITY8(8), DNESITY10(10);
        final int value;
        DENSITY(int value) { this.value = value; }
    }

    /** Cash-drawer pin: pin 5 is m = 1. */
    public enum FOOT {
        F5(1);
        final int value;
        FOOT(int value) { this.value = value; }
    }

    private final Vector<Byte> command = new Vector<>();

    private void addLine(String line) {
        addBytes((line + "\r\n").getBytes(GBK));
    }

    private void addBytes(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /** Label size in millimetres. */
    public void addSize(int width, int height) {
        addLine("SIZE " + width + " mm," + height + " mm");
    }

    /** Gap between labels in millimetres. */
    public void addGap(int gap) {
        addLine("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        addLine("DIRECTION " + direction.value + "," + mirror.value);
    }

    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        addLine("SET RESPONSE " + mode.value);
    }

    public void addReference(int x, int y) {
        addLine("REFERENCE " + x + "," + y);
    }

    public void addTear(EscCommand.ENABLE enable) {
        addLine("SET TEAR " + (enable == EscCommand.ENABLE.ON ? "ON" : "OFF"));
    }

    public void addCls() {
        addLine("CLS");
    }

    public void addSpeed(SPEED speed) {
        addLine("SPEED " + speed.value);
    }

    public void addDensity(DENSITY density) {
        addLine("DENSITY " + density.value);
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale, String text) {
        addLine("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xScale.value + "," + yScale.value
                + ",\"" + (text == null ? "" : text) + "\"");
    }

    /** BARCODE x,y,"type",height,readable,rotation,narrow,wide,"content" */
    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation, String content) {
        addLine("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.value + "," + rotation.value
                + ",2,2,\"" + content + "\"");
    }

    public void addBox(int x, int y, int xEnd, int yEnd, int thickness) {
        addLine("BOX " + x + "," + y + "," + xEnd + "," + yEnd + "," + thickness);
    }

    /** BITMAP x,y,widthBytes,height,0,data: the bitmap scaled to width dots, one bit a dot, dark = 0. */
    public void addBitmap(int x, int y, int width, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int w = (width + 7) / 8 * 8;
        int h = bitmap.getHeight() * w / bitmap.getWidth();
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, false);
        int bytesWide = w / 8;
        addBytes(("BITMAP " + x + "," + y + "," + bytesWide + "," + h + ",0,").getBytes(GBK));
        for (int row = 0; row < h; row++) {
            for (int xb = 0; xb < bytesWide; xb++) {
                int b = 0xFF;
                for (int bit = 0; bit < 8; bit++) {
                    int pixel = scaled.getPixel(xb * 8 + bit, row);
                    int grey = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                    if (Color.alpha(pixel) > 127 && grey < 128) {
                        b &= ~(0x80 >> bit);
                    }
                }
                command.add((byte) b);
            }
        }
        addBytes("\r\n".getBytes(GBK));
    }

    /** PRINT m,n: m label sets, n copies of each. */
    public void addPrint(int sets, int copies) {
        addLine("PRINT " + sets + "," + copies);
    }

    public void addCashdrwer(FOOT foot, int t1, int t2) {
        addLine("CASHDRAWER " + foot.value + "," + t1 + "," + t2);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
