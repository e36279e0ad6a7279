/*
 * Static helper that turns epoch milliseconds into a Calendar in the default zone and locale.
 */
package dateutil;

import java.util.Calendar;

/**
 * Date helpers of the countdown widgets.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static Calendar toCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
