/*
 * Checks the two gallery flows of Editor by playing both sides. A solid PNG written to the cache
 * is returned as the gallery pick, and the cropping activities are built from Editor's own
 * requests, run, and their results handed back by hand. choose() opens the panel and returns
 * Editor's next request, picked() writes the file, and crop() runs android-crop and returns its
 * result to whichever activity asked.
 */
package torroria.bookcovermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;
import com.xiaopo.flying.sticker.StickerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Pictures from the gallery: a photo as a square sticker, a picture as the background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    Editor editor;
    StickerLayout cover;

    @Before
    public void start() {
        editor = Robolectric.buildActivity(Editor.class).setup().get();
        cover = editor.stickerLayout;
    }

    private Intent picked(String name, int width, int height, int color) throws Exception {
        // A single flat colour lets the tests count pixels of it on the cover.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(editor.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked picture arrives as a file URI in the result's data, as a gallery result would
        // carry it.
        return new Intent().setData(Uri.fromFile(file));
    }

    /** Chooses Photo or Background in the gallery panel. */
    private ShadowActivity.IntentForResult choose(String word) {
        View screen = editor.getWindow().getDecorView();
        Shots.click(screen, "Gallery");
        Shots.click(screen.findViewById(R.id.gallery_dialog), word);
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    /** Runs android-crop's screen on the request and taps Done until the crop frame is up and it ends. */
    private ShadowActivity crop(Activity caller) throws Exception {
        // The request is the next one the caller started for a result, so crop() must follow the
        // step that launches the crop.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        // Done is tapped again while a listener handles it, until the screen is finishing or the
        // button has no click listener.
        Shots.await(() -> crop.isFinishing() || !crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick());
        shadowOf(caller).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return shadowOf(crop);
    }

    @Test
    public void photoLandsAsSquareSticker() throws Exception {
        // A red 200x120 picture: across the middle row and down the middle column, the drawn
        // sticker must have the same count of red pixels, over 50, so it landed square.
        shadowOf(editor).receiveResult(choose("Photo").intent, Activity.RESULT_OK, picked("photo.png", 200, 120, Color.RED));
        crop(editor);
        Bitmap drawn = Shots.save(cover, "cover-photo");
        int across = 0, down = 0;
        for (int i = 0; i < drawn.getWidth(); i++)
            across += Shots.near(drawn.getPixel(i, drawn.getHeight() / 2), Color.RED) ? 1 : 0;
        for (int i = 0; i < drawn.getHeight(); i++)
            down += Shots.near(drawn.getPixel(drawn.getWidth() / 2, i), Color.RED) ? 1 : 0;
        assertTrue(across > 50);
        assertEquals(across, down);
    }

    @Test
    public void pictureBecomesBackground() throws Exception {
        ShadowActivity.IntentForResult request = choose("Background");
        // The Background choice goes to the edmodo cropper, which itself starts a pick. The
        // picture is fed to that pick, then the crop the cropper starts next runs through crop().
        Activity cropper = Robolectric.buildActivity(
                com.theartofdev.edmodo.cropper.CropImageActivity.class, request.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, picked("back.png", 90, 160, Color.BLUE));
        crop(cropper);
        assertTrue(cropper.isFinishing());
        // The cropper's result then goes back to Editor, and the cover's corner must show the blue
        // picture.
        shadowOf(editor).receiveResult(request.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(Shots.near(Shots.save(cover, "cover-background").getPixel(1, 1), Color.BLUE));
    }

    @Test
    public void failedCropShowsItsMessage() throws Exception {
        // A URI to a file that was never written makes android-crop end with RESULT_ERROR, and
        // Editor must toast that error's message.
        shadowOf(editor).receiveResult(choose("Photo").intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(editor.getCacheDir(), "missing.png"))));
        ShadowActivity crop = crop(editor);
        assertEquals(Crop.RESULT_ERROR, crop.getResultCode());
        String message = Crop.getError(crop.getResultIntent()).getMessage();
        assertNotNull(message);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
