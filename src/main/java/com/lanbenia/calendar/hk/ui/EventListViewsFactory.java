/*
 * Supplies the rows of an app widget list that shows events from today through seven days ahead.
 * onCreate and onDataSetChanged both call reloadData, which sets up General's resources,
 * preferences and time zone. It then loads and filters the ranged events, sorts them with
 * TimeZoneNameComparator and adds a "no events" placeholder for today when today is not the first
 * entry. getViewAt turns one item into a row with its text, an asset icon or colored tag, a status
 * icon for region "T", and a date header. onDestroy empties the list.
 */
package com.lanbenia.calendar.hk.ui;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.model.TimeZoneItem;
import app.model.TimeZoneNameComparator;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

final class EventListViewsFactory implements RemoteViewsService.RemoteViewsFactory {

	/**
	 * getViewAt indexes this list by position, and reloadData clears and refills it.
	 */
	private ArrayList<TimeZoneItem> events = new ArrayList<TimeZoneItem>();
	private Context context;

	/**
	 * Returning null lets the widget host show its default loading view.
	 */
	public RemoteViews getLoadingView() {
		return null;
	}

	public int getCount() {
		return events.size();
	}

	/**
	 * The position doubles as the id, which hasStableIds then reports as stable.
	 */
	public long getItemId(int position) {
		return position;
	}

	private static ArrayList<TimeZoneItem> loadUpcomingEvents() {
		Date today = Calendar.getInstance(General.timeZone).getTime();

		Calendar calendar = Calendar.getInstance(General.timeZone);
		calendar.setTime(today);
		// Today plus seven days makes a span of eight calendar days, today included.
		calendar.add(Calendar.DAY_OF_MONTH, 7);
		Date endDate = calendar.getTime();
		String keyWords = General.preferences.getString("SETTINGS_FILTER_EVENT", General.getDefaultFilterKeys());
		ArrayList<TimeZoneItem> allRanged = General.getEventsInRange(General.appContext, today, endDate, keyWords, "SETB");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
		sdf.setTimeZone(General.timeZone);
		String s1 = sdf.format(today);
		String s2 = sdf.format(endDate);
		// A yyyyMMdd number grows with the date, so comparing the numbers follows calendar order,
		// even across month and year ends. If parsing fails, maxRange stays 0, and no item with a
		// positive day number passes the filter.
		int minRange = 0, maxRange = 0;
		try {
			minRange = Integer.parseInt(s1);
			maxRange = Integer.parseInt(s2);
		} catch (Exception e) {
			maxRange = 0;
		}
		ArrayList<TimeZoneItem> filteredRanged = new ArrayList<TimeZoneItem>();
		int eventDay;
		for (TimeZoneItem item : allRanged) {
			try {
				// The first eight characters of the name hold the event day. A shorter or
				// non-numeric name throws, and that item is dropped.
				eventDay = Integer.parseInt(item.getName().substring(0, 8));
				if (eventDay >= minRange && eventDay <= maxRange) {
					filteredRanged.add(item);
				}
			} catch (Exception e) {
				// entries without a valid date are skipped
			}
		}
		return filteredRanged;
	}

