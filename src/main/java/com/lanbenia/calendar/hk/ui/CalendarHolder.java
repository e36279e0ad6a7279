/*
 * Receives calendar UI callbacks for one CalendarActivity and turns them into actions on it: type
 * filtering, a per-day copy/paste popup, search, month sharing, month/year picking and the day
 * entry dialog. Most handlers only forward to static CalendarActivity methods. showEventDialog
 * does the heavy work: it fills the activity's overlay dialog with the entry layout, stores
 * several of its views and the day's events in activity fields, and wires each control to a
 * listener class that is given this holder. Those listeners and the event adapter later work
 * through the activity fields set here, so the dialog must be built before any of them fire.
 */
package com.lanbenia.calendar.hk.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import app.listener.CalendarActionListener;
import app.model.AssetImageAdapter;

/**
 * Keeps one activity reference for its whole life, and every callback acts on that activity, so
 * each holder serves exactly one activity.
 */
final class CalendarHolder extends CalendarActionListener {

    final CalendarActivity activity;

    CalendarHolder(CalendarActivity holder) {
        activity = holder;
    }

    /**
     * Builds the filter by appending codes in a fixed order: events, then tasks, then birthdays.
     * For example, events and birthdays give "SEB", tasks alone give "T", and nothing selected
     * passes an empty filter on unchanged.
     */
    @Override
    public void onTypesChosen(boolean selectedEvents, boolean selectedTasks, boolean selectedBirthdays) {
        // Type codes: "SE" events, "T" tasks, "B" birthdays
        String filter = "";
        if (selectedEvents) {
            // Plain assignment is enough here because events are always checked first, while
            // filter is still empty.
            filter = "SE";
        }
        if (selectedTasks) {
            filter += "T";
        }
        if (selectedBirthdays) {
            filter += "B";
        }
        CalendarActivity.showEventsByType(activity, filter);
    }

    @Override
    public final void showDayMenu(final Date date, View anchor) {
        CalendarActivity fragment = activity;
        PopupMenu popupMenu = new PopupMenu(fragment, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.popup_copy_paste, popupMenu.getMenu());

        // Paste is enabled only when the activity's clipboard text is non-empty.
        popupMenu.getMenu().findItem(R.id.miPaste).setEnabled(!fragment.readClipboardText().isEmpty());

        // The lookup key is built with a fixed US locale and the app's time zone, so digits and
        // field order do not depend on device settings, and every date becomes an eight-digit
        // year-month-day string.
        DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(General.timeZone);
        String rawYearDate = format.format(date);
        String combinedFilter = fragment.eventFilter;
        // "SETB" covers every type code, so both lookups below consider all kinds of entries.
        String includedTypes = "SETB";

        // The visible list also applies the activity's current eventFilter, while the second list
        // is loaded for the same key without that filter.
        final ArrayList visibleEvents = General.getEventsForDate(fragment, rawYearDate, combinedFilter, includedTypes);
        final ArrayList allEvents = General.loadEvents(rawYearDate, includedTypes);

        // With nothing visible, copy, delete and share are all disabled. If some events are
        // visible but the unfiltered load is empty, only copy and delete are disabled and share
        // stays enabled.
        if (visibleEvents.isEmpty()) {
            popupMenu.getMenu().findItem(R.id.miCopy).setEnabled(false);
            popupMenu.getMenu().findItem(R.id.miDelete).setEnabled(false);
            popupMenu.getMenu().findItem(R.id.miShare).setEnabled(false);
        } else if (allEvents.isEmpty()) {
            popupMenu.getMenu().findItem(R.id.miCopy).setEnabled(false);
            popupMenu.getMenu().findItem(R.id.miDelete).setEnabled(false);
        }

        final String rawYearDateFinal = rawYearDate;
        // The click listener is given the unfiltered list, the date and its key, not the filtered
        // visible list.
        popupMenu.setOnMenuItemClickListener(new ItemMenuClickListener(this, allEvents, date, rawYearDateFinal));
        popupMenu.show();
    }

    @Override
    public void onSearch() {
        CalendarActivity.showEventSearch(activity);
    }

    /**
     * No action is needed on cancel, so this callback does nothing.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onShareMonth() {
        CalendarActivity.shareMonth(activity);
    }

    /**
     * month arrives 1-based. The picker dialog is seeded with day 1 of that month in the app's
     * time zone.
     */
    @Override
    public void onMonthYearSelected(int month, int year) {
        Calendar calendar = Calendar.getInstance(General.timeZone);
        // Calendar months are 0-based, hence month - 1. For example, month 3 becomes
        // Calendar.MARCH. Time fields keep the values from getInstance.
        calendar.set(year, month - 1, 1);
        new MonthYearPickerDialog(activity, new MonthYearSelection(this), calendar).show();
    }

