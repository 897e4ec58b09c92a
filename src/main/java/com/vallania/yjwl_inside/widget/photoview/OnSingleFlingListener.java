package com.vallania.yjwl_inside.widget.photoview;

import android.view.MotionEvent;

/**
 * Returning false leaves the fling unconsumed, so other fling handling may still act on it.
 */
public interface OnSingleFlingListener {
    /**
     * @param e1        MotionEvent that triggered the first down.
     * @param e2        MotionEvent that triggered the end.
     * @param velocityX The velocityX on pixels per second.
     * @param velocityY The velocityY on pixels per second.
     * @return true if the event is consumed, else false
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
