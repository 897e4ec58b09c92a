/*
 * Tests face recognition through BaseRecognitionActivity and its helpers. FaceCheckActivity
 * submits the returned photo with a drawn reference face and records any score. The first test
 * checks the camera intent and writes a JPEG where the camera would. It delivers RESULT_OK, waits
 * until FaceCompareServer reports the key it refused, and checks that no score arrived. The second
 * feeds FaceCompareCallback.onResponse an item without a state and expects code 81. The third
 * checks that ImageUtil.compressBitmap keeps a photo under a limit just below its best-quality
 * size.
 */
package com.dalvario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;

import com.util.GlobalStrings;
import com.util.ImageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import retrofit2.Response;

import stub.face.FaceCompareServer;

/**
 * Example run of the face recognition base activity (no screen uses it): takePicture opens the
 * camera, the photo that comes back is sent with a reference photo to the face compare service (a
 * stand-in holding no valid key), which refuses the app's key: the activity gets no result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseRecognitionActivityTest {

    /**
     * onActivityResultOK reads the file that takePicture asked the camera to write and submits it
     * against reference. recognitionFinish stores the score.
     */
    public static class FaceCheckActivity extends BaseRecognitionActivity {
        Bitmap reference;
        /**
         * Stays -1 unless recognitionFinish runs. It is volatile, so a write from a callback
         * thread is visible to the test thread.
         */
        volatile double confidence = -1;

        @Override
        protected void onActivityResultOK(int requestCode, int resultCode, Intent data) {
            // GlobalStrings.sharedString is the same file the test writes before delivering the
            // result. A read error fails the test as an IllegalStateException.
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

    /**
     * A 64x64 image with a skin-toned disc of radius 20 around (32, 28) on dark gray. For example,
     * pixel (32, 28) gives 0 < 400 and is skin; pixel (0, 0) gives 1024 + 784 = 1808 and is gray.
     */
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
    public void theServiceRefusesTheCompare() throws Exception {
        // Stopped in finally, so a failed assertion still shuts the server down.
        FaceCompareServer service = FaceCompareServer.start();
        try {
            FaceCheckActivity activity = Robolectric.buildActivity(FaceCheckActivity.class).setup().get();
            activity.reference = face();

            activity.takePicture();
            // Takes the capture intent from the queue. The same intent is passed back to
            // receiveResult, so the result matches the request.
            Intent camera = shadowOf(activity).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // the camera app writes the photo where it was asked to
            try (FileOutputStream out = new FileOutputStream(GlobalStrings.sharedString)) {
                face().compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            // The data intent is null; the activity reads the photo from the file, not from the
            // intent.
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

            long end = System.currentTimeMillis() + 5000;
            // The compare request goes out asynchronously, so refusedKey is polled for up to 5 s.
            while (service.refusedKey() == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertEquals("YOUR_APP_KEY", service.refusedKey());
            // The refusal is no result: the callback reports its error code (a toast on a device,
            // where Retrofit answers on the main thread) and recognitionFinish is not called.
            Thread.sleep(200);
            // The sleep and a looper run let any late main-thread callback happen before the score
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // With a delta of 0, the score must still be exactly -1.
            assertEquals(-1, activity.confidence, 0);
        } finally {
            service.stop();
        }
    }

    @Test
    public void aCompareWithoutStateIsReportedAsNoMatch() {
        // A one-element array, so the anonymous callback can store the code it receives.
        final int[] code = {0};
        FaceCompareCallback<COMFaceCompareCloudResponse> callback = new FaceCompareCallback<COMFaceCompareCloudResponse>() {
            @Override
            protected Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            protected void onSuccess(COMFaceCompareCloudResponse body) {
            }

            @Override
            protected void onErrorCode(int c) {
                code[0] = c;
            }
        };
        COMFaceCompareCloudResponse body = new COMFaceCompareCloudResponse();
        body.collection = Collections.singletonList(new COMFaceCompareCloudResponse.Item()); // no state
        // The response is an HTTP success with a null call, so the reported code comes from the
        // body's content.
        callback.onResponse(null, Response.success(body));
        assertEquals(81, code[0]);
    }

    @Test
    public void thePhotoSentStaysWithinItsSize() {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Every pixel differs, so the JPEG stays large. For example, (10, 20) becomes
                // rgb(70, 4, 200).
                photo.setPixel(x, y, Color.rgb(x * 7 % 256, y * 13 % 256, (x * y) % 256));
            }
        }
        ByteArrayOutputStream best = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 100, best);
        // The best size is floored to whole kilobytes. For example, 30000 bytes gives 29, a limit
        // of 29696 bytes, so compressBitmap must go below quality 100.
        int maxKb = best.size() / 1024; // the best quality is a few bytes over maxKb kilobytes
        // A nonzero remainder keeps the limit strictly below the best-quality size; otherwise
        // quality 100 would already fit.
        assertTrue(best.size() % 1024 > 0);
        assertTrue(ImageUtil.compressBitmap(photo, maxKb).length <= maxKb * 1024);
    }
}
