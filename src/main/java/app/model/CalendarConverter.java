/*
 * Date conversions and month-grid cell lists built on date4j. They use General.timeZone when it is
 * set and the device default zone otherwise. toDate and fromDate move between a calendar day and
 * the instant of its midnight, and buildDates lists the consecutive days a month view shows.
 */
package app.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.lanbenia.calendar.hk.ui.General;

import hirondelle.date4j.DateTime;

/**
 * Converts between date4j's DateTime and java.util.Date, at midnight in the app's time zone.
 */
public final class CalendarConverter {
    private CalendarConverter() {
    }

    public static Date toDate(DateTime dateTime) {
        Calendar calendar = General.timeZone != null ? Calendar.getInstance(General.timeZone) : Calendar.getInstance();
        // clear() zeroes the hour and smaller fields, so the result is midnight rather than the
        // current time of day.
        calendar.clear();
        // date4j months are 1-based and Calendar months are 0-based, hence the -1.
        calendar.set(dateTime.getYear(), dateTime.getMonth() - 1, dateTime.getDay());
        return calendar.getTime();
    }

    /** The day of date in the app's time zone, with the time fields 0 like the grid's cells. */
    public static DateTime fromDate(Date date) {
        Calendar calendar = General.timeZone != null ? Calendar.getInstance(General.timeZone) : Calendar.getInstance();
        calendar.setTime(date);
        return new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0);
    }

    /**
     * The cells of a month grid: whole weeks starting on startDayOfWeek (1 = Sunday) that cover
     * the month (1-based), always six of them when sixWeeks is set.
     */
    public static ArrayList buildDates(int year, int month, int startDayOfWeek, boolean sixWeeks) {
        DateTime first = new DateTime(year, month, 1, 0, 0, 0, 0);
        // Counts the leading days from the previous month. With 1 = Sunday, a month starting on
        // Wednesday (4) with startDayOfWeek 2 gives (4 - 2 + 7) % 7 = 2.
        int before = (first.getWeekDay() - startDayOfWeek + 7) % 7;
        // Otherwise the count rounds up to whole weeks: 2 leading days plus 31 days give (2 + 31 +
        // 6) / 7 * 7 = 35 cells.
        int count = sixWeeks ? 42 : (before + first.getNumDaysInMonth() + 6) / 7 * 7;
        ArrayList dates = new ArrayList();
        for (DateTime day = first.minusDays(before); dates.size() < count; day = day.plusDays(1))
            dates.add(day);
        return dates;
    }
}
