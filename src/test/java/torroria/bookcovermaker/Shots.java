/*
 * Test helpers that act on views as a user would and read back pixels; each idles the main looper
 * so posted work runs before drawing, after a click and between waits. tap feeds drag a one-point
 * gesture, save writes what draw renders, and count scans a bitmap with near.
 */
package torroria.bookcovermaker;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Draws a view as a person would see it, and writes it as a PNG under target/screens. */
class Shots {

    static Bitmap draw(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // An unlaid view has width or height 0, which makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static Bitmap save(View view, String name) throws IOException {
        Bitmap bitmap = draw(view);
        // Relative to the working directory; the same name overwrites the earlier file.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /** A finger on the view at (x, y): down, then moves to each further point, then up there. */
    static void drag(View view, float... points) {
        long down = SystemClock.uptimeMillis();
        // Values pair as x, y; for (10, 20, 50, 60): DOWN at (10, 20) at time down, MOVE to (50,
        // 60) at down+2, UP there at down+3. An odd count throws.
        for (int i = 0; i < points.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, points[i], points[i + 1], 0));
        }
        int last = points.length - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + last + 1, MotionEvent.ACTION_UP, points[last], points[last + 1], 0));
    }

    /** Lets the main looper and the background work run until done, five seconds at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // On timeout it returns without failing, leaving the caller's next assertion to report it.
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A tap in the middle of a child, given to its parent. */
    static void tap(View child) {
        drag((View) child.getParent(), child.getX() + child.getWidth() / 2f, child.getY() + child.getHeight() / 2f);
    }

    /** Clicks the view under root whose text is the word. */
    static void click(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        // This search matches the word anywhere and in any case, so the exact comparison keeps
        // "Save" from hitting "Saved".
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found)
            if (((TextView) view).getText().toString().equals(word)) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no " + word);
    }

    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (near(bitmap.getPixel(x, y), color))
                    n++;
        return n;
    }

    /** The same colour but for what a JPEG's loss changes. */
    static boolean near(int pixel, int color) {
        // Alpha is checked too; 0xFF142838 matches 0xFF102030 at differences of 8, 8, 4 and 0, but
        // a blue of 0x3A would not.
        for (int shift = 0; shift < 32; shift += 8)
            if (Math.abs((pixel >> shift & 0xFF) - (color >> shift & 0xFF)) > 8)
                return false;
        return true;
    }
}
