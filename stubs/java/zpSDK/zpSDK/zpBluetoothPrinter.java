// Stand-in for the zpSDK CPCL Bluetooth label and receipt printer library; see the README.
package zpSDK.zpSDK;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Stand-in for the zpSDK Bluetooth label/receipt printer library (zpSDK.zpSDK.zpBluetoothPrinter),
 * with the members the app calls. A page is described with CPCL text commands ("! 0 200 200 h 1",
 * TEXT, LINE, BOX, BARCODE/VBARCODE, FORM, PRINT), encoded GBK, and written to the printer's
 * Bluetooth SPP socket when print() is called.
 */
public class zpBluetoothPrinter {

    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    static final Charset GBK = Charset.forName("GBK");

    private final Context context;
    private BluetoothSocket socket;
    private OutputStream out;
    private final ByteArrayOutputStream page = new ByteArrayOutputStream();

    public zpBluetoothPrinter(Context context) {
        this.context = context;
    }

    /** Opens an SPP socket to the paired printer; false when the address or the link fails. */
    public boolean connect(String btMac) {
        disconnect();
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(btMac)) {
                return false;
            }
            BluetoothDevice device = adapter.getRemoteDevice(btMac);
            adapter.cancelDiscovery();
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            out = socket.getOutputStream();
            return true;
        } catch (Exception e) {
            disconnect();
            return false;
        }
    }

    public void disconnect() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
        out = null;
    }

    /** Starts a page: width and height in dots (200 dpi). */
    public void pageSetup(int pageWidth, int pageHeight) {
        page.reset();
        add("! 0 200 200 " + pageHeight + " 1");
        add("PAGE-WIDTH " + pageWidth);
    }

    /**
     * Text at (x, y). font picks the size (1 = 16 dots ... 7 = 64 dots, as 8 + 8 * font), rotate 1
     * turns it 90 degrees, bold 1 prints it emphasised, reverse prints white on black and
     * underline underlines it.
     */
    public void drawText(int x, int y, String text, int font, int rotate, int bold, boolean reverse, boolean underline) {
        if (text == null) {
            text = "";
        }
        if (bold == 1) add("SETBOLD 1");
        if (underline) add("UNDERLINE ON");
        add((rotate == 1 ? "TEXT90 " : "TEXT ") + fontName(font) + " 0 " + x + " " + y + " " + text);
        if (reverse) add("INVERSE-LINE " + x + " " + y + " " + (x + text.length() * 8 * (1 + Math.max(font, 1))) + " " + y + " " + (8 + 8 * Math.max(font, 1)));
        if (underline) add("UNDERLINE OFF");
        if (bold == 1) add("SETBOLD 0");
    }

    private static String fontName(int font) {
        return "GBK" + (8 + 8 * Math.max(font, 1));
    }

    public void drawLine(int lineWidth, int x0, int y0, int x1, int y1, boolean fullLine) {
        add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + lineWidth);
    }

    public void drawBox(int lineWidth, int left, int top, int right, int bottom) {
        add("BOX " + left + " " + top + " " + right + " " + bottom + " " + lineWidth);
    }

    /**
     * Code 128 bar code at (x, y); type 1 is Code 128, rotate draws it vertically (VBARCODE),
     * lineWidth is the narrow bar width and height the bar height in dots.
     */
    public void drawBarCode(int x, int y, String text, int type, boolean rotate, int lineWidth, int height) {
        String kind = type == 1 ? "128" : "39";
        add((rotate ? "VBARCODE " : "BARCODE ") + kind + " " + lineWidth + " 1 " + height + " " + x + " " + y + " " + text);
    }

    /**
     * Ends the page and sends it. skip 1 feeds to the next label gap (FORM) before printing;
     * horizontal 1 would print the page turned (not used by the app).
     */
    public void print(int horizontal, int skip) {
        if (skip == 1) {
            add("FORM");
        }
        add("PRINT");
        try {
            if (out == null) {
                throw new IOException("printer not connected");
            }
            out.write(page.toByteArray());
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } finally {
            page.reset();
        }
    }

    private void add(String line) {
        byte[] b = (line + "\r\n").getBytes(GBK);
        page.write(b, 0, b.length);
    }
}
