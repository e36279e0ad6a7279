/*
 * Quiet rounds are counted, and the count starts again whenever a new activity opens. The screen
 * that is finally drawn is therefore the first one that starts nothing new for a full count. Only
 * after that does the -Dactivity target open, and only once, from a screen other than Splash. The
 * window's own size is used for drawing when it is known, and a fixed fallback size is used
 * otherwise.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric plays the host. It launches Splash as the launcher would, follows each
 * activity the app starts and then the one named by -Dactivity, runs the main looper until the
 * screen settles, prints the texts on the screen and writes target/start.png.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Empty when -Dactivity is not given, which skips the named-activity step.
        String name = System.getProperty("activity", "");
        // The same action and category a launcher sends, so Splash receives an ordinary start
        // intent.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = launch(Splash.class, intent);
        // settled: nothing new started for five seconds of idling
        for (int quiet = 0; quiet < 50; quiet++) {
            // the looper's clock moves on with the idling, so animations run to their end
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // a named activity opens from the first screen the splash starts, once that has settled
            if (next == null && quiet == 49 && !(activity instanceof Splash) && !name.isEmpty()) {
                // The name is a simple class name in this class's package, e.g.
                // -Dactivity=CalendarActivity gives com.lanbenia.calendar.hk.ui.CalendarActivity.
                next = new Intent().setClassName(activity, getClass().getPackage().getName() + "." + name);
                name = "";
            }
            // Intents without a component, such as implicit ones, are not followed.
            if (next != null && next.getComponent() != null) {
                activity = launch((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
                // The loop's increment then makes this 1, so a new screen gets rounds 1 to 49
                // before the check at 49.
                quiet = 0;
            }
            // Real time for work on other threads; only idleFor moves the looper's clock.
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out reports 0, so 1080 by 2340 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 2340;
        // Measured and laid out at exactly the bitmap's size, so the drawing fills the picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // Five more seconds of looper time for work posted by this layout pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("[start] screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory is resolved from the working directory and must already exist, or
        // opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture: target/start.png");
    }

    private static Activity launch(Class<? extends Activity> cls, Intent intent) {
        System.out.println("[start] open " + cls.getSimpleName());
        // the window gets focus as the host gives it to the activity in front
        return Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true).get();
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("[start]   " + ((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
