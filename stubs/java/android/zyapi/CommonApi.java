// Stand-in for the PDA's serial-port and GPIO library (android.zyapi); see the README.
package android.zyapi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PDA maker's serial-port and GPIO library (android.zyapi.CommonApi, JNI in the
 * device image) that ScanService drives the scan engine with. openCom opens the serial device file
 * for reading (on a machine without that port it fails with -1, as on a device without the engine),
 * readComEx reads what the engine sent, closeCom closes it, and the GPIO calls keep each pin's direction and level.
 */
public class CommonApi {
    private final Map<Integer, FileInputStream> ports = new HashMap<>();
    private final Map<Integer, Integer> gpioDir = new HashMap<>();
    private final Map<Integer, Integer> gpioLevel = new HashMap<>();
    private int nextFd = 3;

    /** Returns a descriptor above 0, or -1 when the port cannot be opened. */
    public int openCom(String dev, int baudrate, int databits, char parity, int stopbits) {
        File f = new File(dev);
        if (!f.exists() || !f.canRead()) {
            return -1;
        }
        try {
            int fd = nextFd++;
            ports.put(fd, new FileInputStream(f));
            return fd;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Bytes read (at most len), 0 when nothing is waiting, -1 for a bad descriptor. */
    public int readComEx(int fd, byte[] buf, int len, int timeoutSec, int timeoutUsec) {
        FileInputStream in = ports.get(fd);
        if (in == null) {
            return -1;
        }
        try {
            int n = in.available();
            if (n <= 0) {
                return 0;
            }
            return in.read(buf, 0, Math.min(n, len));
        } catch (IOException e) {
            return -1;
        }
    }

    /** Closes the port; 0, or -1 for a bad descriptor. */
    public int closeCom(int fd) {
        FileInputStream in = ports.remove(fd);
        if (in == null) {
            return -1;
        }
        try {
            in.close();
        } catch (IOException e) {
            return -1;
        }
        return 0;
    }

    /** dir 0 input, 1 output. */
    public int setGpioDir(int pin, int dir) {
        gpioDir.put(pin, dir);
        return 0;
    }

    public int setGpioOut(int pin, int level) {
        if (!Integer.valueOf(1).equals(gpioDir.get(pin))) {
            return -1;
        }
        gpioLevel.put(pin, level);
        return 0;
    }

    public int getGpioIn(int pin) {
        Integer level = gpioLevel.get(pin);
        return level == null ? 0 : level;
    }
}
