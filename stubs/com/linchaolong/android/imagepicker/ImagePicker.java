// Stand-in for the linchaolong image picker (not served here): picks an image through the platform's content chooser
// and hands its Uri to the callback (cropping hands back the picked image as it is).
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.linchaolong.android.imagepicker.cropper.CropImage;

public class ImagePicker {

    public static final int PICK_IMAGE_REQUEST_CODE = 200;

    public abstract static class Callback {
        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {
        }

        public void cropConfig(CropImage.ActivityBuilder builder) {
        }

        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        }
    }

    private CharSequence title;
    private boolean cropImage;
    private Callback callback;

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    /**
     * Only the platform's content picker opens here, with no camera choice and no permission
     * request. The library's chooser also offers taking a picture with the camera.
     */
    public void startChooser(Activity activity, Callback callback) {
        this.callback = callback;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(pick, title), PICK_IMAGE_REQUEST_CODE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST_CODE || resultCode != Activity.RESULT_OK || callback == null
                || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        callback.onPickImage(uri);
        // The crop options are built and then dropped, and the uncropped picked Uri goes straight
        // to onCropImage. The library opens its crop screen with those options and reports the
        // cropped image's Uri.
        if (cropImage) {
            callback.cropConfig(new CropImage.ActivityBuilder());
            callback.onCropImage(uri);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (callback == null) return;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionDenied(requestCode, permissions, grantResults);
                return;
            }
        }
    }
}
