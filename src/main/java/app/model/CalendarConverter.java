package app.model;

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
        calendar.clear();
        calendar.set(dateTime.getYear(), dateTime.getMonth() - 1, dateTime.getDay());
        return calendar.getTime();
    }
}
