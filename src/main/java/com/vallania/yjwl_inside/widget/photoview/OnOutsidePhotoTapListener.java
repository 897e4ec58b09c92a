package com.vallania.yjwl_inside.widget.photoview;

import android.widget.ImageView;

/**
 * Counterpart to OnPhotoTapListener for taps that land outside the photo.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive when the user taps outside a photo.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
