// Stand-in for the imager scan engine SDK; see the README.
package com.zebra.adc.decoder;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the imager scan engine SDK (com.zebra.adc.decoder.BarCodeReader, JNI in the device
 * image) that SDLguiActivity drives. It keeps parameters and the decode session state; with no
 * imager on this machine a decode session finds no code and ends with a zero-length result.
 */
public class BarCodeReader {

    public interface DecodeCallback {
        void onDecodeComplete(int symbology, int length, byte[] data, BarCodeReader reader);

        void onEvent(int event, int info, byte[] data, BarCodeReader reader);
    }

    public interface ErrorCallback {
        void onError(int error, BarCodeReader reader);
    }

    public interface PictureCallback {
        void onPictureTaken(int format, int width, int height, byte[] data, BarCodeReader reader);
    }

    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, BarCodeReader reader);
    }

    public interface VideoCallback {
        void onVideoFrame(int format, int width, int height, byte[] data, BarCodeReader reader);
    }

    private final Map<Integer, Integer> params = new HashMap<>();
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private boolean decoding;

    public static BarCodeReader open(int cameraId) {
        return new BarCodeReader();
    }

    public static BarCodeReader open(int cameraId, Context context) {
        return new BarCodeReader();
    }

    public void setDecodeCallback(DecodeCallback cb) {
        decodeCallback = cb;
    }

    public void setErrorCallback(ErrorCallback cb) {
        errorCallback = cb;
    }

    /** 0 when set. */
    public int setParameter(int num, int val) {
        params.put(num, val);
        return 0;
    }

    public void setDefaultParameters() {
        params.clear();
    }

    /** -1 for a parameter never set. */
    public int getNumParameter(int num) {
        Integer v = params.get(num);
        return v == null ? -1 : v;
    }

    public int getNumProperty(int num) {
        return 0;
    }

    public String getStrProperty(int num) {
        return "";
    }

    public void startDecode() {
        decoding = true;
        if (decodeCallback != null) {
            decoding = false;
            decodeCallback.onDecodeComplete(0, 0, new byte[0], this);
        }
    }

    public int startHandsFreeDecode(int mode) {
        decoding = true;
        return 0;
    }

    public void stopDecode() {
        decoding = false;
    }

    public void stopPreview() {
        decoding = false;
    }

    /** Gives the imager back: ends a session and drops the callbacks. */
    public void release() {
        decoding = false;
        decodeCallback = null;
        errorCallback = null;
    }

    public void startViewFinder(Object callback) {
    }

    public void takePicture(PictureCallback callback) {
    }

    public void startVideoCapture(VideoCallback callback) {
    }
}
