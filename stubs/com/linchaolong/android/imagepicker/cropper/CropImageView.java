// Stand-in for the linchaolong image picker (not served here): the crop option values.
package com.linchaolong.android.imagepicker.cropper;

public class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }
}
