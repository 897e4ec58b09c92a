// Stand-in for the zxing scanner library's CodeUtils (com.uuzuche.lib_zxing.activity): the result
// callback of CaptureFragment and the setting of its overlay layout.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {
    static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {
        /** A code was read: the camera frame it was read from, and its text. */
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        /** Nothing can be read: the camera could not be opened. */
        void onAnalyzeFailed();
    }

    /** Makes the fragment show the given layout over its camera preview. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) return;
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }
}
