package com.vallania.yjwl_inside.widget.photoview;

import android.view.View;

/**
 * Unlike OnPhotoTapListener, this passes a plain View rather than an ImageView.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on a ImageView. You will only receive a callback if
     * the user taps on the actual ImageView, tapping on 'whitespace' will be ignored.
     */
    void onViewTap(View view, float x, float y);
}
