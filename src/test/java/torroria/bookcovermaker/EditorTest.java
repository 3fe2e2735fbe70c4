/*
 * Drives Editor under Robolectric and checks its behaviour through the screen: the instructions
 * overlay, the back confirmation, the storage permission requests, adding and editing text
 * stickers, text, font and back colours, dragging a sticker and the gallery panel. Each test
 * starts from a fresh Editor built in start(). A few tests build more Editors, which share one
 * application, its preferences and its granted permissions. Some tests also save pictures of the
 * cover through Shots.
 */
package torroria.bookcovermaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.xiaopo.flying.sticker.StickerLayout;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import torroria.bookcovermaker.AppDialogs.Dialogs;
import torroria.bookcovermaker.Utility.Constants;

/**
 * Native graphics mode lets the tests read real drawn pixels from the cover.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    Editor editor;
    StickerLayout cover;
    View screen;

    @Before
    public void start() {
        editor = Robolectric.buildActivity(Editor.class).setup().get();
        cover = editor.stickerLayout;
        screen = editor.getWindow().getDecorView();
        // Tapping the instructions overlay first keeps it from covering the later taps.
        editor.findViewById(R.id.inst_lay).performClick();
    }

    /**
     * Returns the text dialog so a caller can check whether it stayed open.
     */
    private Dialog addText(String text) {
        Shots.click(screen, "Text");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.findViewById(R.id.enterTextBtn).performClick();
        return dialog;
    }

    @Test
    public void instructionsShowUntilTappedOnce() {
        // start() already tapped the overlay, and this new Editor starts with it gone, so the tap
        // is remembered in the "pref" preferences; clearing them brings the overlay back.
        Editor first = Robolectric.buildActivity(Editor.class).setup().get();
        assertEquals(View.GONE, first.findViewById(R.id.inst_lay).getVisibility());
        first.getSharedPreferences("pref", 0).edit().clear().commit();
        Editor fresh = Robolectric.buildActivity(Editor.class).setup().get();
        View overlay = fresh.findViewById(R.id.inst_lay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void backAsksAndOnlyYesLeaves() {
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unsaved Data Will Be Lost", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the main-thread work the button click queues, so a pending finish would show
        // in isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void storagePermissionsAskedUntilGranted() {
        String read = Manifest.permission.READ_EXTERNAL_STORAGE, write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Read and write were asked in one request. After write is granted, a new Editor asks only
        // for read, and once both are granted none is asked.
        assertArrayEquals(new String[]{read, write}, shadowOf(editor).getLastRequestedPermission().requestedPermissions);
        shadowOf(editor.getApplication()).grantPermissions(write);
        Editor second = Robolectric.buildActivity(Editor.class).setup().get();
        // Idling lets the request posted by AppPermissions reach the shadow.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{read}, shadowOf(second).getLastRequestedPermission().requestedPermissions);
        shadowOf(editor.getApplication()).grantPermissions(read);
        Editor third = Robolectric.buildActivity(Editor.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(third).getLastRequestedPermission());
    }

    @Test
    public void addTextNeedsTextThenLandsWithHint() throws Exception {
        Dialog dialog = addText("");
        // An empty text only shows a toast and keeps the dialog open.
        assertEquals("Enter Text .....", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.input)).setText("My Book");
        dialog.findViewById(R.id.enterTextBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("My Book", ((TextSticker) editor.selectedView).getText());
        // Advances the main looper by a second before the hint text is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Shots.click(screen, "Double Tap To Edit Text !");
        Shots.save(screen, "editor-text");
    }

    @Test
    public void doubleTapEditsText() {
        addText("Old");
        TextSticker sticker = (TextSticker) editor.selectedView;
        // Two drags to the same centre point act as the double tap on the new sticker.
        Shots.drag(cover, cover.getWidth() / 2f, cover.getHeight() / 2f);
        Shots.drag(cover, cover.getWidth() / 2f, cover.getHeight() / 2f);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.input);
        assertEquals("Old", input.getText().toString());
        input.setText("New");
        dialog.findViewById(R.id.enterTextBtn).performClick();
        // The same sticker object is edited in place rather than replaced.
        assertSame(sticker, editor.selectedView);
        assertEquals("New", sticker.getText());
    }

    @Test
    public void textColorNeedsSelectedText() throws Exception {
        Shots.click(screen, "Text Color");
        ((Dialogs.AddColorDialog) ShadowDialog.getLatestDialog()).onColorChanged(Color.RED);
        assertEquals("Select Text First !", ShadowToast.getTextOfLatestToast());
        addText("Red");
        Shots.click(screen, "Text Color");
        ((Dialogs.AddColorDialog) ShadowDialog.getLatestDialog()).onColorChanged(Color.RED);
        assertTrue(Shots.count(Shots.save(cover, "editor-red-text"), Color.RED) > 0);
    }

    private Bitmap pickFont(String list, int position) {
        Shots.click(screen, "Font");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Switches the dialog to the named list before picking a row by position; the pick closes
        // the dialog.
        Shots.click(dialog.getWindow().getDecorView(), list);
        ListView fonts = dialog.findViewById(R.id.listView);
        fonts.performItemClick(fonts.getChildAt(position), position, position);
        assertFalse(dialog.isShowing());
        return Shots.draw(cover);
    }

    @Test
    public void fontsOfBothListsChangeTheText() {
        addText("Font");
        Bitmap plain = Shots.draw(cover);
        Bitmap flat = pickFont("2D Fonts", 0);
        Bitmap bold = pickFont("3D Fonts", 1);
        // Each font change must alter the drawn cover: the first 2D font against the default, then
        // the second 3D font against that.
        assertFalse(plain.sameAs(flat));
        assertFalse(flat.sameAs(bold));
    }

    @Test
    public void backColorPaintsTheCover() {
        Shots.click(screen, "Back Color");
        ((Dialogs.AddBackColorDialog) ShadowDialog.getLatestDialog()).onColorChanged(Color.BLUE);
        // Pixel (1, 1) lies in the corner, clear of any sticker, so it shows the back colour.
        assertEquals(Color.BLUE, Shots.draw(cover).getPixel(1, 1));
    }

    @Test
    public void draggedStickerStaysWhereDropped() throws Exception {
        // Adds the second shape straight through the callback, then drags it from the centre by 60
        // and 80 pixels. The drop point must show the shape's yellow and the start point white.
        editor.onShapesAdded(Constants.SHAPES[0][1]);
        float x = cover.getWidth() / 2f, y = cover.getHeight() / 2f;
        Shots.drag(cover, x, y, x + 30, y + 40, x + 60, y + 80);
        Bitmap drawn = Shots.save(cover, "editor-dragged");
        int yellow = 0xFFFDD835;
        assertEquals(yellow, drawn.getPixel((int) x + 60, (int) y + 80));
        assertEquals(Color.WHITE, drawn.getPixel((int) x, (int) y));
    }

    @Test
    public void galleryPanelOpensAndCloses() {
        View panel = editor.findViewById(R.id.gallery_dialog);
        Shots.click(screen, "Gallery");
        assertEquals(View.VISIBLE, panel.getVisibility());
        Shots.click(panel, "Close");
        // Close hides the panel as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }
}
