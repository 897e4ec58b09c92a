// Stand-in for the image picker library's crop.StringUtils
// (com.linchaolong.android.imagepicker.crop.StringUtils): empty-string checks.
package com.linchaolong.android.imagepicker.crop;

public class StringUtils {

    /** True for null, "" or blanks only. */
    public static boolean isEmptyString(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmptyString(String str) {
        return !isEmptyString(str);
    }
}
