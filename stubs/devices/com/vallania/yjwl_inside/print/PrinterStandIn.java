// Stand-in for the Bluetooth and Wi-Fi printers (devices) the app prints to; see the README.
package com.vallania.yjwl_inside.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import static org.robolectric.Shadows.shadowOf;

/**
 * The printers on the other end of the app's links, for tests: paired Bluetooth printers (each
 * SPP socket the app opens to one records what is written to it, by the printer's MAC) and a
 * Wi-Fi printer listening on a loopback address at the raw-print port 9100. What a printer got
 * is read back as GBK text.
 * Tests that use the Bluetooth printers run with
 * {@code @Config(shadows = {PrinterStandIn.PrinterDevice.class, PrinterStandIn.PrinterSocket.class})}.
 */
public final class PrinterStandIn {

    private static final Charset GBK = Charset.forName("GBK");
    private static final Map<String, ByteArrayOutputStream> received = new ConcurrentHashMap<>();

    private PrinterStandIn() {
    }

    /** Pairs printers with the phone: pairs of MAC and Bluetooth name. */
    public static void pair(String... macAndName) {
        received.clear();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Set<BluetoothDevice> devices = new HashSet<>();
        for (int i = 0; i < macAndName.length; i += 2) {
            BluetoothDevice device = ShadowBluetoothDevice.newInstance(macAndName[i]);
            shadowOf(device).setName(macAndName[i + 1]);
            devices.add(device);
        }
        shadowOf(adapter).setBondedDevices(devices);
    }

    /** Everything the printer with this MAC (or Wi-Fi address) has received, as GBK text. */
    public static String received(String address) {
        ByteArrayOutputStream bytes = received.get(address);
        if (bytes == null) {
            return "";
        }
        synchronized (bytes) {
            return new String(bytes.toByteArray(), GBK);
        }
    }

    static ByteArrayOutputStream sink(String address) {
        return received.computeIfAbsent(address, a -> new ByteArrayOutputStream());
    }

    /** A new SPP socket for every connection, tied to the device it was opened to. */
    @Implements(BluetoothDevice.class)
    public static class PrinterDevice extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice device;

        @Implementation
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            ((PrinterSocket) Shadow.extract(socket)).address = device.getAddress();
            return socket;
        }
    }

    /** The socket's output goes straight into the printer's record. */
    @Implements(BluetoothSocket.class)
    public static class PrinterSocket extends ShadowBluetoothSocket {
        String address;

        @Override
        @Implementation
        protected OutputStream getOutputStream() {
            final ByteArrayOutputStream bytes = sink(address);
            return new OutputStream() {
                @Override
                public void write(int b) {
                    synchronized (bytes) {
                        bytes.write(b);
                    }
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    synchronized (bytes) {
                        bytes.write(b, off, len);
                    }
                }
            };
        }
    }

    /** A network printer on a loopback address of its own, port 9100; close() stops it. */
    public static final class WifiPrinter implements AutoCloseable {
        public final String ip;
        private final ServerSocket server;

        public WifiPrinter() throws IOException {
            ThreadLocalRandom random = ThreadLocalRandom.current();
            ip = "127." + random.nextInt(1, 250) + "." + random.nextInt(1, 250) + "." + random.nextInt(2, 250);
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getByName(ip), 9100));
            Thread acceptor = new Thread(this::serve, "wifi-printer");
            acceptor.setDaemon(true);
            acceptor.start();
        }

        private void serve() {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Thread t = new Thread(() -> keep(client), "wifi-printer-link");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }

        private void keep(Socket client) {
            ByteArrayOutputStream bytes = sink(ip);
            byte[] buffer = new byte[4096];
            try (Socket c = client; InputStream in = c.getInputStream()) {
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    synchronized (bytes) {
                        bytes.write(buffer, 0, n);
                    }
                }
            } catch (IOException ignored) {
            }
        }

        @Override
        public void close() throws IOException {
            server.close();
        }
    }
}
