package com.dalvario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;

import com.util.GlobalStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import stub.face.FaceCompareServer;

/**
 * Example run of the face recognition base activity (no screen uses it): takePicture opens the
 * camera, the photo that comes back is compared with a reference photo by the face compare
 * service (a stand-in), and recognitionFinish gets the confidence.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseRecognitionActivityTest {

    public static class FaceCheckActivity extends BaseRecognitionActivity {
        Bitmap reference;
        volatile double confidence = -1;

        @Override
        protected void onActivityResultOK(int requestCode, int resultCode, Intent data) {
            try (FileInputStream photo = new FileInputStream(GlobalStrings.sharedString)) {
                recognition_submit(reference, BitmapFactory.decodeStream(photo));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected void recognitionFinish(double data) {
            confidence = data;
        }
    }

    private static Bitmap face() {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                b.setPixel(x, y, (x - 32) * (x - 32) + (y - 28) * (y - 28) < 400 ? Color.rgb(230, 190, 160) : Color.DKGRAY);
            }
        }
        return b;
    }

    @Test
    public void comparesCameraPhotoWithReference() throws Exception {
        FaceCompareServer service = FaceCompareServer.start();
        try {
            FaceCheckActivity activity = Robolectric.buildActivity(FaceCheckActivity.class).setup().get();
            activity.reference = face();

            activity.takePicture();
            Intent camera = shadowOf(activity).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // the camera app writes the photo where it was asked to
            try (FileOutputStream out = new FileOutputStream(GlobalStrings.sharedString)) {
                face().compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

            long end = System.currentTimeMillis() + 5000;
            while (activity.confidence < 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue("confidence " + activity.confidence, activity.confidence > 0.95);
        } finally {
            service.stop();
        }
    }
}
