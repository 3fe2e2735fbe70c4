/*
 * Stand-in for the image cropper library, which no registry serves: written from the app's own
 * calls, it hands the picking and cropping on to android-crop.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        /**
         * Only ON here; the library also has OFF and ON_TOUCH.
         */
        ON
    }
}
