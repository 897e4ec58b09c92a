/*
 * Four static slots, indexed 0 to 3, each hold at most one connection manager, and building a
 * manager for a slot closes and replaces the one already there. A caller builds with Build, calls
 * openPort() and checks getConnState() before sendDataImmediately(). sendDataImmediately() throws
 * IllegalStateException when no port is open or a write fails. openPort() picks EthernetPort or
 * BluetoothPort by connection method and, on success, starts a daemon PrinterReader that reads
 * replies and discards them. If that read ends on its own, the reader closes the port.
 */
package com.vallania.yjwl_inside.print.jb;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;
import java.util.Vector;

/**
 * Printer connections by slot id: a Bluetooth SPP link to a paired printer or a TCP link to a
 * Wi-Fi printer. Build() fills a slot, openPort() connects it, sendDataImmediately() writes the
 * command bytes that EscCommand/LabelCommand made, and the reader thread takes what the printer
 * sends back until it is cancelled.
 */
public class DeviceConnFactoryManager {

    private static final String TAG = "DeviceConnFactoryManager";
    /**
     * The standard Serial Port Profile UUID, used to open the RFCOMM socket to the printer.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * This applies only to the TCP connect; the Bluetooth connect here has no timeout of its own.
     */
    private static final int CONNECT_TIMEOUT_MS = 4000;

    /**
     * The array has a fixed size of four, so an id outside 0 to 3 set in Build throws
     * ArrayIndexOutOfBoundsException in the constructor.
     */
    private static final DeviceConnFactoryManager[] deviceConnFactoryManagers = new DeviceConnFactoryManager[4];

    public enum CONN_METHOD {
        BLUETOOTH, WIFI
    }

    private final int id;
    private final CONN_METHOD connMethod;
    private final String macAddress;
    private final String ip;
    private final int port;
    /**
     * Set by openPort() and cleared by closePortAndReader(), which the reader thread may also call
     * when the link drops.
     */
    private boolean isOpenPort;

    /** The open link, null while closed. */
    public PortManager mPort;
    /** Drains the printer's replies while the port is open. */
    public PrinterReader reader;

    public static DeviceConnFactoryManager[] getDeviceConnFactoryManagers() {
        return deviceConnFactoryManagers;
    }

    private DeviceConnFactoryManager(Build build) {
        this.id = build.id;
        this.connMethod = build.connMethod;
        this.macAddress = build.macAddress;
        this.ip = build.ip;
        this.port = build.port;
        // A slot holds one link: the one it held before is closed when it is built anew.
        if (deviceConnFactoryManagers[id] != null) {
            deviceConnFactoryManagers[id].closePortAndReader();
        }
        deviceConnFactoryManagers[id] = this;
    }

    public void openPort() {
        // Cleared first, so getConnState() reports false while the old link closes and the new one
        // connects. The call blocks until the connect succeeds or fails.
        isOpenPort = false;
        if (mPort != null) {
            closePortAndReader();
        }
        // Any method other than WIFI, including the BLUETOOTH default from Build, gives a
        // Bluetooth port.
        mPort = connMethod == CONN_METHOD.WIFI ? new EthernetPort(ip, port) : new BluetoothPort(macAddress);
        isOpenPort = mPort.openPort();
        if (isOpenPort) {
            // The reader copies mPort when it is constructed, so it has to be created after mPort
            // holds the new link.
            reader = new PrinterReader();
            reader.start();
        } else {
            // A port that failed to open is dropped, so sendDataImmediately() and
            // closePortAndReader() find no link.
            mPort = null;
        }
    }

    public boolean getConnState() {
        return isOpenPort;
    }

