/*
 * Package-private callback interface reporting drag offsets, fling velocities and scale factors
 * with focus.
 */
package com.vallania.yjwl_inside.widget.photoview;

interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
