// Stand-in for the image picker library's cropper.CropImageView
// (com.linchaolong.android.imagepicker.cropper): only the option enums the app passes to
// CropImage.ActivityBuilder.
package com.linchaolong.android.imagepicker.cropper;

public class CropImageView {

    /** Whether guide lines are drawn over the crop window. */
    public enum Guidelines {
        OFF, ON
    }

    /** Shape of the crop window. */
    public enum CropShape {
        RECTANGLE, OVAL
    }
}
