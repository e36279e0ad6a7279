/*
 * Handles one day's popup menu. Delete removes the date's events, and share passes the prepared
 * text to shareEvents. Copy writes the day's TimeZoneItem entries to the clipboard as
 * separator-joined records. Paste splits such text back and adds one event per record on the same
 * date. Delete and paste then mark the fragment dirty and refresh the badge and widgets.
 * Exceptions are swallowed, and each click reports as handled.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.ClipData;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Date;

import app.model.TimeZoneItem;

final class ItemMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    final CalendarHolder owner;
    /**
     * A raw list that is cast to TimeZoneItem element by element; only the copy case reads it.
     */
    final ArrayList items;
    /**
     * The day the menu belongs to, used by delete and paste and copied into the activity's
     * entryDate.
     */
    final Date date;
    final String text;

    ItemMenuClickListener(CalendarHolder owner, ArrayList items
            , Date date, String text) {
        this.owner = owner;
        this.items = items;
        this.date = date;
        this.text = text;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        ArrayList modes = this.items;
        int newMode = 0;
        try {
            // If reading the id throws, the click counts as handled and no action is taken.
            newMode = item.getItemId();
        } catch (Exception e) {
            return true;
        }
        Date cacheDateVar = this.date;
        String pop = this.text;
        CalendarHolder owner = this.owner;

        switch (newMode) {
            case R.id.miDelete:
                try {
                    CalendarActivity activity = owner.activity;

                    try {
                        // Events are removed before the fragment is marked dirty, so its redraw
                        // sees the day without them. If the removal throws, nothing is refreshed.
                        General.removeEventsOnDate(cacheDateVar);
                        activity.calendarFragment.setDirty(true);
                        General.refreshBadgeCount(activity);
                        General.refreshWidgets(activity);
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.miShare:
                try {
                    CalendarActivity.shareEvents(owner.activity, pop);
                } catch (Exception e) {
                }
                break;
            case R.id.miCopy:
                try {

                    String pack = "";
                    // Walking from the last index down reverses the list order. Entries A then B
                    // are written as B's record, then strSharpS, then A's record.
                    for (int i = modes.size() - 1; i >= 0; --i) {
                        String strCode = ((TimeZoneItem) modes.get(i)).getCode();
                        String strCountry = ((TimeZoneItem) modes.get(i)).getTzId();
                        String strDate = ((TimeZoneItem) modes.get(i)).getCity();
                        String strDow = ((TimeZoneItem) modes.get(i)).getRegion();
                        String strNote = ((TimeZoneItem) modes.get(i)).getDescription();

                        // Only records after the first get a leading strSharpS, so splitting gives
                        // one piece per record unless a field contains that separator. Within a
                        // record, code, tzId, city, region and description are joined by
                        // strThornLetter. A null field is written as the text "null".
                        if (pack.length() == 0) {
                            pack = new StringBuilder().append(strCode).append(General.strThornLetter)
                                    .append(strCountry).append(General.strThornLetter)
                                    .append(strDate).append(General.strThornLetter)
                                    .append(strDow).append(General.strThornLetter)
                                    .append(strNote)
                                    .toString();
                        } else {
                            pack = new StringBuilder().append(pack).append(General.strSharpS)
                                    .append(strCode).append(General.strThornLetter)
                                    .append(strCountry).append(General.strThornLetter)
                                    .append(strDate).append(General.strThornLetter)
                                    .append(strDow).append(General.strThornLetter)
                                    .append(strNote)
                                    .toString();
                        }
                    }

                    //copy to clipboard
                    int apiVar = owner.activity.sdkVersion;

                    try {
                        // Below Honeycomb, the legacy clipboard takes plain text. Newer systems
                        // get a ClipData labelled General.packageId, which is kept on the activity
                        // as primaryClip before being set.
                        if (apiVar < android.os.Build.VERSION_CODES.HONEYCOMB) {
                            owner.activity.legacyClipboard.setText(pack);
                        } else {
                            owner.activity.primaryClip = ClipData.newPlainText(General.packageId, pack);
                            owner.activity.clipboardManager.setPrimaryClip(owner.activity.primaryClip);
                        }
                        String toastMessage = owner.activity.getResources()
                                .getString(R.string.item_copied_to_clipboard);
                        String spareText = General.spareText;

                        // The toast shares a try block with the clipboard write, so it appears
                        // only if that write did not throw.
                        com.sdsmdg.tastytoast.TastyToast.makeText(owner.activity, toastMessage, com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, com.sdsmdg.tastytoast.TastyToast.SUCCESS);
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.miPaste:
                try {
                    String clip = owner.activity.readClipboardText();
                    // An empty clipboard leaves the switch at once, adding nothing and refreshing
                    // nothing.
                    if (clip.length() <= 0) {
                        break;
                    }
                    // Each piece follows the copy layout: code, country, date, day of week, note.
                    // The fifth field, the note (the entry's status), is saved as its status.
                    String[] parts = clip.split(General.strSharpS);
                    CalendarActivity activity = owner.activity;
                    try {
                        // split treats strSharpS as a regular expression and drops trailing empty
                        // pieces. Each remaining piece becomes one event.
                        for (int i = 0; i < parts.length; ++i) {
                            String notice = parts[i];
                            String strCountry = "";
                            String strDate = "";
                            String strDow = "";
                            String codeSec = "";
                            String strNote = "";

                            // Trailing empty fields vanish here too. A piece whose date, type and
                            // note are all blank yields two sections, so the type keeps
                            // General.entryTypeValues[0].
                            String[] sections = notice.split(General.strThornLetter);
                            // With two or more sections, the first is the asset code and the
                            // second the text. A piece without strThornLetter is taken whole as
                            // the text, with an empty code and type.
                            if (sections.length > 1) {
                                codeSec = sections[0];
                                strCountry = sections[1];

                                strDow = General.entryTypeValues[0];

                                if (sections.length > 2) {
                                    strDate = sections[2];
                                }

                                if (sections.length > 3) {
                                    strDow = sections[3];
                                }

                                if (sections.length > 4) {
                                    strNote = sections[4];
                                }

                                // drop the asset name if the asset is missing
                                try {
                                    // Opening and closing the stream only checks that an asset
                                    // with that name exists.
                                    activity.getResources().getAssets().open(codeSec).close();
                                } catch (Exception e) {
                                    codeSec = "";
                                }

                            } else {
                                strCountry = sections[0];
                            }

                            // Each piece becomes its own event starting and ending on the menu's
                            // date, so three records add three events. An exception stops the loop
                            // and skips the refresh below.
                            General.addEvents(cacheDateVar, cacheDateVar, 0, 1, true, codeSec, strCountry, strDate, strDow, strNote);
                        }

                        // entryDate moves to this day, and the refresh runs, only after every
                        // piece was added.
                        activity.entryDate = cacheDateVar;
                        activity.calendarFragment.setDirty(true);
                        General.refreshBadgeCount(activity);
                        General.refreshWidgets(activity);
                    } catch (Exception e) {

                    }
                } catch (Exception e) {
                }
                break;
        }

        // This is returned for every id, matched or not.
        return true;
    }
}
