/*
 * Shows activity_main and starts Editor or Library from its two click handlers.
 */
package torroria.bookcovermaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start: opens the Editor for a new cover, or the Library of saved ones.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Takes a View so the layout can bind it as a click handler; LauncherTest reaches it through
     * the "Create" button.
     */
    public void openEditor(View view) {
        startActivity(new Intent(this, Editor.class));
    }

    public void openLibrary(View view) {
        startActivity(new Intent(this, Library.class));
    }
}
