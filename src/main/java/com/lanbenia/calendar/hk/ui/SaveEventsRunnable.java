/*
 * Stores one event for each date selected in the picker in shared preferences, off the UI thread.
 * For each date it reads a per-day counter keyed by the yyyyMMdd date, writes the event under
 * General.buildEventKey(date, counter) as a pipe-joined string, and raises the counter. All writes
 * go through one editor committed at the end. It then sets the activity's entry date to the first
 * date and refreshes badge and widgets. A DismissDialogsRunnable is posted to the UI thread in
 * every case, even when no date was selected.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

final class SaveEventsRunnable
implements Runnable {

    final SaveClickListener save;

    SaveEventsRunnable(SaveClickListener save) {
        this.save = save;
    }

    @Override
    public final void run() {
        SaveClickListener save = this.save;
        String title = save.titleEdit.getText().toString().trim();
        ArrayList dates = new ArrayList();
        // Spinner positions index entryTypeValues and entryStatusValues directly, so the spinner
        // items must be in the same order as those arrays.
        String typeValue = General.entryTypeValues[save.typeSpinner.getSelectedIndex()];
        String statusValue = General.entryStatusValues[save.statusSpinner.getSelectedIndex()];
        DatePickerView picker = save.datePicker;
        int size = picker.getSelectedDates().size();
        CalendarActivity activity = save.activity;
        if (size > 0) {
            for (int index = 0; index < picker.getSelectedDates().size(); index++) {
                dates.add((Date)picker.getSelectedDates().get(index));
            }
            String entryTitle = activity.entryTitle;
            String colorValue = activity.colorName;
            // Formatting in General.timeZone with Locale.US keeps the yyyyMMdd keys independent of
            // the device's zone and locale.
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            dateFormat.setTimeZone(General.timeZone);
            General.updateBadgeCounters(dates.size() > 0 ? dateFormat.format((Date)dates.get(0)) : "");
            SharedPreferences.Editor editor = General.preferences.edit();
            String timestamp = Long.valueOf(System.currentTimeMillis()).toString();
            String titlePart = entryTitle.trim();
            String textPart = title.trim();
            String colorPart = colorValue.trim();
            try {
                int index = 0;
                while (index < dates.size()) {
                    Date date = (Date)dates.get(index);
                    String dateKey = dateFormat.format(date);
                    // The per-day counter gives the slot for the next event of that day.
                    String countStr = General.preferences.getString(dateKey, "1");
                    // A missing counter defaults to 1: the first event of a day goes to slot 1 and
                    // the counter becomes 2. A non-numeric counter throws before commit, so the
                    // catch drops every write in this batch.
                    int eventIndex = Integer.valueOf(countStr);
                    // The fields are entryTitle, text, color name, creation time in ms, type and
                    // status, and one timestamp is shared by all dates. No part may contain |,
                    // because | is the separator.
                    editor.putString(General.buildEventKey(date, eventIndex), 
                            titlePart + "|" + textPart + "|" + colorPart + "|" + timestamp 
                                    + "|" + typeValue + "|" + statusValue);
                    editor.putString(dateKey, String.valueOf(eventIndex + 1));
                    index++;
                }
                editor.commit();
            } catch (Exception error) {
                error.printStackTrace();
            }
            // This is reached only when at least one date was selected, so dates.get(0) exists.
            activity.entryDate = (Date)dates.get(0);
            activity.updateActionButtons();
            General.refreshBadgeCount(activity);
            General.refreshWidgets(activity);
        }
        activity.runOnUiThread(new DismissDialogsRunnable(this));
    }
}
