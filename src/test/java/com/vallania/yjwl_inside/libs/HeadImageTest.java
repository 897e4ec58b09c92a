/*
 * Drives the settings tab's head image from the tap to the upload and back. The test taps the
 * image, picks the gallery entry in the action sheet and checks that the pick intent targets
 * external images. It then writes a 600x300 PNG to the cache directory, returns that file's URI as
 * the picker's result and waits for the success toast. Finally it reopens the settings tab and
 * taps the header picture, whose "url" must name an object the backend holds.
 */
package com.vallania.yjwl_inside.libs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.ui.set.SettingsTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings tab's head image: the action sheet (AlertView stand-in) offers the gallery, the
 * picture the system's picker returns is cropped (ImagePicker stand-in) and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadImageTest {
    /**
     * Each test gets its own backend, which is stopped after the test.
     */
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aPictureFromTheGalleryIsCroppedAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = SettingsTab.open();

        main.findViewById(R.id.set_head_image).performClick();
        LibsDriver.clickText(ShadowDialog.getLatestDialog(), "从手机相册选择");
        // Reading the next activity started for a result also removes it from the shadow's queue,
        // so the test reads it once and keeps it for receiveResult.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());

        File photo = new File(app.getCacheDir(), "gallery.png");
        try (OutputStream os = new FileOutputStream(photo)) {
            // The picture's pixels play no part in the assertions; only a real PNG file at the
            // returned URI matters.
            Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // The same intent object that was started is passed back, so the result reaches the
        // request the activity made.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestSupport.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // At the next login the header's picture, opened large, is the one uploaded.
        MainActivity again = SettingsTab.open();
        again.findViewById(R.id.me_headImage).performClick();
        // The header passes the picture's address to the activity it starts, in the "url" extra.
        String url = shadowOf(again).getNextStartedActivity().getStringExtra("url");
        // Cutting off the backend's base URL leaves the object path, so a null lookup means the
        // URL points at no uploaded object.
        assertNotNull(backend.object(url.substring(backend.url().length())));
    }
}
