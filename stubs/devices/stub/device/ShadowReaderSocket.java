// Stand-in for the Bluetooth serial link to the ID-card reader (a device); see the README.
package stub.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Bluetooth serial link (RFCOMM socket) to a stand-in reader: what the app writes goes to the
 * SamReader attached at the device's address, its answers come back on the socket's input. A
 * socket made without a device (as Robolectric's createRfcommSocketToServiceRecord makes them)
 * reaches the one reader attached.
 */
@Implements(BluetoothSocket.class)
public class ShadowReaderSocket {
    private static final Map<String, SamReader> READERS = new ConcurrentHashMap<>();

    @RealObject
    private BluetoothSocket real;
    private SamReader reader;
    private volatile boolean closed;
    private final ByteArrayOutputStream toApp = new ByteArrayOutputStream();

    public static void attach(String mac, SamReader reader) {
        READERS.put(mac, reader);
    }

    /** Tests call it first: Robolectric does not reset the statics of a shadow named in @Config. */
    public static void reset() {
        READERS.clear();
    }

    @Implementation
    protected void connect() throws IOException {
        BluetoothDevice device = real.getRemoteDevice();
        if (device != null) {
            reader = READERS.get(device.getAddress());
        } else if (READERS.size() == 1) {
            reader = READERS.values().iterator().next();
        }
        if (reader == null) {
            throw new IOException("read failed, socket might closed or timeout");
        }
    }

    @Implementation
    protected boolean isConnected() {
        return reader != null && !closed;
    }

    @Implementation
    protected void close() {
        closed = true;
        synchronized (toApp) {
            toApp.notifyAll();
        }
    }

    @Implementation
    protected InputStream getInputStream() {
        return new InputStream() {
            @Override
            public int available() {
                synchronized (toApp) {
                    return toApp.size();
                }
            }

            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                synchronized (toApp) {
                    while (toApp.size() == 0) {
                        if (closed) {
                            throw new IOException("socket closed");
                        }
                        try {
                            toApp.wait(50);
                        } catch (InterruptedException e) {
                            throw new IOException(e);
                        }
                    }
                    byte[] all = toApp.toByteArray();
                    int n = Math.min(len, all.length);
                    System.arraycopy(all, 0, b, off, n);
                    toApp.reset();
                    toApp.write(all, n, all.length - n);
                    return n;
                }
            }
        };
    }

    @Implementation
    protected OutputStream getOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                if (closed) {
                    throw new IOException("socket closed");
                }
                byte[] chunk = new byte[len];
                System.arraycopy(b, off, chunk, 0, len);
                // The reader answers at once on the writing thread, so its reply is already
                // waiting on the app's input when write returns, where a real device answers later
                // on its own.
                byte[] reply = reader.receive(chunk, len);
                if (reply != null && reply.length > 0) {
                    synchronized (toApp) {
                        toApp.write(reply, 0, reply.length);
                        toApp.notifyAll();
                    }
                }
            }
        };
    }
}
