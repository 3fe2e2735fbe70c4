/*
 * Finds the launcher activity from the package's launch intent, as a launcher would. It then
 * clicks the "Create" and "Library" buttons, checks which activity each starts, and saves a
 * picture of every screen it reaches.
 */
package torroria.bookcovermaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** Starts the app as a launcher does, writes target/screens/launcher.png and opens both screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherOpensEditorAndLibrary() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View screen = launcher.getWindow().getDecorView();
        Shots.save(screen, "launcher");

        assertEquals(Editor.class, open(launcher, screen, "Create"));
        assertEquals(Library.class, open(launcher, screen, "Library"));
    }

    private Class<?> open(Activity launcher, View screen, String word) throws Exception {
        ArrayList<View> buttons = new ArrayList<>();
        // Matches views whose text contains the word, ignoring case; the first match is clicked,
        // and finding none throws.
        screen.findViewsWithText(buttons, word, View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Class<?> opened = Class.forName(intent.getComponent().getClassName());
        // The opened activity is built from the very intent that was started, and its picture is
        // named after its class.
        Shots.save(Robolectric.buildActivity(opened.asSubclass(Activity.class), intent).setup().get()
                .getWindow().getDecorView(), opened.getSimpleName());
        return opened;
    }
}
