// Stand-in for the HPRT CPCL printer SDK; see the README.
package cpcl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Stand-in for the HPRT CPCL printer SDK (cpcl.PrinterHelper, all static), with the members the app
 * calls. The CPCL commands are built from the arguments (text in GBK) and collected into one form;
 * Print() writes the form to the printer's Bluetooth SPP socket opened by PortOpenBT.
 */
public class PrinterHelper {

    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";
    public static final String VBARCODE = "VBARCODE";
    public static final String code128 = "128";

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Charset GBK = Charset.forName("GBK");

    private static BluetoothSocket socket;
    private static OutputStream out;
    private static final ByteArrayOutputStream form = new ByteArrayOutputStream();

    /** Opens the SPP link to the paired printer: 0 when open, -1 when it fails. */
    public static synchronized int PortOpenBT(String mac) {
        PortClose();
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
                return -1;
            }
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            out = socket.getOutputStream();
            return 0;
        } catch (Exception e) {
            PortClose();
            return -1;
        }
    }

    public static synchronized boolean PortClose() {
        boolean wasOpen = socket != null;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
        out = null;
        return wasOpen;
    }

    /** Starts a form: "! offset hRes vRes height qty". */
    public static synchronized int printAreaSize(String offset, String horizontal, String vertical, String height, String qty) {
        form.reset();
        return add("! " + offset + " " + horizontal + " " + vertical + " " + height + " " + qty);
    }

    public static int Country(String country) {
        return add("COUNTRY " + country);
    }

    /**
     * Text at (x, y) in the font of the given dot height. style bit 0 prints bold, bits 2 and 3
     * double the width and height; underline underlines it; widthPercent scales the width (100 =
     * normal).
     */
    public static int PrintTextCPCL(String command, int font, String x, String y, String text, int style, boolean underline, int widthPercent) {
        boolean bold = (style & 1) != 0;
        int magX = (style & 4) != 0 ? 2 : 1;
        int magY = (style & 8) != 0 ? 2 : 1;
        if (bold) add("SETBOLD 1");
        if (magX != 1 || magY != 1) add("SETMAG " + magX + " " + magY);
        if (underline) add("UNDERLINE ON");
        if (widthPercent != 100) add("SETSP " + (widthPercent - 100) / 10);
        add(command + " " + font + " 0 " + x + " " + y + " " + (text == null ? "" : text));
        if (widthPercent != 100) add("SETSP 0");
        if (underline) add("UNDERLINE OFF");
        if (magX != 1 || magY != 1) add("SETMAG 0 0");
        if (bold) add("SETBOLD 0");
        return 0;
    }

    public static int Line(String x0, String y0, String x1, String y1, String width) {
        return add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int Box(String x0, String y0, String x1, String y1, String width) {
        return add("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    /**
     * BARCODE/VBARCODE type width ratio height x y data; with the readable line on, it is framed
     * by BARCODE-TEXT font size offset ... BARCODE-TEXT OFF.
     */
    public static int Barcode(String command, String type, String width, String ratio, String height, String x, String y,
                              boolean readable, String font, String size, String offset, String data) {
        if (readable) add("BARCODE-TEXT " + font + " " + size + " " + offset);
        add(command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data);
        if (readable) add("BARCODE-TEXT OFF");
        return 0;
    }

    /** Feed to the top of the next label after printing. */
    public static int Form() {
        return add("FORM");
    }

    /** Ends the form and sends it to the printer. */
    public static synchronized int Print() {
        add("PRINT");
        try {
            if (out == null) {
                throw new IllegalStateException("printer port not open");
            }
            out.write(form.toByteArray());
            out.flush();
            return 0;
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } finally {
            form.reset();
        }
    }

    private static synchronized int add(String line) {
        byte[] b = (line + "\r\n").getBytes(GBK);
        form.write(b, 0, b.length);
        return 0;
    }
}
