/*
 * Fills the event edit form from a chosen item. The date held by the save listener is copied into
 * the activity's start and end dates. The item's name and tz id fill the description and note, and
 * its region and description pick the spinner entries. Then rows are shown or hidden, an icon
 * bitmap is loaded from assets, and the header colour is set. Items whose region is "S" leave the
 * form untouched. An exception at any step stops the fill silently, and the steps already done
 * stay applied.
 */
package com.lanbenia.calendar.hk.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.model.EventResult;
import app.model.SelectionListener;
import app.model.TimeZoneItem;

import java.io.IOException;
import java.io.InputStream;

final class EventLoadListener implements SelectionListener {
    /**
     * Runnable whose owner leads to the save listener and activity; it is read again on each
     * selection rather than cached deeper.
     */
    final DismissProgressRunnable host;

    EventLoadListener(DismissProgressRunnable task) {
        host = task;
    }

    @Override
    public final void onSelected(EventResult result) {
        DismissProgressRunnable task = host;
        try {
            TimeZoneItem item = result.item;

            // This check runs before the inner try, so a null item or region throws here and is
            // swallowed by the outer catch with nothing changed.
            if (item.getRegion().compareToIgnoreCase("S") == 0) {
                return;
            }

            EventSaveTask eventSaveTask = task.owner;
            try {
                // Start and end date both take the same single date from the save listener.
                eventSaveTask.saveListener.parent.activity.startDate = eventSaveTask.saveListener.date;
                eventSaveTask.saveListener.parent.activity.endDate = eventSaveTask.saveListener.date;

                eventSaveTask.saveListener.parent.activity.entryDescription = item.getName();
                eventSaveTask.saveListener.noteField.setText(item.getTzId());
                eventSaveTask.saveListener.parent.activity.getResources()
                        .getStringArray(R.array.event_interval);
                // Repeat and unit spinners go back to their first entry; interval and week
                // selections are looked up by General from the item's region and description.
                eventSaveTask.saveListener.repeatTypeSpinner.setSelectedIndex(0);
                eventSaveTask.saveListener.unitSpinner.setSelectedIndex(0);
                eventSaveTask.saveListener.intervalSpinner
                        .setSelectedIndex(General.indexOfEntryType(item.getRegion()));
                eventSaveTask.saveListener.weekSpinner
                        .setSelectedIndex(General.indexOfEntryStatus(item.getDescription()));

                // Rows set to GONE drop out of the layout entirely, while those set to INVISIBLE
                // below keep their space.
                eventSaveTask.saveListener.repeatRow.setVisibility(View.GONE);
                eventSaveTask.saveListener.unitRow.setVisibility(View.GONE);
                eventSaveTask.saveListener.weekRow.setVisibility(View.GONE);
                eventSaveTask.saveListener.startDateRow.setVisibility(View.GONE);
                eventSaveTask.saveListener.endOfMonthBox.setVisibility(View.GONE);

                eventSaveTask.saveListener.endDateRow.setVisibility(View.INVISIBLE);
                eventSaveTask.saveListener.colorRow.setVisibility(View.VISIBLE);
                eventSaveTask.saveListener.noteRow.setVisibility(View.INVISIBLE);
                eventSaveTask.saveListener.iconRow.setVisibility(View.INVISIBLE);

                eventSaveTask.saveListener.parent.activity.copyButton.setVisibility(View.GONE);
                eventSaveTask.saveListener.parent.activity.pasteButton.setVisibility(View.GONE);
                eventSaveTask.saveListener.parent.activity.shareButton.setVisibility(View.GONE);

                // Only region "T" (any case) shows the date label and week spinner; every other
                // region hides both.
                if (item.getRegion().compareToIgnoreCase("T") == 0) {
                    eventSaveTask.saveListener.dateLabel.setVisibility(View.VISIBLE);
                    eventSaveTask.saveListener.weekSpinner.setVisibility(View.VISIBLE);
                } else {
                    eventSaveTask.saveListener.dateLabel.setVisibility(View.GONE);
                    eventSaveTask.saveListener.weekSpinner.setVisibility(View.GONE);
                }

                // An empty code means no icon, so the default note symbol is shown; a non-empty
                // code is opened as an asset path.
                if (item.getCode().length() > 0) {
                    try {
                        InputStream img = General.assetManager.open(item.getCode());
                        Bitmap bitmap = BitmapFactory.decodeStream(img);
                        img.close();
                        eventSaveTask.saveListener.iconView.setImageBitmap(bitmap);
                        eventSaveTask.saveListener.clearView.setVisibility(View.VISIBLE);

                        // entryTitle is set only when the code matches an entry of
                        // General.iconNames ignoring case, and it takes that entry's spelling;
                        // with no match it keeps whatever value it had before.
                        int resId;
                        for (resId = 0; resId < General.iconNames.length; ++resId) {
                            if (item.getCode().compareToIgnoreCase(General.iconNames[resId]) == 0) {
                                eventSaveTask.saveListener.parent.activity.entryTitle =
                                        General.iconNames[resId];
                                break;
                            }
                        }
                    } catch (IOException ex) {
                        eventSaveTask.saveListener.iconView.setImageResource(R.drawable.symbol_note);
                        eventSaveTask.saveListener.iconView.invalidate();
                        eventSaveTask.saveListener.clearView.setVisibility(View.GONE);
                        eventSaveTask.saveListener.parent.activity.entryTitle = "";
                    }
                } else {
                    eventSaveTask.saveListener.iconView.setImageResource(R.drawable.symbol_note);
                    eventSaveTask.saveListener.iconView.invalidate();
                    eventSaveTask.saveListener.clearView.setVisibility(View.GONE);
                    eventSaveTask.saveListener.parent.activity.entryTitle = "";
                }

                // A parsed value of 0 is treated as no colour and restores the palette symbol over
                // the edge background.
                int colorCode = General.parseColor(item.getCity());
                if (colorCode != 0) {
                    try {
                        String colorName = item.getCity().trim();
                        eventSaveTask.saveListener.parent.activity.headerImage.setBackgroundColor(colorCode);
                        eventSaveTask.saveListener.parent.activity.headerImage.setImageBitmap(null);
                        eventSaveTask.saveListener.parent.activity.colorView.setVisibility(View.VISIBLE);
                        // The trimmed text is stored, so a city value of " red " is kept as "red".
                        eventSaveTask.saveListener.parent.activity.colorName = colorName;
                    } catch (Exception ex) {
                        eventSaveTask.saveListener.parent.activity.headerImage.setImageResource(R.drawable.symbol_palette);
                        // setBackground exists only from API 16 on, so older versions use
                        // setBackgroundDrawable with the same drawable.
                        if (eventSaveTask.saveListener.parent.activity.sdkVersion < 16) {
                            eventSaveTask.saveListener.parent.activity.headerImage.setBackgroundDrawable(
                                    eventSaveTask.saveListener.parent.activity.getResources().getDrawable(R.drawable.label_edges));
                        } else {
                            eventSaveTask.saveListener.parent.activity.headerImage.setBackground(
                                    eventSaveTask.saveListener.parent.activity.getResources().getDrawable(R.drawable.label_edges));
                        }
                        eventSaveTask.saveListener.parent.activity.headerImage.invalidate();
                        eventSaveTask.saveListener.parent.activity.colorView.setVisibility(View.GONE);
                        eventSaveTask.saveListener.parent.activity.colorName = "";
                    }
                } else {
                    eventSaveTask.saveListener.parent.activity.headerImage.setImageResource(R.drawable.symbol_palette);
                    if (eventSaveTask.saveListener.parent.activity.sdkVersion < 16) {
                        eventSaveTask.saveListener.parent.activity.headerImage.setBackgroundDrawable(
                                eventSaveTask.saveListener.parent.activity.getResources().getDrawable(R.drawable.label_edges));
                    } else {
                        eventSaveTask.saveListener.parent.activity.headerImage.setBackground(
                                eventSaveTask.saveListener.parent.activity.getResources().getDrawable(R.drawable.label_edges));
                    }
                    eventSaveTask.saveListener.parent.activity.headerImage.invalidate();
                    eventSaveTask.saveListener.parent.activity.colorView.setVisibility(View.GONE);
                    eventSaveTask.saveListener.parent.activity.colorName = "";
                }
            } catch (Exception ex) {
                // ignore
            }
        } catch (Exception ex) {
            // ignore
        }
    }
}
