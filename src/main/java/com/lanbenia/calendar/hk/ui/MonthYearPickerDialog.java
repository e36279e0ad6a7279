/*
 * Builds a month-and-year chooser for the calendar activity: a month picker over 0 to 11 and a
 * year picker over 1970 to 2100, under a header showing the month name and the year. Change
 * listeners write the chosen values into the month and year fields and update the header. This
 * class handles both dialog buttons itself: OK moves the calendar fragment to the 1st of the
 * chosen month, and Cancel cancels the dialog. The constructor creates the dialog, and show()
 * displays it.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import model.SelectionCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class MonthYearPickerDialog implements DialogInterface.OnClickListener {
    private AlertDialog.Builder builder;
    private SelectionCallback callback;
    private AlertDialog dialog;
    private Calendar calendar;
    private TextView yearLabel;
    private NumberPickerWithColor yearPicker;
    /**
     * month is 0-based, as in Calendar.MONTH, and year is the full year. Both start from the given
     * calendar and are read by onClick when OK is pressed.
     */
    int month;
    int year;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            // Any which value other than the two buttons does nothing.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (this.callback != null) {
                    // Assumes the callback is a MonthYearSelection whose owner is a
                    // CalendarHolder; anything else throws ClassCastException.
                    MonthYearSelection selection = (MonthYearSelection) this.callback;
                    // YEAR, MONTH and DAY_OF_MONTH resolve together at
                    // getTime, so a start on the 31st still gives the 1st of the chosen month. The
                    // time of day stays the current one.
                    Calendar selected = Calendar.getInstance(General.timeZone);
                    selected.set(Calendar.YEAR, this.year);
                    selected.set(Calendar.MONTH, this.month);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    new SimpleDateFormat("MMMM yyyy", General.getAppLocale()).setTimeZone(General.timeZone);
                    CalendarHolder holder = selection.owner;
                    holder.activity.calendarFragment.goToDate(selected.getTime());
                    // SearchDialogDismissListener sets this flag back to false on dismiss.
                    holder.activity.calendarFragment.setNavigationFlag(true);
                    General.refreshBadgeCount(holder.activity);
                    General.refreshWidgets(holder.activity);
                }
            }
        } else {
            dialogInterface.cancel();
        }
    }

    public MonthYearPickerDialog(CalendarActivity calendarActivity, MonthYearSelection selection, Calendar calendar) {
        int i;
        this.callback = selection;
        this.calendar = calendar;
        this.builder = new AlertDialog.Builder(calendarActivity, R.style.AlertDialogTheme);
        LayoutInflater layoutInflater = (LayoutInflater) calendarActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = layoutInflater.inflate(R.layout.dialog_month_year_header, null, false);
        View bodyView = layoutInflater.inflate(R.layout.dialog_month_year_body, null, false);
        TextView titleView = headerView.findViewById(R.id.tvTitle);
        this.yearLabel = headerView.findViewById(R.id.tvMonth);
        NumberPickerWithColor monthPicker = bodyView.findViewById(R.id.picker_month);
        this.yearPicker = bodyView.findViewById(R.id.picker_year);
        this.builder.setCustomTitle(headerView);
        this.builder.setView(bodyView);
        // The year range holds 131 values, and the loop below builds one label per year in the
        // same order, so the displayed index is year - 1970. For 2024 the index is 54, which shows
        // formatYear(2024).
        this.yearPicker.setMinValue(1970);
        this.yearPicker.setMaxValue(2100);
        ArrayList arrayList = new ArrayList();
        for (i = 1970; i <= 2100; i++) {
            arrayList.add(General.formatYear(i));
        }
        this.yearPicker.setDisplayedValues((String[]) arrayList.toArray(new String[0]));
        monthPicker.setMinValue(0);
        getMonthNames();
        // The maximum of 11 gives 12 positions, matching the 12 names from getMonthNames, so
        // picker value 0 shows January's name and equals Calendar.JANUARY.
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(MonthYearPickerDialog.getMonthNames());
        // FOCUS_BLOCK_DESCENDANTS keeps the pickers' inner text fields from
        // taking focus and opening the keyboard.
        monthPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        this.yearPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The starting values come from the passed calendar, so the pickers, the header and the
        // fields all open on its month and year.
        this.month = this.calendar.get(Calendar.MONTH);
        int yearNum = this.calendar.get(Calendar.YEAR);
        this.year = yearNum;
        DateFormat dateFormat = General.getMonthFormat(General.getAppLocale());
        dateFormat.setTimeZone(General.timeZone);
        titleView.setText(dateFormat.format(this.calendar.getTime()).toUpperCase(General.getAppLocale()));
        this.yearLabel.setText(General.formatYear(yearNum));
        monthPicker.setValue(this.month);
        this.yearPicker.setValue(yearNum);
        NumberPickerWithColor picker = this.yearPicker;
        TextView label = this.yearLabel;
        // The title and the year label each get a click listener that holds both pickers and both
        // header views, passed in mirrored order.
        titleView.setOnClickListener(new PickerClickListener(monthPicker, picker, label, titleView));
        label.setOnClickListener(new PickerTextClickListener(picker, monthPicker, titleView, label));
        // Scrolling a picker updates the matching field here, which onClick later reads. The year
        // listener also rewrites the year label.
        monthPicker.setOnValueChangedListener(new MonthPickerChangeListener(this, titleView));
        picker.setOnValueChangedListener(new PickerYearChangeListener(this, label));
        // This object handles both buttons and tells them apart by the which argument in onClick.
        this.builder.setPositiveButton(calendarActivity.getResources().getString(R.string.ok), this);
        this.builder.setNegativeButton(calendarActivity.getResources().getString(R.string.cancel), this);
        this.dialog = this.builder.create();
    }

    /**
     * Returns 12 month names, indexed 0..11 to match the month picker values. Each name formats
     * the 1st of that month in the fixed year 2020.
     */
    static String[] getMonthNames() {
        String[] names = new String[12];
        int[] months = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        for (int i = 0; i < 12; i++) {
            Calendar calendar = Calendar.getInstance(General.timeZone);
            DateFormat dateFormat = General.getMonthFormat(General.getAppLocale());
            dateFormat.setTimeZone(General.timeZone);
            // Setting the day to 1 keeps a current date of the 31st from spilling into the next
            // month when the month becomes a shorter one, such as February.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, months[i]);
            calendar.set(Calendar.YEAR, 2020);
            names[i] = dateFormat.format(calendar.getTime()).toUpperCase(General.getAppLocale());
        }
        return names;
    }

    /**
     * Shows the dialog built in the constructor. Calling it again reuses the same dialog and
     * picker state.
     */
    public final void show() {
        this.dialog.show();
    }
}
