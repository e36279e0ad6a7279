/*
 * Creates the app's widget providers through Robolectric's ShadowAppWidgetManager, as a launcher
 * would, and checks the views their RemoteViews produce. setUp resets the static General
 * preferences to a fixed zone and runs AsyncTasks inline, so every update has finished before a
 * test reads a view. Countdown tests work out the expected count with daysTo and read the centre
 * pixel of the logo. List tests take WidgetServiceWeekly's factory and apply each row to a real
 * view.
 */
package com.lanbenia.calendar.hk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.text.DateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** The home-screen widgets, placed and updated as the launcher does it through AppWidgetManager. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    /**
     * Both the stored time zone and daysTo use this zone, so the test's today matches the app's
     * today.
     */
    private static final String ZONE = "Asia/Hong_Kong";
    /**
     * Milliseconds in a day, 86,400,000; the long factor makes the whole product a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private Application app;
    private ShadowAppWidgetManager widgets;

    /** A countdown to today's own date: the count is zero. */
    public static class TodayCountdown extends WidgetViewCountDown {
        public TodayCountdown() {
            // Calendar.MONTH counts from 0, so + 1 gives a month from 1 to 12; the countdown's
            // target is therefore today in the fixed zone.
            super(R.layout.widget2x2countdownrect2, R.drawable.swatch_month_18, R.drawable.minicalblank_cdwhite,
                    Calendar.getInstance(TimeZone.getTimeZone(ZONE)).get(Calendar.MONTH) + 1,
                    Calendar.getInstance(TimeZone.getTimeZone(ZONE)).get(Calendar.DAY_OF_MONTH));
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AsyncTasks run on the calling thread, so any work a widget update starts is done when
        // the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // General.preferences is static and outlives a single test; it is cleared before
        // initPreferences runs against this test's application.
        General.preferences = null;
        General.initPreferences(app);
        // no holiday category: only the entries a test stores show
        General.preferences.edit().putString("SETTINGS_TIME_ZONE", ZONE).putBoolean("SETTINGS_LOCK_TIME_ZONE", true)
                .putString("SETTINGS_FILTER_EVENT", "none").commit();
        General.applyTimeZone(app);
        General.loadResources(app);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /**
     * Gives the days from today in ZONE to the next occurrence of month/day, and 0 when that date
     * is today. On 26 Dec, a 25 Dec target moves to the next year and gives 364 or 365. The
     * month/day must exist in the current year, or LocalDate.of throws.
     */
    private static long daysTo(int month, int day) {
        LocalDate today = LocalDate.now(ZoneId.of(ZONE));
        LocalDate target = LocalDate.of(today.getYear(), month, day);
        if (today.isAfter(target))
            target = target.plusYears(1);
        return ChronoUnit.DAYS.between(today, target);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * True only if the view and every ancestor up to the root are VISIBLE, because a hidden parent
     * also hides its children. An id that is not found gives true.
     */
    private static boolean shown(View row, int id) {
        for (View view = row.findViewById(id); view != null; view = (View) view.getParent())
            if (view.getVisibility() != View.VISIBLE)
                return false;
        return true;
    }

    /**
     * Reads the centre pixel of the ivLogo bitmap; the NATIVE graphics mode set on the class gives
     * bitmaps real pixel data. The drawable must be a BitmapDrawable.
     */
    private static int pictureColor(View view) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.ivLogo)).getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Creates a new widget of the given provider and renders it; the provider's simple name labels
     * any failure. With 10 days left it expects the text "10" and the given colour. On the day
     * itself it expects empty text and the same 0xFFCFD8DC for every provider.
     */
    private void assertCountdown(Class<? extends AppWidgetProvider> provider, int layout, int month, int day, int color) {
        View view = widgets.getViewFor(widgets.createWidget(provider, layout));
        long days = daysTo(month, day);
        assertEquals(provider.getSimpleName(), days == 0 ? "" : String.valueOf(days), text(view, R.id.tvCountdown));
        assertEquals(provider.getSimpleName(), days == 0 ? 0xFFCFD8DC : color, pictureColor(view));
    }

    @Test
    public void countdownWidgetsShowTheDaysLeftToChristmasAndNewYear() {
        assertCountdown(WidgetViewCDChristmasBadge.class, R.layout.widget2x2countdowngchrismasb, 12, 25, 0xFF2E7D32);
        assertCountdown(WidgetViewCDChristmasScroll.class, R.layout.widget2x2countdowngchrismasscroll, 12, 25, 0xFFC62828);
        assertCountdown(WidgetViewCDNewYear.class, R.layout.widget2x2countdownrect2, 1, 1, 0xFF1565C0);
        assertCountdown(WidgetViewCDNewYearRound.class, R.layout.widget2x2countdowngroundlayout, 1, 1, 0xFFEF6C00);

        // This is a separate widget. performClick on the applied view fires its click
        // PendingIntent, which Robolectric records as the next started activity.
        View view = widgets.getViewFor(widgets.createWidget(WidgetViewCDNewYear.class, R.layout.widget2x2countdownrect2));
        view.findViewById(R.id.llWidget).performClick();
        assertEquals(Splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onTheDayItselfTheNumberIsHiddenAndTheInactivePictureShows() {
        View view = widgets.getViewFor(widgets.createWidget(TodayCountdown.class, R.layout.widget2x2countdownrect2));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.tvCountdown).getVisibility());
        assertEquals(0xFFCFD8DC, pictureColor(view));
    }

    /**
     * Sends a min width and height in dp, as a launcher does on resize, and reads the new text
     * size back in sp. The size in px is divided by the px of 1 sp, so 48 px at a scaled density
     * of 2 reads as 24.
     */
    private float countdownTextSize(AppWidgetProvider provider, int id, int minWidthDp, int minHeightDp) {
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidthDp);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, minHeightDp);
        provider.onAppWidgetOptionsChanged(app, AppWidgetManager.getInstance(app), id, options);
        float px = ((TextView) widgets.getViewFor(id).findViewById(R.id.tvCountdown)).getTextSize();
        return px / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, app.getResources().getDisplayMetrics());
    }

    @Test
    public void countdownTextSizeFollowsTheCellCountOnResize() {
        // The same widget id is resized three times, and getViewFor returns its latest views each
        // time.
        int id = widgets.createWidget(WidgetViewCDChristmasBadge.class, R.layout.widget2x2countdowngchrismasb);
        AppWidgetProvider provider = widgets.getAppWidgetProviderFor(id);
        assertEquals(12, countdownTextSize(provider, id, 40, 110), 0.01);   // one cell wide
        assertEquals(18, countdownTextSize(provider, id, 110, 40), 0.01);   // one cell high
        assertEquals(24, countdownTextSize(provider, id, 110, 110), 0.01);  // 2x2
    }

    @Test
    public void twoDayWidgetShowsTodaysEntryAndTheNextDayWithEntries() {
        Date today = new Date();
        // This entry is 72 hours ahead, so the two days between have no entries and the second
        // slot has to skip to it.
        Date later = new Date(today.getTime() + 3 * DAY);
        General.addEvents(today, today, 0, 1, false, "", "Dentist", "", "E", "");
        General.addEvents(later, later, 0, 1, false, "", "Flight", "", "E", "");

        View view = widgets.getViewFor(widgets.createWidget(WidgetViewWhite.class, R.layout.widget_two_days_view));
        // The app's own date format for its locale, so the expected text can match what the widget
        // writes.
        DateFormat format = General.getDateFormat(General.getAppLocale());
        // The fields are used as the layout names them: one_event_title holds the date and
        // one_days_till holds the entry's title.
        assertEquals(format.format(today), text(view, R.id.one_event_title));
        assertEquals("Dentist", text(view, R.id.one_days_till));
        assertEquals(format.format(later), text(view, R.id.two_event_title));
        assertEquals("Flight", text(view, R.id.two_days_till));
    }

    @Test
    public void twoDayWidgetSaysNoEventsAndIsRefreshedWithTheOthersAfterAnEdit() {
        int id = widgets.createWidget(WidgetViewWhite.class, R.layout.widget_two_days_view);
        assertEquals("No events or tasks", text(widgets.getViewFor(id), R.id.one_days_till));
        assertEquals("No events or tasks", text(widgets.getViewFor(id), R.id.two_days_till));

        Date today = new Date();
        General.addEvents(today, today, 0, 1, false, "", "Dentist", "", "E", "");
        General.refreshWidgets(app);
        // Runs the broadcasts that refreshWidgets queued, so the provider has updated the widget
        // before it is read again.
        ShadowLooper.idleMainLooper();
        assertEquals("Dentist", text(widgets.getViewFor(id), R.id.one_days_till));
        // Robolectric also hands an explicit broadcast to every receiver whose filter matches: read the addressee
        boolean addressed = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents())
            addressed |= sent.getComponent() != null && sent.getComponent().getClassName().equals(WidgetViewWhite.class.getName())
                    && AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())
                    && sent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0] == id;
        assertTrue(addressed);
    }

    @Test
    public void weeklyWidgetListsTheComingWeekUnderDayHeaders() {
        Date today = new Date();
        Date tomorrow = new Date(today.getTime() + DAY);
        General.addEvents(today, today, 0, 1, false, "", "Dentist", "#FF0000", "E", "");
        General.addEvents(today, today, 0, 1, false, "", "Gym", "", "E", "");
        // Stored with "DF"; its row is expected to show the Deferred status.
        General.addEvents(tomorrow, tomorrow, 0, 1, false, "", "Report", "", "T", "DF");
        Date beyond = new Date(today.getTime() + 9 * DAY);
        // Nine days out, beyond the coming week, so it gets no row.
        General.addEvents(beyond, beyond, 0, 1, false, "", "Holiday trip", "", "E", "");

        widgets.setAlwaysRecreateViewsDuringUpdate(true);   // a list adapter is set only on a view applied inside its host
        int id = widgets.createWidget(WidgetProviderWeekly.class, R.layout.day_widget_layout);
        ListView list = widgets.getViewFor(id).findViewById(R.id.gvMonthCalendarWidget);
        // mRemoteAdapter is a private framework field; it is read by reflection to get the service
        // intent the list was bound with.
        Intent adapterIntent = ((RemoteViewsAdapter) ReflectionHelpers.getField(list, "mRemoteAdapter")).getRemoteViewsServiceIntent();
        assertEquals(WidgetServiceWeekly.class.getName(), adapterIntent.getComponent().getClassName());

        // setupService creates the service and runs its onCreate, and the factory is requested
        // with the same intent the list used.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(WidgetServiceWeekly.class).onGetViewFactory(adapterIntent);
        // The RemoteViewsFactory order is kept: onCreate comes before getCount and getViewAt.
        rows.onCreate();
        // One row per entry: Dentist and Gym today, and Report tomorrow.
        assertEquals(3, rows.getCount());
        View[] row = new View[3];
        for (int i = 0; i < 3; i++)
            row[i] = rows.getViewAt(i).apply(app, new FrameLayout(app));
        DateFormat format = General.getDateFormat(General.getAppLocale());
        assertEquals("Dentist", text(row[0], R.id.event_description));
        assertTrue(shown(row[0], R.id.event_description) && shown(row[0], R.id.calendar_tag));
        // Only the first row of a day shows the day header, as row[1] below confirms.
        assertTrue(shown(row[0], R.id.widget_current_day_title));
        assertTrue(text(row[0], R.id.widget_current_day_title).endsWith(format.format(today)));
        assertFalse(shown(row[0], R.id.status_icon));
        assertEquals("Gym", text(row[1], R.id.event_description));
        assertFalse(shown(row[1], R.id.widget_current_day_title));
        assertEquals("Report", text(row[2], R.id.event_description));
        assertTrue(text(row[2], R.id.widget_current_day_title).endsWith(format.format(tomorrow)));
        assertTrue(shown(row[2], R.id.status_icon));
        assertEquals("Deferred", text(row[2], R.id.status_icon));
    }

    @Test
    public void weeklyWidgetShowsANoEventsRowForAnEmptyToday() {
        Date tomorrow = new Date(System.currentTimeMillis() + DAY);
        General.addEvents(tomorrow, tomorrow, 0, 1, false, "", "Report", "", "E", "");
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(WidgetServiceWeekly.class).onGetViewFactory(new Intent());
        rows.onCreate();
        // Today has no entries but still gets a placeholder row, followed by Report's row.
        assertEquals(2, rows.getCount());
        assertEquals("No events or tasks", text(rows.getViewAt(0).apply(app, new FrameLayout(app)), R.id.event_description));
        assertNotEquals("No events or tasks", text(rows.getViewAt(1).apply(app, new FrameLayout(app)), R.id.event_description));
    }
}
