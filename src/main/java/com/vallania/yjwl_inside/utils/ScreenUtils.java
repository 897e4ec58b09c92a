package com.vallania.yjwl_inside.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The full height of the screen in pixels, the navigation (virtual key) bar included: the pop-up
 * windows subtract the bottom of their anchor from it to get the height below the anchor.
 */
public class ScreenUtils {

    public static int getHasVirtualKey(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            dm = context.getResources().getDisplayMetrics();
        }
        return dm.heightPixels;
    }
}
