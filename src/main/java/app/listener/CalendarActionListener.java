/*
 * Callbacks a calendar screen implements for the month grid: type filter changes, a day menu or
 * event dialog for a date, search, cancel, sharing the month, jumping to a chosen month and year,
 * and closing an open drawer.
 */
package app.listener;

import android.view.View;

import java.util.Date;

/**
 * What the month-grid fragment reports to its owner: day taps and long presses, the type boxes,
 * the search, share and month-title buttons.
 */
public abstract class CalendarActionListener {

    public abstract void onTypesChosen(boolean selectedEvents, boolean selectedTasks, boolean selectedBirthdays);

    public abstract void showDayMenu(Date date, View anchor);

    public abstract void onSearch();

    public abstract void onCancel();

    public abstract void onShareMonth();

    public abstract void onMonthYearSelected(int month, int year);

    public abstract void closeDrawerIfOpen();

    public abstract void showEventDialog(Date date);
}
