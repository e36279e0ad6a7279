/*
 * Binds a list of TimeZoneItem entries to RecyclerView rows. Each row shows a title, an icon or
 * color badge, a status and, optionally, a date header. An entry's name holds its date as yyyyMMdd
 * or as a 4-character MMdd, which onBindViewHolder parses in General.timeZone and formats for the
 * header. deleteItem and deleteGroup remove entries through General.removeEntries, drop the
 * matching rows from the items list and refresh the whole list, then ask a CalendarActivity host
 * to update its action buttons. Row taps go to the SelectionListener as an EventResult, and the
 * menu, copy and share buttons get new listeners on each bind.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.EventResult;
import app.model.SelectionListener;
import app.model.TimeZoneItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class EventListAdapter extends RecyclerView.Adapter {
    Context context;
    private SelectionListener listener;
    ClipData clipData;
    ClipboardManager clipboard;
    /**
     * The app locale from General.getAppLocale sets the day names and custom header patterns;
     * dateFormat is built from it once in the constructor.
     */
    Locale locale;
    private DateFormat dateFormat;
    /**
     * The constructor stores the caller's list itself, so removals here change that list too.
     */
    ArrayList items;
    /**
     * showHeaders decides whether rows show the header layout; an empty datePattern selects the
     * default weekday-and-date header.
     */
    private boolean showHeaders;
    private String datePattern;

    /**
     * Passes an empty country string, while deleteGroup passes the item's country; only the row at
     * position is removed from the list.
     */
    public final void deleteItem(int position) {
        General.removeEntries(((TimeZoneItem) items.get(position)).getName(), "");
        items.remove(position);
        // notifyDataSetChanged rebinds every row, which gives the menu listener of each row the
        // position it has after the removal.
        notifyDataSetChanged();
        try {
            // Only a CalendarActivity host gets its buttons refreshed, and any exception there is
            // swallowed, so the deletion still stands.
            if (context instanceof CalendarActivity) {
                ((CalendarActivity) context).updateActionButtons();
            }
        } catch (Exception unused) {
        }
    }

    public final void deleteGroup(int position) {
        TimeZoneItem timeZoneItem = (TimeZoneItem) items.get(position);
        General.removeEntries(timeZoneItem.getName(), timeZoneItem.getCountry());
        // Walks backwards so each removal leaves the indices still to be checked unchanged. For
        // example, with rows A(X), B(Y), C(X) and X as the target, i=2 removes C, i=1 keeps B and
        // i=0 removes A, leaving [B]; countries are compared ignoring case.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (timeZoneItem.getCountry().compareToIgnoreCase(((TimeZoneItem) items.get(i)).getCountry()) == 0) {
                items.remove(i);
            }
        }
        notifyDataSetChanged();
        try {
            if (context instanceof CalendarActivity) {
                ((CalendarActivity) context).updateActionButtons();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * z becomes showHeaders and str becomes datePattern.
     */
    public EventListAdapter(Context context, ArrayList arrayList, boolean z, String str, SelectionListener selectionListener) {
        this.context = context;
        this.listener = selectionListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = arrayList;
        this.datePattern = str;
        this.showHeaders = z;
        this.locale = General.getAppLocale();
        this.dateFormat = General.getDateFormat(this.locale);
        this.clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Uses an empty pattern, which selects the default header format.
     */
    public EventListAdapter(Context context, ArrayList arrayList, boolean z, SelectionListener selectionListener) {
        this(context, arrayList, z, "", selectionListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Every row inflates the same layout, so viewType is not consulted.
        return new EventViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(2131493031, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EventViewHolder myViewHolder = (EventViewHolder) viewHolder;
        Date dateInitJavaSide;
        String format;
        String str = ((TimeZoneItem) this.items.get(position)).getName();
        String country = ((TimeZoneItem) this.items.get(position)).getCountry();
        String region = ((TimeZoneItem) this.items.get(position)).getRegion();
        // The title starts as the trimmed tzId and is replaced by the abbreviation when that is
        // not empty.
        String trim = ((TimeZoneItem) this.items.get(position)).getTzId().trim();
        String trim2 = ((TimeZoneItem) this.items.get(position)).getCode().trim();
        String trim3 = ((TimeZoneItem) this.items.get(position)).getCity().trim();
        String eventDescription = ((TimeZoneItem) this.items.get(position)).getDescription();
        String trim4 = ((TimeZoneItem) this.items.get(position)).getAbbreviation().trim();
        if (!trim4.isEmpty()) {
            trim = trim4;
        }
        // z marks entries whose region is "T", ignoring case; only those rows show a status
        // background.
        boolean z = ((TimeZoneItem) this.items.get(position)).getRegion().compareToIgnoreCase("T") == 0;
        // The copy text joins code, title, city, region and description with General.strThornLetter
        // between each pair of fields.
        StringBuilder builderB = new StringBuilder(trim2);
        // An empty field still adds its separators, so each field keeps its place in the copy
        // text.
        String item = General.strThornLetter;
        builderB.append(item).append(trim).append(item).append(trim3);
        builderB.append(item);
        builderB.append(region);
        builderB.append(item);
        builderB.append(eventDescription);
        String clipText = builderB.toString();

        // This yyyyMMdd formatter, fixed to Locale.US and to General.timeZone, both reads today's
        // year and parses the entry date, so the two agree on the time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        simpleDateFormat.setTimeZone(General.timeZone);
        Calendar calendar = Calendar.getInstance(General.timeZone);
        String substring = simpleDateFormat.format(calendar.getTime());
        // Keeps only the first four characters, the current year.
        substring = substring.substring(0, 4);

        // Listeners are created on every bind, so each one holds this row's current position and
        // values, and a recycled row gets new ones.
        myViewHolder.menuButton.setOnClickListener(new ItemMenuClickListener2(this, myViewHolder, str, position, country));
        myViewHolder.copyButton.setOnClickListener(new ClipboardOrColorClickListener(this, 0, clipText));
        myViewHolder.shareButton.setOnClickListener(new ShareClickListener(this, str, substring, trim4));
        // A name longer than 8 characters is cut to its first 8, the yyyyMMdd part; a 10-character
        // name keeps only those 8.
        String str2 = ((TimeZoneItem) this.items.get(position)).getName().trim();
        if (str2.length() > 8) {
            str2 = str2.substring(0, 8).trim();
        }
        // Dates stored without a year (MMdd) take the current year.
        if (str2.length() == 4) {
            str2 = substring + str2;
        }

        try {
            // A name that does not parse throws ParseException and skips all the setup below, so
            // the row keeps the click listener and views from its last bind, apart from the three
            // button listeners set above.
            Date date = simpleDateFormat.parse(str2);
            calendar.setTime(date);
            EventResult eventResult = new EventResult(date, (TimeZoneItem) this.items.get(position));
            RowActionClickListener colorPickerClickListener = new RowActionClickListener(myViewHolder, this.listener, eventResult, 1);

            myViewHolder.itemView.setOnClickListener(colorPickerClickListener);

            // An empty datePattern gives the short day name ("E") plus General.formatDate;
            // otherwise datePattern formats the whole header in the app locale. Both use
            // General.timeZone, the same zone as the parse, so the header shows the parsed day.
            if (this.datePattern.length() == 0) {
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("E", this.locale);
                simpleDateFormat2.setTimeZone(General.timeZone);
                dateInitJavaSide = date;
                format = simpleDateFormat2.format(dateInitJavaSide) + ", " + General.formatDate(date, this.dateFormat);
            } else {
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat(this.datePattern, this.locale);
                simpleDateFormat3.setTimeZone(General.timeZone);
                format = simpleDateFormat3.format(date);
            }
            // An empty code shows only the color badge, whose text color contrasts with the parsed
            // color or with the default item background; a non-empty code shows an icon taken from
            // the asset named by the code, with the badge as well.
            if (trim2.length() == 0) {
                myViewHolder.colorBadge.setVisibility(View.VISIBLE);
                myViewHolder.iconView.setVisibility(View.INVISIBLE);
                int iParseColor = 0;
                if (trim3.length() > 0) {
                    iParseColor = General.parseColor(trim3);
                    // A parseColor result of 0 counts as no color: the badge gets background 0 and
                    // its text contrasts with cal_event_item_bgcolor.
                    if (iParseColor == 0) {
                        General.setRoundBackground(myViewHolder.colorBadge, 0);
                    } else {
                        General.setRoundBackground(myViewHolder.colorBadge, iParseColor);
                    }
                } else {
                    General.setRoundBackground(myViewHolder.colorBadge, 0);
                }

                if (iParseColor == 0) {
                    myViewHolder.colorBadge.setTextColor(General.contrastTextColor(this.context.getResources().getColor(R.color.cal_event_item_bgcolor)));
                } else {
                    myViewHolder.colorBadge.setTextColor(General.contrastTextColor(iParseColor));
                }
            } else {
                myViewHolder.colorBadge.setVisibility(View.INVISIBLE);
                myViewHolder.iconView.setVisibility(View.VISIBLE);
                String str4 = "asset:///" + trim2;
                myViewHolder.iconView.setImageURI(Uri.parse(str4));
                myViewHolder.colorBadge.setVisibility(View.VISIBLE);
                if (trim3.length() > 0) {
                    int iParseColor2 = General.parseColor(trim3);
                    if (iParseColor2 != 0) {
                        General.setRoundBackground(myViewHolder.colorBadge, iParseColor2);
                    } else {
                        General.setRoundBackground(myViewHolder.colorBadge, 0);
                    }
                } else {
                    General.setRoundBackground(myViewHolder.colorBadge, 0);
                }
            }

            if (z) {
                myViewHolder.statusView.setVisibility(View.VISIBLE);
                myViewHolder.statusView.setBackground(General.getStatusDrawable(this.context, eventDescription));
            } else {
                myViewHolder.statusView.setVisibility(View.GONE);
            }

            // Rows with region "S" (ignoring case) hide the menu and copy buttons, so they keep
            // only the share button.
            if (region.compareToIgnoreCase("S") != 0) {
                myViewHolder.menuButton.setVisibility(View.VISIBLE);
                myViewHolder.copyButton.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.menuButton.setVisibility(View.GONE);
                myViewHolder.copyButton.setVisibility(View.GONE);
            }

            myViewHolder.shareButton.setVisibility(View.VISIBLE);
            myViewHolder.titleView.setText(trim);
            if (this.showHeaders) {
                myViewHolder.headerLayout.setVisibility(View.VISIBLE);
                // The date header is hidden when the previous item falls on the same date.
                if (position > 0) {
                    int i2 = position - 1;
                    // The previous row's key is built the same way, so an MMdd entry and a full
                    // entry for the same day of the current year share one header.
                    String str5 = ((TimeZoneItem) this.items.get(i2)).getName().trim();
                    if (str5.length() > 8) {
                        str5 = str5.substring(0, 8).trim();
                    } else if (str5.length() == 4) {
                        str5 = substring + str5;
                    }
                    if (str2.compareToIgnoreCase(str5) == 0) {
                        myViewHolder.dateHeader.setVisibility(View.GONE);
                    } else {
                        myViewHolder.dateHeader.setVisibility(View.VISIBLE);
                    }
                } else {
                    myViewHolder.dateHeader.setVisibility(View.VISIBLE);
                }
                // The header view's tag stores the parsed Date.
                myViewHolder.dateHeader.setTag(date);
                myViewHolder.dateHeader.setText(format);
            } else {
                myViewHolder.headerLayout.setVisibility(View.GONE);
            }
            // The status text is chosen with General.indexOfEntryStatus on the description and is
            // set on every row, even when the status view is GONE.
            myViewHolder.statusView.setText(General.entryStatusDisplays[General.indexOfEntryStatus(eventDescription)]);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
