// Stand-in for the R class of the zxing scanner library (com.uuzuche.lib_zxing.R): the one
// resource the app takes from it, the beep sound, which lives in the app's own res/raw.
package com.uuzuche.lib_zxing;

public final class R {
    public static final class raw {
        public static int beep = com.vallania.yjwl_inside.R.raw.beep;
    }
}
