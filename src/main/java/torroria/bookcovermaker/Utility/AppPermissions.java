/*
 * Collects the storage permissions not yet granted and asks for them in one request posted to the
 * main thread, so checks made one after another in the same pass share one dialog.
 */
package torroria.bookcovermaker.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for the storage permissions that saving and picking pictures need.
 */
public class AppPermissions {

    Activity activity;
    final List<String> missing = new ArrayList<>();

    public AppPermissions(Activity activity) {
        this.activity = activity;
    }

    public void checkForReadPermission() {
        check(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void checkForWritePermission() {
        check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void check(String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
            return;
        // Android takes one request at a time, so the permissions checked together are asked together.
        if (missing.isEmpty())
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Only the first missing permission of a batch posts this. With both missing,
                    // checkForReadPermission posts and adds read, checkForWritePermission only
                    // adds write, and this runs later asking for {read, write}.
                    ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
                    missing.clear();
                }
            });
        // Adding after the post still works because the posted request runs only after this call
        // returns.
        missing.add(permission);
    }
}
