package com.vallania.yjwl_inside.widget.photoview;

import android.graphics.RectF;

/**
 * Receives the drawable's displayed bounds after each change rather than the matrix itself.
 */
public interface OnMatrixChangedListener {

    /**
     * Callback for when the Matrix displaying the Drawable has changed. This could be because
     * the View's bounds have changed, or the user has zoomed.
     *
     * @param rect - Rectangle displaying the Drawable's new bounds.
     */
    void onMatrixChanged(RectF rect);
}
