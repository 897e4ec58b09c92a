// Stand-in for the image picker library's cropper.CropImage
// (com.linchaolong.android.imagepicker.cropper): its ActivityBuilder holds the crop options that
// ImagePicker.Callback.cropConfig sets, and crops a picked image by them: the largest centred
// area of the aspect ratio (whole image when none is set; an oval keeps its bounding rectangle, a
// JPEG has no transparency), scaled down to fit the requested size, written as a JPEG file.
// There is no crop screen here, so guidelines and multi-touch (options of that screen) are kept
// only as given.
package com.linchaolong.android.imagepicker.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.linchaolong.android.imagepicker.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImage {

    public static class ActivityBuilder {
        private boolean multiTouchEnabled;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        private int requestedWidth;
        private int requestedHeight;
        private int aspectRatioX;
        private int aspectRatioY;

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            this.multiTouchEnabled = multiTouchEnabled;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        /** The cropped image is scaled down to fit within this size (pixels). */
        public ActivityBuilder setRequestedSize(int width, int height) {
            this.requestedWidth = width;
            this.requestedHeight = height;
            return this;
        }

        /** Fixes the crop area's ratio of width to height. */
        public ActivityBuilder setAspectRatio(int x, int y) {
            this.aspectRatioX = x;
            this.aspectRatioY = y;
            return this;
        }

        /** Crops the image at source by these options into a new JPEG file in the cache. */
        public File crop(Context context, Uri source) throws IOException {
            Bitmap image;
            InputStream in = context.getContentResolver().openInputStream(source);
            if (in == null) throw new IOException("cannot open " + source);
            try {
                image = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (image == null) throw new IOException("not an image: " + source);

            int width = image.getWidth();
            int height = image.getHeight();
            if (aspectRatioX > 0 && aspectRatioY > 0) {
                if ((long) width * aspectRatioY > (long) height * aspectRatioX) {
                    width = Math.max(1, height * aspectRatioX / aspectRatioY);
                } else {
                    height = Math.max(1, width * aspectRatioY / aspectRatioX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                    (image.getHeight() - height) / 2, width, height);
            if (requestedWidth > 0 && requestedHeight > 0
                    && (width > requestedWidth || height > requestedHeight)) {
                float scale = Math.min((float) requestedWidth / width, (float) requestedHeight / height);
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                        Math.max(1, Math.round(height * scale)), true);
            }

            File out = new File(context.getCacheDir(), "crop_" + Utils.getUUID() + ".jpg");
            OutputStream os = new FileOutputStream(out);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } finally {
                os.close();
            }
            return out;
        }
    }
}
