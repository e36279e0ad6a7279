/*
 * Checks that the splash screen shows the version name and then starts MainCategory, passing on
 * the date extra it was launched with, and finishes. Preferences are cleared and loaded again
 * before the run, so the splash reads a fresh store.
 */
package com.lanbenia.calendar.hk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        General.preferences = null;
        General.initPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void splashShowsTheVersionThenOpensTheMainScreenWithTheDate() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", "20250101");
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertEquals("1.0", ((TextView) splash.findViewById(R.id.splashTitleView)).getText().toString());

        Intent next = null;
        // The hand-off waits on elapsed time. Each pass sleeps 100 ms, then runs the main-looper
        // tasks now due, for up to 100 passes (about 10 s).
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainCategory.class.getName(), next.getComponent().getClassName());
        assertEquals("20250101", next.getStringExtra("NOTIFY_INTENT_DATA_EVENT_DATE"));
        assertTrue(splash.isFinishing());
    }
}