    @Override
    public void closeDrawerIfOpen() {
        CalendarActivity activity = this.activity;
        // Closes the drawer only when it is open, so calling this with the drawer closed does
        // nothing.
        if (activity.slidingDrawer.isOpened()) {
            activity.slidingDrawer.close();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void showEventDialog(final Date entryDate) {
        CalendarActivity activity = this.activity;
        // If the overlay is already showing, its content is left untouched rather than rebuilt for
        // a second tap.
        if (activity.overlayDialog.isShowing()) {
            return;
        }

        // Must be stored before getEventsForDay below, which reads activity.entryDate rather than
        // the parameter.
        activity.entryDate = entryDate;

        Calendar dateCalendar = Calendar.getInstance(General.timeZone);
        dateCalendar.setTime(entryDate);
        int currentYear = dateCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based. Adding 1 gives the 1-based month passed to the moon
        // calculator.
        int currentMonth = dateCalendar.get(Calendar.MONTH) + 1;
        int currentDay = dateCalendar.get(Calendar.DATE);

        dateCalendar.set(Calendar.YEAR, currentYear);
        dateCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
        dateCalendar.set(Calendar.DATE, 31);

        // Start and end both begin at the entry day. endDate seeds the end-date label, and
        // startDate seeds the date picker further down.
        activity.startDate = entryDate;
        activity.endDate = entryDate;

        DateFormat dateFormat = General.getDateFormat(General.getAppLocale());
        String formattedDate = dateFormat.format(entryDate);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        // Replacing the content view on each call means every lookup below finds fresh views. The
        // activity fields assigned from them are overwritten every time the dialog opens.
        activity.overlayDialog.setContentView(R.layout.layout_entry_details);

        TextView dateLabel = (TextView) activity.overlayDialog.findViewById(R.id.lblPanelHeader);
        RelativeLayout rootPanel = (RelativeLayout) activity.overlayDialog.findViewById(R.id.pnlRoot);

        activity.recyclerView = (RecyclerView) activity.overlayDialog.findViewById(R.id.lvEvents);
        Button addButton = (Button) activity.overlayDialog.findViewById(R.id.btnAdd);
        activity.copyButton = (ImageButton) activity.overlayDialog.findViewById(R.id.btnCopy);
        activity.pasteButton = (ImageButton) activity.overlayDialog.findViewById(R.id.btnPaste);
        activity.shareButton = (ImageButton) activity.overlayDialog.findViewById(R.id.btnShare);

        Button closeButton = (Button) activity.overlayDialog.findViewById(R.id.btnClose);
        activity.emptyMessageView = (TextView) activity.overlayDialog.findViewById(R.id.lblEmpty);

        RelativeLayout col1 = (RelativeLayout) activity.overlayDialog.findViewById(R.id.col1);
        ImageView leftArrow = (ImageView) activity.overlayDialog.findViewById(R.id.imgLeftArrow);
        ImageView rightArrow = (ImageView) activity.overlayDialog.findViewById(R.id.imgRightArrow);
        activity.headerImage = (ImageView) activity.overlayDialog.findViewById(R.id.imgHeader);
        activity.colorView = (ImageView) activity.overlayDialog.findViewById(R.id.imgBoxColor);

        RelativeLayout entryForm = (RelativeLayout) activity.overlayDialog.findViewById(R.id.pnlEntry);
        LinearLayout basicForm = (LinearLayout) activity.overlayDialog.findViewById(R.id.layBasic);
        LinearLayout mainForm = (LinearLayout) activity.overlayDialog.findViewById(R.id.layMain);
        RelativeLayout extraForm = (RelativeLayout) activity.overlayDialog.findViewById(R.id.pnlExtra);

        EditText titleInput = (EditText) activity.overlayDialog.findViewById(R.id.txtTitle);
        MaterialSpinner intervalSpinner = (MaterialSpinner) activity.overlayDialog.findViewById(R.id.spnPeriod);

        EditText intervalInput = (EditText) activity.overlayDialog.findViewById(R.id.txtPeriodType);
        TextView intervalLabel = (TextView) activity.overlayDialog.findViewById(R.id.lblLast);
        MaterialSpinner stopSpinner = (MaterialSpinner) activity.overlayDialog.findViewById(R.id.spnStop);

        TextView startDateBtn = (TextView) activity.overlayDialog.findViewById(R.id.btnStartDate);
        TextView endDateBtn = (TextView) activity.overlayDialog.findViewById(R.id.btnEndDate);
        TextView relativeLabel = (TextView) activity.overlayDialog.findViewById(R.id.lblOn);
        TextView onLabel = (TextView) activity.overlayDialog.findViewById(R.id.lblUtil);
        EditText repeatInput = (EditText) activity.overlayDialog.findViewById(R.id.txtEveryCount);
        CheckBox allDayCheck = (CheckBox) activity.overlayDialog.findViewById(R.id.chkAllDay);

        Button saveButton = (Button) activity.overlayDialog.findViewById(R.id.btnSave);
        Button cancelButton = (Button) activity.overlayDialog.findViewById(R.id.btnCancel);

        RelativeLayout picker = (RelativeLayout) activity.overlayDialog.findViewById(R.id.pnlPickerRoot);
        GridView pickerGrid = (GridView) activity.overlayDialog.findViewById(R.id.grdIcons);
        Button resetButton = (Button) activity.overlayDialog.findViewById(R.id.btnReset);
        SearchView searchView = (SearchView) activity.overlayDialog.findViewById(R.id.txtIconFilter);

        RelativeLayout dox = (RelativeLayout) activity.overlayDialog.findViewById(R.id.pnlDoxRoot);
        DatePickerView dtxDates = (DatePickerView) activity.overlayDialog.findViewById(R.id.dtxDates);
        Button pick = (Button) activity.overlayDialog.findViewById(R.id.btnPick);
        Button range = (Button) activity.overlayDialog.findViewById(R.id.btnRange);

        TextView lblActiveMonth = (TextView) activity.overlayDialog.findViewById(R.id.lblActiveMonth);
        TextView lblActiveDay = (TextView) activity.overlayDialog.findViewById(R.id.lblActiveDay);
        TextView lblActiveYear = (TextView) activity.overlayDialog.findViewById(R.id.lblActiveYear);

        TextView label = (TextView) activity.overlayDialog.findViewById(R.id.lblDoyIndicator);
        MaterialSpinner spinnerType = (MaterialSpinner) activity.overlayDialog.findViewById(R.id.spnDoyCode);
        MaterialSpinner status = (MaterialSpinner) activity.overlayDialog.findViewById(R.id.spnDoaCode);
        MoonDayView moon = (MoonDayView) activity.overlayDialog.findViewById(R.id.mooDao);

        // All four spinners use the same pattern: a string-array resource turned into a list, with
        // the standard spinner item and dropdown layouts.
        ArrayAdapter<String> intervalAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, General.toArrayList(activity.getResources().getStringArray(R.array.event_interval)));
        intervalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        intervalSpinner.setAdapter(intervalAdapter);

        ArrayAdapter<String> stopAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, General.toArrayList(activity.getResources().getStringArray(R.array.event_stop_condition)));
        stopAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stopSpinner.setAdapter(stopAdapter);

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, General.toArrayList(activity.getResources().getStringArray(R.array.Entry_Type_Display)));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(typeAdapter);

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, General.toArrayList(activity.getResources().getStringArray(R.array.Entry_Status_Display)));
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status.setAdapter(statusAdapter);

        // Replaces any filters on the title field with the activity's single title filter.
        titleInput.setFilters(new InputFilter[]{activity.titleInputFilter});
        // Clearing the transformation method shows the count text exactly as typed. Both counts
        // start at "1".
        intervalInput.setTransformationMethod(null);
        intervalInput.setText("1");
        repeatInput.setTransformationMethod(null);
        repeatInput.setText("1");
        // Checked by default but hidden below, until a spinner listener changes the form's
        // visibility.
        allDayCheck.setChecked(true);

        // The same list object is passed to the adapter and to the list helper below, so all three
        // share one list of the day's events.
        activity.currentEvents = General.getEventsForDay(activity, activity.entryDate, activity.eventFilter);

        // The callback receives the title, spinner and panel views so the adapter can use them on
        // the form when it invokes the callback.
        EditEventCallback editCallback = new EditEventCallback(this, entryDate,
                titleInput, intervalSpinner, stopSpinner, spinnerType, status,
                entryForm, mainForm, basicForm, extraForm, allDayCheck,
                rootPanel, col1, picker, dox, label, leftArrow, rightArrow);

        activity.eventAdapter = new EventListAdapter(activity, activity.currentEvents, false, editCallback);

        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(activity.eventAdapter);
        activity.eventListHelper.attachToRecyclerView(activity.recyclerView, activity.eventAdapter, activity.currentEvents);
        activity.recyclerView.invalidate();

        // Initial form state: entry panel and main section visible, basic and extra sections
        // hidden.
        entryForm.setVisibility(View.VISIBLE);
        mainForm.setVisibility(View.VISIBLE);
        basicForm.setVisibility(View.GONE);
        extraForm.setVisibility(View.GONE);
        allDayCheck.setVisibility(View.GONE);

        // "E" gives the short weekday name in the app locale. The header then reads like the
        // weekday, a comma, and the formatted date, and the start-date button gets the same text.
        SimpleDateFormat dayFormat = new SimpleDateFormat("E", General.getAppLocale());
        dayFormat.setTimeZone(General.timeZone);

        String entryDateLabel = dayFormat.format(entryDate) + ", " + General.formatDate(entryDate, dateFormat);
        dateLabel.setText(entryDateLabel);
        startDateBtn.setText(entryDateLabel);
        relativeLabel.setText(R.string.on_date);
        intervalLabel.setText(R.string.days);
        onLabel.setVisibility(View.GONE);
        repeatInput.setVisibility(View.GONE);
        label.setVisibility(View.GONE);
        status.setVisibility(View.GONE);

        // Moon phase of the selected day
        try {
            // The phase arrays hold one slot per day of the month, so day 1 maps to index 0.
            activity.moonCalculator.calculate(currentYear, currentMonth);
            double fraction = activity.moonCalculator.phaseTimes[currentDay - 1];
            int phaseType = activity.moonCalculator.phaseKinds[currentDay - 1];
            int fillColor = General.parseColor(General.moonFillColor);
            moon.setFillColor(fillColor);
            int borderColor = General.parseColor(General.moonBorderColor);
            moon.setStrokeColor(borderColor);
            String emisphere = General.preferences.getString("SETTINGS_HEMISPHERE", General.defaultHemisphere);
            moon.configure(fraction, phaseType, emisphere);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Visibility comes from a preference, separately from whether the phase setup above
        // succeeded.
        if (General.preferences.getBoolean("SETTINGS_SHOW_MOON_PHASE", General.showMoonPhase)) {
            moon.setVisibility(View.VISIBLE);
        } else {
            moon.setVisibility(View.GONE);
        }

        // The end date is wrapped in an HTML u tag so the label shows underlined.
        endDateBtn.setText(Html.fromHtml(String.format("<u>%s</u>", General.formatDate(activity.endDate, dateFormat))));
        Calendar maxCalendar = Calendar.getInstance(General.timeZone);
        maxCalendar.setTime(activity.entryDate);
        // The picker range runs from startDate to ten years after the entry day.
        maxCalendar.add(Calendar.YEAR, 10);
        dtxDates.init(activity.startDate, maxCalendar.getTime()).setSelectionMode(1);
        dtxDates.setCustomDayView(new DefaultDayViewAdapter());
        dtxDates.setDecorators(Collections.emptyList());
        dtxDates.selectDate(activity.startDate);
        dtxDates.scrollToDate(activity.startDate);

        // Each spinner listener toggles the visibility of the views it is given, based on the
        // selected item.
        intervalSpinner.setOnItemSelectedListener(new RepeatTypeVisibilityListener(relativeLabel, mainForm, basicForm, extraForm, allDayCheck, endDateBtn, onLabel, repeatInput, intervalLabel));
        stopSpinner.setOnItemSelectedListener(new VisibilityListener(endDateBtn, onLabel, repeatInput));
        spinnerType.setOnItemSelectedListener(new SpinnerSelectionListener(status, label));

        // Only the root panel starts visible. The other three are INVISIBLE rather than GONE, so
        // they keep their layout space, and the panel-switch listeners below flip between them.
        rootPanel.setVisibility(View.VISIBLE);
        col1.setVisibility(View.INVISIBLE);
        picker.setVisibility(View.INVISIBLE);
        dox.setVisibility(View.INVISIBLE);
        // Called after the copy, paste and share buttons have been assigned to the activity, since
        // those fields now point at this dialog's views.
        activity.updateActionButtons();
        rightArrow.setVisibility(View.GONE);
        activity.colorView.setVisibility(View.GONE);

        activity.weekdayNames = General.iconNames;
        // The icon grid starts from the activity's icon names. The query listener below is given
        // the same grid to refilter it as the user types.
        pickerGrid.setAdapter(new AssetImageAdapter(activity, activity.iconNames, ""));

        // Each panel-switching listener gets the same four panels (root, col1, picker, dox), so
        // each can show one panel and hide the rest.
        ImageGridClickListener assetListener = new ImageGridClickListener(this, leftArrow, rightArrow, rootPanel, col1, picker, dox);
        pickerGrid.setOnItemClickListener(assetListener);

        IconQueryListener queryListener = new IconQueryListener(this, pickerGrid);
        searchView.setOnQueryTextListener(queryListener);

        ClearImageClickListener arrowListener = new ClearImageClickListener(this, leftArrow, rightArrow);
        rightArrow.setOnClickListener(arrowListener);

        ClearColorClickListener clearImageListener = new ClearColorClickListener(this);
        activity.colorView.setOnClickListener(clearImageListener);

        SwitchPanelClickListener panelSwitchListener = new SwitchPanelClickListener(this, rootPanel, col1, picker, dox);
        leftArrow.setOnClickListener(panelSwitchListener);

        MultiActionClickListener headerListener = new MultiActionClickListener(0, this);
        activity.headerImage.setOnClickListener(headerListener);

        // The start and end picker listeners share the picker and its month/day/year labels. The
        // same labels are updated on month changes through the holder attached to dtxDates below.
        ShowStartDatePickerClickListener startDateListener = new ShowStartDatePickerClickListener(this, dtxDates, startDateBtn, lblActiveMonth, lblActiveDay, lblActiveYear, dox, rootPanel, col1, picker);
        startDateBtn.setOnClickListener(startDateListener);

        ShowEndDatePickerClickListener endDateListener = new ShowEndDatePickerClickListener(this, dtxDates, endDateBtn, lblActiveMonth, lblActiveDay, lblActiveYear, dox, rootPanel, col1, picker);
        endDateBtn.setOnClickListener(endDateListener);

        TripleTextViewHolder tripleHolder = new TripleTextViewHolder(lblActiveMonth, lblActiveDay, lblActiveYear);
        dtxDates.setOnMonthChangedListener(tripleHolder);

        DateRangeClickListener rangeListener = new DateRangeClickListener(this, startDateBtn, dtxDates, endDateBtn, rootPanel, col1, picker, dox);
        range.setOnClickListener(rangeListener);

        PanelSwitchClickListener pickSwitchListener = new PanelSwitchClickListener(this, rootPanel, col1, picker, dox);
        pick.setOnClickListener(pickSwitchListener);

        // Saving needs every input and panel, so the listener is given the whole form plus the
        // arrows and indicator label.
        SaveEventClickListener saveEventListener = new SaveEventClickListener(this, intervalSpinner, stopSpinner, spinnerType, status, intervalInput, titleInput, repeatInput, allDayCheck, entryDate, entryForm, mainForm, basicForm, extraForm, rootPanel, col1, picker, dox, label, leftArrow, rightArrow);
        saveButton.setOnClickListener(saveEventListener);

        // The Add button is given the date labels, inputs and panels, so it can put the form back
        // into its starting state.
        ResetRangeListener resetListener = new ResetRangeListener(this, entryDate, startDateBtn, endDateBtn, stopSpinner, repeatInput, titleInput, leftArrow, rightArrow, intervalSpinner, allDayCheck, entryForm, mainForm, basicForm, extraForm, rootPanel, col1, picker, dox);
        addButton.setOnClickListener(resetListener);

        DateSelectListener shareListener = new DateSelectListener(this, entryDate);
        // Share, copy and paste are bound to the buttons just stored on the activity. Only paste
        // also gets the form views.
        activity.shareButton.setOnClickListener(shareListener);

        CopyEventsClickListener copyListener = new CopyEventsClickListener(this, entryDate);
        activity.copyButton.setOnClickListener(copyListener);

        PasteClickListener pasteListener = new PasteClickListener(this, entryDate, titleInput, intervalSpinner, stopSpinner, spinnerType, status, entryForm, mainForm, basicForm, extraForm, allDayCheck, rootPanel, col1, picker, dox, label, leftArrow, rightArrow);
        activity.pasteButton.setOnClickListener(pasteListener);

        CategoryActionClickListener closeListener = new CategoryActionClickListener(0, this);
        closeButton.setOnClickListener(closeListener);

        PanelSwitchClickListener2 resetPanelListener = new PanelSwitchClickListener2(this, rootPanel, col1, picker, dox);
        resetButton.setOnClickListener(resetPanelListener);

        PanelResetClickListener cancelListener = new PanelResetClickListener(this, rootPanel, col1, picker, dox);
        cancelButton.setOnClickListener(cancelListener);

        HolderDismissListener dismissListener = new HolderDismissListener(this);
        // The dismiss listener is given this holder, so closing the dialog can act on the activity
        // through it.
        activity.overlayDialog.setOnDismissListener(dismissListener);

        // Shown last, after every control has its listener.
        activity.overlayDialog.show();
    }

}
