// Stand-in for the OTG USB ID-card reader (a device); see the README.
package stub.device;

import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.os.IBinder;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Stand-in for the OTG (USB) ID-card reader that TwoCardDriver looks for (vendor 0x051A, product
 * 0x511B): one interface, endpoint 0 bulk IN, endpoint 1 bulk OUT, 64-byte packets. A packet from
 * the phone holds a length byte and an ISO 7816 command for the card lying on the reader; the
 * reader's next IN packet holds a length byte and the card's answer.
 */
public class UsbIdReader {
    public static final int VENDOR_ID = 0x051A;
    public static final int PRODUCT_ID = 0x511B;
    private final IdCardNfcTag card;
    private byte[] pending;

    public UsbIdReader(IdCard card) {
        this.card = new IdCardNfcTag(card);
    }

    /** The device as the phone's USB host sees it when the reader is plugged in. */
    public UsbDevice device() {
        UsbInterface intf = new UsbInterface(0, 0, "ID reader", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        intf.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration config = new UsbConfiguration(1, "default", 0x80, 50);
        config.setInterfaces(new Parcelable[]{intf});
        IUsbSerialReader serial = new IUsbSerialReader() {
            @Override
            public String getSerial(String packageName) {
                return "0001";
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
        return new UsbDevice.Builder("/dev/bus/usb/001/002", VENDOR_ID, PRODUCT_ID, 0, 0, 0, "ID", "ID reader", "1.0",
                new UsbConfiguration[]{config}, "0001", false, false, false, false, false).build(serial);
    }

    /** One bulk transfer: returns the bytes moved, 0 when the reader has nothing to send. */
    public synchronized int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length) {
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            int n = buffer[0] & 0xFF;
            byte[] answer = card.apdu(Arrays.copyOfRange(buffer, 1, 1 + n));
            pending = new byte[64];
            pending[0] = (byte) answer.length;
            System.arraycopy(answer, 0, pending, 1, Math.min(answer.length, 63));
            return length;
        }
        if (pending == null) {
            return 0;
        }
        int n = Math.min(length, pending.length);
        System.arraycopy(pending, 0, buffer, 0, n);
        pending = null;
        return n;
    }
}
