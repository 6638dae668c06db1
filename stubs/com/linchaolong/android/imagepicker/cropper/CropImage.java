// Stand-in for the linchaolong image picker (not served here): the crop options a picker callback may set.
package com.linchaolong.android.imagepicker.cropper;

public class CropImage {

    /**
     * Options are only stored here, and nothing reads them. In the library, these settings drive
     * the crop screen it opens.
     */
    public static class ActivityBuilder {
        public boolean multiTouchEnabled;
        public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        public int requestedWidth, requestedHeight, aspectRatioX = 1, aspectRatioY = 1;

        public ActivityBuilder setMultiTouchEnabled(boolean enabled) {
            multiTouchEnabled = enabled;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            requestedWidth = width;
            requestedHeight = height;
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            aspectRatioX = x;
            aspectRatioY = y;
            return this;
        }
    }
}
