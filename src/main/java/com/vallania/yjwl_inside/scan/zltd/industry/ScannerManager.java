/*
 * Holds one process-wide instance with fields for the enabled flag, connected flag, scan mode,
 * transfer type and decoder type, and each setter only stores its value. Listeners are kept in a
 * list without duplicates. Adding and removing listeners locks the instance; the setters do not.
 */
package com.vallania.yjwl_inside.scan.zltd.industry;

import java.util.ArrayList;
import java.util.List;

/**
 * The decoder service of the N2/N5S PDAs, one per process. Scans and status changes go to the
 * listeners added while the service is connected.
 */
public class ScannerManager {
    private static ScannerManager instance;
    private final List<IScannerStatusListener> listeners = new ArrayList<>();
    private boolean enabled;
    private boolean connected;
    private int scanMode;
    private int dataTransferType;
    private int decoderType;

    public interface IScannerStatusListener {
        void onScannerResultChanage(byte[] data);

        void onScannerStatusChanage(int status);
    }

    private ScannerManager() {
    }

    public static synchronized ScannerManager getInstance() {
        if (instance == null) {
            instance = new ScannerManager();
        }
        return instance;
    }

    public void scannerEnable(boolean enable) {
        enabled = enable;
    }

    public void setScanMode(int mode) {
        scanMode = mode;
    }

    public void setDataTransferType(int type) {
        dataTransferType = type;
    }

    /** One-dimensional or two-dimensional engine. */
    public int getDecoderType() {
        return decoderType;
    }

    public void connectDecoderSRV() {
        connected = true;
    }

    public void disconnectDecoderSRV() {
        connected = false;
    }

    public synchronized void addScannerStatusListener(IScannerStatusListener listener) {
        // Adding the same listener twice keeps a single entry, so one removal is enough to drop
        // it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeScannerStatusListener(IScannerStatusListener listener) {
        // Removing a listener that was never added changes nothing.
        listeners.remove(listener);
    }
}
