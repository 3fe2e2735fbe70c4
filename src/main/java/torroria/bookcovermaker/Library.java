/*
 * Lists the files in the save folder in a four-column grid and opens ShareActivity for a tapped
 * one.
 */
package torroria.bookcovermaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import torroria.bookcovermaker.Adapters.LibraryAdapter;
import torroria.bookcovermaker.Adapters.RecyclerItemClickListener;
import torroria.bookcovermaker.AdsLib.AdsHelper;

import java.io.File;

public class Library extends AppCompatActivity {

    File[] libraryFiles;

    AdsHelper adsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);

        adsHelper = new AdsHelper(this);
        // Shows both banner slots on this screen.
        adsHelper.showBanner();
        adsHelper.showExtraBanner();

        // The same folder that Editor writes its PNGs into.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                +File.separator +"PAGECRAFT BCM SAVED");

        // The adapter and the tap handler both work from this one listing, made once in onCreate.
        libraryFiles = dir.listFiles();

        RecyclerView recyclerView = findViewById(R.id.recycleView);

        LibraryAdapter adapter = new LibraryAdapter(libraryFiles,this);

        // Four cells per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this,4);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position in the grid is also the position in libraryFiles.
                openShareActivity(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    public void openShareActivity(int position)
    {
        Intent shareIntent = new Intent(this,ShareActivity.class);
        // Only the position is passed under "IMG_ID", not the file or its path.
        shareIntent.putExtra("IMG_ID",position);
        startActivity(shareIntent);

        // Closes the library, so going back from ShareActivity does not return to this screen.
        finish();
    }


}
