/*
 * Handles a click that commits a date from a picker to either the start or the end of a date range
 * kept on CalendarActivity. It compares the activity's cachedYear with the start TextView's id to
 * choose which end to edit. It takes the picker's first selected Calendar as the new date, stores
 * it on the activity and shows it in that end's TextView. If the range would become inverted, it
 * moves the other end to match. The handler then shows endPanel, hides the other three panels, and
 * removes the activity's copy, paste and share buttons.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

final class DateRangeClickListener implements View.OnClickListener {

    final TextView endView;
    final RelativeLayout closePanel;
    final CalendarHolder host;
    final DatePickerView picker;
    final RelativeLayout timePanel;
    final RelativeLayout startPanel;
    final RelativeLayout endPanel;
    final TextView startView;

    DateRangeClickListener(CalendarHolder host, TextView startView, DatePickerView picker,
                           TextView endView, RelativeLayout startPanel, RelativeLayout endPanel,
                           RelativeLayout timePanel, RelativeLayout closePanel) {
        this.host = host;
        this.startView = startView;
        this.picker = picker;
        this.endView = endView;
        this.startPanel = startPanel;
        this.endPanel = endPanel;
        this.timePanel = timePanel;
        this.closePanel = closePanel;
    }

    @Override
    public final void onClick(View view) {
        // The date format follows the app locale, and the Calendar uses General.timeZone, so the
        // displayed text matches the app's settings rather than the device defaults.
        DateFormat dateFormat = General.getDateFormat(General.getAppLocale());
        Calendar calendar = Calendar.getInstance(General.timeZone);

        CalendarHolder dialog = host;
        int cachedTabYear = dialog.activity.cachedYear;
        TextView startTextRef = startView;
        int startTextId = startTextRef.getId();
        CalendarActivity activity;

        // cachedYear is compared against a view id here. A match with startView's id means the
        // start date is being edited, and any other value edits the end date.
        if (cachedTabYear == startTextId) {
            // Update start date from the first selected date in the picker
            activity = dialog.activity;
            ArrayList selectedDates = picker.selectedDates;
            Date firstDate = null;
            // Only the first selected entry is used. With an empty selection, firstDate stays null
            // and is stored on the activity as null.
            if (selectedDates.size() > 0) {
                Calendar firstCal = (Calendar) selectedDates.get(0);
                firstDate = firstCal.getTime();
            }
            activity.startDate = firstDate;

            calendar.setTime(activity.startDate);
            String formattedStart = General.formatDate(activity.startDate, dateFormat);
            startTextRef.setText(formattedStart);

            // Keeps the start from passing the end. If the new start is later than the current
            // end, the end is set to the same date. For example, a start on day 12 against an end
            // on day 10 leaves both on day 12 and refreshes the end label.
            if (activity.startDate.after(activity.endDate)) {
                activity.endDate = activity.startDate;
                calendar.setTime(activity.endDate);
                String formattedEnd = General.formatDate(activity.endDate, dateFormat);
                endView.setText(formattedEnd);
            }
        } else {
            // Update end date from the first selected date in the picker
            activity = dialog.activity;
            ArrayList selectedDates = picker.selectedDates;
            Date firstDate = null;
            if (selectedDates.size() > 0) {
                Calendar firstCal = (Calendar) selectedDates.get(0);
                firstDate = firstCal.getTime();
            }
            // The end date is written before it is compared below, so the comparison uses the
            // newly picked end.
            activity.endDate = firstDate;

            calendar.setTime(activity.endDate);
            TextView endTextRef = endView;
            String formattedEnd = General.formatDate(activity.endDate, dateFormat);
            endTextRef.setText(formattedEnd);

            // This is the mirror of the start rule. An end earlier than the current start pulls
            // the start back to the same date, so the two labels show one day rather than an
            // inverted range.
            if (activity.startDate.after(activity.endDate)) {
                activity.startDate = activity.endDate;
                calendar.setTime(activity.startDate);
                TextView startTextRef2 = startView;
                String formattedStart = General.formatDate(activity.startDate, dateFormat);
                startTextRef2.setText(formattedStart);
            }
        }

        // The same panel layout follows whichever end was edited: among the four panels, only
        // endPanel stays visible.
        startPanel.setVisibility(View.INVISIBLE);
        endPanel.setVisibility(View.VISIBLE);
        timePanel.setVisibility(View.INVISIBLE);
        RelativeLayout closePanelRef = closePanel;
        closePanelRef.setVisibility(View.INVISIBLE);

        // GONE, unlike the INVISIBLE used for the panels, also removes these buttons from the
        // layout space.
        activity.copyButton.setVisibility(View.GONE);
        activity.pasteButton.setVisibility(View.GONE);
        activity.shareButton.setVisibility(View.GONE);
    }
}
