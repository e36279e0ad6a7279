/*
 * Resets the event entry form of a CalendarActivity to a blank state for one date when clicked. It
 * clears the stored title, description and color name, and sets both start and end to the given
 * date, shown in the app locale's date format. It returns the spinners, count and text fields to
 * their defaults, restores the header image and hides the color view. It then applies a fixed
 * pattern of visible, invisible and gone panels and hides the copy, paste and share buttons.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressWarnings("ALL")
final class ResetRangeListener implements View.OnClickListener {

    /**
     * The constructor receives every form view that onClick touches, so the click needs no view
     * lookups. The holder supplies the CalendarActivity whose fields are reset.
     */
    ResetRangeListener(final CalendarHolder activity, final Date date,
                        final TextView startText, final TextView endText,
                        final MaterialSpinner repeat, final EditText count,
                        final EditText repeatText, final ImageView clear, final ImageView clear2,
                        final MaterialSpinner unit,
                        final CheckBox checkBox,
                        final RelativeLayout options,
                        final LinearLayout panel,
                        final LinearLayout morePanel,
                        final RelativeLayout endDate,
                        final RelativeLayout reminderType,
                        final RelativeLayout notificationPanel,
                        final RelativeLayout footerPanel,
                        final RelativeLayout buttonPanel) {
        screen = activity;
        this.date = date;
        this.fromView = startText;
        this.toView = endText;
        this.repeatSpinner = repeat;
        this.countField = count;
        this.textField = repeatText;
        this.clearIcon = clear;
        this.iconView = clear2;
        this.unitSpinner = unit;
        this.allDayBox = checkBox;
        this.optionsPanel = options;
        this.timePanel = panel;
        this.repeatPanel = morePanel;
        this.endDatePanel = endDate;
        this.reminderPanel = reminderType;
        this.alertPanel = notificationPanel;
        this.extraPanel = footerPanel;
        this.footerPanel = buttonPanel;
    }

    final CalendarHolder screen;
    final Date date;
    final TextView fromView, toView;
    final EditText countField, textField;
    final MaterialSpinner repeatSpinner, unitSpinner;
    final ImageView iconView, clearIcon;
    final CheckBox allDayBox;
    final RelativeLayout reminderPanel, endDatePanel, alertPanel, extraPanel, footerPanel, optionsPanel;
    final LinearLayout timePanel, repeatPanel;

    @Override
    public final void onClick(View view) {
        final CalendarActivity activity = this.screen.activity;

        // These fields and cachedYear are cleared on the activity itself, not only on screen, so
        // its stored state matches the blank form.
        activity.entryDescription = "";
        activity.entryTitle = "";
        activity.colorName = "";
        activity.cachedYear = 0;
        final Calendar cal = Calendar.getInstance(General.timeZone);
        cal.setTime(date);
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, 11);
        cal.set(Calendar.DAY_OF_MONTH, 31);
        // Start and end take the same date, so the reset range covers exactly one day and both
        // labels below show the same text.
        activity.startDate = date;
        activity.endDate = date;

        // Dates are formatted with the app's locale rather than the device default.
        DateFormat dateFormat = General.getDateFormat(General.getAppLocale());

        String formattedStartDate = General.formatDate(activity.startDate, dateFormat);
        this.fromView.setText( formattedStartDate);

        String formattedEndDate = General.formatDate(activity.endDate, dateFormat);
        this.toView.setText(formattedEndDate);

        // Each spinner goes back to its first item, the count field restarts at "1" and the text
        // field is emptied.
        this.repeatSpinner.setSelectedIndex(0);
        this.countField.setText("1");
        this.textField.setText("");
        this.clearIcon.setImageResource(R.drawable.clear_day);
        this.clearIcon.invalidate();

        this.iconView.setVisibility(View.GONE);

        activity.headerImage.setImageResource(R.drawable.bg_alert_gradient);

        // View.setBackground exists only from API 16, so sdkVersion selects setBackgroundDrawable
        // on older devices and setBackground on newer ones.
        if (activity.sdkVersion < 16) {
            activity.headerImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_widget_title));
        } else {
            activity.headerImage.setBackground(activity.getResources().getDrawable(R.drawable.bg_widget_title));
        }
        activity.headerImage.invalidate();
        activity.colorView.setVisibility(View.GONE);

        this.unitSpinner.setSelectedIndex(0);
        this.repeatSpinner.setSelectedIndex(0);
        // allDayBox is checked here and hidden a few lines below. It keeps the checked state while
        // the user can neither see nor change it.
        this.allDayBox.setChecked(true);
        this.optionsPanel.setVisibility(View.VISIBLE);
        this.timePanel.setVisibility(View.VISIBLE);

        // GONE removes a view from layout, while INVISIBLE keeps its space. The repeat and
        // end-date panels collapse, but the reminder, extra and footer panels still hold their
        // place.
        this.repeatPanel.setVisibility(View.GONE);
        this.endDatePanel.setVisibility(View.GONE);
        this.allDayBox.setVisibility(View.GONE);
        this.reminderPanel.setVisibility(View.INVISIBLE);
        this.alertPanel.setVisibility(View.VISIBLE);
        this.extraPanel.setVisibility(View.INVISIBLE);
        this.footerPanel.setVisibility(View.INVISIBLE);

        // In the reset state these three buttons are removed from layout.
        activity.copyButton.setVisibility(View.GONE);
        activity.pasteButton.setVisibility(View.GONE);
        activity.shareButton.setVisibility(View.GONE);

    }
}
