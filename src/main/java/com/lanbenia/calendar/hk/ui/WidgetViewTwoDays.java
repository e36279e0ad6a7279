/*
 * Abstract two-day widget provider. loadEntries files events from now through thirty days ahead
 * into two lists of (date text, event text) pairs: one for today and one for upcoming days. Each
 * list holds at most ten pairs, and a list left empty gets a no-events pair. getTodayText and
 * getUpcomingText render those shared lists. Update, date, time and time-zone broadcasts start a
 * LoadEventsTask with this provider.
 */
package com.lanbenia.calendar.hk.ui;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import app.model.TimeZoneItem;
import app.model.TimeZoneNameComparator;

public abstract class WidgetViewTwoDays extends AppWidgetProvider {

    /**
     * Each load clears and refills both lists, and each ends holding at least one pair.
     */
    ArrayList<StringPair> todayEntries = new ArrayList<StringPair>();
    ArrayList<StringPair> upcomingEntries = new ArrayList<StringPair>();

    final int layoutId;

    static void loadEntries(WidgetViewTwoDays obj) {
        Calendar cal = Calendar.getInstance(General.timeZone);
        Date today = cal.getTime();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        sdf.setTimeZone(General.timeZone);
        // sdf builds today's yyyyMMdd key and parses event names, while df formats the displayed
        // dates in the app locale.
        DateFormat df = General.getDateFormat(General.getAppLocale());

        String sToday = sdf.format(today);
        sdf.format(tomorrow);

        Date dStart = Calendar.getInstance(General.timeZone).getTime();
        Calendar calEnd = Calendar.getInstance(General.timeZone);
        calEnd.setTime(dStart);
        calEnd.add(Calendar.DATE, 30);
        Date dEnd = calEnd.getTime();
        //events
        String filterKeys = General.preferences.getString(
                "SETTINGS_FILTER_EVENT",
                General.getDefaultFilterKeys());
        String countryEvent = "SETB";
        ArrayList events = General.getEventsInRange(General.appContext,
                dStart, dEnd, filterKeys, countryEvent);

        // The loop stops after ten upcoming entries, so which ones appear depends on this sort
        // order.
        Collections.sort(events, new TimeZoneNameComparator());

        obj.todayEntries.clear();
        obj.upcomingEntries.clear();

        if (events.size() > 0) {
            int nMaxTodayCount = 10;
            int nMaxUpcomingCount = 10;

            int nToday = 0, nUpcoming = 0;

            for (int i = 0; i < events.size(); i++) {
                String name = ((TimeZoneItem) events.get(i)).getName();
                // Only the first eight characters, trimmed, are read as the yyyyMMdd date. Names
                // that fail to parse are skipped.
                if(name.length() > 8)
                { name = name.substring(0, 8).trim(); }


                // a built-in holiday's text is its abbreviation, a user entry's its tzId
                String strNote = "S".equals(((TimeZoneItem) events.get(i)).getRegion()) ? ((TimeZoneItem) events.get(i)).getAbbreviation() : ((TimeZoneItem) events.get(i)).getTzId();
                Date dBegin = null;
                try {
                    dBegin = sdf.parse(name);
                    int iBegin = 0;
                    int iCur;
                    try {
                        // Eight-digit yyyyMMdd numbers sort by date, so equal means today and
                        // greater means later; earlier days match neither branch. If a name sdf
                        // accepted has non-digits, parseInt throws and both values stay 0, so the
                        // entry counts as today.
                        iBegin = Integer.parseInt(name);
                        iCur = Integer.parseInt(sToday);
                    } catch (Exception e) {
                        iCur = 0;
                    }
                    if (iBegin == iCur) {
                        // Extra today entries are dropped but the loop goes on. Reaching the
                        // upcoming cap ends the loop, so any later today entries are missed.
                        if (nToday < nMaxTodayCount) {
                            nToday++;
                            String strDateText = df.format(dBegin);
                            obj.todayEntries.add(new StringPair(strDateText, strNote));
                        }
                    } else if (iBegin > iCur) {
                        if (nUpcoming < nMaxUpcomingCount) {
                            nUpcoming++;
                            String strDateText = df.format(dBegin);
                            obj.upcomingEntries.add(new StringPair(strDateText, strNote));
                        } else {
                            break;
                        }
                    }
                } catch (ParseException e) {

                }
            }
        }

        // An empty today list gets today's date with General.noEventsText, and an empty upcoming
        // list gets tomorrow's.
        if (obj.todayEntries.size() == 0) {
            String strTodayText = df.format(today);
            obj.todayEntries.add(new StringPair(strTodayText, General.noEventsText));
        }

        if (obj.upcomingEntries.size() == 0) {
            String strTomorrowText = df.format(tomorrow);
            obj.upcomingEntries.add(new StringPair(strTomorrowText, General.noEventsText));
        }

    }

    /**
     * Joins the texts of all today entries with blank lines between and leaves out their dates.
     * Texts A and B give "A\n\nB".
     */
    static String getTodayText(WidgetViewTwoDays obj) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < obj.todayEntries.size(); i++) {
            if (i == 0) {
                builder.append(((StringPair) obj.todayEntries.get(i)).getSecond());
            } else {

                builder.append("\n\n");
                builder.append(((StringPair) obj.todayEntries.get(i)).getSecond());
            }
        }

        return builder.toString();
    }

    /**
     * Collects only the leading run of upcoming entries whose date text equals strText, ignoring
     * case, joined by blank lines. A list starting with another date gives "".
     */
    static String getUpcomingText(WidgetViewTwoDays obj, String strText) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < obj.upcomingEntries.size(); i++) {
            String strDateText = ((StringPair) obj.upcomingEntries.get(i)).getFirst();
            if (strText.compareToIgnoreCase(strDateText) == 0) {
                if (i == 0) {
                    builder.append(((StringPair) obj.upcomingEntries.get(i)).getSecond());
                } else {

                    builder.append("\n\n");
                    builder.append(((StringPair) obj.upcomingEntries.get(i)).getSecond());
                }
            } else {
                break;
            }
        }

        return builder.toString();
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                || action.equals(Intent.ACTION_DATE_CHANGED)
                || action.equals(Intent.ACTION_TIMEZONE_CHANGED)
                || action.equals(Intent.ACTION_TIME_CHANGED)) {

            // A fresh task is started for each matching broadcast.
            LoadEventsTask tk = new LoadEventsTask(this);
            tk.execute("");
        }
    }

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        // The task is started before super.onUpdate runs.
        LoadEventsTask tk = new LoadEventsTask(this);
        tk.execute("");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    protected WidgetViewTwoDays() {
        // Every subclass shares this layout.
        layoutId = R.layout.widget_two_days_view;
    }

}
