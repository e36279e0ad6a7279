/*
 * Checks General's event storage and lookup directly, without any activity. addEvents writes
 * records under yyyyMMdd_nnnnn keys, and getEventsForDay and getEventsInRange read them back
 * merged with the Hong Kong holidays that initCalendarData loads. Results are TimeZoneItem rows:
 * the tests match an event by getTzId and a holiday by region "S" with a name starting with
 * yyyyMMdd.
 */
package com.lanbenia.calendar.hk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.model.TimeZoneItem;

@RunWith(RobolectricTestRunner.class)
public class GeneralTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Setting preferences to null makes initPreferences read them again. The time zone is set
        // to Asia/Hong_Kong and locked before the calendar data loads.
        General.preferences = null;
        General.initPreferences(app);
        General.preferences.edit().putString("SETTINGS_TIME_ZONE", "Asia/Hong_Kong").putBoolean("SETTINGS_LOCK_TIME_ZONE", true).commit();
        General.initCalendarData(app);
    }

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Hong_Kong"));
        calendar.clear();
        // Noon in Hong Kong keeps the instant well inside the same calendar day there. The month
        // argument is 1-based and is shifted for Calendar.
        calendar.set(year, month - 1, dayOfMonth, 12, 0, 0);
        return calendar.getTime();
    }

    private static int countText(ArrayList items, String text) {
        int n = 0;
        for (Object o : items)
            if (text.equals(((TimeZoneItem) o).getTzId())) n++;
        return n;
    }

    private static boolean hasHoliday(ArrayList items, String date) {
        for (Object o : items)
            if ("S".equals(((TimeZoneItem) o).getRegion()) && ((TimeZoneItem) o).getName().startsWith(date)) return true;
        return false;
    }

    @Test
    public void repeatingEventIsStoredAndReadBackWithTheDaysHolidays() {
        // weekly (interval 2, every 1 week) from 1 to 15 January 2025: three entries of one series
        General.addEvents(day(2025, 1, 1), day(2025, 1, 15), 2, 1, false, "", "Swim", "#FF0000", "E", "");
        String first = General.preferences.getString("20250101_00001", "");
        String[] fields = first.split("\\|");
        assertEquals("Swim", fields[1]);
        assertEquals("E", fields[4]);
        // All three weekly dates hold the same string, stamp included, under suffix 00001, so they
        // read back as one series.
        assertEquals(first, General.preferences.getString("20250108_00001", ""));
        assertEquals(first, General.preferences.getString("20250115_00001", ""));
        assertEquals("2", General.preferences.getString("20250101", ""));

        ArrayList newYear = General.getEventsForDay(app, day(2025, 1, 1), General.getDefaultFilterKeys());
        assertEquals(1, countText(newYear, "Swim"));
        assertTrue(hasHoliday(newYear, "20250101"));

        ArrayList january = General.getEventsInRange(app, day(2025, 1, 1), day(2025, 1, 31), General.getDefaultFilterKeys(), "SETB");
        assertEquals(3, countText(january, "Swim"));
        assertTrue(hasHoliday(january, "20250101"));
    }

    @Test
    public void eventsSavedUnderAnArabicSystemLocaleAreFoundAfterItChanges() {
        // The record is written while the system locale is Arabic and read back under English, so
        // the test passes only if the key written and the key looked up agree across locales.
        RuntimeEnvironment.setQualifiers("ar");
        General.addEvents(day(2025, 1, 1), day(2025, 1, 1), 0, 1, false, "", "Swim", "", "E", "");
        RuntimeEnvironment.setQualifiers("en");
        assertEquals(1, countText(General.getEventsForDay(app, day(2025, 1, 1), General.getDefaultFilterKeys()), "Swim"));
    }

    @Test
    public void yearlyHolidaysOfARangeAcrossNewYearStayInsideIt() {
        ArrayList items = General.getEventsInRange(app, day(2024, 12, 28), day(2025, 1, 4), General.getDefaultFilterKeys(), "S");
        assertTrue(hasHoliday(items, "20250101"));
        for (Object o : items) {
            // yyyyMMdd dates compare in day order as integers, so any holiday placed outside 28
            // December to 4 January fails the assert.
            int date = Integer.parseInt(((TimeZoneItem) o).getName().substring(0, 8));
            assertTrue(date + " is outside the range", date >= 20241228 && date <= 20250104);
        }
    }
}
