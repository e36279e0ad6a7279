/*
 * Exercises the main screen MainCategory after the same loading steps the splash screen runs: the
 * lists of today's and upcoming events, the calendar button, the fan menu, and focus, back, badge
 * and about handling. The fan menu is an ExpButton whose overlay view is attached to the window
 * once it opens. Tests open it by touch, wait for that attach, then idle the looper so its
 * animation ends before they touch an item at the coordinates where the menu draws it.
 */
package com.lanbenia.calendar.hk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainCategoryTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        loadAsSplash(app);
        // no holiday category chosen in the filter: the lists hold the user's own events only
        General.preferences.edit().putString("SETTINGS_FILTER_EVENT", "").commit();
    }

    /** What Splash and SplashLoadTask load before they open the main screen; fresh preferences. */
    static void loadAsSplash(Application app) {
        // a widget refresh's LoadEventsTask rebuilds General's event table: on this thread, not beside the test's reads
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The preferences are reset to null and read again before the time zone, theme colours and
        // calendar data are applied.
        General.loadAppInfo(app);
        General.preferences = null;
        General.initPreferences(app);
        General.applyTimeZone(app);
        General.applyThemeColors(app);
        General.initCalendarData(app);
    }

    private MainCategory start() {
        Intent intent = new Intent(app, MainCategory.class).putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", "");
        return Robolectric.buildActivity(MainCategory.class, intent).setup().get();
    }

    static void settle() {
        // Advances the paused main looper by two seconds of clock time, running the delayed posts,
        // such as animation steps, that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void addEvent(int daysFromToday, String text) {
        Calendar day = Calendar.getInstance(General.timeZone);
        day.add(Calendar.DATE, daysFromToday);
        General.addEvents(day.getTime(), day.getTime(), 0, 1, false, "", text, "#FF0000", "E", "");
    }

    /** Texts the selector's pages show. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0, and the event is dispatched straight to
        // the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Taps the fan menu button open, waits for the backdrop's blur thread and lets it settle. */
    static ExpButton openFan(MainCategory activity) {
        ExpButton menu = activity.findViewById(0x7f090079);
        // A down and up at (10, 10) inside the button open the fan. await then waits until the
        // menu's overlay view has a parent, which happens after the backdrop blur thread.
        touch(menu, MotionEvent.ACTION_DOWN, 10, 10);
        touch(menu, MotionEvent.ACTION_UP, 10, 10);
        DayDialogTest.await(() -> menu.view.getParent() != null);
        settle();
        return menu;
    }

    /** Presses and releases the fan's item n where the menu draws it at its current spacing. */
    static void tapFanItem(ExpButton menu, int n) {
        // Items sit at a radius of half the button width plus half its height plus slotOffset; a
        // 100 by 60 button with an offset of 20 gives 50 + 30 + 20 = 100. The positioner gives
        // item n's offset at that radius, which is scaled by the current spacing.
        int distance = menu.buttonWidth / 2 + menu.buttonHeight / 2 + menu.slotOffset;
        float x = menu.centerRect.centerX() - menu.padding + menu.spacing * menu.positioner.getX(distance, n);
        // The y offset is subtracted because screen y grows downward, so positive values place the
        // item above the centre. Both coordinates are shifted by padding into the overlay view's
        // frame.
        float y = menu.centerRect.centerY() - menu.padding - menu.spacing * menu.positioner.getY(distance, n);
        touch(menu.view, MotionEvent.ACTION_DOWN, x, y);
        touch(menu.view, MotionEvent.ACTION_UP, x, y);
    }

    /** Opens the fan menu and releases on item n (1 settings, 2 filter, 3 theme); returns the dialog it shows. */
    static Dialog fanItem(MainCategory activity, int n) {
        tapFanItem(openFan(activity), n);
        settle();
        // Returns the dialog the item opened, as recorded by ShadowDialog; settle() first lets the
        // menu close and the dialog show.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void todaysAndUpcomingEventsAreListed() {
        addEvent(0, "Dentist");
        addEvent(3, "Flight");
        MainCategory activity = start();
        List<String> today = texts(activity.findViewById(0x7f090264));
        List<String> upcoming = texts(activity.findViewById(0x7f090265));
        assertTrue(today.toString(), today.contains("Dentist"));
        // The today list opens with a header that begins with the localised "today" string in
        // upper case.
        assertTrue(today.get(0).startsWith(app.getString(R.string.today).toUpperCase(Locale.getDefault())));
        assertTrue(upcoming.toString(), upcoming.contains("Flight"));
        // An event three days ahead appears only among the upcoming events, and today's event only
        // in today's list.
        assertTrue(!upcoming.contains("Dentist") && !today.contains("Flight"));
    }

    @Test
    public void withNoEventsBothListsSayNoEvents() {
        MainCategory activity = start();
        assertTrue(texts(activity.findViewById(0x7f090264)).contains(app.getString(R.string.no_events_or_tasks)));
        assertTrue(texts(activity.findViewById(0x7f090265)).contains(app.getString(R.string.no_events_or_tasks)));
    }

    @Test
    public void calendarButtonOpensTheCalendar() {
        MainCategory activity = start();
        activity.findViewById(0x7f090071).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFanItemIsHitWhereItIsDrawnHalfWayOpen() {
        ExpButton menu = openFan(start());
        // as the open and close animations leave it half way
        menu.spacing = 0.5f;
        // At spacing 0.5 tapFanItem aims at half the full offset, so item 1's dialog opens only if
        // the hit test follows the drawn position.
        tapFanItem(menu, 1);
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fanMenuShareStartsTheChooserAndCollapses() {
        MainCategory activity = start();
        ExpButton menu = openFan(activity);
        assertTrue(menu.expanded);
        // Once open, expanded is set and the menu's overlay view is attached to the activity's
        // decor view.
        assertEquals(activity.getWindow().getDecorView(), menu.view.getParent());
        // share is item 4 with the filter button, 3 without
        int share = General.showFilterButton ? 4 : 3;
        tapFanItem(menu, share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a send intent whose subject is the app name and whose text starts with
        // it.
        assertEquals(General.appName, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(General.appName));
        settle();
        // After the share, settle() lets the menu collapse, which detaches both its overlay view
        // and its image view.
        assertNull(menu.view.getParent());
        assertNull(menu.imageView.getParent());
    }

    @Test
    public void focusStoresTheCalendarCellHeight() {
        MainCategory activity = start();
        // Gaining focus stores the calendar cell height in pixels, both in the preference and in
        // General.cellHeightPx.
        activity.onWindowFocusChanged(true);
        int stored = General.preferences.getInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", 0);
        assertTrue(stored > 0);
        assertEquals(stored, General.cellHeightPx);
    }

    @Test
    public void backFinishesWithTheSlideBack() {
        MainCategory activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back finishes the activity with left_to_right as the pending enter transition.
        assertEquals(R.anim.left_to_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void resumeClearsTheBadgeOnceRead() {
        General.preferences.edit().putBoolean("SETTINGS_CLEAR_BADGE_AFTER_READ", true).commit();
        start();
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        day.setTimeZone(General.timeZone);
        // With SETTINGS_CLEAR_BADGE_AFTER_READ on, resuming stores today's date as yyyyMMdd in
        // General.timeZone under SETTINGS_LAST_OPEN_TS.
        assertEquals(day.format(Calendar.getInstance().getTime()), General.preferences.getString("SETTINGS_LAST_OPEN_TS", ""));
    }

    @Test
    public void aboutShowsTheLicences() {
        MainCategory activity = start();
        shadowOf(activity).clickMenuItem(2);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) about.findViewById(android.R.id.message)).getText().toString();
        // The about dialog's message starts with the app name and mentions the open-source
        // libraries.
        assertTrue(message, message.startsWith(General.appName) && message.contains("Open-source libraries"));
    }
}
