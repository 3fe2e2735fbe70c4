/*
 * Runs each picker the Editor opens as a real activity built from Editor's own request. It selects
 * a tab, taps an item and hands the picker's result back to Editor, then checks the cover's pixels
 * for the picked drawable's colour. Shapes go through a dialog instead of an activity, and the
 * frame dialog is checked on its own.
 */
package torroria.bookcovermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import torroria.bookcovermaker.AppDialogs.CategoryDialog;
import torroria.bookcovermaker.Utility.Constants;

/** Logos, items and templates picked from their tabs, and shapes, land on the cover. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {

    Editor editor;
    StickerLayout cover;

    @Before
    public void start() {
        editor = Robolectric.buildActivity(Editor.class).setup().get();
        cover = editor.stickerLayout;
    }

    /** Opens the picker with the Editor's button, picks the item of the tab, and hands the result back. */
    private void pick(String button, int tab, int item) throws Exception {
        Shots.click(editor.getWindow().getDecorView(), button);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        FragmentActivity picker = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class), request.intent)
                .setup().get();
        // A loading banner shows that the picker requested its ad.
        assertTrue(((AdView) picker.findViewById(R.id.adView)).isLoading());
        ((TabLayout) picker.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // A second of main-looper time lets the pager settle on the selected tab.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        RecyclerView grid = null;
        // The pager can hold several tab fragments, so the grid is taken from the one whose
        // "key_1" matches the tab.
        for (Fragment page : picker.getSupportFragmentManager().getFragments())
            if (page.getArguments() != null && page.getArguments().getInt("key_1") == tab)
                grid = (RecyclerView) page.getView();
        View child = grid.getChildAt(item);
        // Waits until the item's image is set before taking the picture.
        Shots.await(() -> ((ImageView) child).getDrawable() != null);
        Shots.save(picker.getWindow().getDecorView(), picker.getClass().getSimpleName());
        // With two items in three columns, the bottom-right corner is beside the items, so this
        // touch must neither pick nor finish.
        Shots.drag(grid, grid.getWidth() - 2, grid.getHeight() - 2);
        assertFalse(picker.isFinishing());
        Shots.tap(child);
        // A tap on an item finishes the picker through Tab_1.
        assertTrue(picker.isFinishing());
        ShadowActivity result = shadowOf(picker);
        shadowOf(editor).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
    }

    @Test
    public void logoOfSecondTabLandsAsSticker() throws Exception {
        // Tab 1, item 0 is LOGOCAT[1][0], logo_3; over 1000 pixels of its green must appear.
        pick("Logos", 1, 0);
        assertTrue(Shots.count(Shots.draw(cover), 0xFF43A047) > 1000);
    }

    @Test
    public void itemLandsAsSticker() throws Exception {
        pick("Items", 0, 1);
        assertTrue(Shots.count(Shots.draw(cover), 0xFF00897B) > 1000);
    }

    @Test
    public void templateBecomesBackgroundAndFirstClearsIt() throws Exception {
        // TEMPS[1][1], temp_3, fills the cover's corner with its colour; then TEMPS[0][0] must
        // leave the cover with no background.
        pick("Templates", 1, 1);
        Bitmap drawn = Shots.save(cover, "cover-template");
        assertEquals(0xFF880E4F, drawn.getPixel(1, 1));
        pick("Templates", 0, 0);
        assertNull(cover.getBackground());
    }

    @Test
    public void shapeLandsAsSticker() throws Exception {
        Shots.click(editor.getWindow().getDecorView(), "Shapes");
        Dialog dialog = ShadowDialog.getLatestDialog();
        Shots.save(dialog.getWindow().getDecorView(), "shapes");
        GridView shapes = dialog.findViewById(R.id.grid);
        // Item 2 is the third shape, shape_3, and picking it closes the dialog.
        shapes.performItemClick(shapes.getChildAt(2), 2, 2);
        assertFalse(dialog.isShowing());
        assertTrue(Shots.count(Shots.draw(cover), 0xFF00ACC1) > 1000);
    }

    @Test
    public void frameDialogClosesOnTapOfItsFirstRow() {
        CategoryDialog.AddFrameDialog dialog = new CategoryDialog.AddFrameDialog(editor);
        // The dialog shows row 0 of the array it is given, so its item count equals
        // TEMPS[0].length, which is two.
        dialog.catFunc(Constants.TEMPS);
        dialog.show();
        RecyclerView grid = dialog.findViewById(R.id.recycleView);
        Shots.draw(grid);
        assertEquals(Constants.TEMPS[0].length, grid.getAdapter().getItemCount());
        // A tap on the first item must close the dialog.
        View first = grid.getChildAt(0);
        Shots.tap(first);
        assertFalse(dialog.isShowing());
    }
}
