package torroria.bookcovermaker.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks the user for the storage permissions that saving and picking pictures need.
 */
public class AppPermissions {

    Activity activity;

    public AppPermissions(Activity activity) {
        this.activity = activity;
    }

    public void checkForReadPermission() {
        check(Manifest.permission.READ_EXTERNAL_STORAGE, 1);
    }

    public void checkForWritePermission() {
        check(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2);
    }

    private void check(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
