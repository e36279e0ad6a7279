/*
 * Pastes events from clipboard text onto a fixed date. Each entry parsed from the text becomes one
 * event added through General.addEvents. Afterwards the activity's event list is reloaded and
 * rebuilt with a new adapter, and the badge and widgets are refreshed. onClick itself uses only
 * holder and date. The other view fields are read by the EventFillListener created here, which
 * fills the editor when a listed event is picked.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Date;

final class PasteClickListener
implements View.OnClickListener {

    final CalendarHolder holder;
    final Date date;
    final EditText titleEdit;
    final MaterialSpinner repeatSpinner;
    final MaterialSpinner alarmSpinner;
    final MaterialSpinner typeSpinner;
    final MaterialSpinner statusSpinner;
    final RelativeLayout repeatRow;
    final LinearLayout reminderRow;
    final LinearLayout noteRow;
    final RelativeLayout locationRow;
    final CheckBox allDayCheck;
    final RelativeLayout timeRow;
    final RelativeLayout iconRow;
    final RelativeLayout durationRow;
    final RelativeLayout extraRow;
    final TextView timeLabel;
    final ImageView iconImage;
    final ImageView iconFrame;

    PasteClickListener(CalendarHolder holder, Date date, EditText titleEdit, MaterialSpinner repeatSpinner, MaterialSpinner alarmSpinner, MaterialSpinner typeSpinner, MaterialSpinner statusSpinner, RelativeLayout repeatRow, LinearLayout reminderRow, LinearLayout noteRow, RelativeLayout locationRow, CheckBox allDayCheck, RelativeLayout timeRow, RelativeLayout iconRow, RelativeLayout durationRow, RelativeLayout extraRow, TextView timeLabel, ImageView iconImage, ImageView iconFrame) {
        this.holder = holder;
        this.date = date;
        this.titleEdit = titleEdit;
        this.repeatSpinner = repeatSpinner;
        this.alarmSpinner = alarmSpinner;
        this.typeSpinner = typeSpinner;
        this.statusSpinner = statusSpinner;
        this.repeatRow = repeatRow;
        this.reminderRow = reminderRow;
        this.noteRow = noteRow;
        this.locationRow = locationRow;
        this.allDayCheck = allDayCheck;
        this.timeRow = timeRow;
        this.iconRow = iconRow;
        this.durationRow = durationRow;
        this.extraRow = extraRow;
        this.timeLabel = timeLabel;
        this.iconImage = iconImage;
        this.iconFrame = iconFrame;
    }

    @Override
    public final void onClick(View view) {
        String clipText = this.holder.activity.readClipboardText();
        // Empty clipboard text does nothing, not even a list rebuild.
        if (clipText.length() > 0) {
            // Entries are split on entrySeparator, then fields on fieldSeparator, in the order
            // asset, title, note, type, status.
            String[] specs = clipText.split(General.strSharpS);
            CalendarActivity activity;
            int index = 0;
            // activity is assigned before the exit test. It is therefore set even when specs is
            // empty, as for text made only of separators, and can be used after the loop.
            while (true) {
                int length = specs.length;
                activity = this.holder.activity;
                if (index >= length) {
                    break;
                }
                String[] fields = specs[index].split(General.strThornLetter);
                String iconFile = "";
                String title = "";
                String type = "";
                String note = "";
                String status = "";
                // With two or more fields, type defaults to the first entryTypeValues value, and
                // note and status stay empty unless present. For example, three fields give asset,
                // title and note with the default type.
                if (fields.length > 1) {
                    String assetName = fields[0];
                    title = fields[1];
                    type = General.entryTypeValues[0];
                    if (fields.length > 2) {
                        note = fields[2];
                    }
                    if (fields.length > 3) {
                        type = fields[3];
                    }
                    if (fields.length > 4) {
                        status = fields[4];
                    }
                    // The icon is kept only if the asset exists.
                    try {
                        activity.getResources().getAssets().open(assetName).close();
                        iconFile = assetName;
                    } catch (Exception ignored) {
                    }
                } else {
                    // A single field is the title alone; type stays empty here instead of taking
                    // the default used above.
                    title = fields[0];
                }
                Date startDate, endDate;
                // Every pasted entry uses the listener's date as both start and end.
                startDate = endDate = this.date;
                General.addEvents(startDate, endDate, 0, 1, true,
                        iconFile, title, note, type, status);
                index++;
            }
            // The reload uses activity.entryDate and eventFilter rather than this.date, so pasted
            // events appear in the list only when those days are the same.
            activity.currentEvents = General.getEventsForDay(activity, activity.entryDate, activity.eventFilter);
            // Each rebuild creates a fresh EventFillListener bound to this listener, so picking a
            // listed event fills the editor through the views held here.
            activity.eventAdapter = new EventListAdapter(activity, activity.currentEvents, false, new EventFillListener(this));
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.recyclerView.setAdapter(activity.eventAdapter);
            // The helper gets the same recycler view, adapter and list just built, so it works on
            // the new adapter and list and not on the old ones.
            activity.eventListHelper.attachToRecyclerView(activity.recyclerView, activity.eventAdapter, activity.currentEvents);
            activity.recyclerView.invalidate();
            activity.updateActionButtons();
            General.refreshBadgeCount(activity);
            General.refreshWidgets(activity);
        }
    }
}
