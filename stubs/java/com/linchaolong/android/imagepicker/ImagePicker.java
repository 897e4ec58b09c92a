// Stand-in for the image picker library's ImagePicker (com.linchaolong.android.imagepicker):
// starts the device's own camera (asking for the camera permission first when it is not granted)
// or its gallery picker, and hands what they return to the Callback: onPickImage with the image's
// Uri, then, when cropping is on (the library's default), onCropImage with a file Uri of the cropped JPEG (see
// cropper.CropImage). Results arrive through onActivityResult/onRequestPermissionsResult, which the
// app forwards from its Activity or support Fragment. Only the members the app calls.
package com.linchaolong.android.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.linchaolong.android.imagepicker.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImagePicker {
    private static final String TAG = "ImagePicker";
    /** Request codes of the picker; kept apart from the app's own codes. */
    private static final int REQUEST_CAMERA = 0x7A10;
    private static final int REQUEST_GALLERY = 0x7A11;
    private static final int REQUEST_CAMERA_PERMISSION = 0x7A12;

    private boolean cropImage = true;
    private Callback callback;
    private File cameraFile;
    private Activity pendingCamera;

    public abstract static class Callback {
        /** The image as the camera or gallery returned it. */
        public abstract void onPickImage(Uri imageUri);

        /** The cropped image, a file Uri; only when cropping is on. */
        public void onCropImage(Uri imageUri) {
        }

        /** Sets the crop options before the picked image is cropped. */
        public void cropConfig(CropImage.ActivityBuilder builder) {
        }
    }

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    public void startCamera(Activity activity, Callback callback) {
        this.callback = callback;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pendingCamera = activity;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        openCamera(activity);
    }

    public void startGallery(Activity activity, Callback callback) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    private void openCamera(Activity activity) {
        cameraFile = new File(activity.getCacheDir(), "camera_" + Utils.getUUID() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String authority = fileProviderAuthority(activity);
        if (authority != null) {
            // The camera writes the full picture into our file through the app's FileProvider.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, authority, cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** The authority of a FileProvider the app declares, or null. */
    private static String fileProviderAuthority(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers == null) return null;
            for (ProviderInfo provider : info.providers) {
                if (FileProvider.class.isAssignableFrom(Class.forName(provider.name))) {
                    return provider.authority.split(";")[0];
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            Log.w(TAG, e);
        }
        return null;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION || pendingCamera == null) return;
        Activity starter = pendingCamera;
        pendingCamera = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera(starter);
        }
    }

    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(fragment.getActivity(), requestCode, permissions, grantResults);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || callback == null) return;
        Uri picked = null;
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            if (!cameraFile.exists() || cameraFile.length() == 0) {
                // Without EXTRA_OUTPUT the camera returns only a small picture in the result.
                Object thumbnail = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
                if (!(thumbnail instanceof Bitmap) || !save((Bitmap) thumbnail, cameraFile)) return;
            }
            picked = Uri.fromFile(cameraFile);
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            picked = data.getData();
        }
        if (picked == null) return;
        callback.onPickImage(picked);
        if (!cropImage) return;
        CropImage.ActivityBuilder builder = new CropImage.ActivityBuilder();
        callback.cropConfig(builder);
        try {
            callback.onCropImage(Uri.fromFile(builder.crop(activity, picked)));
        } catch (IOException e) {
            Log.w(TAG, "crop failed", e);
        }
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        onActivityResult(fragment.getActivity(), requestCode, resultCode, data);
    }

    private static boolean save(Bitmap bitmap, File file) {
        try (OutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
        } catch (IOException e) {
            Log.w(TAG, e);
            return false;
        }
    }
}
