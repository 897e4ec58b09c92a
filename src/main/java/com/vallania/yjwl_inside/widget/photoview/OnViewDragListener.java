/*
 * Callback that receives drag movement as a dx, dy offset pair.
 */
package com.vallania.yjwl_inside.widget.photoview;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);
}
