/*
 * Stand-in for the image cropper library, which no registry serves: written from the app's own
 * calls, it hands the picking and cropping on to android-crop.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.soundcloud.android.crop.Crop;

import java.io.File;

/**
 * Lets the user pick an image and crop it into the app's cache, then finishes with that file's
 * URI, with the error code and the error when the crop fails, or cancelled when the user backs out.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            Crop.pickImage(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            // One fixed cache file is reused, so each crop replaces the last; the library writes a
            // new temp file per crop.
            Crop.of(data.getData(), Uri.fromFile(new File(getCacheDir(), "background"))).start(this);
            return;
        }
        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK)
            setResult(RESULT_OK, new Intent().setData(Crop.getOutput(data)));
        else if (resultCode == Crop.RESULT_ERROR)
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                    new Intent().putExtra(CropImage.ERROR, Crop.getError(data)));
        else
            setResult(RESULT_CANCELED);
        finish();
    }
}
