package com.vallania.yjwl_inside.widget.photoview;

import android.widget.ImageView;

/**
 * Receives the tapped ImageView together with the tap's x and y position.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the actual photo, tapping on 'whitespace' will be ignored.
     */
    void onPhotoTap(ImageView view, float x, float y);

}
