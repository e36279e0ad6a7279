/*
 * Fills the event editor from an item when it is selected. It sets the activity's start and end
 * date to the listener's date, copies the item's name into the entry description and its tz id
 * into the title field, and resets repeat and alarm. It also picks type and status from the item
 * and hides most editor rows. It then shows or hides the icon and the color header, depending on
 * whether the item names a readable asset and a usable color. Every widget it touches is held by
 * the PasteClickListener it was built with, and every exception is swallowed.
 */
package com.lanbenia.calendar.hk.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import app.model.EventResult;
import app.model.SelectionListener;
import app.model.TimeZoneItem;

final class EventFillListener
implements SelectionListener {

    final PasteClickListener paste;

    EventFillListener(PasteClickListener paste) {
        this.paste = paste;
    }

    @Override
    public final void onSelected(EventResult result) {
        PasteClickListener paste = this.paste;
        try {
            TimeZoneItem item = result.item;
            // Items whose region is S, in either case, are ignored and leave the editor untouched.
            if (item.getRegion().compareToIgnoreCase("S") == 0) {
                return;
            }
            CalendarHolder holder = paste.holder;
            Date date = paste.date;
            MaterialSpinner statusSpinner = paste.statusSpinner;
            try {
                // Start and end are set to the same date, so the entry covers a single day.
                holder.activity.startDate = date;
                holder.activity.endDate = date;
                holder.activity.entryDescription = item.getName();
                paste.titleEdit.setText(item.getTzId());
                holder.activity.getResources().getStringArray(R.array.event_interval);
                paste.repeatSpinner.setSelectedIndex(0);
                paste.alarmSpinner.setSelectedIndex(0);
                // General turns the item's region into the type spinner position and its
                // description into the status spinner position.
                paste.typeSpinner.setSelectedIndex(General.indexOfEntryType(item.getRegion()));
                statusSpinner.setSelectedIndex(General.indexOfEntryStatus(item.getDescription()));
                // The numbers are the View constants: 8 is GONE, 4 is INVISIBLE and 0 is VISIBLE.
                // So the time, duration and extra rows keep their space while the repeat,
                // reminder, note and location rows and the all-day box collapse.
                paste.repeatRow.setVisibility(8);
                paste.reminderRow.setVisibility(8);
                paste.noteRow.setVisibility(8);
                paste.locationRow.setVisibility(8);
                paste.allDayCheck.setVisibility(8);
                paste.timeRow.setVisibility(4);
                paste.iconRow.setVisibility(0);
                paste.durationRow.setVisibility(4);
                paste.extraRow.setVisibility(4);
                holder.activity.copyButton.setVisibility(8);
                holder.activity.pasteButton.setVisibility(8);
                holder.activity.shareButton.setVisibility(8);
                int typeCompare = item.getRegion().compareToIgnoreCase("T");
                TextView timeLabel = paste.timeLabel;
                // The time label and status spinner appear only for items whose region is T,
                // compared case-insensitively; for every other region both collapse.
                if (typeCompare == 0) {
                    timeLabel.setVisibility(0);
                    statusSpinner.setVisibility(0);
                } else {
                    timeLabel.setVisibility(8);
                    statusSpinner.setVisibility(8);
                }
                int iconLength = item.getCode().length();
                ImageView iconFrame = paste.iconFrame;
                ImageView iconImage = paste.iconImage;
                // A non-empty code is opened as an asset path. If it opens, its decoded bitmap is
                // shown and entryTitle becomes the iconNames entry that matches the code
                // case-insensitively. With no match, entryTitle keeps its previous value.
                if (iconLength > 0) {
                    try (InputStream in = General.assetManager.open(item.getCode())) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        iconImage.setImageBitmap(bitmap);
                        iconFrame.setVisibility(0);
                        for (int index = 0; index < General.iconNames.length; index++) {
                            if (item.getCode().compareToIgnoreCase(General.iconNames[index]) == 0) {
                                holder.activity.entryTitle = General.iconNames[index];
                                break;
                            }
                        }
                    } catch (IOException ignored) {
                        // An unreadable asset falls back to the same default image, hidden frame
                        // and empty entryTitle as an empty code does.
                        iconImage.setImageResource(2131230839);
                        iconImage.invalidate();
                        iconFrame.setVisibility(8);
                        holder.activity.entryTitle = "";
                    }
                } else {
                    iconImage.setImageResource(2131230839);
                    iconImage.invalidate();
                    iconFrame.setVisibility(8);
                    holder.activity.entryTitle = "";
                }
                // A result of 0 selects the default header. Any other value becomes the header
                // background, the header bitmap is cleared and the trimmed city text is stored as
                // colorName.
                int colorValue = General.parseColor(item.getCity());
                if (colorValue != 0) {
                    try {
                        String colorName = item.getCity().trim();
                        holder.activity.headerImage.setBackgroundColor(colorValue);
                        holder.activity.headerImage.setImageBitmap(null);
                        holder.activity.colorView.setVisibility(0);
                        holder.activity.colorName = colorName;
                    } catch (Exception error) {
                        holder.activity.headerImage.setImageResource(2131230872);
                        // setBackground exists only from API 16, so older versions use
                        // setBackgroundDrawable.
                        if (holder.activity.sdkVersion < 16) {
                            holder.activity.headerImage.setBackgroundDrawable(holder.activity.getResources().getDrawable(2131230930));
                        } else {
                            holder.activity.headerImage.setBackground(holder.activity.getResources().getDrawable(2131230930));
                        }
                        holder.activity.headerImage.invalidate();
                        holder.activity.colorView.setVisibility(8);
                        holder.activity.colorName = "";
                    }
                } else {
                    // Same default header as the catch above: default image and background, color
                    // view gone and colorName cleared.
                    holder.activity.headerImage.setImageResource(2131230872);
                    if (holder.activity.sdkVersion < 16) {
                        holder.activity.headerImage.setBackgroundDrawable(holder.activity.getResources().getDrawable(2131230930));
                    } else {
                        holder.activity.headerImage.setBackground(holder.activity.getResources().getDrawable(2131230930));
                    }
                    holder.activity.headerImage.invalidate();
                    holder.activity.colorView.setVisibility(8);
                    holder.activity.colorName = "";
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }
}
