/*
 * Drives the real Editor, ShowSaved, Library and ShareActivity under Robolectric with native
 * graphics, so saved covers are real files whose pixels can be counted. save makes an Editor whose
 * ad helper only counts interstitial requests, adds one shape, clicks Save and opens the ShowSaved
 * that Save started. share clicks Share and reads the send intent inside the chooser. The main
 * test saves twice and follows the second file through ShowSaved, the Library grid and
 * ShareActivity.
 */
package torroria.bookcovermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import torroria.bookcovermaker.AdsLib.AdsHelper;
import torroria.bookcovermaker.Utility.Constants;

/** Covers saved in Editor are shown, listed in Library, paged in ShareActivity and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedCoversTest {

    static final int YELLOW = 0xFFFDD835, CYAN = 0xFF00ACC1;
    /**
     * Counts Save's interstitial requests; JUnit makes a new instance per test, so it starts at 0.
     */
    int interstitialsAsked;

    /** Makes a cover with one shape and saves it; returns the ShowSaved that Save opened. */
    private ShowSaved save(int shape) throws Exception {
        Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
        // Counting in place of showing records each request that Save makes.
        editor.adsHelper = new AdsHelper(editor) {
            @Override
            public void showInterstitialAd() {
                interstitialsAsked++;
            }
        };
        editor.onShapesAdded(shape);
        Shots.click(editor.getWindow().getDecorView(), "Save");
        // Save may finish after the click returns, so poll up to five seconds for the started
        // activity.
        Shots.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals("Picture Saved Successfully", ShadowToast.getTextOfLatestToast());
        // Robolectric only records the start, so the intent is handed to a new ShowSaved by hand.
        return Robolectric.buildActivity(ShowSaved.class, shown).setup().get();
    }

    /** Taps Share and returns the name of the file that the chooser sends. */
    private String share(Activity activity) {
        Shots.click(activity.getWindow().getDecorView(), "Share");
        // The started activity is the chooser; the PNG send intent is inside it as EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        return ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment();
    }

    @Test
    public void savedCoversAreShownListedAndShared() throws Exception {
        save(Constants.SHAPES[0][1]);
        ShowSaved shown = save(Constants.SHAPES[0][2]);
        assertEquals(2, interstitialsAsked);
        // Each of the two files must hold over 1000 pixels of the two colours, so neither cover is
        // blank.
        File[] files = new File(Environment.getExternalStorageDirectory(), "PAGECRAFT BCM SAVED").listFiles();
        assertEquals(2, files.length);
        for (File file : files) {
            Bitmap cover = BitmapFactory.decodeFile(file.getPath());
            assertTrue(Shots.count(cover, YELLOW) + Shots.count(cover, CYAN) > 1000);
        }
        Bitmap screen = Shots.save(shown.getWindow().getDecorView(), "ShowSaved");
        // Cyan without any yellow shows that the screen holds one cover's colour and none of the
        // other's.
        assertTrue(Shots.count(screen, CYAN) > 500);
        assertEquals(0, Shots.count(screen, YELLOW));
        assertEquals(shown.savedFile.getName(), share(shown));

        Library library = Robolectric.buildActivity(Library.class).setup().get();
        // AdView's loadAd only sets the isLoading flag, so this proves both banners were asked
        // for.
        assertTrue(((AdView) library.findViewById(R.id.adView)).isLoading());
        assertTrue(((AdView) library.findViewById(R.id.adView2)).isLoading());
        RecyclerView grid = library.findViewById(R.id.recycleView);
        View second = grid.getChildAt(1);
        // The thumbnail loads after setup; drawing or tapping before it has a drawable would miss
        // it.
        Shots.await(() -> ((ImageView) second).getDrawable() != null);
        Shots.save(library.getWindow().getDecorView(), "Library-saved");
        Shots.tap(second);
        Intent open = shadowOf(library).getNextStartedActivity();
        ShareActivity pages = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        Shots.save(pages.getWindow().getDecorView(), "ShareActivity");
        // The pager opens on the tapped file, and Share sends that same file.
        assertEquals(library.libraryFiles[1], pages.adapter.getImage(pages.viewPager.getCurrentItem()));
        assertEquals(library.libraryFiles[1].getName(), share(pages));
    }

    @Test
    public void failedSaveIsNotShownAsSaved() throws Exception {
        // A plain file in place of the folder makes the PNG unwritable.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PAGECRAFT BCM SAVED").createNewFile());
        // With storage granted, the save fails only because of the blocked folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
        Shots.click(editor.getWindow().getDecorView(), "Save");
        Shots.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Picture Not Saved", ShadowToast.getTextOfLatestToast());
        // No activity starts after a failed save.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void libraryWithoutCoversOpensEmpty() {
        Library library = Robolectric.buildActivity(Library.class).setup().get();
        assertEquals(0, ((RecyclerView) library.findViewById(R.id.recycleView)).getAdapter().getItemCount());
    }
}
