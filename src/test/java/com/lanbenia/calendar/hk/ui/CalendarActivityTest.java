/*
 * Robolectric checks of the calendar screen against a store locked to Hong Kong with weeks from
 * Sunday. They cover the month grid's holiday icon, stored event and lunar label, swiping, the
 * drawer list, search, sharing, the month-year picker, greyed days of other months, zodiac labels
 * and moon phases. open() starts the activity and jumps to a month, and the main looper then runs
 * for 500 ms after each step. cell() then finds a day's view on the pager page shown. The set-up
 * and date helpers are static and package-visible, so other classes in the package can build the
 * same state.
 */
package com.lanbenia.calendar.hk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        loadHongKongCalendar(app);
    }

    /** A fresh store locked to Hong Kong, weeks from Sunday, then what SplashLoadTask loads before the calendar opens. */
    static void loadHongKongCalendar(Application app) {
        // a widget refresh's LoadEventsTask rebuilds General's event table: on this thread, not beside the test's reads
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Set to null before initPreferences, so the store is built again for this application.
        General.preferences = null;
        General.initPreferences(app);
        // A locked zone and a fixed start day make dates and grid positions the same on any host.
        General.preferences.edit().putString("SETTINGS_TIME_ZONE", "Asia/Hong_Kong").putBoolean("SETTINGS_LOCK_TIME_ZONE", true)
                .putString("SETTINGS_START_DOW", "1").putBoolean("SETTINGS_SHOW_ZODIAC", false).commit();
        // Run after the settings are committed, so the loaded colours and data see them.
        General.applyThemeColors(app);
        General.initCalendarData(app);
    }

    static Date day(int year, int month, int dayOfMonth) {
        // clear() drops the milliseconds and other leftover fields, so equal arguments give equal
        // Dates; month is 1-based here, so day(2025, 1, 15) sets Calendar month 0 and gives 15
        // January 2025 at 12:00 in Hong Kong.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Hong_Kong"));
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth, 12, 0, 0);
        return calendar.getTime();
    }

    static void idle() {
        // Moves the main looper's clock by 500 ms and runs the work that falls due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void store(Date date, String text) {
        // Stores a one-day event whose text is what the grid, drawer and search are then expected
        // to show.
        General.addEvents(date, date, 0, 1, false, "", text, "", "E", "");
    }

    private CalendarActivity open(int year, int month) {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        // Lets setup's posted work finish before the jump, and then idles again so the pager can
        // redraw.
        idle();
        activity.calendarFragment.goToDate(day(year, month, 1));
        idle();
        return activity;
    }

    /** The cell of dayOfMonth in the month shown, on the page the pager shows. */
    private static ViewGroup cell(CalendarActivity activity, int dayOfMonth) {
        CalendarFragment fragment = activity.calendarFragment;
        // Four adapters are reused in turn, so the current item modulo 4 picks this page's
        // adapter; item 5, for example, uses adapter 1.
        CalendarAdapter adapter = (CalendarAdapter) fragment.adapters.get(fragment.pager.getCurrentItem() % 4);
        GridView grid = null;
        // Takes the child GridView bound to that adapter; grid stays null if none is.
        for (int i = 0; i < fragment.pager.getChildCount(); i++)
            if (((GridView) fragment.pager.getChildAt(i)).getAdapter() == adapter) grid = (GridView) fragment.pager.getChildAt(i);
        // dates lists the grid's days from its first cell, with days of neighbouring months
        // included, so the index of the 0:00 DateTime of that day is its cell position.
        int position = fragment.dates.indexOf(new hirondelle.date4j.DateTime(fragment.year, fragment.month, dayOfMonth, 0, 0, 0, 0));
        // GridView children cover only the visible cells, so the position is shifted by the first
        // visible one.
        return (ViewGroup) grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private static String text(ViewGroup cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(RecyclerView view) {
        // A RecyclerView creates row views only after it is measured and laid out; 1080 by 1800
        // gives room for the rows read here.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1800);
        return view;
    }

    private static String rowTitle(RecyclerView view, int row) {
        return ((TextView) view.getChildAt(row).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void monthGridShowsHolidayEventAndChineseDate() {
        store(day(2025, 1, 15), "Dentist");
        // Makes each cell's dayOfLunar label show the Chinese lunisolar date.
        General.preferences.edit().putString("SETTINGS_SHOW_MORE_ON_CALENDAR", "CHINESE_LUNISOLAR_CALENDAR").commit();
        CalendarActivity activity = open(2025, 1);

        assertEquals(2025, activity.calendarFragment.year);
        assertEquals(1, activity.calendarFragment.month);
        LinearLayout newYear = cell(activity, 1).findViewById(R.id.dayIconLayout);
        // The holiday on the 1st must show as an image, and the stored event as text.
        assertTrue(newYear.getChildAt(0) instanceof SimpleDraweeView);
        LinearLayout dentist = cell(activity, 15).findViewById(R.id.dayIconLayout);
        assertEquals("Dentist", ((TextView) dentist.getChildAt(0)).getText().toString());
        // 29 January 2025 is the first day of the first lunar month
        assertEquals("Zhengyue", text(cell(activity, 29), R.id.dayOfLunar));
    }

    @Test
    public void swipingForwardShowsTheNextMonth() {
        CalendarActivity activity = open(2025, 1);
        InfiniteViewPager pager = activity.calendarFragment.pager;
        // One page forward is one month, so January becomes February.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        idle();
        assertEquals(2, activity.calendarFragment.month);
        assertEquals("Feb 2025", activity.calendarFragment.titleView.getText().toString());
        assertEquals("1", text(cell(activity, 1), R.id.dayOfMonth));
    }

    @Test
    public void drawerListsTheMonthsEventsAndARowTapGoesToItsDate() {
        store(day(2025, 1, 15), "Dentist");
        CalendarActivity activity = open(2025, 1);
        activity.slidingDrawer.open();
        idle();
        // The drawer's list must be measured before its rows exist.
        RecyclerView rows = list(activity.findViewById(R.id.rvEventList));
        int dentist = -1;
        for (int i = 0; i < rows.getChildCount(); i++)
            if (rowTitle(rows, i).equals("Dentist")) dentist = i;
        assertTrue(dentist >= 0);
        // The date reads as the day number and the weekday; 15 January 2025 is a Wednesday.
        assertEquals("15 Wednesday", ((TextView) rows.getChildAt(dentist).findViewById(R.id.tvDate)).getText().toString());

        // Tapping the row closes the drawer and goes to the row's date, which is still January.
        rows.getChildAt(dentist).performClick();
        idle();
        assertFalse(activity.slidingDrawer.isOpened());
        assertEquals(1, activity.calendarFragment.month);
    }

    @Test
    public void searchFindsAStoredTitleAndMovesToItsDate() {
        // The event is in March 2026, far from the month that is opened, so the jump after the tap
        // can be seen.
        store(day(2026, 3, 10), "Piano recital");
        CalendarActivity activity = open(2025, 1);
        activity.findViewById(R.id.calendar_search_button).performClick();
        idle();
        Dialog dialog = activity.overlayDialog;
        assertTrue(dialog.isShowing());
        ((SearchView) dialog.findViewById(R.id.svEventSearch)).setQuery("piano", false);
        idle();
        RecyclerView rows = list(dialog.findViewById(R.id.rvEventList));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Piano recital", rowTitle(rows, 0));

        rows.getChildAt(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(2026, activity.calendarFragment.year);
        assertEquals(3, activity.calendarFragment.month);
    }

    @Test
    public void shareMonthSendsTheEventsLines() {
        store(day(2025, 1, 15), "Dentist");
        CalendarActivity activity = open(2025, 1);
        activity.findViewById(R.id.calendar_share_button).performClick();
        // Sharing starts a chooser that carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text begins with the full month name and a blank line, and then gives each day
        // heading followed by its events.
        assertTrue(body, body.startsWith("January 2025\n\n"));
        assertTrue(body, body.contains("15 Wednesday\nDentist"));
    }

    @Test
    public void monthYearPickerMovesToTheChosenMonth() {
        CalendarActivity activity = open(2025, 1);
        activity.calendarFragment.titleView.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker months = dialog.findViewById(R.id.picker_month);
        NumberPicker years = dialog.findViewById(R.id.picker_year);
        // Month values count from 0, so index 5 is JUN and choosing 5 must give month 6.
        assertEquals("JUN", months.getDisplayedValues()[5]);
        // as a scroll of the wheels does
        ReflectionHelpers.callInstanceMethod(months, "setValueInternal", ReflectionHelpers.ClassParameter.from(int.class, 5), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // The year wheel's values are the years themselves, so 2027 gives 2027.
        ReflectionHelpers.callInstanceMethod(years, "setValueInternal", ReflectionHelpers.ClassParameter.from(int.class, 2027), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2027, activity.calendarFragment.year);
        assertEquals(6, activity.calendarFragment.month);
    }

    @Test
    public void cellsOfOtherMonthsAreGreyed() {
        // March 2025 starts on a Saturday: the first six cells are 23 to 28 February
        CalendarActivity activity = open(2025, 3);
        // The cell's parent is the grid of the page shown, whose first cell is a February day.
        GridView grid = (GridView) cell(activity, 1).getParent();
        int grey = app.getResources().getColor(R.color.cal_other_month_textcolor);
        assertEquals("23", ((TextView) grid.getChildAt(0).findViewById(R.id.dayOfMonth)).getText().toString());
        // The first cell, from another month, takes the grey colour; a March day must not.
        assertEquals(grey, ((TextView) grid.getChildAt(0).findViewById(R.id.dayOfMonth)).getCurrentTextColor());
        assertTrue(grey != ((TextView) cell(activity, 3).findViewById(R.id.dayOfMonth)).getCurrentTextColor());
    }

    @Test
    public void zodiacSignIsShownWhereItBegins() {
        // Zodiac display on and no extra calendar, so dayOfLunar shows sign names.
        General.preferences.edit().putBoolean("SETTINGS_SHOW_ZODIAC", true).putString("SETTINGS_SHOW_MORE_ON_CALENDAR", "").commit();
        CalendarActivity activity = open(2025, 3);
        // Aries begins on 21 March; the 1st shows Pisces, the sign in effect on that day.
        assertEquals("Aries", text(cell(activity, 21), R.id.dayOfLunar));
        assertEquals("Pisces", text(cell(activity, 1), R.id.dayOfLunar));
    }

    @Test
    public void moonPhasesOfAKnownMonth() {
        // Built and run directly, without the activity.
        MoonPhaseCalculator moon = new MoonPhaseCalculator();
        moon.calculate(2024, 1);
        // new moon 11 Jan 2024 11:57 UTC, full moon 25 Jan 17:54 UTC = 26 Jan 01:54 in Hong Kong
        assertEquals(0, moon.phaseKinds[10]);
        assertEquals(-1, moon.phaseKinds[24]);
        assertEquals(2, moon.phaseKinds[25]);
        // 01:54 is about 1.9 hours after midnight, within 0.1 of 2.0.
        assertEquals(2.0, moon.phaseTimes[25], 0.1);
        assertTrue(moon.phaseTimes[15] > 0.5 && moon.phaseTimes[15] < 1.5);
    }
}
