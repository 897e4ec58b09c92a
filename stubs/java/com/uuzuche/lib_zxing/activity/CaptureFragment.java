// Stand-in for the zxing scanner library's CaptureFragment (com.uuzuche.lib_zxing.activity): a
// support Fragment showing the device's back camera with the layout given by
// CodeUtils.setFragmentArgs over it; each preview frame is decoded by zxing core (any format it
// reads) until one yields a code, which goes to the AnalyzeCallback once, on the main thread.
// When the camera cannot be opened, the callback's onAnalyzeFailed runs.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureFragment";

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private SurfaceView preview;
    private Camera camera;
    private int rotation;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    /** True once a code was handed on: later frames are not decoded. */
    private volatile boolean done;
    /** True while a frame is being decoded: frames arriving meanwhile are skipped. */
    private volatile boolean busy;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        preview = new SurfaceView(inflater.getContext());
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle args = getArguments();
        if (args != null && args.getInt(CodeUtils.LAYOUT_ID, 0) != 0) {
            inflater.inflate(args.getInt(CodeUtils.LAYOUT_ID), root, true);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        preview.getHolder().addCallback(this);
        if (preview.getHolder().getSurface() != null && preview.getHolder().getSurface().isValid()) {
            surfaceCreated(preview.getHolder());
        }
    }

    @Override
    public void onPause() {
        preview.getHolder().removeCallback(this);
        closeCamera();
        decodeThread.quitSafely();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) return;
        try {
            camera = Camera.open();
            if (camera == null) throw new RuntimeException("no back camera");
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            rotation = (info.orientation - displayRotation() + 360) % 360;
            camera.setDisplayOrientation(rotation);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = previewSize(parameters.getSupportedPreviewSizes());
            if (size != null) parameters.setPreviewSize(size.width, size.height);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.w(TAG, "camera", e);
            closeCamera();
            if (analyzeCallback != null) analyzeCallback.onAnalyzeFailed();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void closeCamera() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    private int displayRotation() {
        if (getActivity() == null) return 0;
        switch (getActivity().getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            default: return 0;
        }
    }

    /** The supported preview size whose pixel count is closest to the screen's. */
    private static Camera.Size previewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) return null;
        long screen = (long) Math.max(1, ZXingLibrary.screenWidth) * Math.max(1, ZXingLibrary.screenHeight);
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (Math.abs((long) size.width * size.height - screen) < Math.abs((long) best.width * best.height - screen)) {
                best = size;
            }
        }
        return best;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (done || busy || data == null || decodeHandler == null) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        final int turn = rotation;
        busy = true;
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                decode(data, width, height, turn);
                busy = false;
            }
        });
    }

    /** Decodes one frame (its luminance plane comes first in the preview format), turned upright. */
    private void decode(byte[] data, int width, int height, int turn) {
        byte[] luminance = data;
        int w = width, h = height;
        if (turn == 90 || turn == 270) {
            luminance = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int tx = turn == 90 ? height - 1 - y : y;
                    int ty = turn == 90 ? x : width - 1 - x;
                    luminance[ty * height + tx] = data[y * width + x];
                }
            }
            w = height;
            h = width;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, w, h, 0, 0, w, h, false);
        final Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return;
        } finally {
            reader.reset();
        }
        if (done) return;
        done = true;
        int[] pixels = source.renderThumbnail();
        final Bitmap frame = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Success goes straight to the callback here, with no beep or vibration, and a
                // result with empty text still goes to onAnalyzeSuccess. The library's
                // CaptureFragment may play its beep sound and vibrate first, and sends a result
                // with empty text to onAnalyzeFailed instead.
                if (analyzeCallback != null) analyzeCallback.onAnalyzeSuccess(frame, result.getText());
            }
        });
    }
}
