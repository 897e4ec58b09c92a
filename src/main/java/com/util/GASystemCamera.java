package com.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the system camera app into a new file of the app's files folder; the
 * result comes back to the activity's onActivityResult under requestCode.
 */
public final class GASystemCamera {
    private static String currentPhotoPath;

    /** The file the last takeCamera asked the camera to write, or null. */
    public static String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public static void takeCamera(Activity activity, int requestCode) {
        // The app's own files folder: the camera app writes there through the FileProvider grant.
        File dir = new File(activity.getFilesDir(), "Pictures");
        dir.mkdirs();
        File photo = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        currentPhotoPath = photo.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
