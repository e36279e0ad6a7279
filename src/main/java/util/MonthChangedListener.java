/*
 * It has a single method, so a lambda can implement it.
 */
package util;

import java.util.Date;

/**
 * Told the date the date picker now stands on.
 */
public interface MonthChangedListener {
    void onMonthChanged(Date date);
}
