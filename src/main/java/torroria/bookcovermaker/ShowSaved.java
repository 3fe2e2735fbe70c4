/*
 * Decodes the file named by the "SAVED_FILE" extra into an ImageView and keeps it for sharing; the
 * static sendFile is also used by ShareActivity.
 */
package torroria.bookcovermaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shows the cover just saved, whose URI comes as a string under "SAVED_FILE", and shares it.
 */
public class ShowSaved extends AppCompatActivity {

    File savedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_saved);
        // The extra is a URI string, so only its path part is kept; if the file can't be decoded,
        // the view stays empty.
        savedFile = new File(Uri.parse(getIntent().getStringExtra("SAVED_FILE")).getPath());
        ((ImageView) findViewById(R.id.savedImage)).setImageBitmap(BitmapFactory.decodeFile(savedFile.getPath()));
    }

    public void share(View view) {
        sendFile(this, savedFile);
    }

    /**
     * Offers a saved PNG to other apps through a chooser.
     */
    static void sendFile(Activity activity, File file) {
        // The authority must match a FileProvider declared by the app, and the file must lie under
        // one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, "torroria.bookcovermaker.files", file);
        // The read grant lets the chosen app open the content URI.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share Cover"));
    }
}
