/*
 * Stand-in for the image cropper library, which no registry serves: written from the app's own
 * calls, it hands the picking and cropping on to android-crop.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String ERROR = "error";

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** What CropImageActivity handed back: the cropped file, or the error; null when cancelled. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null)
            return null;
        Throwable error = (Throwable) data.getSerializableExtra(ERROR);
        // The URI comes from the intent's data, where the library's result travels as a parcelable
        // extra.
        return new ActivityResult(data.getData(),
                error == null || error instanceof Exception ? (Exception) error : new Exception(error));
    }

    public static class ActivityBuilder {

        /** android-crop draws its own crop frame, so the guidelines are not used. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            // No options or source go in the intent, unlike the library's builder.
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class),
                    CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static class ActivityResult {

        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
