// Stand-in for the image picker library's Utils (com.linchaolong.android.imagepicker.Utils):
// only getUUID(), a fresh random id (hex digits, no dashes) for file and object names.
package com.linchaolong.android.imagepicker;

import java.util.UUID;

public class Utils {
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