    public void sendDataImmediately(Vector<Byte> data) {
        if (mPort == null || !isOpenPort) {
            throw new IllegalStateException("printer port not open");
        }
        // The Vector<Byte> is unboxed one element at a time; a null element would throw
        // NullPointerException.
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        try {
            mPort.writeDataImmediately(bytes);
        } catch (IOException e) {
            // The IOException is turned into an unchecked exception, so callers see one exception
            // type whether the port is closed or the write failed. isOpenPort stays true after a
            // failed write.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private void closePortAndReader() {
        if (reader != null) {
            // cancel() only sets a flag. The thread ends once closing the port below makes its
            // blocking read return or throw.
            reader.cancel();
        }
        if (mPort != null) {
            mPort.closePort();
            // Afterwards isOpenPort is false, while the reader field still holds the cancelled
            // thread until the next openPort().
            mPort = null;
        }
        isOpenPort = false;
    }

    public static final class Build {
        /**
         * If their setters are never called, id and port stay 0.
         */
        private int id;
        private CONN_METHOD connMethod = CONN_METHOD.BLUETOOTH;
        private String macAddress;
        private String ip;
        private int port;

        public Build setId(int id) {
            this.id = id;
            return this;
        }

        public Build setConnMethod(CONN_METHOD connMethod) {
            this.connMethod = connMethod;
            return this;
        }

        public Build setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public Build setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Build setPort(int port) {
            this.port = port;
            return this;
        }

        public DeviceConnFactoryManager build() {
            return new DeviceConnFactoryManager(this);
        }
    }

    /** One open link to a printer. */
    public abstract static class PortManager {
        abstract boolean openPort();

        abstract void writeDataImmediately(byte[] data) throws IOException;

        abstract int readData(byte[] buffer) throws IOException;

        public abstract boolean closePort();
    }

    static class BluetoothPort extends PortManager {
        private final String mac;
        private BluetoothSocket socket;
        private InputStream in;
        private OutputStream out;

        BluetoothPort(String mac) {
            this.mac = mac;
        }

        @Override
        boolean openPort() {
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // A missing adapter or a malformed address is refused before any connect attempt.
                if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
                    return false;
                }
                // Discovery is cancelled because a running device scan slows down an RFCOMM
                // connect.
                adapter.cancelDiscovery();
                BluetoothDevice device = adapter.getRemoteDevice(mac);
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                out = socket.getOutputStream();
                in = socket.getInputStream();
                return true;
            } catch (Exception e) {
                Log.e(TAG, "Bluetooth connection failed: " + e.getMessage());
                // Closes a half-made socket, so a failed open leaves nothing connected.
                closePort();
                return false;
            }
        }

        @Override
        void writeDataImmediately(byte[] data) throws IOException {
            // out is set only by a successful openPort(). This is reached through
            // sendDataImmediately(), which first checks that the port is open.
            out.write(data);
            out.flush();
        }

        @Override
        int readData(byte[] buffer) throws IOException {
            return in.read(buffer);
        }

        @Override
        public boolean closePort() {
            // Returns false only when close throws. The socket reference is dropped either way,
            // and the stream fields are left as they are.
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                return false;
            } finally {
                socket = null;
            }
            return true;
        }
    }

    static class EthernetPort extends PortManager {
        private final String ip;
        private final int port;
        private Socket socket;

        EthernetPort(String ip, int port) {
            this.ip = ip;
            this.port = port;
        }

        @Override
        boolean openPort() {
            try {
                socket = new Socket();
                // The connect waits at most CONNECT_TIMEOUT_MS, which is 4000 ms.
                socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
                return true;
            } catch (Exception e) {
                Log.e(TAG, "Wi-Fi connection failed: " + e.getMessage());
                closePort();
                return false;
            }
        }

        @Override
        void writeDataImmediately(byte[] data) throws IOException {
            // The output stream is taken from the socket on each write, not kept in a field.
            OutputStream out = socket.getOutputStream();
            out.write(data);
            out.flush();
        }

        @Override
        int readData(byte[] buffer) throws IOException {
            return socket.getInputStream().read(buffer);
        }

        @Override
        public boolean closePort() {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                return false;
            } finally {
                socket = null;
            }
            return true;
        }
    }

    /** Drains the printer's replies until cancelled or the link closes. */
    public class PrinterReader extends Thread {
        private volatile boolean isRun = true;
        /**
         * Bound to the port that is open at construction, so a later openPort() with a new mPort
         * does not change what this thread reads.
         */
        private final PortManager port = mPort;

        PrinterReader() {
            setDaemon(true);
            setName(TAG + "-reader-" + id);
        }

        @Override
        public void run() {
            // Replies are read into a 100-byte buffer and thrown away; only the end of the stream
            // matters here.
            byte[] buffer = new byte[100];
            try {
                while (isRun) {
                    int len = port.readData(buffer);
                    // A result of -1 means the printer has closed the link.
                    if (len < 0) {
                        break;
                    }
                }
            } catch (Exception e) {
                // The link closed under the reader: nothing more to read.
            }
            // Only a reader that was not cancelled and is still the manager's current one closes
            // the link. A reader that ends after a reopen therefore leaves the new port alone.
            if (isRun && reader == this) {
                closePortAndReader();
            }
        }

        public void cancel() {
            // isRun is volatile, so the reader thread sees this write.
            isRun = false;
        }
    }
}
