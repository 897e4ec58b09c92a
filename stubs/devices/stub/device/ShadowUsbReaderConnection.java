// Stand-in for the USB link to the OTG ID-card reader (a device); see the README.
package stub.device;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The USB link to a stand-in OTG reader: bulk transfers on a connection the app opened go to the
 * UsbIdReader attached (Robolectric's own connection only records what is sent).
 */
@Implements(UsbDeviceConnection.class)
public class ShadowUsbReaderConnection {
    private static volatile UsbIdReader reader;

    public static void attach(UsbIdReader usbReader) {
        reader = usbReader;
    }

    @Implementation
    protected boolean claimInterface(UsbInterface intf, boolean force) {
        return reader != null;
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return reader == null ? -1 : reader.bulkTransfer(endpoint, buffer, length);
    }

    @Implementation
    protected void close() {
    }
}
