/*
 * Runs the scan screen under Robolectric and checks that a QR code shown to the camera comes back
 * to the caller. The test registers a back-facing camera, logs in and sets up ScanCodeActivity. It
 * then fires the fake surface holder's callbacks so the capture fragment opens its camera, reads
 * that camera through reflection and feeds it one synthetic preview frame. The test waits for the
 * screen to finish and checks the result code and the "codeNum" extra. find locates the preview
 * surface in the view tree, and frame draws the code that zxing's QRCodeWriter encodes into the
 * frame bytes.
 */
package com.vallania.yjwl_inside.libs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.ScanCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera scanner the business screens open: a code in front of the camera is read by the
 * scanner library's stand-in (zxing core) and goes back to the caller as "codeNum".
 */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {
    /**
     * A backend is made for each test instance and is stopped in tearDown, so seeded data does not
     * carry over to the next test.
     */
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aCodeBeforeTheCameraGoesBackToTheCaller() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // This must run before the activity is built, so the shadow camera already reports a
        // back-facing camera at id 0 when the scanner asks for one.
        ShadowCamera.addCameraInfo(0, back);
        TestSupport.login();
        Application app = RuntimeEnvironment.getApplication();
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class,
                new Intent(app, ScanCodeActivity.class)).setup().get();

        // The device makes the preview surface, the camera then delivers a frame showing the code.
        SurfaceView preview = find(scanner.getWindow().getDecorView());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The callbacks are copied into a new list first, so a callback that adds or removes
        // holder callbacks during surfaceCreated cannot break the iteration.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        Fragment capture = scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // The fragment's private field "camera" is read by reflection, so renaming that field
        // makes this line throw NoSuchFieldException.
        Field field = capture.getClass().getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture);
        // The frame is sized to the preview size the scanner configured, so the decoder reads rows
        // at the right width.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame("YD2002-1", size.width, size.height));

        // The test waits on isFinishing rather than asserting at once, because decoding and
        // finishing may complete after this call returns.
        TestSupport.await(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("YD2002-1", shadowOf(scanner).getResultIntent().getStringExtra("codeNum"));
    }

    /**
     * Searches depth-first and returns the first SurfaceView in child order, or null when the tree
     * has none; the test assumes the screen has one.
     */
    private static SurfaceView find(View view) {
        if (view instanceof SurfaceView) return (SurfaceView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A preview frame (luminance, then neutral colour) with a QR code of the text in its middle. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // For example, a 640x480 preview gives side = 480*3/4 = 360, which leaves margins of 140
        // at the left and right and 60 at the top and bottom.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // The buffer holds width*height luminance bytes plus half as many again, so a 640x480
        // frame takes 460800 bytes.
        byte[] data = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(data, (byte) 0xFF);
        // Only the part after the luminance plane is reset to 128, so the code is carried by
        // brightness alone.
        java.util.Arrays.fill(data, width * height, data.length, (byte) 128);
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Dark modules become 0 and light ones keep 0xFF; the index is row (top + y) times
                // width plus column (left + x).
                if (code.get(x, y)) data[(top + y) * width + left + x] = 0;
            }
        }
        return data;
    }
}
