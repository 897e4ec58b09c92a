package com.vallania.yjwl_inside.widget.numberprogressbar;

/**
 * Receives progress updates, with the current value and the maximum passed together on each
 * change.
 */
public interface OnProgressBarListener {

    /**
     * Invoke when progress changed.
     *
     * @param current The current progress.
     * @param max     The max progress.
     */
    public void onProgressChange(int current, int max);
}