	private void reloadData() {
		try {
			// This setup runs first because the date work below reads General.timeZone and
			// General.preferences.
			General.loadResources(context);
			General.filterKeys = context.getResources().getStringArray(R.array.Filter_Event_Key_Value);
			General.initPreferences(context);
			General.applyTimeZone(context);
			General.calendarTypeCache = General.getCalendarType();

			Date today = Calendar.getInstance(General.timeZone).getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
			sdf.setTimeZone(General.timeZone);
			String s1 = sdf.format(today);

			// The list is cleared before loading, so an exception later in this block leaves it
			// empty or only partly filled.
			events.clear();
			events.addAll(loadUpcomingEvents());
			Collections.sort(events, new TimeZoneNameComparator());

			// The placeholder's name is today's yyyyMMdd, so it takes part in the name-based sort
			// like a real event.
			TimeZoneItem defaultItem = new TimeZoneItem(s1, General.noEventsText);
			if (events.size() > 0) {
				String s2 = events.get(0).getName();
				// Only the day part of the first event's name is compared with today. When they
				// differ, the placeholder is added and the list is sorted again with the same
				// comparator.
				if (s2.length() > 8) {
					s2 = s2.substring(0, 8).trim();
				}
				if (s2.compareToIgnoreCase(s1) != 0) {
					events.add(defaultItem);
					Collections.sort(events, new TimeZoneNameComparator());
				}
			} else {
				events.add(defaultItem);
				Collections.sort(events, new TimeZoneNameComparator());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	EventListViewsFactory(Context ctx, Intent intent) {
		context = ctx;
		intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
	}

	public int getViewTypeCount() {
		// Every row uses the single events_widget_row layout.
		return 1;
	}

	public boolean hasStableIds() {
		return true;
	}

	public final RemoteViews getViewAt(int position) {
		String s0 = events.get(position).getTzId();
		s0 = s0.trim();
		String s1 = events.get(position).getCode();
		s1 = s1.trim();
		String s2 = events.get(position).getCity();
		s2 = s2.trim();
		String s3 = events.get(position).getDescription();
		// A non-empty abbreviation replaces the tzId as the row's text. The description s3 is not
		// trimmed.
		String s4 = events.get(position).getAbbreviation().trim();

		RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.events_widget_row);
		Bundle extras = new Bundle();
		// The fill-in intent carries this row's position and is merged with the pending intent
		// template the host set for the list.
		extras.putInt("com.lanbenia.calendar.hk.g01.EXTRA_ITEM", position);
		Intent fillInIntent = new Intent();
		fillInIntent.putExtras(extras);
		rv.setOnClickFillInIntent(R.id.calendar_widget_root_layout, fillInIntent);
		if (!s4.isEmpty()) {
			s0 = s4;
		}
		// Region "T" decides whether the status icon is shown.
		boolean hasIcon = events.get(position).getRegion().compareToIgnoreCase("T") == 0;
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
		sdf1.setTimeZone(General.timeZone);
		Calendar calendar = Calendar.getInstance(General.timeZone);
		Date today = calendar.getTime();
		String s = sdf1.format(today);
		String currentYear = s.substring(0, 4);
		String s5 = events.get(position).getName().trim();
		if (s5.length() > 8) {
			s5 = s5.substring(0, 8).trim();
		}
		// A four-character name holds only month and day, so the current year is put in front
		// before parsing.
		if (s5.length() == 4) {
			s5 = currentYear + s5;
		}
		try {
			Date eventDate = sdf1.parse(s5);
			DateFormat dateFormat = General.getDateFormat(General.getAppLocale());
			SimpleDateFormat weekdayFormat = new SimpleDateFormat("E", General.getAppLocale());
			weekdayFormat.setTimeZone(General.timeZone);
			calendar.setTime(eventDate);
			String s6 = weekdayFormat.format(eventDate) + ", " + General.formatDate(eventDate, dateFormat);
			int color = 0;
			// With no icon code, the row shows only the tag, colored from the city field or
			// transparent.
			if (s1.length() == 0) {
				rv.setViewVisibility(R.id.calendar_tag, View.VISIBLE);
				rv.setViewVisibility(R.id.item_icon, View.INVISIBLE);
				if (s2.length() > 0) {
					color = General.parseColor(s2);
					if (color == 0) {
						rv.setInt(R.id.calendar_tag, "setBackgroundColor", Color.TRANSPARENT);
					} else {
						rv.setInt(R.id.calendar_tag, "setBackgroundColor", color);
					}
				} else {
					rv.setInt(R.id.calendar_tag, "setBackgroundColor", Color.TRANSPARENT);
				}
				// The tag text gets a color that contrasts with the tag color, or with
				// cal_event_item_bgcolor when there is no color.
				rv.setTextColor(R.id.calendar_tag, General.contrastTextColor(color == 0
						? context.getResources().getColor(R.color.cal_event_item_bgcolor) : color));
			} else {
				rv.setViewVisibility(R.id.item_icon, View.VISIBLE);
				Bitmap icon = null;
				// Try-with-resources closes the stream. A failed open leaves the bitmap null, so
				// the icon view is left empty.
				try (InputStream in = context.getAssets().open(s1)) {
					icon = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					// missing asset leaves the icon empty
				}
				rv.setImageViewBitmap(R.id.item_icon, icon);
				rv.setViewVisibility(R.id.calendar_tag, View.VISIBLE);
				if (s2.length() > 0) {
					color = General.parseColor(s2);
					if (color == 0) {
						rv.setInt(R.id.calendar_tag, "setBackgroundColor", Color.TRANSPARENT);
					} else {
						rv.setInt(R.id.calendar_tag, "setBackgroundColor", color);
					}
				} else {
					rv.setInt(R.id.calendar_tag, "setBackgroundColor", Color.TRANSPARENT);
				}
			}
			if (hasIcon) {
				rv.setViewVisibility(R.id.status_icon, View.VISIBLE);
				rv.setInt(R.id.status_icon, "setBackgroundResource", General.getStatusIconRes(context, s3));
			} else {
				rv.setViewVisibility(R.id.status_icon, View.GONE);
			}
			// The tag area is removed only when the row has neither an icon code nor region "T".
			if (s1.length() == 0 && !hasIcon) {
				rv.setViewVisibility(R.id.calendar_tag_root_layout, View.GONE);
			} else {
				rv.setViewVisibility(R.id.calendar_tag_root_layout, View.VISIBLE);
			}
			rv.setTextViewText(R.id.event_description, s0);
			rv.setViewVisibility(R.id.current_day_layout, View.VISIBLE);
			// The date header shows on the first row and wherever the day differs from the row
			// above, so consecutive rows for the same day share one header.
			if (position > 0) {
				String s7 = events.get(position - 1).getName().trim();
				if (s7.length() > 8) {
					s7 = s7.substring(0, 8).trim();
				} else if (s7.length() == 4) {
					s7 = currentYear + s7;
				}
				if (s5.compareToIgnoreCase(s7) != 0) {
					rv.setViewVisibility(R.id.widget_current_day_title, View.VISIBLE);
				} else {
					rv.setViewVisibility(R.id.widget_current_day_title, View.GONE);
				}
			} else {
				rv.setViewVisibility(R.id.widget_current_day_title, View.VISIBLE);
			}
			rv.setTextViewText(R.id.widget_current_day_title, s6);
			// The status text comes from entryStatusDisplays at the index matching the
			// description.
			rv.setTextViewText(R.id.status_icon, General.entryStatusDisplays[General.indexOfEntryStatus(s3)]);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return rv;
	}

	public void onCreate() {
		reloadData();
	}

	public void onDataSetChanged() {
		reloadData();
	}

	public void onDestroy() {
		events.clear();
	}
}
